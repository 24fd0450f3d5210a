package com.valdador.cuf.archive;

import com.plusmpm.database.IndexTable;

import java.util.List;
import java.util.Map;

public interface ExtDocumentClassService {
	/**
	 * Returns the id of the document class with the given name.
	 */
	public Long getDocumentClassId(String documentClassName);

	/**
	 * Map keyed by index name.
	 */
	public Map<String, IndexTable> getIndexNameIdMap(Long documentClassId);
	
	/**
	 * Map keyed by index id.
	 */
	public Map<Long, IndexTable> getIndexIdNameMap(Long documentClassId);
	
	public List<IndexTable> getIndexesForDocumentClass(Long documentClassId);

	/**
	 * Name-to-id map over the indexes of the class named in indexNames.
	 */
	public Map<String, Long> getIndexNameIdMap(Long documentClassId, List<String> indexNames);
	
	/**
	 * Id-to-name map over the indexes of the class named in indexNames.
	 */
	public Map<Long, String> getIndexIdNameMap(Long documentClassId, List<String> indexNames);
}
