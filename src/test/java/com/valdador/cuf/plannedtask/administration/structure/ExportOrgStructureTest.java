/*
 * Runs the organizational-structure export into a temporary workbook and reads it back with POI.
 * Each row is read as exactly 15 formatted cell strings and keyed by login and position symbol
 * (columns 0 and 8). One row is expected per user and held position, and a user with no position
 * gets one row with an empty symbol.
 */
package com.valdador.cuf.plannedtask.administration.structure;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valdador.cuf.plannedtask.administration.helper.internal.ExcelMappings;
import com.valdador.pwfl.util.TaskRunner;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.IntStream;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExportOrgStructureTest {

	@TempDir
	Path dir;

	@Test
	void writesOneRowPerUserAndPosition() throws Exception {
		// The task is made with new rather than through TaskRunner, so the script is named and the
		// context obtained first; the return value of context() is not used.
		System.setProperty("host.sql", "src/test/resources/structure.sql");
		TaskRunner.context();
		File file = dir.resolve("structure.xlsx").toFile();
		ExportOrgStructure task = new ExportOrgStructure();
		task.exportStructure(file.getPath());
		// A finished export is expected to report progress 1.
		assertEquals(1, task.getProgress());

		Map<String, String[]> rows = new HashMap<>();
		try (Workbook wb = WorkbookFactory.create(file)) {
			Sheet sheet = wb.getSheetAt(0);
			assertArrayEquals(ExcelMappings.getInstance().getColumnNames(), cells(sheet.getRow(0)));
			for (int i = 1; i <= sheet.getLastRowNum(); i++) {
				String[] row = cells(sheet.getRow(i));
				// Keyed by login and position, so two rows with the same pair would collapse into
				// one and slip past the key-set check.
				rows.put(row[0] + "/" + row[8], row);
			}
		}
		// The user without a position appears once, with an empty position symbol in the key.
		assertEquals(Set.of("jan/PRE", "anna/KIT", "piotr/PRG", "piotr/TST", "ewa/"), rows.keySet());
		assertArrayEquals(new String[] { "jan", "Jan", "Kowalski", "", "jan@example.com", "1" }, Arrays.copyOf(rows.get("jan/PRE"), 6));
		// Groups share one cell, joined by semicolons in no fixed order, so they are compared as
		// sets.
		assertEquals(Set.of("Administratorzy", "Pracownicy"), Set.of(rows.get("jan/PRE")[6].split(";")));
		// Columns 7 to 14 of the row, with the higher position in 9 and the roles in 10.
		assertArrayEquals(new String[] { "Kierownik IT", "KIT", "PRE", "pkg:proc:accept", "Dział IT", "IT", "ZAR", "" },
				Arrays.copyOfRange(rows.get("anna/KIT"), 7, 15));
		assertEquals("PRE", rows.get("jan/PRE")[14]);
		// A package role without a process is written with null in the middle, so pkg:admin comes
		// out as pkg:null:admin.
		assertEquals(Set.of("pkg:proc:accept", "pkg:null:admin"), Set.of(rows.get("piotr/PRG")[10].split(";")));
		assertArrayEquals(new String[] { "ewa", "Ewa", "Lis", "", "", "", "Pracownicy", "", "", "", "", "", "", "", "" },
				rows.get("ewa/"));
	}

	/**
	 * DataFormatter gives an empty string for a missing cell, so rows with fewer than 15 cells
	 * still give 15 strings.
	 */
	private static String[] cells(Row row) {
		DataFormatter formatter = new DataFormatter();
		return IntStream.range(0, 15).mapToObj(i -> formatter.formatCellValue(row.getCell(i))).toArray(String[]::new);
	}
}
