/*
 * Flattens a list of archived documents into parallel semicolon-separated strings for a Word
 * template: file names, descriptions, class names, uploaders and dates. The constructor extracts
 * each document's file once, and every getter walks those files in the same order, so the Nth
 * entries belong to the same document.
 */
package com.valdador.cuf.template;

import com.valdador.pwfl.administration.user.User;
import com.valdador.pwfl.administration.user.UserFinder;
import com.valdador.pwfl.archive.WfDocument;
import com.valdador.pwfl.archive.WfFile;
import com.valdador.pwfl.util.FinderFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.FastDateFormat;

public class WordTemplateDocumentWrapper {

  private List<WfFile> wfFileList;

  private UserFinder userFinder;

  private static final FastDateFormat dateFormat = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");

  /**
   * Keeps the documents' order; a document without a file yields a null entry that later getters
   * would fail on.
   */
  public WordTemplateDocumentWrapper(List<WfDocument> documentsList) {
    this.wfFileList = documentsList.stream().map(document -> document.getFile())
        .collect(Collectors.toList());
    this.userFinder = FinderFactory.getUserFinder();
  }

  public String getDocumentsNames() {
    return wfFileList.stream().map(WfFile::getFileName).collect(Collectors.joining(";"));
  }

  public String getDocumentsDescriptions() {
    return wfFileList.stream().map(WfFile::getDescription).collect(Collectors.joining(";"));
  }

  public String getDocumentsClassNames() {
    return wfFileList.stream().map(wfFile -> wfFile.getDocumentClass().getName())
        .collect(Collectors.joining(";"));
  }

  /**
   * An unknown uploader stays as the raw username; a known one shows the full name when not blank,
   * otherwise the stored user name.
   */
  public String getDocumentsClassUploaders() {
    return wfFileList.stream().map(WfFile::getUploader).map(username -> {
      User user = userFinder.findByUserName(username);
      if (user == null) {
        return username;
      }

      if (StringUtils.isNotBlank(user.getFullName())) {
        return user.getFullName();
      }

      return user.getUserName();
    }).collect(Collectors.joining(";"));
  }

  public String getDocumentsDates() {
    return wfFileList.stream().map(wfFile -> dateFormat.format(wfFile.getFileDate()))
        .collect(Collectors.joining(";"));
  }

}
