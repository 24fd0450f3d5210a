package com.valdador.cuf.plannedtask.administration.structure.helper;

import java.util.Map;

/**
 * Column layout of one structure sheet: header labels, field key to label, label to field key
 * and the labels whose cells may stay blank.
 */
public interface StructureMappings {

	String[] getColumnNames();

	Map<String, String> getColumnMappings();

	Map<String, String> getReverseColumnMappings();

	String[] getOptionalColumns();

}
