/*
 * Applies validated structure data through the host services in a fixed order. Groups, units,
 * positions and users are created, or updated when the mode allows. Units and positions are then
 * linked to each other. Finally, depending on the mode and arguments, the groups, positions, units
 * and users that the file does not hold are deleted. The names and symbols gathered in the first
 * passes are what "held by the file" means for these deletions. All lookups and writes go through
 * finders and services taken from the application context.
 */
package com.valdador.cuf.plannedtask.administration.structure.helper;

import static com.valdador.cuf.plannedtask.administration.structure.helper.StructureData.*;

import com.valdador.cuf.administartion.structure.RoleHelper;
import com.valdador.cuf.io.office.model.CellValue;
import com.valdador.pwfl.administration.structure.OrganizationalUnit;
import com.valdador.pwfl.administration.structure.OrganizationalUnitFinder;
import com.valdador.pwfl.administration.structure.Position;
import com.valdador.pwfl.administration.structure.PositionFinder;
import com.valdador.pwfl.administration.structure.StructureService;
import com.valdador.pwfl.administration.user.User;
import com.valdador.pwfl.administration.user.UserFinder;
import com.valdador.pwfl.administration.user.UserGroup;
import com.valdador.pwfl.administration.user.UserGroupFinder;
import com.valdador.pwfl.administration.user.UserService;
import com.valdador.pwfl.util.FinderFactory;
import com.valdador.pwfl.util.ServiceFactory;
import com.valdador.pwfl.util.SpringContext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Writes validated structure data through the host: groups, units, positions and users. Entries
 * are matched by group name, unit and position symbol and login.
 */
public class StructureImporter {

	/**
	 * All collaborators are looked up once, when the importer is created, so the application
	 * context must already be available at construction.
	 */
	private final UserFinder userFinder = FinderFactory.getUserFinder();
	private final UserGroupFinder groupFinder = SpringContext.getBean(UserGroupFinder.class);
	private final PositionFinder positionFinder = SpringContext.getBean(PositionFinder.class);
	private final OrganizationalUnitFinder unitFinder = SpringContext.getBean(OrganizationalUnitFinder.class);
	private final UserService userService = SpringContext.getBean(UserService.class);
	private final StructureService structureService = SpringContext.getBean(StructureService.class);
	private final RoleHelper roleHelper = SpringContext.getBean(RoleHelper.class);

	/**
	 * New entries are always added; existing ones are updated only when the mode says so. Units
	 * and positions are written first and linked after, since they refer to each other.
	 *
	 * @param unusedUsersHandleType
	 *            DELETE (any case) deletes the users that the file does not hold; anything else
	 *            keeps them
	 * @param assignmentUsers
	 *            when not blank, the login that takes over the open tasks of deleted users
	 */
	public void importStructure(StructureData data, ImportStructureMode mode, String unusedUsersHandleType,
			String assignmentUsers) {
		// Each group named on the sheet is created when absent, even in append mode, because
		// group() saves new groups. Existing groups are never changed here.
		Set<String> groups = new HashSet<>();
		for (Map<String, CellValue<?>> row : data.getRows(GROUPS)) {
			groups.add(group(text(row, "name")).getName());
		}
		Set<String> units = new HashSet<>();
		Map<String, OrganizationalUnit> unitsToLink = new HashMap<>();
		for (Map<String, CellValue<?>> row : data.getRows(UNITS)) {
			String symbol = text(row, "organizationalUnitSymbol");
			OrganizationalUnit unit = unitFinder.findBy("symbol", symbol);
			// The symbol is recorded even when the unit is left untouched, so existing units kept
			// in append mode still count as held by the file.
			units.add(symbol);
			if (unit == null || mode.isUpdateExisting()) {
				unit = unit == null ? new OrganizationalUnit() : unit;
				unit.setSymbol(symbol);
				unit.setName(text(row, "organizationalUnitName"));
				structureService.saveOrganizationalUnit(unit);
				// Only units written in this run are linked in the later pass, so in append mode
				// an existing unit keeps its current higher unit and director position.
				unitsToLink.put(symbol, unit);
			}
		}
		Set<String> positions = new HashSet<>();
		Map<String, Position> positionsToLink = new HashMap<>();
		for (Map<String, CellValue<?>> row : data.getRows(POSITIONS)) {
			String symbol = text(row, "positionSymbol");
			Position position = positionFinder.findBy("symbol", symbol);
			// Positions follow the same rule as units: the symbol is always recorded, and only
			// written positions are linked later.
			positions.add(symbol);
			if (position == null || mode.isUpdateExisting()) {
				position = position == null ? new Position() : position;
				position.setSymbol(symbol);
				position.setName(text(row, "positionName"));
				structureService.savePosition(position);
				positionsToLink.put(symbol, position);
			}
		}
		Set<String> users = new HashSet<>();
		for (Map<String, CellValue<?>> row : data.getRows(USERS)) {
			String login = text(row, "userName");
			User user = userFinder.findByUserName(login);
			// The login is recorded before any write, so it protects the user from deletion
			// whether or not the row is applied.
			users.add(login);
			if (user == null || mode.isUpdateExisting()) {
				writeUser(user == null ? new User() : user, row);
			}
		}
		// Linking waits until every unit and position of the file has been saved, so a reference
		// resolves even when its target row comes later. For example, a unit naming a director
		// position P finds P because all positions were saved above.
		for (Map<String, CellValue<?>> row : data.getRows(UNITS)) {
			OrganizationalUnit unit = unitsToLink.get(text(row, "organizationalUnitSymbol"));
			if (unit != null) {
				// A blank symbol gives null and so clears the existing link.
				unit.setHigherOrganizationalUnit(unit(text(row, "higherOrganizationalUnitSymbol")));
				unit.setDirectorPosition(position(text(row, "directorPositionSymbol")));
			}
		}
		for (Map<String, CellValue<?>> row : data.getRows(POSITIONS)) {
			Position position = positionsToLink.get(text(row, "positionSymbol"));
			if (position != null) {
				linkPosition(position, row);
			}
		}
		// Removal runs only after all writes and links are done.
		if (mode.isRemoveMissing()) {
			removeMissing(groups, positions, units);
		}
		// The check ignores case, so "delete" also deletes. Each user in the system whose login is
		// not in the file is removed, and that user's open activities are first reassigned to the
		// trimmed login when one is given.
		if ("DELETE".equalsIgnoreCase(unusedUsersHandleType)) {
			for (User user : userFinder.getAll()) {
				if (!users.contains(user.getUserName())) {
					if (StringUtils.isNotBlank(assignmentUsers)) {
						ServiceFactory.getActivityService().reassignOpenActivities(user.getUserName(), assignmentUsers.trim());
					}
					userService.deleteUser(user);
				}
			}
		}
	}

