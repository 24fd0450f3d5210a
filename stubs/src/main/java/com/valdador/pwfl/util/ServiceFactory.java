// Stand-in for the host platform: services for code outside the Spring context.
package com.valdador.pwfl.util;

import com.valdador.pwfl.workflow.activity.ActivityService;
import com.valdador.pwfl.workflow.process.ProcessService;

public class ServiceFactory {

	public static ActivityService getActivityService() {
		return SpringContext.getBean(ActivityService.class);
	}

	public static ProcessService getProcessService() {
		return SpringContext.getBean(ProcessService.class);
	}
}
