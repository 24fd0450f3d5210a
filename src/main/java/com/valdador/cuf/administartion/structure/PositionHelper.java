/*
 * Declares a lookup returning the symbol values of all positions.
 */
package com.valdador.cuf.administartion.structure;

import java.util.List;

public interface PositionHelper {

	public List<String> getAllPositionSymbols();

}
