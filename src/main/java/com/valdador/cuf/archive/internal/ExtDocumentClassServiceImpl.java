/*
 * Looks up a document class id by name and the index definitions of a document class, returned as
 * a list or as maps keyed by index name or id. Every index query goes through
 * getIndexesForDocumentClass, which opens its own Hibernate session and transaction rather than
 * joining a Spring one. The maps are then built in memory from its result.
 */
package com.valdador.cuf.archive.internal;

import com.plusmpm.database.DBManagement;
import com.plusmpm.database.DocClassTable;
import com.plusmpm.database.IndexTable;
import com.plusmpm.database.hibernate.HibernateUtil;
import com.valdador.cuf.archive.ExtDocumentClassService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;

public class ExtDocumentClassServiceImpl implements ExtDocumentClassService {
	private static final Logger log = Logger.getLogger(ExtDocumentClassServiceImpl.class);
	/**
	 * One DBManagement instance per service object, used only for the class-name lookup.
	 */
	private DBManagement dbm = new DBManagement();

	@Override
	public Long getDocumentClassId(String documentClassName) {
		DocClassTable dct = dbm.getDocClassByName(documentClassName);
		return dct.getId();
	}

	@Override
	public Map<String, IndexTable> getIndexNameIdMap(Long documentClassId) {
		List<IndexTable> destIndexes = getIndexesForDocumentClass(documentClassId);
		return buildNameIdxMap(destIndexes);
	}

	@Override
	public Map<Long, IndexTable> getIndexIdNameMap(Long documentClassId) {
		List<IndexTable> destIndexes = getIndexesForDocumentClass(documentClassId);
		return buildIdIdxMap(destIndexes);
	}

	@Override
	public List<IndexTable> getIndexesForDocumentClass(Long documentClassId) {
		Session hs = null;
		Transaction tx = null;
		try {
			hs = HibernateUtil.getSessionFactory().getCurrentSession();
			tx = hs.beginTransaction();
			Criteria crit = hs.createCriteria(IndexTable.class);
			crit.add(Restrictions.eq("docclassId", documentClassId));
			List<IndexTable> indexes = crit.list();
			tx.commit();
			return indexes;
		} catch (Exception e) {
			if ((tx != null) && (tx.isActive())) {
				tx.rollback();
			}
			log.error(e, e);
			throw new RuntimeException(e);
		} finally {
			if ((hs != null) && (hs.isOpen())) {
				hs.close();
			}
		}
	}

	/**
	 * Keyed by index name with the whole index as value; if two indexes share a name, the later
	 * one in list order wins.
	 */
	private Map<String, IndexTable> buildNameIdxMap(List<IndexTable> destIndexes) {
		Map<String, IndexTable> nameIdxMap = new HashMap<>();
		for (IndexTable indexTable : destIndexes) {
			nameIdxMap.put(indexTable.getIndexName(), indexTable);
		}
		return nameIdxMap;
	}

	private Map<Long, IndexTable> buildIdIdxMap(List<IndexTable> destIndexes) {
		Map<Long, IndexTable> idIdxMap = new HashMap<>();
		for (IndexTable indexTable : destIndexes) {
			idIdxMap.put(indexTable.getId(), indexTable);
		}
		return idIdxMap;
	}

	@Override
	public Map<String, Long> getIndexNameIdMap(Long documentClassId, List<String> indexNames) {
		List<IndexTable> destIndexes = getIndexesForDocumentClass(documentClassId);
		Map<String, Long> nameIdMap = new HashMap<>();
		for (IndexTable indexTable : destIndexes) {
			// Names with no matching index are simply absent from the map; a null indexNames
			// throws NullPointerException once the class has any index.
			if (indexNames.contains(indexTable.getIndexName())) {
				nameIdMap.put(indexTable.getIndexName(), indexTable.getId());
			}
		}
		return nameIdMap;
	}

	@Override
	public Map<Long, String> getIndexIdNameMap(Long documentClassId, List<String> indexNames) {
		List<IndexTable> destIndexes = getIndexesForDocumentClass(documentClassId);
		Map<Long, String> idNameMap = new HashMap<>();
		for (IndexTable indexTable : destIndexes) {
			// Same filter as the name-keyed form with key and value swapped, e.g. names [x] over
			// indexes x(5) and y(6) give {5=x}.
			if (indexNames.contains(indexTable.getIndexName())) {
				idNameMap.put(indexTable.getId(), indexTable.getIndexName());
			}
		}
		return idNameMap;
	}

}
