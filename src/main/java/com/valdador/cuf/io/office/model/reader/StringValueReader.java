package com.valdador.cuf.io.office.model.reader;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;

/**
 * Reads the cell text as shown, trimmed; a null cell gives "".
 */
public class StringValueReader implements ValueReader<String> {

	private final DataFormatter formatter = new DataFormatter();

	@Override
	public String read(Cell cell) {
		return formatter.formatCellValue(cell).trim();
	}

}
