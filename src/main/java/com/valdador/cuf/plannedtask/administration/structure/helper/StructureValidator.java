/*
 * Checks the four structure sheets before any write and throws a ServiceException at the first
 * problem found. Each sheet must exist and fill its required columns, and the key column of each
 * sheet must be unique. Then symbols used in positions and units must refer to known positions and
 * units, and listed roles must resolve. Outside OVERRIDE mode, known symbols include those already
 * in the system. Cell-level messages end with the sheet name and cell address taken from
 * CellValue.
 */
package com.valdador.cuf.plannedtask.administration.structure.helper;

import static com.valdador.cuf.plannedtask.administration.structure.helper.StructureData.*;

import com.valdador.cuf.administartion.structure.OrganizationalUnitHelper;
import com.valdador.cuf.administartion.structure.PositionHelper;
import com.valdador.cuf.administartion.structure.RoleHelper;
import com.valdador.cuf.io.office.model.CellValue;
import com.valdador.cuf.io.office.model.ImportSheetDefinition;
import com.valdador.cuf.io.office.model.SheetDefinition;
import com.valdador.cuf.plannedtask.administration.structure.IStructureValidator;
import com.valdador.cuf.plannedtask.administration.structure.ImportStructureUtils;
import com.valdador.pwfl.administration.structure.Role;
import com.valdador.pwfl.util.exception.ServiceException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Checks the whole file before anything is written. Every error names the sheet and the cell.
 */
@Service
public class StructureValidator implements IStructureValidator {

	@Autowired
	private PositionHelper positionHelper;

	@Autowired
	private OrganizationalUnitHelper organizationalUnitHelper;

	@Autowired
	private RoleHelper roleHelper;

	@Override
	public void validateStructure(StructureData data, String mode) {
		for (String name : SHEETS) {
			SheetDefinition sheet = data.getSheet(name);
			if (sheet == null) {
				throw new ServiceException("Brak arkusza: " + name);
			}
			// The cast holds only for sheets read as import definitions, since those carry the
			// mappings needed here.
			checkRequired((ImportSheetDefinition) sheet);
		}
		// Key columns are all required, so after checkRequired these values are non-blank.
		// Uniqueness is exact, case-sensitive text after trimming.
		checkUnique(data.getRows(USERS), "userName");
		checkUnique(data.getRows(GROUPS), "name");
		// The sets returned here also serve as the known symbols for the reference checks below.
		Set<String> positions = checkUnique(data.getRows(POSITIONS), "positionSymbol");
		Set<String> units = checkUnique(data.getRows(UNITS), "organizationalUnitSymbol");
		// In OVERRIDE mode what the file does not hold is removed, so only the file counts.
		if (!ImportStructureUtils.OVERRIDE.equalsIgnoreCase(mode)) {
			// This adds to the sets built from the file, which then hold the file's symbols plus
			// those in the system.
			positions.addAll(positionHelper.getAllPositionSymbols());
			units.addAll(organizationalUnitHelper.getAllOuSymbols());
		}
		for (Map<String, CellValue<?>> row : data.getRows(POSITIONS)) {
			checkReference(row, "higherPositionSymbol", positions);
			checkReference(row, "organizationalUnitSymbol", units);
			checkRoles(row);
		}
		for (Map<String, CellValue<?>> row : data.getRows(UNITS)) {
			// A unit may name a higher unit or director position defined either on the file's
			// sheets or, outside OVERRIDE, in the system.
			checkReference(row, "higherOrganizationalUnitSymbol", units);
			checkReference(row, "directorPositionSymbol", positions);
		}
	}

	/**
	 * A row with no entry for a required key means the column was missing from the header, because
	 * the reader fills every mapped header column in each row. That case is reported per sheet,
	 * while a present but blank cell is reported with its address. A sheet with no data rows
	 * passes.
	 */
	private void checkRequired(ImportSheetDefinition sheet) {
		List<String> optional = Arrays.asList(sheet.getMappings().getOptionalColumns());
		for (Map<String, CellValue<?>> row : sheet.getRows()) {
			for (String column : sheet.getMappings().getColumnNames()) {
				String key = sheet.getMappings().getReverseColumnMappings().get(column);
				if (!optional.contains(column) && text(row, key) == null) {
					if (row.get(key) == null) {
						throw new ServiceException("Brak kolumny: " + column + " w arkuszu: " + sheet.getName());
					}
					throw error("Nie wypełniono wymaganej kolumny: " + column, row.get(key));
				}
			}
		}
	}

	private Set<String> checkUnique(List<Map<String, CellValue<?>>> rows, String key) {
		Set<String> values = new HashSet<>();
		for (Map<String, CellValue<?>> row : rows) {
			// A value already in the set fails add, and that row is reported at its own cell.
			if (!values.add(text(row, key))) {
				throw error("Powtórzona wartość: " + text(row, key), row.get(key));
			}
		}
		return values;
	}

	/**
	 * A blank reference passes, since these link columns are optional.
	 */
	private void checkReference(Map<String, CellValue<?>> row, String key, Set<String> symbols) {
		String symbol = text(row, key);
		if (symbol != null && !symbols.contains(symbol)) {
			throw error("Nie znaleziono symbolu: " + symbol, row.get(key));
		}
	}

	@SuppressWarnings("unchecked")
	private void checkRoles(Map<String, CellValue<?>> row) {
		// When the roles column is absent, the cell is null but the list is empty, so the loop
		// body never runs and the null cell is never used.
		CellValue<String> cell = (CellValue<String>) row.get("roles");
		for (String roleId : list(row, "roles")) {
			Role role;
			try {
				role = roleHelper.getRole(roleId, cell);
			} catch (ServiceException e) {
				// The lookup error keeps its message and gains the sheet and cell of the roles
				// column.
				throw error(e.getMessage(), cell);
			}
			if (role == null) {
				throw error("Nie znaleziono roli: " + roleId, cell);
			}
		}
	}

	/**
	 * The cell must be non-null, since its sheet name and address are appended to the message.
	 */
	private static ServiceException error(String message, CellValue<?> cell) {
		return new ServiceException(message + ". Proszę sprawdzić arkusz: " + cell.getSheetName() + " komórka: " + cell.getAlias());
	}
}
