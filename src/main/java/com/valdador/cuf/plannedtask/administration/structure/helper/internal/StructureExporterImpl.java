/*
 * Writes the structure to an .xlsx file as one sheet. The header row takes the labels of
 * ExcelMappings, and each map built by ExportStructureHelper becomes one row, with each value
 * written as text. The work runs in a transaction, so the helper reads the structure within it.
 */
package com.valdador.cuf.plannedtask.administration.structure.helper.internal;

import com.valdador.cuf.plannedtask.administration.helper.ExportStructureHelper;
import com.valdador.cuf.plannedtask.administration.helper.internal.ExcelMappings;
import com.valdador.cuf.plannedtask.administration.structure.helper.StructureExporter;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class StructureExporterImpl implements StructureExporter {

	@Autowired
	private ExportStructureHelper exportStructureHelper;

	@Autowired
	private ExcelMappings excelMappings;

	/**
	 * One sheet: the header row holds the column labels, then one row per map, each cell taken
	 * through the reverse mapping of its column. A missing value gives an empty cell.
	 */
	@Override
	@Transactional
	public void exportStructure(String path) throws Exception {
		String[] columns = excelMappings.getColumnNames();
		// The output file is opened before any data is written, and both the workbook and the
		// stream are closed on exit, even when a step fails.
		try (Workbook wb = new XSSFWorkbook(); OutputStream out = new FileOutputStream(path)) {
			Sheet sheet = wb.createSheet("Struktura organizacyjna");
			Row header = sheet.createRow(0);
			for (int i = 0; i < columns.length; i++) {
				header.createCell(i).setCellValue(columns[i]);
			}
			for (Map<String, Object> entry : exportStructureHelper.buildStructureMap()) {
				// Right after the header, getLastRowNum is 0, so data starts at row index 1 and
				// each next map goes on the row below.
				Row row = sheet.createRow(sheet.getLastRowNum() + 1);
				for (int i = 0; i < columns.length; i++) {
					// Each header label maps back to its field key. A number or other object is
					// written as its toString text, so every cell holds text.
					Object value = entry.get(excelMappings.getReverseColumnMappings().get(columns[i]));
					row.createCell(i).setCellValue(value == null ? "" : value.toString());
				}
			}
			wb.write(out);
		}
	}
}
