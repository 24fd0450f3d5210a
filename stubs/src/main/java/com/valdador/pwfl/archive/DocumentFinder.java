// Stand-in for the host platform: lookups of documents.
package com.valdador.pwfl.archive;

import java.util.List;
import java.util.stream.Collectors;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DocumentFinder {

	@Autowired
	private FileFinder fileFinder;

	public WfDocument findByFileId(Long fileId, Long documentClassId) {
		List<WfFile> files = fileFinder.findByCriteria(DetachedCriteria.forClass(WfFile.class)
				.add(Restrictions.idEq(fileId)).add(Restrictions.eq("documentClass.id", documentClassId)));
		return files.isEmpty() ? null : new WfDocument(files.get(0));
	}

	/** The documents attached to, or linked in, any activity of the process. */
	public List<WfDocument> findByProcessId(String processId) {
		DetachedCriteria dc = DetachedCriteria.forClass(WfFile.class).createAlias("activityDocuments", "ad")
				.add(Restrictions.eq("ad.process.processId", processId)).addOrder(Order.asc("id"));
		return fileFinder.findByCriteria(dc).stream().map(WfDocument::new).collect(Collectors.toList());
	}
}
