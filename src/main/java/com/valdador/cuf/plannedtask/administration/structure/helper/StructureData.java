package com.valdador.cuf.plannedtask.administration.structure.helper;

import com.valdador.cuf.io.office.model.CellValue;
import com.valdador.cuf.io.office.model.SheetDefinition;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * The sheets read from an import file, found by name.
 */
public class StructureData {

	public static final String USERS = "Użytkownicy";
	public static final String GROUPS = "Grupy";
	public static final String POSITIONS = "Stanowiska";
	public static final String UNITS = "Jednostki organizacyjne";
	public static final String[] SHEETS = { USERS, GROUPS, POSITIONS, UNITS };

	private final List<SheetDefinition> sheets;

	public StructureData(List<SheetDefinition> sheets) {
		this.sheets = sheets;
	}

	/**
	 * The sheet of that name, or null when the file does not hold it.
	 */
	public SheetDefinition getSheet(String name) {
		return sheets.stream().filter(sheet -> sheet.getName().equals(name)).findFirst().orElse(null);
	}

	public List<Map<String, CellValue<?>>> getRows(String name) {
		SheetDefinition sheet = getSheet(name);
		return sheet == null ? Collections.emptyList() : sheet.getRows();
	}

	/**
	 * The trimmed text of a cell, or null when it is blank or missing.
	 */
	public static String text(Map<String, CellValue<?>> row, String key) {
		CellValue<?> cell = row.get(key);
		return cell == null || cell.getValue() == null ? null : StringUtils.trimToNull(cell.getValue().toString());
	}

	/**
	 * The entries of a cell that holds a list joined with ";".
	 */
	public static List<String> list(Map<String, CellValue<?>> row, String key) {
		String text = text(row, key);
		return text == null ? Collections.emptyList()
				: Arrays.stream(text.split(";")).map(String::trim).filter(StringUtils::isNotEmpty).collect(Collectors.toList());
	}
}
