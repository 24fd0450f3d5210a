package com.valdador.cuf.io.office.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A named sheet and its data rows, each row keyed by field key.
 */
public class SheetDefinition {

	private final String name;
	private final List<Map<String, CellValue<?>>> rows = new ArrayList<>();

	public SheetDefinition(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<Map<String, CellValue<?>>> getRows() {
		return rows;
	}

}
