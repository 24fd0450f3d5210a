// Stand-in for the host platform: writes users and groups.
package com.valdador.pwfl.administration.user;

import com.valdador.pwfl.administration.structure.Position;
import com.valdador.pwfl.util.QueryExecutor;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional
public class UserService {

	@Autowired
	private QueryExecutor qu;

	public void saveUser(User user) {
		qu.getSession().saveOrUpdate(user);
	}

	public void saveGroup(UserGroup group) {
		qu.getSession().saveOrUpdate(group);
	}

	/** Frees the positions that the user holds. */
	public void deleteUser(User user) {
		for (Position position : qu.findBy(Position.class, "user", user)) {
			position.setUser(null);
		}
		qu.getSession().delete(user);
	}

	/** Takes the group from its members first. */
	public void deleteGroup(UserGroup group) {
		List<User> members = qu.findByCriteria(DetachedCriteria.forClass(User.class).createAlias("groups", "g")
				.add(Restrictions.eq("g.id", group.getId())));
		for (User member : members) {
			member.getGroups().remove(group);
		}
		qu.getSession().delete(group);
	}
}
