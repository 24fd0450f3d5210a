// Stand-in for the host platform: a file in the archive.
package com.valdador.pwfl.archive;

import com.plusmpm.database.DocClassTable;

import java.util.Date;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

@Entity
public class WfFile {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private String fileName;
	private String description;
	private String uploader;
	private Date fileDate;
	@ManyToOne
	private DocClassTable documentClass;
	/** The version row whose file is this one; it names the newest file of the document. */
	@OneToOne(mappedBy = "file")
	private WfFileVersion version;
	@OneToMany(mappedBy = "file")
	private Set<ActivityDocument> activityDocuments;

	public Long getId() {
		return id;
	}

	public String getFileName() {
		return fileName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUploader() {
		return uploader;
	}

	public Date getFileDate() {
		return fileDate;
	}

	public DocClassTable getDocumentClass() {
		return documentClass;
	}
}
