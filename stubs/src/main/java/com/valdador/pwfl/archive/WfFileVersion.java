// Stand-in for the host platform: links a file to the newest file of its document.
package com.valdador.pwfl.archive;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;

@Entity
public class WfFileVersion {

	@Id
	private Long id;
	@OneToOne
	private WfFile file;
	@ManyToOne
	private WfFile newestFile;
}
