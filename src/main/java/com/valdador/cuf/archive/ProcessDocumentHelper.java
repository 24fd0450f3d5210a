/*
 * Declares lookups of a process's attached documents, by activity definition or by single
 * activity, with optional eager-fetch paths.
 */
package com.valdador.cuf.archive;

import com.valdador.pwfl.archive.WfDocument;

import java.util.List;

public interface ProcessDocumentHelper {
	public List<WfDocument> getDocumentsAttachedInStage(String processId, String activityDefId, String... joins);

	public List<WfDocument> getDocumentsAttachedInActivity(String processId, String activityId, Boolean onlyAddedHere, String... joins);
}
