// Stand-in for the host platform: the older session factory, on the same database, with sessions
// bound to the current thread.
package com.plusmpm.database.hibernate;

import com.plusmpm.database.DocClassTable;
import com.plusmpm.database.IndexTable;
import com.valdador.pwfl.util.SpringContext;

import javax.sql.DataSource;

import org.hibernate.SessionFactory;
import org.springframework.orm.hibernate5.LocalSessionFactoryBuilder;

public class HibernateUtil {

	private static SessionFactory sessionFactory;

	public static synchronized SessionFactory getSessionFactory() {
		if (sessionFactory == null) {
			LocalSessionFactoryBuilder builder = new LocalSessionFactoryBuilder(SpringContext.getBean(DataSource.class));
			builder.addAnnotatedClasses(IndexTable.class, DocClassTable.class);
			builder.setProperty("hibernate.current_session_context_class", "thread");
			sessionFactory = builder.buildSessionFactory();
		}
		return sessionFactory;
	}
}
