package com.valdador.cuf.plannedtask.administration.structure.helper;

/**
 * What an import does besides adding new entries: update the existing ones from the file, and
 * remove the groups, positions and units that the file does not hold.
 */
public class ImportStructureMode {

	private final boolean updateExisting;
	private final boolean removeMissing;

	public ImportStructureMode(boolean updateExisting, boolean removeMissing) {
		this.updateExisting = updateExisting;
		this.removeMissing = removeMissing;
	}

	public boolean isUpdateExisting() {
		return updateExisting;
	}

	public boolean isRemoveMissing() {
		return removeMissing;
	}
}
