// Stand-in for the host platform: translated names from process packages.
package com.valdador.pwfl.i18n.xpdl;

import com.valdador.pwfl.i18n.MessageHelper;

public class PackageTranslationHelper {

	public static String getActivityName(String packageId, String processDefId, String activityDefId) {
		return MessageHelper.getMessage(packageId + "." + processDefId + "." + activityDefId);
	}
}
