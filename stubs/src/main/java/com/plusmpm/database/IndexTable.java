// Stand-in for the host platform: an index (a metadata field) of a document class.
package com.plusmpm.database;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class IndexTable {

	@Id
	private Long id;
	private String indexName;
	private Long docclassId;

	public Long getId() {
		return id;
	}

	public String getIndexName() {
		return indexName;
	}

	@Override
	public String toString() {
		return indexName;
	}
}
