/*
 * Static steps shared by the import task: a file check, building sheet definitions from mappings,
 * reading the workbook into StructureData, and passing that data with a resolved mode to a
 * StructureImporter. Mode names are matched case-insensitively to Spring beans looked up by name.
 */
package com.valdador.cuf.plannedtask.administration.structure;

import com.valdador.cuf.io.office.ExcelReader;
import com.valdador.cuf.io.office.model.ImportSheetDefinition;
import com.valdador.cuf.io.office.model.SheetDefinition;
import com.valdador.cuf.io.office.model.reader.StringValueReader;
import com.valdador.cuf.io.office.model.reader.ValueReader;
import com.valdador.cuf.plannedtask.administration.structure.helper.ImportStructureMode;
import com.valdador.cuf.plannedtask.administration.structure.helper.StructureData;
import com.valdador.cuf.plannedtask.administration.structure.helper.StructureImporter;
import com.valdador.cuf.plannedtask.administration.structure.helper.StructureMappings;
import com.valdador.pwfl.util.SpringContext;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImportStructureUtils {
	
	private static final Logger taskLog = LoggerFactory.getLogger("ScheduledTask");
	public static final String APPEND = "APPEND";
	public static final String STANDARD = "STANDARD";
	public static final String OVERRIDE = "OVERRIDE";
	
	/**
	 * Never throws; it only logs a warning, so callers continue even when the file is absent.
	 */
	public static void checkFileExist(String path) {
		File file = new File(path);
		if(!file.exists() || !file.canRead()) {
			taskLog.warn("Brak pliku lub praw do odczytu. Proszę sprawdzić czy podany plik istnieje na serwerze, gdzie zainstalowany jest system lub prawa dostępu do pliku: " + path);
		}
	}

	public static ImportSheetDefinition getSheetDefinitionForStructure(String name,
			StructureMappings structureMappings) {
		ImportSheetDefinition sheet = new ImportSheetDefinition(name, structureMappings);
		Map<String, ValueReader> valueReaders = new HashMap<>();
		// Adds one StringValueReader per column label (the keys of the reverse mappings), so every
		// column in the sheet is read as a string.
		for (String key : structureMappings.getReverseColumnMappings().keySet()) {
			valueReaders.put(key, new StringValueReader());
		}
		sheet.setValueReaders(valueReaders);
		return sheet;
	}

	public static StructureData importDataFromXls(List<ImportSheetDefinition> importSheetDefinitions, String path) {
		List<SheetDefinition> sheetDefinitions = new ArrayList<>();
		// Any failure while opening or reading is logged and swallowed. The result is then
		// StructureData built from an empty list instead of an exception.
		try (FileInputStream is = new FileInputStream(path)) {
			ExcelReader reader = new ExcelReader();
			sheetDefinitions = reader.read(importSheetDefinitions, is);
		} catch (Exception e) {
			taskLog.error("Błąd odczytu pliku: " + e);
		}
		return new StructureData(sheetDefinitions);
	}

	public static void exportDataToDatabase(StructureData data, String mode, String unusedUsersHandleType,
			String assignmentUsers) {
		// A new importer is created for each call. The mode string is resolved to a bean first, so
		// an unknown mode fails before importStructure runs.
		StructureImporter importer = new StructureImporter();
		importer.importStructure(data, resolveMode(mode), unusedUsersHandleType, assignmentUsers);
	}
	
	/**
	 * The comparison ignores case, so "append", "Append" and "APPEND" all pick the append bean. A
	 * null mode fails with NullPointerException on the first comparison, and any other unmatched
	 * value raises IllegalArgumentException.
	 */
	public static ImportStructureMode resolveMode(String mode) {
		if (mode.equalsIgnoreCase(APPEND)) {
			return (ImportStructureMode) SpringContext.getBean("importOrgStructureAppendMode");
		} else if (mode.equalsIgnoreCase(STANDARD)) {
			return (ImportStructureMode) SpringContext.getBean("importOrgStructureStandardMode");
		} else if (mode.equalsIgnoreCase(OVERRIDE)) {
			return (ImportStructureMode) SpringContext.getBean("importOrgStructureOverrideMode");
		} else {
			throw new IllegalArgumentException("Nie obsługiwany tryb importu: " + mode);
		}
	}
}