	/**
	 * Overwrites the login, names, email and number with the row values, so a blank cell sets the
	 * field to null.
	 */
	private void writeUser(User user, Map<String, CellValue<?>> row) {
		user.setUserName(text(row, "userName"));
		user.setFirstName(text(row, "firstName"));
		user.setLastName(text(row, "lastName"));
		user.setEmail(text(row, "email"));
		user.setNumber(text(row, "number"));
		// The export leaves passwords empty, so a blank cell keeps the current password.
		if (text(row, "password") != null) {
			user.setPassword(text(row, "password"));
		}
		// The group list is replaced, not merged. For example, "Admins; Staff;" gives exactly the
		// groups Admins and Staff, and a name not yet known is created as a new group.
		user.getGroups().clear();
		for (String name : list(row, "groups")) {
			user.getGroups().add(group(name));
		}
		userService.saveUser(user);
	}

	/**
	 * Sets the unit and higher position from their symbols, replaces the roles with those listed,
	 * and sets the user from the login. A blank cell clears the matching link, and a login that
	 * finds no user also gives null.
	 */
	private void linkPosition(Position position, Map<String, CellValue<?>> row) {
		position.setOrganizationalUnit(unit(text(row, "organizationalUnitSymbol")));
		position.setHigherPosition(position(text(row, "higherPositionSymbol")));
		position.getRoles().clear();
		for (String roleId : list(row, "roles")) {
			position.getRoles().add(roleHelper.getRole(roleId));
		}
		String login = text(row, "userName");
		position.setUser(login == null ? null : userFinder.findByUserName(login));
	}

	/**
	 * Groups are compared by name and positions and units by symbol. Groups are deleted first,
	 * then positions, then units.
	 */
	private void removeMissing(Set<String> groups, Set<String> positions, Set<String> units) {
		for (UserGroup group : groupFinder.getAll()) {
			if (!groups.contains(group.getName())) {
				userService.deleteGroup(group);
			}
		}
		for (Position position : positionFinder.getAll()) {
			if (!positions.contains(position.getSymbol())) {
				structureService.deletePosition(position);
			}
		}
		for (OrganizationalUnit unit : unitFinder.getAll()) {
			if (!units.contains(unit.getSymbol())) {
				structureService.deleteOrganizationalUnit(unit);
			}
		}
	}

	/**
	 * The group of that name, added when the system does not hold it yet.
	 */
	private UserGroup group(String name) {
		// A group found nowhere is saved at once, so a name that appears only in a user's group
		// list is created too.
		UserGroup group = groupFinder.findBy("name", name);
		if (group == null) {
			group = new UserGroup();
			group.setName(name);
			userService.saveGroup(group);
		}
		return group;
	}

	/**
	 * A null symbol gives null without any lookup, and the position lookup below behaves the same
	 * way.
	 */
	private OrganizationalUnit unit(String symbol) {
		return symbol == null ? null : unitFinder.findBy("symbol", symbol);
	}

	private Position position(String symbol) {
		return symbol == null ? null : positionFinder.findBy("symbol", symbol);
	}
}
