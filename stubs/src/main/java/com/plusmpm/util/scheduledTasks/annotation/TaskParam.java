// Stand-in for the host platform: names a parameter of a scheduled task.
package com.plusmpm.util.scheduledTasks.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TaskParam {
	String name();

	String description();
}
