// Stand-in for the host platform: the older database access of the archive.
package com.plusmpm.database;

import com.valdador.pwfl.util.QueryExecutor;
import com.valdador.pwfl.util.SpringContext;

import java.util.List;

public class DBManagement {

	public DocClassTable getDocClassByName(String name) {
		List<DocClassTable> found = SpringContext.getBean(QueryExecutor.class).findBy(DocClassTable.class, "name", name);
		return found.isEmpty() ? null : found.get(0);
	}
}
