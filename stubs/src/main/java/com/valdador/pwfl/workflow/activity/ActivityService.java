// Stand-in for the host platform: assignments and delegations of activities.
package com.valdador.pwfl.workflow.activity;

import com.valdador.pwfl.util.QueryExecutor;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional
public class ActivityService {

	@Autowired
	private QueryExecutor qu;

	@Autowired
	private ActivityFinder activityFinder;

	/** The users an open activity is assigned to: here its holder. */
	public List<String> getAssignments(String processId, String activityId) {
		List<String> users = new ArrayList<>();
		activityFinder.findActivity(processId, activityId).filter(Activity::isOpen)
				.map(Activity::getResourceId).ifPresent(users::add);
		return users;
	}

	public List<DelegatedActivity> getActivityDelegations(String activityId, String userId) {
		return qu.findByCriteria(DetachedCriteria.forClass(DelegatedActivity.class)
				.add(Restrictions.eq("activityId", activityId)).add(Restrictions.eq("sourceUserId", userId)));
	}

	/** Hands the user's open activities to another user. */
	public void reassignOpenActivities(String userId, String newUserId) {
		for (Activity activity : activityFinder.findByResourceId(userId)) {
			if (activity.isOpen()) {
				activity.setResourceId(newUserId);
			}
		}
	}
}
