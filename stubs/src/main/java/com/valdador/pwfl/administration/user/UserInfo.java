// Stand-in for the host platform: the cached view of a user.
package com.valdador.pwfl.administration.user;

public interface UserInfo {
	String getFullName();
}
