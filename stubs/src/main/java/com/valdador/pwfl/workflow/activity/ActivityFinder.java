// Stand-in for the host platform: lookups of activities.
package com.valdador.pwfl.workflow.activity;

import com.valdador.pwfl.util.QueryExecutor;

import java.util.List;
import java.util.Optional;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional
public class ActivityFinder {

	@Autowired
	private QueryExecutor qu;

	public Optional<Activity> findActivity(String processId, String activityId) {
		return findByProcessId(processId).stream().filter(a -> a.getActivityId().equals(activityId)).findFirst();
	}

	public List<Activity> findByProcessId(String processId) {
		return qu.findByCriteria(DetachedCriteria.forClass(Activity.class).add(Restrictions.eq("processId", processId)));
	}

	public List<Activity> findByResourceId(String resourceId) {
		return qu.findByCriteria(DetachedCriteria.forClass(Activity.class).add(Restrictions.eq("resourceId", resourceId)));
	}
}
