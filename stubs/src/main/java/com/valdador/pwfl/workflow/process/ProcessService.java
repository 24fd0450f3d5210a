// Stand-in for the host platform: process definitions and comments.
package com.valdador.pwfl.workflow.process;

import com.valdador.pwfl.util.QueryExecutor;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional
public class ProcessService {

	@Autowired
	private QueryExecutor qu;

	public ProcessDefinition getProcessDefinition(String processDefId) {
		return qu.getSession().get(ProcessDefinition.class, processDefId);
	}

	public List<Comment> getComments(String processId) {
		return qu.findByCriteria(DetachedCriteria.forClass(Comment.class).add(Restrictions.eq("processId", processId))
				.addOrder(Order.asc("commentDate")));
	}
}
