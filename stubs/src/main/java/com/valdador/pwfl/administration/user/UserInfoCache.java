// Stand-in for the host platform: users by login, read from the database on each call.
package com.valdador.pwfl.administration.user;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UserInfoCache {

	@Autowired
	private UserFinder userFinder;

	public Map<String, UserInfo> get() {
		return userFinder.getAll().stream().collect(Collectors.toMap(User::getUserName, Function.identity()));
	}
}
