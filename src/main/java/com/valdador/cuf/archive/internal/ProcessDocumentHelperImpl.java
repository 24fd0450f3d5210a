/*
 * Finds files attached to a process through activity links and turns each into its document. Both
 * lookups build the same Hibernate criteria on files, joined to activity links, process and
 * activity, keep only the newest file of each version and eager-join any caller-given paths. They
 * then convert the files one by one through the document finder. They differ in matching an
 * activity definition or one activity id, and in whether the added-here filter is optional.
 */
package com.valdador.cuf.archive.internal;

import com.valdador.cuf.archive.ProcessDocumentHelper;
import com.valdador.pwfl.archive.DocumentFinder;
import com.valdador.pwfl.archive.FileFinder;
import com.valdador.pwfl.archive.WfDocument;
import com.valdador.pwfl.archive.WfFile;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.hibernate.sql.JoinType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ProcessDocumentHelperImpl implements ProcessDocumentHelper {
	@Autowired
	private FileFinder ff;

	@Autowired
	private DocumentFinder df;

	@Override
	public List<WfDocument> getDocumentsAttachedInStage(String processId, String activityDefId, String... joins) {
		DetachedCriteria dc = DetachedCriteria.forClass(WfFile.class);
		// Collapses the duplicate file rows that the one-to-many joins produce into one file each,
		// in memory.
		dc.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		dc.createAlias("activityDocuments", "activityDocuments");
		dc.createAlias("activityDocuments.process", "process");
		dc.add(Restrictions.eq("process.processId", processId));

		dc.createAlias("activityDocuments.activity", "activity");
		dc.add(Restrictions.eq("activity.activityDefinitionId", activityDefId));
		dc.add(Restrictions.eq("activityDocuments.addedHere", true));
		dc.createAlias("version", "version", JoinType.LEFT_OUTER_JOIN);
		dc.createAlias("version.file", "version.file", JoinType.LEFT_OUTER_JOIN);
		
		dc.createAlias("version.newestFile", "version.newestFile", JoinType.LEFT_OUTER_JOIN);
		// Keeps a file only when it is its version's newest file; with no version both ids are
		// null, and SQL equality on nulls is not true, so such files are dropped.
		dc.add(Restrictions.eqProperty("version.file.id", "version.newestFile.id"));
		
		for (String join : joins) {
			dc.setFetchMode(join, FetchMode.JOIN);
		}
		List<WfFile> files = ff.findByCriteria(dc);
		return convertFilesToDocuments(files);
	}
	
	protected List<WfDocument> convertFilesToDocuments(List<WfFile> files) {
		List<WfDocument> documents = new ArrayList<WfDocument>();
		for (WfFile wfFile : files) {
			// One finder call per file, keeping file order; the document class id comes from the
			// file itself.
			WfDocument doc = df.findByFileId(wfFile.getId(), wfFile.getDocumentClass().getId());
			documents.add(doc);
		}
		return documents;
	}

	@Override
	public List<WfDocument> getDocumentsAttachedInActivity(String processId, String activityId, Boolean onlyAddedHere, String... joins) {
		DetachedCriteria dc = DetachedCriteria.forClass(WfFile.class);
		dc.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		dc.createAlias("activityDocuments", "activityDocuments");
		dc.createAlias("activityDocuments.process", "process");
		dc.add(Restrictions.eq("process.processId", processId));

		dc.createAlias("activityDocuments.activity", "activity");
		dc.add(Restrictions.eq("activity.activityId", activityId));
		// Null counts as true, so only an explicit false drops the added-here filter.
		if (onlyAddedHere == null || onlyAddedHere) {
			dc.add(Restrictions.eq("activityDocuments.addedHere", true));
		}

		dc.createAlias("version", "version", JoinType.LEFT_OUTER_JOIN);
		dc.createAlias("version.file", "version.file", JoinType.LEFT_OUTER_JOIN);
		
		dc.createAlias("version.newestFile", "version.newestFile", JoinType.LEFT_OUTER_JOIN);
		dc.add(Restrictions.eqProperty("version.file.id", "version.newestFile.id"));
		
		for (String join : joins) {
			dc.setFetchMode(join, FetchMode.JOIN);
		}
		List<WfFile> files = ff.findByCriteria(dc);
		return convertFilesToDocuments(files);
	}
}
