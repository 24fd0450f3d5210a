/*
 * Loads a stored file by id, sets its description with semicolons swapped for plus signs, and
 * saves it back through the same file service in one Spring transaction.
 */
package com.valdador.cuf.archive.internal;

import com.valdador.cuf.archive.DocumentHelper;
import com.valdador.pwfl.archive.FileService;
import com.valdador.pwfl.archive.WfFile;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class DocumentHelperImpl implements DocumentHelper {

	@Autowired
	private FileService fs;
	
	@Override
	public void changeDescription(Long fileId, String description) {
		WfFile file = fs.getFile(fileId);
		// A null description keeps the old one, yet the file is still saved; "a;b" becomes "a+b".
		if(description != null) {
			String escapedFileDescription = description.replaceAll(";", "+");
			file.setDescription(escapedFileDescription);
		}
		fs.updateFile(file);
	}

}
