// Stand-in for the host platform: a package or process role.
package com.valdador.pwfl.administration.structure;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity
public class Role {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private String packageId;
	private String processDefId;
	private String roleId;

	public Long getId() {
		return id;
	}

	public String getPackageId() {
		return packageId;
	}

	public String getProcessDefId() {
		return processDefId;
	}

	public String getRoleId() {
		return roleId;
	}
}
