/*
 * A scheduled task that looks up the StructureExporter bean and exports the structure to the given
 * file path. It reports progress 0 until the export returns and 1 afterwards.
 */
package com.valdador.cuf.plannedtask.administration.structure;

import com.plusmpm.util.scheduledTasks.AbstractAdvancedTask;
import com.plusmpm.util.scheduledTasks.annotation.AdvancedTask;
import com.plusmpm.util.scheduledTasks.annotation.TaskParam;
import com.valdador.cuf.plannedtask.administration.structure.helper.StructureExporter;
import com.valdador.pwfl.util.SpringContext;

public class ExportOrgStructure extends AbstractAdvancedTask {

	@AdvancedTask(name = "exportOrganizationalStructure", description = "exportOrganizationalStructure", cancelable = false, translator = AdvancedTask.Translator.I18N)
	public void exportStructure(@TaskParam(name = "path_to_excel_file", description = "path_to_excel_file") String path)
			throws Exception {
		StructureExporter exporter = SpringContext.getBean(StructureExporter.class);
		exporter.exportStructure(path);
		this.progress = 1;
	}

	/**
	 * Volatile so that a value set by the task thread is visible to other threads calling
	 * getProgress. It stays 0 if exportStructure throws.
	 */
	private volatile double progress = 0;
	
	@Override
	public Double getProgress() {
		return progress;
	}
}
