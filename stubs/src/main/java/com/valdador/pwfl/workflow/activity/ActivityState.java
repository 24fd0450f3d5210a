// Stand-in for the host platform: states of an activity.
package com.valdador.pwfl.workflow.activity;

public enum ActivityState {
	OPEN_NOT_RUNNING_NOT_STARTED("open.not_running.not_started"), OPEN_RUNNING("open.running"), CLOSED_COMPLETED("closed.completed");

	private final String sharkState;

	ActivityState(String sharkState) {
		this.sharkState = sharkState;
	}

	public String getSharkState() {
		return sharkState;
	}
}
