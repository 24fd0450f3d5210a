// Stand-in for the host platform: base of a scheduled task that reports its progress.
package com.plusmpm.util.scheduledTasks;

public abstract class AbstractAdvancedTask {
	public abstract Double getProgress();
}
