// Stand-in for the host platform: reads and saves archive files.
package com.valdador.pwfl.archive;

import com.valdador.pwfl.util.QueryExecutor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional
public class FileService {

	@Autowired
	private QueryExecutor qu;

	public WfFile getFile(Long id) {
		return qu.getSession().get(WfFile.class, id);
	}

	public void updateFile(WfFile file) {
		qu.getSession().update(file);
	}
}
