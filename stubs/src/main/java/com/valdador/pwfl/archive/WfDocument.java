// Stand-in for the host platform: a document, that is a file of a document class.
package com.valdador.pwfl.archive;

public class WfDocument {

	private final WfFile file;

	public WfDocument(WfFile file) {
		this.file = file;
	}

	public WfFile getFile() {
		return file;
	}

	@Override
	public String toString() {
		return file.getFileName();
	}
}
