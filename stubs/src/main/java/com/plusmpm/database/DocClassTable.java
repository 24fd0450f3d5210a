// Stand-in for the host platform: a document class.
package com.plusmpm.database;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class DocClassTable {

	@Id
	private Long id;
	private String name;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
