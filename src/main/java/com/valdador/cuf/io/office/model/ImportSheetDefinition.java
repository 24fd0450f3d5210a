/*
 * Describes one sheet to import. It holds the column mappings that turn header labels into field
 * keys, plus the value readers keyed by header label. The readers are not set by the constructor
 * and must be set before the sheet is read, because the reader looks labels up in this map.
 */
package com.valdador.cuf.io.office.model;

import com.valdador.cuf.io.office.model.reader.ValueReader;
import com.valdador.cuf.plannedtask.administration.structure.helper.StructureMappings;

import java.util.Map;

/**
 * A sheet to import: column mappings and one value reader per header label.
 */
@SuppressWarnings("rawtypes")
public class ImportSheetDefinition extends SheetDefinition {

	private final StructureMappings mappings;
	private Map<String, ValueReader> valueReaders;

	public ImportSheetDefinition(String name, StructureMappings mappings) {
		super(name);
		this.mappings = mappings;
	}

	public StructureMappings getMappings() {
		return mappings;
	}

	public Map<String, ValueReader> getValueReaders() {
		return valueReaders;
	}

	public void setValueReaders(Map<String, ValueReader> valueReaders) {
		this.valueReaders = valueReaders;
	}

}
