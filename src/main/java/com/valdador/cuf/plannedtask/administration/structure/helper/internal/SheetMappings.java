package com.valdador.cuf.plannedtask.administration.structure.helper.internal;

import com.valdador.cuf.plannedtask.administration.structure.helper.StructureMappings;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Column layout of one sheet of the import file, built from field key and header label pairs in
 * column order.
 */
public abstract class SheetMappings implements StructureMappings {

	private final String[] columnNames;
	private final Map<String, String> columnMappings = new HashMap<>();
	private final Map<String, String> reverseColumnMappings = new HashMap<>();
	private final String[] optionalColumns;

	/**
	 * @param optionalFields
	 *            field keys whose cells may stay blank
	 */
	protected SheetMappings(String[][] fields, String... optionalFields) {
		columnNames = new String[fields.length];
		for (int i = 0; i < fields.length; i++) {
			columnNames[i] = fields[i][1];
			columnMappings.put(fields[i][0], fields[i][1]);
			reverseColumnMappings.put(fields[i][1], fields[i][0]);
		}
		optionalColumns = Arrays.stream(optionalFields).map(columnMappings::get).toArray(String[]::new);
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
		return optionalColumns;
	}

}
