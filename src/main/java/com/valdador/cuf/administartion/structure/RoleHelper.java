package com.valdador.cuf.administartion.structure;

import com.valdador.cuf.io.office.model.CellValue;
import com.valdador.pwfl.administration.structure.Role;

/**
 * The implementation also accepts a two-part packageId:roleId for a package role. Any other number
 * of parts is rejected with a ServiceException.
 */
public interface RoleHelper {
	
	/**
	 * Pobiera rolę na podstawie jego id.
	 * 
	 * 
	 * @param roleId
	 *            id roli w formacie: packageId:processDefId:roleId
	 * @return obiekt roli
	 */
	public Role getRole(String roleId);

	/**
	 * Pobiera rolę na podstawie jego id.
	 * 
	 * 
	 * @param roleId
	 *            id roli w formacie: packageId:processDefId:roleId
	 * @param cell
	 *            o ile roleId znajduje się w excelu podajemy komórkę aby w
	 *            przypadku błędu podać dokładniejszą informację gdzie jest błąd
	 * @return obiekt roli
	 */
	public Role getRole(String roleId, CellValue<String> cell);
}
