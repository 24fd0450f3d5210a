// Stand-in for the host platform: lookups of user groups.
package com.valdador.pwfl.administration.user;

import com.valdador.pwfl.util.AbstractFinder;

import org.springframework.stereotype.Component;

@Component
public class UserGroupFinder extends AbstractFinder<UserGroup> {

	public UserGroupFinder() {
		super(UserGroup.class);
	}
}
