package com.valdador.cuf.template;

import java.io.File;
import java.util.Map;

/**
 * Fills Word templates with the data of a process.
 */
public interface WordTemplateService {

	enum OutputFormat {
		DOCX, PDF
	}

	/**
	 * Fills the DOCX template templatePath/templateName with the mappings and the process's history,
	 * comments and documents, and writes it to output in the given format.
	 */
	void generateForProcess(File output, String templateName, String processId, Map<String, Object> mappings,
			OutputFormat format, String templatePath);
}
