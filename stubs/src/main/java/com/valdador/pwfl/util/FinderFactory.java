// Stand-in for the host platform: finders for code outside the Spring context.
package com.valdador.pwfl.util;

import com.valdador.pwfl.administration.user.UserFinder;
import com.valdador.pwfl.workflow.activity.ActivityFinder;

public class FinderFactory {

	public static UserFinder getUserFinder() {
		return SpringContext.getBean(UserFinder.class);
	}

	public static ActivityFinder getActivityFinder() {
		return SpringContext.getBean(ActivityFinder.class);
	}
}
