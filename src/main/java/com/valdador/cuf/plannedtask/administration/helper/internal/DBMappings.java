/*
 * Holds three views of one database column layout: an ordered array of column names, a map from
 * structure field name to column, and its inverse. The constructor builds them in that order
 * because the inverse is derived from the forward map. setColumnNames renames columns by position
 * and rebuilds the inverse afterwards.
 */
package com.valdador.cuf.plannedtask.administration.helper.internal;

import com.valdador.cuf.plannedtask.administration.structure.helper.StructureMappings;

import java.util.HashMap;
import java.util.Map;

public class DBMappings implements StructureMappings {

	private String[] columnNames;
	private Map<String, String> columnMappings;
	private Map<String, String> reverseColumnMappings;

	/**
	 * Only an array of the current length (fifteen after construction) is accepted; otherwise an
	 * exception is thrown and nothing changes. The forward map is rewritten before columnNames is
	 * replaced, because the rewrite still reads the old names.
	 */
	public void setColumnNames(String[] columnNames) {
		if (this.columnNames.length != columnNames.length) {
			throw new IllegalArgumentException("Nieprawidałowa ilość kolumn: " + columnNames.length);
		} else {
			changeColumnMappings(columnNames);
			this.columnNames = columnNames;
			initReverseColumnMappings();
		}
	}

	/**
	 * Pairs old and new names by index. For example, if position 0 goes from "userid" to "login",
	 * the inverse map gives "userName" for "userid", so the forward map ends with userName ->
	 * "login". The forward map is cleared in place, while the inverse map is later replaced by a
	 * new object.
	 */
	private void changeColumnMappings(String[] columnNames) {
		String[] fields = new String[columnNames.length];
		int i = 0;
		for(String colName : this.columnNames) {
			fields[i] = reverseColumnMappings.get(colName);				
			i++;
		}
		columnMappings.clear();
		i = 0;
		for(String colName : columnNames) {
			columnMappings.put(fields[i], colName);
			i++;
		}
	}

	public DBMappings() {
		initColumnNames();
		initColumnMappings();
		initReverseColumnMappings();
	}

	private void initReverseColumnMappings() {
		reverseColumnMappings = new HashMap<>();
		for (String key : columnMappings.keySet()) {
			reverseColumnMappings.put(columnMappings.get(key), key);
		}
	}

	private void initColumnMappings() {
		columnMappings = new HashMap<String, String>();
		columnMappings.put("userName", "userid");
		columnMappings.put("firstName", "firstname");
		columnMappings.put("lastName", "lastname");
		columnMappings.put("password", "pass");
		columnMappings.put("email", "email");
		columnMappings.put("number", "usernumber");
		columnMappings.put("groups", "groups");
		columnMappings.put("positionName", "posname");
		columnMappings.put("positionSymbol", "possym");
		columnMappings.put("higherPositionSymbol", "higherpossym");
		columnMappings.put("roles", "roles");

		columnMappings.put("organizationalUnitName", "ou");
		columnMappings.put("organizationalUnitSymbol", "ousym");
		columnMappings.put("higherOrganizationalUnitSymbol", "higherousym");
		columnMappings.put("directorPositionSymbol", "dirpossym");
	}

	private void initColumnNames() {
		columnNames = new String[] { "userid", "firstname", "lastname", "pass", "email", "usernumber", "groups",
				"posname", "possym", "higherpossym", "roles", "ou", "ousym", "higherousym", "dirpossym" };
	}

	@Override
	public String[] getColumnNames() {
		return columnNames;
	}

	@Override
	public Map<String, String> getColumnMappings() {
		return columnMappings;
	}

	@Override
	public Map<String, String> getReverseColumnMappings() {
		return reverseColumnMappings;
	}

	@Override
	public String[] getOptionalColumns() {
		return null;
	}

}
