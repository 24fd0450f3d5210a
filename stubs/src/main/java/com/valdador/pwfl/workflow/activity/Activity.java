// Stand-in for the host platform: an activity of a process instance.
package com.valdador.pwfl.workflow.activity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;

@Entity
public class Activity {

	@Id
	private String activityId;
	private String activityDefinitionId;
	private String processId;
	private String name;
	private Date createdTime;
	private Date lastStateTime;
	/** The user that holds or performed the activity. */
	private String resourceId;
	@Enumerated(EnumType.STRING)
	private ActivityState state;

	public String getActivityId() {
		return activityId;
	}

	public String getProcessId() {
		return processId;
	}

	public String getName() {
		return name;
	}

	public Date getCreatedTime() {
		return createdTime;
	}

	public Date getLastStateTime() {
		return lastStateTime;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public ActivityState getState() {
		return state;
	}

	public boolean isOpen() {
		return state.getSharkState().startsWith("open");
	}
}
