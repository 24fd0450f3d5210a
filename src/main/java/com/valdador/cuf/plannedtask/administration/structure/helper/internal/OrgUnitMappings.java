/*
 * Layout of the units sheet, with four columns in the order given. Only the higher unit symbol and
 * the director position symbol may stay blank. The trailing arguments are field keys that the base
 * class turns into header labels. A single shared instance is created on first request.
 */
package com.valdador.cuf.plannedtask.administration.structure.helper.internal;

/**
 * Sheet of organizational units.
 */
public class OrgUnitMappings extends SheetMappings {

	private static OrgUnitMappings instance = null;

	private OrgUnitMappings() {
		super(new String[][] { { "organizationalUnitName", "Nazwa jednostki organizacyjnej" },
				{ "organizationalUnitSymbol", "Symbol jednostki organizacyjnej" },
				{ "higherOrganizationalUnitSymbol", "Symbol jednostki nadrzędnej" },
				{ "directorPositionSymbol", "Symbol stanowiska kierowniczego" } },
				"higherOrganizationalUnitSymbol", "directorPositionSymbol");
	}

	public static OrgUnitMappings getInstance() {
		if (instance == null) {
			instance = new OrgUnitMappings();
		}
		return instance;
	}

}
