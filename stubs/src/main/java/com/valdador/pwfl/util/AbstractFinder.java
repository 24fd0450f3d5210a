// Stand-in for the host platform: entity lookups shared by its finders.
package com.valdador.pwfl.util;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public abstract class AbstractFinder<T> {

	@Autowired
	protected QueryExecutor qu;

	private final Class<T> type;

	protected AbstractFinder(Class<T> type) {
		this.type = type;
	}

	/** Fetch-joins the given paths and returns each root once. */
	public List<T> findByCriteria(DetachedCriteria dc, String... joins) {
		for (String join : joins) {
			dc.setFetchMode(join, FetchMode.JOIN);
		}
		return qu.findByCriteria(dc.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY));
	}

	public List<T> getAll(String... joins) {
		return findByCriteria(DetachedCriteria.forClass(type).addOrder(Order.asc("id")), joins);
	}

	public T get(Long id, String[] joins) {
		return findBy("id", id, joins);
	}

	public T findBy(String property, Object value, String... joins) {
		List<T> found = findByCriteria(DetachedCriteria.forClass(type).add(Restrictions.eq(property, value)), joins);
		return found.isEmpty() ? null : found.get(0);
	}
}
