/*
 * Flattens a process's activity history into parallel semicolon-separated strings for a Word
 * template. The constructor sorts the activities once by creation time, and every getter walks
 * that same order, so the Nth entry in names, start dates, finish dates, performers and statuses
 * describes the same activity. Performer text comes from live assignments for open activities,
 * otherwise the activity's resource, with each user's delegations appended and user ids replaced
 * by full names where known.
 */
package com.valdador.cuf.template;

import com.valdador.pwfl.administration.user.UserInfo;
import com.valdador.pwfl.administration.user.UserInfoCache;
import com.valdador.pwfl.i18n.MessageHelper;
import com.valdador.pwfl.util.ServiceFactory;
import com.valdador.pwfl.util.SpringContext;
import com.valdador.pwfl.workflow.activity.Activity;
import com.valdador.pwfl.workflow.activity.ActivityService;
import com.valdador.pwfl.workflow.activity.ActivityState;
import com.valdador.pwfl.workflow.activity.DelegatedActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.FastDateFormat;
import org.springframework.util.CollectionUtils;

public class WordTemplateActivityHistoryWrapper {

  private final List<Activity> activitiesFromProcess;

  private ActivityService activityService;

  /**
   * FastDateFormat is thread-safe, so one static instance serves all wrappers.
   */
  private static final FastDateFormat dateFormat = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");

  public WordTemplateActivityHistoryWrapper(List<Activity> activitiesFromProcess) {
    // Sorting into a new list leaves the caller's list in its original order; a null created time
    // makes the comparator throw.
    this.activitiesFromProcess = activitiesFromProcess.stream().sorted(Comparator.comparing(Activity::getCreatedTime))
        .collect(Collectors.toList());
    this.activityService = ServiceFactory.getActivityService();
  }

  /**
   * Each getter yields an empty string when the process has no activities.
   */
  public String getHistoryActivitiesNames() {
    return activitiesFromProcess.stream().map(Activity::getName)
        .collect(Collectors.joining(";"));
  }

  public String getHistoryActivitiesStartDates() {
    return activitiesFromProcess.stream().map(activity -> dateFormat.format(activity.getCreatedTime()))
        .collect(Collectors.joining(";"));
  }

  public String getHistoryActivitiesFinishDates() {
    return activitiesFromProcess.stream().map(activity -> dateFormat.format(activity.getLastStateTime()))
        .collect(Collectors.joining(";"));
  }

  public String getHistoryActivitiesPerformers() {
    return activitiesFromProcess.stream().map(activity -> getUsersDelegations(activity))
        .collect(Collectors.joining(";"));
  }

  /**
   * Builds one performer entry, for example users "jk" and "am", where "am" has one delegation,
   * become "Jan Kowalski, Anna Maj (Xpiotr)" with X the transfer type's short name.
   */
  private String getUsersDelegations(Activity activity) {
    String resourceId = activity.getResourceId();
    List<String> activityUsers = new ArrayList<String>();

    // Only open activities are asked for current assignments; closed ones rely on the resource id
    // below.
    if (activity.isOpen()) {
      activityUsers = activityService.getAssignments(activity.getProcessId(),
          activity.getActivityId());
    }

    // Falls back to the resource id when nothing was assigned, so a closed activity with a blank
    // resource gets an empty entry.
    if (activityUsers.isEmpty() && StringUtils.isNotBlank(resourceId)) {
      activityUsers.add(resourceId);
    }

    String delegationsWrap = "";

    for (String user : activityUsers) {
      delegationsWrap += getRealUserName(user);

      List<DelegatedActivity> delegations = activityService.getActivityDelegations(activity.getActivityId(), user);
      if (delegations != null) {
        delegationsWrap += getDelegationInfo(delegations);
      }

      // Every user, including the last, gets a trailing ", "; it is cut off below.
      delegationsWrap += ", ";
    }

    if (!StringUtils.isBlank(delegationsWrap)) {
      // lastIndexOf finds that trailing separator even when delegation info itself contains
      // commas, so only the final ", " is removed.
      return delegationsWrap.substring(0, delegationsWrap.lastIndexOf(","));
    } else {
      return delegationsWrap;
    }

  }


  /**
   * Each state is shown as the message for key "task." plus its shark state name, e.g.
   * "task.open.running" for an open.running state.
   */
  public String getHistoryActivitiesStatuses() {
    return activitiesFromProcess.stream().map(Activity::getState).map(ActivityState::getSharkState)
        .map(stateName -> MessageHelper.getMessage("task." + stateName))
        .collect(Collectors.joining(";"));
  }

  /**
   * Returns "" for no delegations, otherwise each delegate as short transfer name plus real name,
   * joined by ", " inside parentheses.
   */
  private static String getDelegationInfo(List<DelegatedActivity> delegations) {
    if (CollectionUtils.isEmpty(delegations)) {
      return "";
    }
    String delegationsString = delegations.stream().map(delegation -> {
      String delegatedUser = getRealUserName(delegation.getUserId());
      return delegation.getTransferType().getTanslatedShortName() + delegatedUser;
    }).collect(Collectors.joining(", "));

    return " (" + delegationsString + ")";
  }

  /**
   * Any failure in the user cache lookup, a missing user or a blank full name all fall back to the
   * raw user id.
   */
  private static String getRealUserName(String sUserName) {
    try {
      UserInfo user = SpringContext.getBean(UserInfoCache.class).get().get(sUserName);
      if (user == null || StringUtils.isBlank(user.getFullName())) {
        return sUserName;
      } else {
        return user.getFullName();
      }
    } catch (Exception e) {
      return sUserName;
    }
  }

}
