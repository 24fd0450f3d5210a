/*
 * Finds organizational units by role and by user and climbs the unit hierarchy to its top. Role
 * lookup is a native SQL join from positions over their role links to units. The climb reloads
 * each unit with its higher unit fetched and recurses upward. The per-user lookup runs that climb
 * for each unit the user belongs to directly.
 */
package com.valdador.cuf.administartion.structure.internal;

import com.valdador.cuf.administartion.structure.OrganizationalUnitHelper;
import com.valdador.pwfl.administration.structure.OrganizationalUnit;
import com.valdador.pwfl.administration.structure.OrganizationalUnitFinder;
import com.valdador.pwfl.util.QueryExecutor;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.SQLQuery;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projections;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OrganizationalUnitHelperImpl implements OrganizationalUnitHelper {

	@Autowired
	private QueryExecutor qu;

	@Autowired
	private OrganizationalUnitFinder ouf;

	@Override
	public List<OrganizationalUnit> findByRoleId(Long roleId) {
		StringBuilder sb = new StringBuilder();
		sb.append("select distinct {ou.*} from pm_positions p ");
		sb.append("left join pm_position_role pr on pr.positionid=p.id ");
		sb.append("left join pm_organizationalunits ou on ou.id=p.organizationalunitid ");
		// The filter on the role link keeps only positions holding the role, despite the left
		// joins; distinct keeps a unit once even when several of its positions match.
		sb.append("where pr.roleid=:roleId ");
		SQLQuery sql = this.qu.createSQLQuery(sb.toString());
		sql.setParameter("roleId", roleId);
		sql.addEntity("ou", OrganizationalUnit.class);
		return sql.list();
	}

	@Override
	public List<String> getAllOuSymbols() {
		DetachedCriteria dc = DetachedCriteria.forClass(OrganizationalUnit.class);
		dc.setProjection(Projections.property("symbol"));
		return this.qu.findByCriteria(dc);
	}

	@Override
	public List<OrganizationalUnit> getHighestOrganizationalUnitsForUser(String userName) {
		List<OrganizationalUnit> directUserOus = ouf.findByUserName(userName, new String[0]);
		List<OrganizationalUnit> highestUserOus = new ArrayList<>();
		// No deduplication: two direct units under the same top unit give that top unit twice, and
		// a user with no units gets an empty list.
		for (OrganizationalUnit directUserOu : directUserOus) {
			highestUserOus.add(getHighestOrganizationalUnit(directUserOu.getId()));
		}
		return highestUserOus;
	}

	@Override
	public OrganizationalUnit getHighestOrganizationalUnit(Long ouId) {
		OrganizationalUnit baseOu = ouf.get(ouId, new String[]{ "higherOrganizationalUnit" });
		return getHighestOrganizationalUnit(baseOu.getId(), baseOu);
	}

	private OrganizationalUnit getHighestOrganizationalUnit(Long ouId, OrganizationalUnit baseOu) {
		OrganizationalUnit ou = ouf.get(ouId, new String[]{ "higherOrganizationalUnit" });
		OrganizationalUnit higherOu = ou.getHigherOrganizationalUnit();
		// Example: A under B under C, with C having no higher unit, returns C; if the chain leads
		// back to the starting unit, that starting unit is returned.
		if (higherOu == null) {
			return ou;
		} else if (higherOu.getId().equals(baseOu.getId())) {
			return baseOu;
		} else {
			return getHighestOrganizationalUnit(higherOu.getId(), baseOu);
		}
	}

}
