// Stand-in for the host platform: a file attached to, or linked in, an activity of a process.
package com.valdador.pwfl.archive;

import com.valdador.pwfl.workflow.activity.Activity;
import com.valdador.pwfl.workflow.process.WfProcess;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class ActivityDocument {

	@Id
	private Long id;
	@ManyToOne
	private WfFile file;
	@ManyToOne
	private WfProcess process;
	@ManyToOne
	private Activity activity;
	private boolean addedHere;
}
