// Stand-in for the host platform: runs queries in the current Hibernate session.
package com.valdador.pwfl.util;

import java.util.List;

import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional
public class QueryExecutor {

	@Autowired
	private SessionFactory sessionFactory;

	public Session getSession() {
		return sessionFactory.getCurrentSession();
	}

	public SQLQuery createSQLQuery(String sql) {
		return getSession().createSQLQuery(sql);
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> findByCriteria(DetachedCriteria dc) {
		return dc.getExecutableCriteria(getSession()).list();
	}

	/** The entities whose property equals the value. */
	public <T> List<T> findBy(Class<T> type, String property, Object value) {
		return findByCriteria(DetachedCriteria.forClass(type).add(Restrictions.eq(property, value)));
	}
}
