// Stand-in for the host platform: output formats of a filled Word template.
package com.valdador.pwfl.archive;

public enum WordTemplateOutputFormat {
	DOCX, PDF
}
