// Stand-in for the host platform: marks a method as a scheduled task.
package com.plusmpm.util.scheduledTasks.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AdvancedTask {
	enum Translator {
		I18N
	}

	String name();

	String description();

	boolean cancelable();

	Translator translator();
}
