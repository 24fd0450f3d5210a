/*
 * Uses the same three-view layout as the database mappings, but the columns are spreadsheet header
 * labels: an ordered header array, a field-to-header map and its header-to-field inverse. The
 * constructor builds them in that order. Instances come either from Spring, as a component, or
 * from getInstance.
 */
package com.valdador.cuf.plannedtask.administration.helper.internal;

import com.valdador.cuf.plannedtask.administration.structure.helper.StructureMappings;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class ExcelMappings implements StructureMappings {

	private String[] columnNames;
	private Map<String, String> columnMappings;
	private Map<String, String> reverseColumnMappings;
	private static ExcelMappings instance = null;

	
	public ExcelMappings() {
		initColumnNames();
		initColumnMappings();
		initReverseColumnMappings();
	}
	
	/**
	 * Lazily creates one shared instance on the first call and returns it afterwards. It is a
	 * separate object from any instance Spring builds through the public constructor.
	 */
	public static ExcelMappings getInstance() {
		if(instance == null) {
			instance = new ExcelMappings();
		}
		return instance;
	}
	
	/**
	 * Inverts the forward map, so a header label such as "Login" leads back to its field
	 * "userName". This relies on no two fields sharing a label.
	 */
	private void initReverseColumnMappings() {
		reverseColumnMappings = new HashMap<>();
		for (String key : columnMappings.keySet()) {
			reverseColumnMappings.put(columnMappings.get(key), key);
		}
	}

	private void initColumnMappings() {
		columnMappings = new HashMap<String, String>();
		columnMappings.put("userName", "Login");
		columnMappings.put("firstName", "Imię");
		columnMappings.put("lastName", "Nazwisko");
		columnMappings.put("password", "Hasło");
		columnMappings.put("email", "Email");
		columnMappings.put("number", "Nr");
		columnMappings.put("groups", "Grupy");
		columnMappings.put("positionName", "Nazwa stanowiska");
		columnMappings.put("positionSymbol", "Symbol stanowiska");
		columnMappings.put("higherPositionSymbol", "Symbol stanowiska nadrzędnego");
		columnMappings.put("roles", "Role");

		columnMappings.put("organizationalUnitName", "Nazwa jednostki organizacyjnej");
		columnMappings.put("organizationalUnitSymbol", "Symbol jednostki organizacyjnej");
		columnMappings.put("higherOrganizationalUnitSymbol", "Symbol jednostki nadrzędnej");
		columnMappings.put("directorPositionSymbol", "Symbol stanowiska kierowniczego");
	}

	private void initColumnNames() {
		columnNames = new String[] { "Login", "Imię", "Nazwisko", "Hasło", "Email", "Nr", "Grupy", "Nazwa stanowiska",
				"Symbol stanowiska", "Symbol stanowiska nadrzędnego", "Role", "Nazwa jednostki organizacyjnej",
				"Symbol jednostki organizacyjnej", "Symbol jednostki nadrzędnej", "Symbol stanowiska kierowniczego" };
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

	/**
	 * Returns null rather than an empty array.
	 */
	@Override
	public String[] getOptionalColumns() {
		return null;
	}

}
