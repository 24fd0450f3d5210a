/*
 * Layout of the groups sheet, with one required column for the group name. A single shared
 * instance is created on first request.
 */
package com.valdador.cuf.plannedtask.administration.structure.helper.internal;

/**
 * Sheet of user groups.
 */
public class GroupMappings extends SheetMappings {

	private static GroupMappings instance = null;

	private GroupMappings() {
		super(new String[][] { { "name", "Nazwa grupy" } });
	}

	public static GroupMappings getInstance() {
		if (instance == null) {
			instance = new GroupMappings();
		}
		return instance;
	}

}
