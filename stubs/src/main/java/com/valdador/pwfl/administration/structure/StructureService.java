// Stand-in for the host platform: writes positions and organizational units.
package com.valdador.pwfl.administration.structure;

import com.valdador.pwfl.util.QueryExecutor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional
public class StructureService {

	@Autowired
	private QueryExecutor qu;

	public void savePosition(Position position) {
		qu.getSession().saveOrUpdate(position);
	}

	public void saveOrganizationalUnit(OrganizationalUnit unit) {
		qu.getSession().saveOrUpdate(unit);
	}

	/** Frees the sub-positions and the units that the position directs. */
	public void deletePosition(Position position) {
		for (Position sub : qu.findBy(Position.class, "higherPosition", position)) {
			sub.setHigherPosition(null);
		}
		for (OrganizationalUnit unit : qu.findBy(OrganizationalUnit.class, "directorPosition", position)) {
			unit.setDirectorPosition(null);
		}
		qu.getSession().delete(position);
	}

	/** Frees the unit's positions and sub-units. */
	public void deleteOrganizationalUnit(OrganizationalUnit unit) {
		for (Position position : qu.findBy(Position.class, "organizationalUnit", unit)) {
			position.setOrganizationalUnit(null);
		}
		for (OrganizationalUnit sub : qu.findBy(OrganizationalUnit.class, "higherOrganizationalUnit", unit)) {
			sub.setHigherOrganizationalUnit(null);
		}
		qu.getSession().delete(unit);
	}
}
