/*
 * Queries users through their positions with Hibernate criteria. One method returns the ids of
 * users holding a given role in given units. The other returns the users whose positions have a
 * sub-position held by a named user.
 */
package com.valdador.cuf.administartion.user.internal;

import com.valdador.cuf.administartion.user.UserHelper;
import com.valdador.pwfl.administration.user.User;
import com.valdador.pwfl.administration.user.UserFinder;
import com.valdador.pwfl.util.QueryExecutor;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class UserHelperImpl implements UserHelper {

	@Autowired
	private QueryExecutor qu;
	
	@Autowired
	private UserFinder userFinder;
	
	@Override
	@Transactional
	public List<String> getUsersInOusWithRoles(List<Long> ouIds, List<String> roleIds) {
		DetachedCriteria dc = DetachedCriteria.forClass(User.class);
		// These aliases are inner joins, so users without positions, units or roles are excluded
		// before the role and unit filters apply.
		dc.createAlias("positions", "positions");
		dc.createAlias("positions.organizationalUnit", "positions.organizationalUnit");
		dc.createAlias("positions.roles", "roles");
		dc.add(Restrictions.in("roles.roleId", roleIds));
		dc.add(Restrictions.in("positions.organizationalUnit.id", ouIds));

		ProjectionList pl = Projections.projectionList();
		// The distinct projection on userId returns each user once, even when several positions
		// match.
		pl = pl.add(Projections.property("userId"));
		dc.setProjection(Projections.distinct(pl));
		dc.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		return qu.findByCriteria(dc);
	}
	
	@Override
	@Transactional
	public List<User> findSuperiors(String userName) {
		// Example: if user U holds position P and P has a sub-position held by the named user, U
		// is returned; no distinct is set, so U may appear more than once when several positions
		// match.
		DetachedCriteria dc = DetachedCriteria.forClass(User.class,"superior");
		dc.createAlias("superior.positions","position");
		dc.createAlias("position.subPositions", "subposition");
		dc.createAlias("subposition.user", "user");
		dc.add(Restrictions.eq("user.userName", userName));
		return userFinder.findByCriteria(dc);
	}

}
