/*
 * Layout of the users sheet, with seven columns in the order given. Only the login is required.
 * The password may stay blank, which the importer reads as keeping the current password. A single
 * shared instance is created on first request.
 */
package com.valdador.cuf.plannedtask.administration.structure.helper.internal;

/**
 * Sheet of users. Groups are given by name, joined with ";".
 */
public class UserMappings extends SheetMappings {

	private static UserMappings instance = null;

	private UserMappings() {
		super(new String[][] { { "userName", "Login" }, { "firstName", "Imię" }, { "lastName", "Nazwisko" },
				{ "password", "Hasło" }, { "email", "Email" }, { "number", "Nr" }, { "groups", "Grupy" } },
				"firstName", "lastName", "password", "email", "number", "groups");
	}

	public static UserMappings getInstance() {
		if (instance == null) {
			instance = new UserMappings();
		}
		return instance;
	}

}
