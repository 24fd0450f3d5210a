// Stand-in for the host platform: a process definition of a package.
package com.valdador.pwfl.workflow.process;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class ProcessDefinition {

	@Id
	private String processDefId;
	private String packageId;

	public String getPackageId() {
		return packageId;
	}
}
