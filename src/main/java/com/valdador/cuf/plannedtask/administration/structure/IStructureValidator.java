/*
 * Declares one check over imported structure data for a given import mode.
 */
package com.valdador.cuf.plannedtask.administration.structure;

import com.valdador.cuf.plannedtask.administration.structure.helper.StructureData;

public interface IStructureValidator {
	void validateStructure(StructureData data, String mode);
}
