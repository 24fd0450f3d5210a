// Stand-in for the host platform: a comment made in a process.
package com.valdador.pwfl.workflow.process;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Comment {

	@Id
	private Long id;
	private String processId;
	private String processDefId;
	private String activityId;
	private String activityDefId;
	private String userId;
	private Date commentDate;
	private String comment;

	public String getProcessId() {
		return processId;
	}

	public String getProcessDefId() {
		return processDefId;
	}

	public String getActivityId() {
		return activityId;
	}

	public String getActivityDefId() {
		return activityDefId;
	}

	public String getUserId() {
		return userId;
	}

	public Date getCommentDate() {
		return commentDate;
	}

	public String getComment() {
		return comment;
	}
}
