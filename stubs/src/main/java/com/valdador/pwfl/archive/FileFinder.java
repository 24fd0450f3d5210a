// Stand-in for the host platform: lookups of archive files.
package com.valdador.pwfl.archive;

import com.valdador.pwfl.util.AbstractFinder;

import org.springframework.stereotype.Component;

@Component
public class FileFinder extends AbstractFinder<WfFile> {

	public FileFinder() {
		super(WfFile.class);
	}
}
