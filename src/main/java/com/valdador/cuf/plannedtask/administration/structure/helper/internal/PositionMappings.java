/*
 * Layout of the positions sheet, with six columns in the order given. Only the position name and
 * symbol are required, while the higher position, unit, roles and login may stay blank. The
 * optional fields are passed as field keys. A single shared instance is created on first request.
 */
package com.valdador.cuf.plannedtask.administration.structure.helper.internal;

/**
 * Sheet of positions. Roles are given as packageId:processDefId:roleId, joined with ";".
 */
public class PositionMappings extends SheetMappings {

	private static PositionMappings instance = null;

	private PositionMappings() {
		super(new String[][] { { "positionName", "Nazwa stanowiska" }, { "positionSymbol", "Symbol stanowiska" },
				{ "higherPositionSymbol", "Symbol stanowiska nadrzędnego" },
				{ "organizationalUnitSymbol", "Symbol jednostki organizacyjnej" }, { "roles", "Role" }, { "userName", "Login" } },
				"higherPositionSymbol", "organizationalUnitSymbol", "roles", "userName");
	}

	public static PositionMappings getInstance() {
		if (instance == null) {
			instance = new PositionMappings();
		}
		return instance;
	}

}
