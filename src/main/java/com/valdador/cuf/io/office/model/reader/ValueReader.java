package com.valdador.cuf.io.office.model.reader;

import org.apache.poi.ss.usermodel.Cell;

/**
 * Reads a typed value from a cell; the cell may be null.
 */
public interface ValueReader<T> {

	T read(Cell cell);

}
