package com.valdador.cuf.plannedtask.administration.structure.helper;

public interface StructureExporter {

	/**
	 * Writes the organizational structure to an .xlsx file at the given path.
	 */
	public void exportStructure(String path) throws Exception;

}
