package com.valdador.cuf.plannedtask.administration.structure.helper.internal;

import com.valdador.cuf.plannedtask.administration.structure.helper.ImportStructureMode;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The import modes, as ImportStructureUtils.resolveMode looks them up by name.
 */
@Configuration
public class ImportStructureModes {

	/** Adds what is new and leaves existing entries as they are. */
	@Bean
	public ImportStructureMode importOrgStructureAppendMode() {
		return new ImportStructureMode(false, false);
	}

	/** Also updates existing entries from the file. */
	@Bean
	public ImportStructureMode importOrgStructureStandardMode() {
		return new ImportStructureMode(true, false);
	}

	/** Also removes groups, positions and units that the file does not hold. */
	@Bean
	public ImportStructureMode importOrgStructureOverrideMode() {
		return new ImportStructureMode(true, true);
	}
}
