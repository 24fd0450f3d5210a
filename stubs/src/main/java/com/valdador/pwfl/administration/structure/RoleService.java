// Stand-in for the host platform: role lookups.
package com.valdador.pwfl.administration.structure;

import com.valdador.pwfl.util.AbstractFinder;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Component;

@Component
public class RoleService extends AbstractFinder<Role> {

	public RoleService() {
		super(Role.class);
	}

	/** A null processDefId finds a package role. */
	public Role getRole(String packageId, String processDefId, String roleId) {
		List<Role> roles = findByCriteria(DetachedCriteria.forClass(Role.class).add(Restrictions.eq("packageId", packageId))
				.add(processDefId == null ? Restrictions.isNull("processDefId") : Restrictions.eq("processDefId", processDefId))
				.add(Restrictions.eq("roleId", roleId)));
		return roles.isEmpty() ? null : roles.get(0);
	}
}
