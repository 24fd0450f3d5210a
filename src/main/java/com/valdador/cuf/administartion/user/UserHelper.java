/*
 * Declares lookups for user ids by unit and role, and for a user's superiors.
 */
package com.valdador.cuf.administartion.user;

import com.valdador.pwfl.administration.user.User;

import java.util.List;

public interface UserHelper {

	public List<String> getUsersInOusWithRoles(List<Long> ouIds, List<String> roleIds);
		
	public List<User> findSuperiors(String userName);
	
}
