// Stand-in for the host platform: lookups of organizational units.
package com.valdador.pwfl.administration.structure;

import com.valdador.pwfl.util.AbstractFinder;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.Subqueries;
import org.springframework.stereotype.Component;

@Component
public class OrganizationalUnitFinder extends AbstractFinder<OrganizationalUnit> {

	public OrganizationalUnitFinder() {
		super(OrganizationalUnit.class);
	}

	/** The units of the positions that the user holds. */
	public List<OrganizationalUnit> findByUserName(String userName, String[] joins) {
		DetachedCriteria held = DetachedCriteria.forClass(Position.class).createAlias("user", "user")
				.add(Restrictions.eq("user.userName", userName)).setProjection(Projections.property("organizationalUnit.id"));
		return findByCriteria(DetachedCriteria.forClass(OrganizationalUnit.class).add(Subqueries.propertyIn("id", held)), joins);
	}
}
