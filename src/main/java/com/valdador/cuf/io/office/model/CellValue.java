package com.valdador.cuf.io.office.model;

/**
 * A value read from a sheet cell, with the sheet name and cell address (e.g. B3).
 */
public class CellValue<T> {

	private final String sheetName;
	private final String alias;
	private final T value;

	public CellValue(String sheetName, String alias, T value) {
		this.sheetName = sheetName;
		this.alias = alias;
		this.value = value;
	}

	public String getSheetName() {
		return sheetName;
	}

	public String getAlias() {
		return alias;
	}

	public T getValue() {
		return value;
	}

}
