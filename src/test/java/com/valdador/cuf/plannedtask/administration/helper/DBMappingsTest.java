/*
 * Checks that DBMappings renames a column by its array position, keeps the forward and reverse
 * maps in step, leaves the other columns as they were, and rejects a name array of the wrong
 * length.
 */
package com.valdador.cuf.plannedtask.administration.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valdador.cuf.plannedtask.administration.helper.internal.DBMappings;

import org.junit.jupiter.api.Test;

class DBMappingsTest {

	@Test
	void setColumnNamesRenamesByPositionAndChecksTheCount() {
		DBMappings mappings = new DBMappings();
		// Edited on a clone, so the new name can take effect only through setColumnNames.
		String[] names = mappings.getColumnNames().clone();
		names[0] = "login";
		mappings.setColumnNames(names);
		assertEquals("login", mappings.getColumnMappings().get("userName"));
		assertEquals("userName", mappings.getReverseColumnMappings().get("login"));
		assertEquals("dirpossym", mappings.getColumnMappings().get("directorPositionSymbol"));
		assertThrows(IllegalArgumentException.class, () -> mappings.setColumnNames(new String[] { "login" }));
	}
}
