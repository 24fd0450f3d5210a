/*
 * Flattens every user, with their positions, units and groups, into a list of row maps keyed by
 * the same field names the mapping classes use. Users are loaded once with the listed relations
 * joined. Each user then yields one row per position, or a single row with blank position fields
 * when it has none. Helpers turn missing related objects into empty strings and join the role and
 * group sets into semicolon-separated text.
 */
package com.valdador.cuf.plannedtask.administration.helper.internal;

import com.valdador.cuf.plannedtask.administration.helper.ExportStructureHelper;
import com.valdador.pwfl.administration.structure.Position;
import com.valdador.pwfl.administration.structure.Role;
import com.valdador.pwfl.administration.user.User;
import com.valdador.pwfl.administration.user.UserFinder;
import com.valdador.pwfl.administration.user.UserGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExportStructureHelperImpl implements ExportStructureHelper {

	@Autowired
	private UserFinder userFinder;
	/**
	 * Relation paths handed to userFinder.getAll. They cover every association that the
	 * row-building code below walks.
	 */
	private String[] joins = { "positions", "positions.roles", "positions.higherPosition", "positions.organizationalUnit",
			"positions.organizationalUnit.higherOrganizationalUnit", "positions.organizationalUnit.directorPosition",
			"groups" };

	public List<Map<String, Object>> buildStructureMap() {
		List<Map<String, Object>> rows = new ArrayList<>();
		List<User> users = userFinder.getAll(joins);
		for (User user : users) {
			// Holds the user-level fields shared by all of this user's rows; the password column
			// is always written empty.
			Map<String, Object> userRow = new HashMap<>();
			userRow.put("userName", user.getUserName());
			userRow.put("firstName", user.getFirstName());
			userRow.put("lastName", user.getLastName());
			userRow.put("password", "");
			userRow.put("email", user.getEmail());
			userRow.put("number", user.getNumber());
			userRow.put("groups", joinGroupNames(user.getGroups()));
			// A user without positions still gets exactly one row, with every position, unit and
			// role field set to "".
			if (user.getPositions().isEmpty()) {
				putEmptyPosition(userRow);
				rows.add(userRow);
			}
			for (Position p : user.getPositions()) {
				// Each position gets its own copy of the user fields. A user with two positions
				// therefore produces two rows with identical user columns and different position
				// columns.
				Map<String, Object> row = new HashMap<>();
				row.putAll(userRow);
				row.put("positionName", p.getName());
				row.put("positionSymbol", p.getSymbol());
				row.put("higherPositionSymbol", getHigherPositionSymbol(p));
				row.put("organizationalUnitName", getOrganizationalUnitName(p));
				row.put("organizationalUnitSymbol", getOrganizationalUnitSymbol(p));
				row.put("higherOrganizationalUnitSymbol", getHigherOrganizationalUnitSymbol(p));
				row.put("directorPositionSymbol", getDirectorPositionSymbol(p));
				row.put("roles", joinRoleIds(p.getRoles()));
				rows.add(row);
			}
		}
		return rows;
	}

	private void putEmptyPosition(Map<String, Object> row) {
		row.put("positionName", "");
		row.put("positionSymbol", "");
		row.put("higherPositionSymbol", "");
		row.put("organizationalUnitName", "");
		row.put("organizationalUnitSymbol", "");
		row.put("higherOrganizationalUnitSymbol", "");
		row.put("directorPositionSymbol", "");
		row.put("roles", "");
	}

	private Object getOrganizationalUnitName(Position p) {
		if (p.getOrganizationalUnit() == null) {
			return "";
		} else {
			return p.getOrganizationalUnit().getName();
		}
	}

	private String getDirectorPositionSymbol(Position p) {
		if (p.getOrganizationalUnit() == null) {
			return "";
		} else if (p.getOrganizationalUnit().getDirectorPosition() == null) {
			return "";
		} else {
			return p.getOrganizationalUnit().getDirectorPosition().getSymbol();
		}
	}

	private String getHigherOrganizationalUnitSymbol(Position p) {
		if (p.getOrganizationalUnit() == null) {
			return "";
		} else if (p.getOrganizationalUnit().getHigherOrganizationalUnit() == null) {
			return "";
		} else {
			return p.getOrganizationalUnit().getHigherOrganizationalUnit().getSymbol();
		}
	}

	private String getOrganizationalUnitSymbol(Position p) {
		if (p.getOrganizationalUnit() == null) {
			return "";
		} else {
			return p.getOrganizationalUnit().getSymbol();
		}
	}

	private String getHigherPositionSymbol(Position p) {
		if (p.getHigherPosition() == null) {
			return "";
		} else {
			return p.getHigherPosition().getSymbol();
		}
	}

	/**
	 * Writes each role as packageId:processDefId:roleId followed by ";", then drops the last
	 * character. For example, two roles give "p:d:r1;p:d:r2", and an empty set gives "". The order
	 * follows the set's iteration order.
	 */
	private String joinRoleIds(Set<Role> roles) {
		StringBuilder sb = new StringBuilder();
		for (Role role : roles) {
			sb.append(role.getPackageId());
			sb.append(":");
			sb.append(role.getProcessDefId());
			sb.append(":");
			sb.append(role.getRoleId());
			sb.append(";");
		}
		if (sb.length() > 0) {
			sb.setLength(sb.length() - 1);
		}
		return sb.toString();
	}

	/**
	 * Follows the same pattern for group names: two groups give "a;b", and no groups give "".
	 */
	private String joinGroupNames(Set<UserGroup> groups) {
		StringBuilder sb = new StringBuilder();
		for (UserGroup group : groups) {
			sb.append(group.getName());
			sb.append(";");
		}
		if (sb.length() > 0) {
			sb.setLength(sb.length() - 1);
		}
		return sb.toString();
	}
}
