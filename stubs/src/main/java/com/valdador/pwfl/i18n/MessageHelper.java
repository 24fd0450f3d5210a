// Stand-in for the host platform: translations from a small bundle, falling back to the key.
package com.valdador.pwfl.i18n;

import java.util.ResourceBundle;

public class MessageHelper {

	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("messages");

	public static String getMessage(String key) {
		return BUNDLE.containsKey(key) ? BUNDLE.getString(key) : key;
	}
}
