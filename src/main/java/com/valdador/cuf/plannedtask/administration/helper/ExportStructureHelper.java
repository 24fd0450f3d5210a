package com.valdador.cuf.plannedtask.administration.helper;

import java.util.List;
import java.util.Map;

public interface ExportStructureHelper {

	/**
	 * One map per user and position, keyed by the field keys of ExcelMappings.
	 */
	public List<Map<String, Object>> buildStructureMap();

}
