// Stand-in for the host platform: the older database access of the archive.
package com.plusmpm.database;

import com.valdador.pwfl.util.QueryExecutor;
import com.valdador.pwfl.util.SpringContext;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class DBManagement {

	public DocClassTable getDocClassByName(String name) {
		List<DocClassTable> found = SpringContext.getBean(QueryExecutor.class)
				.findByCriteria(DetachedCriteria.forClass(DocClassTable.class).add(Restrictions.eq("name", name)));
		return found.isEmpty() ? null : found.get(0);
	}
}
