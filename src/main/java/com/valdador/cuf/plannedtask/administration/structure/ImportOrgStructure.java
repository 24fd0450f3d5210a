/*
 * A scheduled task that imports an organizational structure from a spreadsheet. It checks the
 * file, then reads one sheet for each of UserMappings, GroupMappings, PositionMappings and
 * OrgUnitMappings. It validates the result for the chosen mode and writes it through
 * ImportStructureUtils. Logging for the whole run is routed to the "ScheduledTask" logger through
 * ContextLogger.
 */
package com.valdador.cuf.plannedtask.administration.structure;

import com.plusmpm.util.scheduledTasks.annotation.AdvancedTask;
import com.plusmpm.util.scheduledTasks.annotation.TaskParam;
import com.valdador.cuf.io.office.model.ImportSheetDefinition;
import com.valdador.cuf.plannedtask.administration.structure.helper.StructureData;
import com.valdador.cuf.plannedtask.administration.structure.helper.StructureValidator;
import com.valdador.cuf.plannedtask.administration.structure.helper.internal.GroupMappings;
import com.valdador.cuf.plannedtask.administration.structure.helper.internal.OrgUnitMappings;
import com.valdador.cuf.plannedtask.administration.structure.helper.internal.PositionMappings;
import com.valdador.cuf.plannedtask.administration.structure.helper.internal.UserMappings;
import com.valdador.cuf.util.ContextLogger;
import com.valdador.pwfl.util.SpringContext;
import com.valdador.pwfl.util.logging.LoggerLevel;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImportOrgStructure {

	private static final Logger taskLog = LoggerFactory.getLogger("ScheduledTask");

	/* Wersja niekompatybilna zpomnianymi parametrami advancedTask'a */
	public void importStructure(String path, String mode) throws Exception {
		// Delegates with empty strings for the unused-users handling and task-assignment
		// parameters.
		importStructure(path, mode, "", "");
	}

	/* Importuje strukturę organizacyjną */
	@Deprecated(since="4.2", forRemoval=true)
	@AdvancedTask(name = "importStructure", description = "importStructure", cancelable = false, translator = AdvancedTask.Translator.I18N)
	public void importStructure(@TaskParam(name = "path_to_excel_file", description = "path_to_excel_file") String path,
			@TaskParam(name = "read_mode", description = "read_mode_desc") String mode,
			@TaskParam(name = "Unused_users", description = "Unused_users_desc") String unusedUsersHandleType,
			@TaskParam(name = "Assign_users_tasks", description = "Assign_users_tasks_desc") String assignmentUsers)
			throws Exception {
		
		// ContextLogger is set before any step and cleared in finally, so the context is reset
		// even when reading, validation or export throws.
		ContextLogger.set(taskLog, LoggerLevel.INFO);
		try {
			// Only logs a warning for a missing or unreadable file, so the run continues into the
			// read step.
			ImportStructureUtils.checkFileExist(path);
			List<ImportSheetDefinition> importSheetDefinitions = buildDefinitions();
			StructureData data = ImportStructureUtils.importDataFromXls(importSheetDefinitions, path);
			StructureValidator validator = SpringContext.getBean(StructureValidator.class);
			// Validation runs before exportDataToDatabase, so anything it throws ends the run
			// before that call is reached.
			validator.validateStructure(data, mode);
			ImportStructureUtils.exportDataToDatabase(data, mode, unusedUsersHandleType, assignmentUsers);
		} finally {
			ContextLogger.clear();
		}
	}

	/**
	 * Builds the definitions in a fixed order, each pairing a sheet name with the singleton
	 * mappings that give its columns.
	 */
	private List<ImportSheetDefinition> buildDefinitions() {
		List<ImportSheetDefinition> definitions = new ArrayList<>();
		definitions.add(ImportStructureUtils.getSheetDefinitionForStructure("Użytkownicy", UserMappings.getInstance()));
		definitions.add(ImportStructureUtils.getSheetDefinitionForStructure("Grupy", GroupMappings.getInstance()));
		definitions
				.add(ImportStructureUtils.getSheetDefinitionForStructure("Stanowiska", PositionMappings.getInstance()));
		definitions.add(ImportStructureUtils.getSheetDefinitionForStructure("Jednostki organizacyjne",
				OrgUnitMappings.getInstance()));
		return definitions;
	}

}
