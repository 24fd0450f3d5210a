/*
 * Reads a workbook from a stream and fills each requested sheet definition that the workbook holds
 * with one map per non-empty data row. The first row present on the sheet is the header, and only
 * header labels that have a value reader are read. Each label becomes its field key through the
 * reverse column mappings. Each value is wrapped with the sheet name and its A1-style address, so
 * later checks can point at the cell. Header labels and the empty-row test both use a trimmed text
 * reader that is separate from the definition's own readers.
 */
package com.valdador.cuf.io.office;

import com.valdador.cuf.io.office.model.CellValue;
import com.valdador.cuf.io.office.model.ImportSheetDefinition;
import com.valdador.cuf.io.office.model.SheetDefinition;
import com.valdador.cuf.io.office.model.reader.StringValueReader;
import com.valdador.cuf.io.office.model.reader.ValueReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellReference;

/**
 * Reads sheets of a workbook: the first row holds header labels, each later non-empty row becomes
 * a map from field key to cell value.
 */
public class ExcelReader {

	/**
	 * Formats any cell as trimmed display text, so a null cell gives an empty string.
	 */
	private final StringValueReader text = new StringValueReader();

	/**
	 * Fills the given definitions with rows; a sheet missing from the workbook is left out of the
	 * result.
	 */
	public List<SheetDefinition> read(List<ImportSheetDefinition> definitions, InputStream is) throws IOException {
		List<SheetDefinition> result = new ArrayList<>();
		// WorkbookFactory picks the workbook type from the stream content, and try-with-resources
		// closes the workbook even when reading fails.
		try (Workbook workbook = WorkbookFactory.create(is)) {
			for (ImportSheetDefinition definition : definitions) {
				// A sheet name is found only on an exact match, and a null result means that
				// definition is skipped and left out of the result.
				Sheet sheet = workbook.getSheet(definition.getName());
				if (sheet != null) {
					readSheet(definition, sheet);
					// The result holds the same definition objects that were passed in. Rows are
					// appended to their row lists, so reading into the same definitions twice adds
					// the rows again.
					result.add(definition);
				}
			}
		}
		return result;
	}

	@SuppressWarnings("rawtypes")
	private void readSheet(ImportSheetDefinition definition, Sheet sheet) {
		// The header is the first physical row, which is not always index 0. When there is no such
		// row, nothing is read and the definition keeps no rows.
		Row header = sheet.getRow(sheet.getFirstRowNum());
		if (header == null) {
			return;
		}
		Map<String, ValueReader> readers = definition.getValueReaders();
		Map<String, String> keys = definition.getMappings().getReverseColumnMappings();
		Map<Integer, String> labels = new HashMap<>();
		// Iterating a row yields only the cells that exist. Labels without a reader are ignored,
		// so extra columns do no harm.
		for (Cell cell : header) {
			String label = text.read(cell);
			if (readers.containsKey(label)) {
				labels.put(cell.getColumnIndex(), label);
			}
		}
		// The loop runs through the last row inclusive. Rows missing from the sheet come back as
		// null and are skipped as empty.
		for (int r = header.getRowNum() + 1; r <= sheet.getLastRowNum(); r++) {
			Row row = sheet.getRow(r);
			if (isEmpty(row)) {
				continue;
			}
			Map<String, CellValue<?>> values = new HashMap<>();
			for (Map.Entry<Integer, String> column : labels.entrySet()) {
				int c = column.getKey();
				// A blank cell may be null here, and each ValueReader must accept that.
				Object value = readers.get(column.getValue()).read(row.getCell(c));
				// CellReference is zero-based, so r=2 and c=1 give "B3". Passing false leaves out
				// the $ signs.
				values.put(keys.get(column.getValue()), new CellValue<>(sheet.getSheetName(),
						new CellReference(r, c).formatAsString(false), value));
			}
			definition.getRows().add(values);
		}
	}

	/**
	 * A row counts as empty when it is null or when every existing cell formats to blank or
	 * whitespace-only text.
	 */
	private boolean isEmpty(Row row) {
		if (row != null) {
			for (Cell cell : row) {
				if (!text.read(cell).isEmpty()) {
					return false;
				}
			}
		}
		return true;
	}

}
