// Stand-in for the host platform: lookups of activities.
package com.valdador.pwfl.workflow.activity;

import com.valdador.pwfl.util.QueryExecutor;

import java.util.List;
import java.util.Optional;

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
		return qu.findBy(Activity.class, "processId", processId);
	}

	public List<Activity> findByResourceId(String resourceId) {
		return qu.findBy(Activity.class, "resourceId", resourceId);
	}
}
