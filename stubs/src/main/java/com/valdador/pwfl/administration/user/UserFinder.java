// Stand-in for the host platform: lookups of users.
package com.valdador.pwfl.administration.user;

import com.valdador.pwfl.util.AbstractFinder;

import org.springframework.stereotype.Component;

@Component
public class UserFinder extends AbstractFinder<User> {

	public UserFinder() {
		super(User.class);
	}

	public User findByUserName(String userName) {
		return findBy("userName", userName);
	}
}
