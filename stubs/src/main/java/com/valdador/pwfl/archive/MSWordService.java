// Stand-in for the host platform: the Word template service that a plug-in provides.
package com.valdador.pwfl.archive;

import java.io.File;
import java.util.Map;

public interface MSWordService {
	void generateForProcess(File output, String templateName, String processId, Map<String, Object> mappings,
			WordTemplateOutputFormat format, String templatePath);
}
