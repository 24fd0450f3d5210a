// Stand-in for the host platform: its Spring context on an H2 database through Hibernate.
package com.valdador.pwfl.util;

import java.util.Properties;

import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;
import org.hibernate.SessionFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.orm.hibernate5.HibernateTransactionManager;
import org.springframework.orm.hibernate5.LocalSessionFactoryBean;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@Configuration
@ComponentScan("com.valdador")
@EnableTransactionManagement(proxyTargetClass = true)
public class HostConfiguration {

	static final String[] ENTITY_PACKAGES = { "com.valdador.pwfl", "com.plusmpm" };

	@Bean
	public static DataSource dataSource() {
		JdbcDataSource ds = new JdbcDataSource();
		ds.setURL(System.getProperty("host.db.url", "jdbc:h2:./target/host-db"));
		return ds;
	}

	@Bean
	public LocalSessionFactoryBean sessionFactory(DataSource dataSource) {
		LocalSessionFactoryBean sf = new LocalSessionFactoryBean();
		sf.setDataSource(dataSource);
		sf.setPackagesToScan(ENTITY_PACKAGES);
		Properties props = new Properties();
		props.setProperty("hibernate.hbm2ddl.auto", "update");
		sf.setHibernateProperties(props);
		return sf;
	}

	@Bean
	public HibernateTransactionManager transactionManager(SessionFactory sessionFactory) {
		return new HibernateTransactionManager(sessionFactory);
	}
}
