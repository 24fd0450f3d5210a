/*
 * Checks the organizational-structure helpers against the rows of one SQL script: units by role,
 * all unit and position symbols, top units, roles by name, users by unit and role, and superiors.
 * Each call goes through TaskRunner.run with a target name, a method name and string arguments.
 * List results are compared after sorted turns them into sorted strings, so neither their order
 * nor their element type matters.
 */
package com.valdador.cuf.administartion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valdador.pwfl.administration.structure.Role;
import com.valdador.pwfl.util.TaskRunner;
import com.valdador.pwfl.util.exception.ServiceException;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StructureHelpersTest {

	@BeforeAll
	static void loadStructure() {
		// Set before any test runs, and every expected symbol, id and login below holds only for
		// the rows of this script.
		System.setProperty("host.sql", "src/test/resources/structure.sql");
	}

	/**
	 * Maps each element through String.valueOf and sorts, so entities compare by toString (a unit
	 * gives its symbol) and a null element becomes the text null; a result that is not a List
	 * fails with ClassCastException.
	 */
	static List<String> sorted(Object list) {
		return ((List<?>) list).stream().map(String::valueOf).sorted().collect(Collectors.toList());
	}

	@Test
	void organizationalUnitHelperFindsUnitsAndTopUnits() {
		// IT comes once, though two of its positions hold the role.
		assertEquals(List.of("APL", "IT"), sorted(TaskRunner.run("organizationalUnitHelperImpl", "findByRoleId", "100")));
		assertEquals(List.of("APL", "IT", "ZAR"), sorted(TaskRunner.run("organizationalUnitHelperImpl", "getAllOuSymbols")));
		// The argument 102 resolves to ZAR as its highest unit, compared through toString.
		assertEquals("ZAR", TaskRunner.run("organizationalUnitHelperImpl", "getHighestOrganizationalUnit", "102").toString());
		// Unlike findByRoleId, this result keeps duplicates: ZAR is expected twice for one user.
		assertEquals(List.of("ZAR", "ZAR"), sorted(TaskRunner.run("organizationalUnitHelperImpl", "getHighestOrganizationalUnitsForUser", "piotr")));
	}

	@Test
	void positionHelperListsSymbols() {
		assertEquals(List.of("KIT", "PRE", "PRG", "TST"), sorted(TaskRunner.run("positionHelperImpl", "getAllPositionSymbols")));
	}

	@Test
	void roleHelperReadsProcessAndPackageRoles() {
		// A name with three colon-separated parts resolves as a process role and one with two
		// parts as a package role, each checked by its id.
		assertEquals(100L, ((Role) TaskRunner.run("roleHelperImpl", "getRole", "pkg:proc:accept")).getId());
		assertEquals(101L, ((Role) TaskRunner.run("roleHelperImpl", "getRole", "pkg:admin")).getId());
		// Four parts fit neither form and must raise ServiceException.
		assertThrows(ServiceException.class, () -> TaskRunner.run("roleHelperImpl", "getRole", "a:b:c:d"));
	}

	@Test
	void userHelperMatchesRoleAndUnitOnOnePosition() {
		// piotr holds two matching positions and comes once.
		assertEquals(List.of("anna", "piotr"), sorted(TaskRunner.run("userHelperImpl", "getUsersInOusWithRoles", "101,102", "accept")));
		// piotr holds admin only in APL, and his position in IT lacks it.
		assertEquals(List.of(), TaskRunner.run("userHelperImpl", "getUsersInOusWithRoles", "101", "admin"));
		// The superior comes from the higher position of the user's position.
		assertEquals(List.of("anna"), sorted(TaskRunner.run("userHelperImpl", "findSuperiors", "piotr")));
	}
}
