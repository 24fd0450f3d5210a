/*
 * Reads the symbol of every position row through a criteria projection, so only the symbol strings
 * come back, not position entities.
 */
package com.valdador.cuf.administartion.structure.internal;

import com.valdador.cuf.administartion.structure.PositionHelper;
import com.valdador.pwfl.administration.structure.Position;
import com.valdador.pwfl.util.QueryExecutor;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projections;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PositionHelperImpl  implements PositionHelper{
	
	@Autowired
	private QueryExecutor qu;
	
	/**
	 * The transaction is declared on this method alone; duplicates and nulls come back as stored,
	 * in no set order.
	 */
	@Transactional
	@Override
	public List<String> getAllPositionSymbols() {
		DetachedCriteria dc = DetachedCriteria.forClass(Position.class);
		dc.setProjection(Projections.property("symbol"));
		return qu.findByCriteria(dc);
	}
	
}
