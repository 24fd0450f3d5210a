/*
 * Flattens a list of process comments into parallel semicolon-separated strings for a Word
 * template: authors, dates, activity names and contents. Every getter walks the list in the order
 * given, so the Nth entry of each string belongs to the same comment. Author and activity names
 * are resolved through finders and services obtained when the wrapper is created.
 */
package com.valdador.cuf.template;

import com.valdador.pwfl.administration.user.User;
import com.valdador.pwfl.administration.user.UserFinder;
import com.valdador.pwfl.i18n.xpdl.PackageTranslationHelper;
import com.valdador.pwfl.util.FinderFactory;
import com.valdador.pwfl.util.ServiceFactory;
import com.valdador.pwfl.workflow.activity.Activity;
import com.valdador.pwfl.workflow.activity.ActivityFinder;
import com.valdador.pwfl.workflow.process.Comment;
import com.valdador.pwfl.workflow.process.ProcessDefinition;
import com.valdador.pwfl.workflow.process.ProcessService;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.FastDateFormat;

public class WordTemplateCommentWrapper {

  private final List<Comment> commentsList;

  private UserFinder userFinder = FinderFactory.getUserFinder();

  private ProcessService processService = ServiceFactory.getProcessService();

  private ActivityFinder activityFinder = FinderFactory.getActivityFinder();
  private static final FastDateFormat dateFormat = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");

  /**
   * The list is kept as given, neither copied nor sorted, so the caller controls entry order.
   */
  public WordTemplateCommentWrapper(List<Comment> commentsList) {
    this.commentsList = commentsList;
  }

  public String getCommentsAuthors() {
    return commentsList.stream().map(comment -> findUser(comment)).collect(Collectors.joining(";"));
  }

  /**
   * Uses the user's full name when the user exists and has a non-blank one, otherwise the raw user
   * id.
   */
  private String findUser(Comment comment) {
    User user = userFinder.findByUserName(comment.getUserId());
    if (user != null && StringUtils.isNotBlank(user.getFullName())) {
      return user.getFullName();
    }
    return comment.getUserId();
  }

  public String getCommentsDates() {
    return commentsList.stream().map(comment -> dateFormat.format(comment.getCommentDate()))
        .collect(Collectors.joining(";"));
  }

  public String getCommentsActivitiesNames() {
    return commentsList.stream().map(this::commentToActivityName).collect(Collectors.joining(";"));
  }

  /**
   * Resolves a display name in three steps: the live activity's name if it is still found, then
   * the translated name from the process definition when both definition ids are present, and last
   * the raw activity id.
   */
  private String commentToActivityName(Comment comment) {
    String commentProcessDefId = comment.getProcessDefId();
    String commentActivityDefId = comment.getActivityDefId();

    Optional<Activity> optionalActivity = activityFinder.findActivity(comment.getProcessId(),
        comment.getActivityId());

    if (optionalActivity.isPresent()) {
      Activity activity = optionalActivity.get();

      return activity.getName();
    }

    if (StringUtils.isNotBlank(commentProcessDefId)
        && StringUtils.isNotBlank(commentActivityDefId)) {
      ProcessDefinition processDefinition = processService.getProcessDefinition(commentProcessDefId);
      return PackageTranslationHelper.getActivityName(processDefinition.getPackageId(),
          commentProcessDefId, commentActivityDefId);
    }

    return comment.getActivityId();
  }

  /**
   * Semicolons inside a comment are replaced with "%3B" so they cannot be mistaken for the
   * separator between comments; a null comment text throws here.
   */
  public String getCommentsContents() {
    return commentsList.stream().map(Comment::getComment)
        .map(comment -> comment.replaceAll(";", "%3B")).collect(Collectors.joining(";"));
  }



}
