/*
 * Builds workbooks with four sheets (users, groups, positions, units) in a temporary folder and
 * runs the import task on them through TaskRunner. It then checks the result by reading the
 * structure back with the export helper. The tests cover a full import, the APPEND, STANDARD and
 * OVERRIDE modes with deletion of absent users, and files that must be rejected with the sheet and
 * cell named in the message. Within a test, each import works on the state the previous one left.
 */
package com.valdador.cuf.plannedtask.administration.structure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valdador.cuf.plannedtask.administration.structure.helper.StructureMappings;
import com.valdador.cuf.plannedtask.administration.structure.helper.internal.GroupMappings;
import com.valdador.cuf.plannedtask.administration.structure.helper.internal.OrgUnitMappings;
import com.valdador.cuf.plannedtask.administration.structure.helper.internal.PositionMappings;
import com.valdador.cuf.plannedtask.administration.structure.helper.internal.UserMappings;
import com.valdador.pwfl.util.TaskRunner;
import com.valdador.pwfl.util.exception.ServiceException;
import com.valdador.pwfl.workflow.activity.Activity;

import java.io.OutputStream;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImportOrgStructureTest {

	/**
	 * The import task is named by its class name, not by a bean name.
	 */
	private static final String TASK = ImportOrgStructure.class.getName();

	/**
	 * Rows of the users sheet in the column order of the header from UserMappings; the last cell
	 * lists groups separated by semicolons.
	 */
	private static final String[][] USERS = { { "jan", "Jan", "Kowalski", "tajne", "jan@example.com", "1", "Pracownicy;Kierownicy" },
			{ "anna", "Anna", "Nowak", "", "", "2", "Pracownicy" }, { "piotr", "Piotr", "Lis", "", "", "", "" } };
	private static final String[][] GROUPS = { { "Pracownicy" }, { "Kierownicy" } };
	/**
	 * Positions: name, symbol, higher position, unit, roles and holder; pkg:admin has two parts
	 * and so is a package role.
	 */
	private static final String[][] POSITIONS = { { "Prezes", "PRE", "", "ZAR", "", "jan" },
			{ "Kierownik IT", "KIT", "PRE", "IT", "pkg:proc:accept", "anna" },
			{ "Programista", "PRG", "KIT", "IT", "pkg:proc:accept;pkg:admin", "piotr" } };
	/**
	 * Units: name, symbol, higher unit and director position.
	 */
	private static final String[][] UNITS = { { "Zarząd", "ZAR", "", "PRE" }, { "Dział IT", "IT", "ZAR", "KIT" } };

	/**
	 * Static so that the static file helper can use it; JUnit then shares one folder across all
	 * tests of the class.
	 */
	@TempDir
	static Path dir;

	@BeforeAll
	static void loadRoles() {
		System.setProperty("host.sql", "src/test/resources/import.sql");
	}

	@Test
	void standardImportWritesTheWholeStructure() throws Exception {
		// The mode is given in lower case here and in upper case elsewhere, so the mode name is
		// expected to be read without regard to case.
		TaskRunner.run(TASK, "importStructure", file(USERS, GROUPS, POSITIONS, UNITS), "standard");
		Map<String, Map<?, ?>> rows = exported();
		assertEquals(Set.of("jan/PRE", "anna/KIT", "piotr/PRG"), rows.keySet());
		assertEquals(Set.of("Pracownicy", "Kierownicy"), Set.of(rows.get("jan/PRE").get("groups").toString().split(";")));
		// The first user's row takes ZAR from the position PRE and gives PRE as the director, as
		// the unit sheet names it for ZAR.
		assertEquals(List.of("Jan", "Kowalski", "jan@example.com", "1", "ZAR", "PRE"), values(rows.get("jan/PRE"), "firstName",
				"lastName", "email", "number", "organizationalUnitSymbol", "directorPositionSymbol"));
		assertEquals(List.of("PRE", "IT", "ZAR", "KIT", "pkg:proc:accept"), values(rows.get("anna/KIT"), "higherPositionSymbol",
				"organizationalUnitSymbol", "higherOrganizationalUnitSymbol", "directorPositionSymbol", "roles"));
		// The two-part role pkg:admin is stored as a package role and exported as pkg:null:admin.
		assertEquals(Set.of("pkg:proc:accept", "pkg:null:admin"), Set.of(rows.get("piotr/PRG").get("roles").toString().split(";")));
		assertEquals(List.of("IT", "ZAR"), sorted(TaskRunner.run("organizationalUnitHelperImpl", "getAllOuSymbols")));
		assertEquals(List.of("KIT", "PRE", "PRG"), sorted(TaskRunner.run("positionHelperImpl", "getAllPositionSymbols")));
		// PRG sits under KIT, so the holder of KIT becomes the superior.
		assertEquals(List.of("anna"), sorted(TaskRunner.run("userHelperImpl", "findSuperiors", "piotr")));
	}

	@Test
	void modesDecideWhatHappensToExistingEntries() throws Exception {
		TaskRunner.run(TASK, "importStructure", file(USERS, GROUPS, POSITIONS, UNITS), "STANDARD");
		// Each row is cloned, so changing a first name leaves USERS intact for the other tests.
		String[][] users = Stream.of(USERS).map(String[]::clone).toArray(String[][]::new);
		users[0][1] = "Janusz";
		// The changed file also drops the third position, PRG.
		String changed = file(users, GROUPS, Arrays.copyOf(POSITIONS, 2), UNITS);

		// APPEND leaves an existing user as it was: the first name stays unchanged.
		TaskRunner.run(TASK, "importStructure", changed, "APPEND");
		assertEquals("Jan", exported().get("jan/PRE").get("firstName"));
		// STANDARD updates existing users but keeps PRG, although the file no longer lists it.
		TaskRunner.run(TASK, "importStructure", changed, "STANDARD");
		assertEquals("Janusz", exported().get("jan/PRE").get("firstName"));
		assertTrue(exported().containsKey("piotr/PRG"));
		// OVERRIDE removes PRG, and its holder remains with no position, shown by the empty symbol
		// in the key.
		TaskRunner.run(TASK, "importStructure", changed, "OVERRIDE");
		assertEquals(Set.of("jan/PRE", "anna/KIT", "piotr/"), exported().keySet());

		// STANDARD alone keeps a user that the file leaves out.
		String withoutPiotr = file(Arrays.copyOf(users, 2), GROUPS, Arrays.copyOf(POSITIONS, 2), UNITS);
		TaskRunner.run(TASK, "importStructure", withoutPiotr, "STANDARD");
		assertTrue(exported().containsKey("piotr/"));
		// With the extra arguments delete and a login, the user missing from the file is removed.
		// Afterwards a1 is expected on the login given, while a2 still names the removed user.
		TaskRunner.run(TASK, "importStructure", withoutPiotr, "STANDARD", "delete", "anna");
		assertEquals(Set.of("jan/PRE", "anna/KIT"), exported().keySet());
		assertEquals("anna", activity("a1").getResourceId());
		assertEquals("piotr", activity("a2").getResourceId());
	}

	@Test
	void invalidFilesStopTheImportBeforeAnythingIsWritten() throws Exception {
		// Captures what the import logs to the ScheduledTask logger, so the rejected value and its
		// cell can be checked in the log as well as in the exception.
		StringWriter taskLog = new StringWriter();
		org.apache.log4j.Logger.getLogger("ScheduledTask").addAppender(new WriterAppender(new SimpleLayout(), taskLog));
		// One new unit with no higher unit or director. Each bad file below adds one fault to it,
		// and the last check shows that NEW was never stored.
		String[][] units = { { "Nowa", "NEW", "", "" } };
		String[][] blankLogin = { USERS[0], { "", "Ewa", "", "", "", "", "" } };
		// The blank login sits in the second data row; row 1 is the header, so data row n is sheet
		// row n+1, here A3.
		assertRejected("Użytkownicy komórka: A3", file(blankLogin, GROUPS, POSITIONS, units));
		String[][] repeated = { POSITIONS[0], POSITIONS[0] };
		// The repeated symbol is reported at its second occurrence, B3.
		assertRejected("Stanowiska komórka: B3", file(USERS, GROUPS, repeated, units));
		String[][] unknownUnit = { { "Nowa", "NEW", "XXX", "" } };
		// The unknown higher unit XXX is reported in column C of the first data row.
		assertRejected("Jednostki organizacyjne komórka: C2", file(USERS, GROUPS, POSITIONS, unknownUnit));
		String[][] badRole = { { "Prezes", "PRE", "", "", "a:b:c:d", "" } };
		assertRejected("Stanowiska komórka: E2", file(USERS, GROUPS, badRole, units));
		assertTrue(taskLog.toString().contains("a:b:c:d"), taskLog.toString());
		assertTrue(taskLog.toString().contains("Stanowiska komórka: E2"), taskLog.toString());
		// A missing sheet is named in the message instead of a cell.
		assertRejected("Brak arkusza: Grupy", file(USERS, null, POSITIONS, units));
		assertFalse(sorted(TaskRunner.run("organizationalUnitHelperImpl", "getAllOuSymbols")).contains("NEW"));

		// A mode other than the known ones raises IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> ImportStructureUtils.resolveMode("MERGE"));
	}

	/**
	 * Runs the file in APPEND mode and searches the message for the sheet and cell after dropping
	 * the fixed prefix; on failure the full message is shown.
	 */
	private static void assertRejected(String where, String file) {
		ServiceException e = assertThrows(ServiceException.class, () -> TaskRunner.run(TASK, "importStructure", file, "APPEND"));
		assertTrue(e.getMessage().replace("Proszę sprawdzić arkusz: ", "").contains(where), e.getMessage());
	}

	/**
	 * findActivity returns an Optional, and get() fails with NoSuchElementException when the
	 * activity is absent.
	 */
	private static Activity activity(String id) {
		return ((Optional<?>) TaskRunner.run("activityFinder", "findActivity", "p1", id)).map(Activity.class::cast).get();
	}

	/**
	 * Reads the stored structure through the export helper, keyed by login and position symbol; a
	 * user without a position is expected under login/ with an empty symbol.
	 */
	private static Map<String, Map<?, ?>> exported() {
		Map<String, Map<?, ?>> rows = new HashMap<>();
		for (Object row : (List<?>) TaskRunner.run("exportStructureHelperImpl", "buildStructureMap")) {
			Map<?, ?> map = (Map<?, ?>) row;
			rows.put(map.get("userName") + "/" + map.get("positionSymbol"), map);
		}
		return rows;
	}

	/**
	 * Picks several fields of one row in the order of the keys; a missing key gives null.
	 */
	private static List<Object> values(Map<?, ?> row, String... keys) {
		return Stream.of(keys).map(row::get).collect(Collectors.toList());
	}

	private static List<String> sorted(Object list) {
		return ((List<?>) list).stream().map(String::valueOf).sorted().collect(Collectors.toList());
	}

	/**
	 * Grows with every workbook of the class, so a later file never replaces one written before.
	 */
	private static int files = 0;

	/** A workbook with the four sheets; a null sheet is left out. */
	private static String file(String[][] users, String[][] groups, String[][] positions, String[][] units) throws Exception {
		Path path = dir.resolve("structure" + files++ + ".xlsx");
		// Each entry pairs a sheet name with the mappings that supply its header and with its data
		// rows; a null row array leaves the sheet out.
		Object[][] sheets = { { "Użytkownicy", UserMappings.getInstance(), users }, { "Grupy", GroupMappings.getInstance(), groups },
				{ "Stanowiska", PositionMappings.getInstance(), positions },
				{ "Jednostki organizacyjne", OrgUnitMappings.getInstance(), units } };
		try (XSSFWorkbook wb = new XSSFWorkbook(); OutputStream out = Files.newOutputStream(path)) {
			for (Object[] s : sheets) {
				if (s[2] != null) {
					Sheet sheet = wb.createSheet((String) s[0]);
					// The header goes first, so the cell references in the rejection messages
					// count it as row 1.
					addRow(sheet, ((StructureMappings) s[1]).getColumnNames());
					for (String[] values : (String[][]) s[2]) {
						addRow(sheet, values);
					}
				}
			}
			wb.write(out);
		}
		return path.toString();
	}

	private static void addRow(Sheet sheet, String[] values) {
		// Rows are only added in order from 0 without gaps, so the physical row count is the index
		// of the next row.
		Row row = sheet.createRow(sheet.getPhysicalNumberOfRows());
		for (int i = 0; i < values.length; i++) {
			// Every value is stored as a string cell, numbers such as 1 included; an empty string
			// still creates a cell.
			row.createCell(i).setCellValue(values[i]);
		}
	}
}
