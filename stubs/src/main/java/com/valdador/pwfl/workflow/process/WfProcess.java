// Stand-in for the host platform: a process instance.
package com.valdador.pwfl.workflow.process;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class WfProcess {

	@Id
	private String processId;
}
