/*
 * Parses a colon-separated role id into package, optional process definition and role parts and
 * fetches the role from the role service. The single-argument form passes no cell, so only the
 * two-argument form adds sheet and cell to the logged error.
 */
package com.valdador.cuf.administartion.structure.internal;

import com.valdador.cuf.administartion.structure.RoleHelper;
import com.valdador.cuf.io.office.model.CellValue;
import com.valdador.cuf.util.ContextLogger;
import com.valdador.pwfl.administration.structure.Role;
import com.valdador.pwfl.administration.structure.RoleService;
import com.valdador.pwfl.util.exception.ServiceException;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class RoleHelperImpl implements RoleHelper {

	private static final Logger log = ContextLogger.getLogger(RoleHelperImpl.class);

	@Autowired
	private RoleService roleService;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.valdador.cuf.administartion.structure.RoleHelper#getRole(java.
	 * lang.String)
	 */
	@Override
	public Role getRole(String roleId) {
		return getRole(roleId, null);
	}

	/**
	 * Pobiera rolę na podstawie jego id.
	 * 
	 * 
	 * @param roleId
	 *            id roli w formacie: packageId:processDefId:roleId
	 * @return obiekt roli
	 */
	@Override
	public Role getRole(String roleId, CellValue<String> cell) {
		// split drops trailing empty parts, so "p:r:" yields two parts and is read as a package
		// role; a null roleId throws NullPointerException here.
		String[] tab = roleId.split(":");
		// Anything but two or three parts fails, e.g. "a:b:c:d"; the cell location reaches the log
		// only, not the thrown message.
		if (tab.length != 3 && tab.length != 2) {
			String message = "Nieprawidłowy format id roli: " + roleId + ". Format powinien mieć postać: packageId:processDefId:roleId";
			if (cell != null) {
				message += ". Proszę sprawdzić arkusz: " + cell.getSheetName() + " komórka: " + cell.getAlias();
			}
			log.error(message);
			throw new ServiceException("Nieprawidłowy format id roli: " + roleId
					+ ". Format powinien mieć postać: packageId:processDefId:roleId");
		}
		String packageId = null;
		String processDefId = null;
		String rId = null;
		// Two parts mean a package role, so processDefId stays null when passed to the role
		// service.
		if (tab.length == 2) {
			log.info("Rola pakietowa");
			packageId = tab[0];
			rId = tab[1];
		} else {
			log.info("Rola procesowa");
			packageId = tab[0];
			processDefId = tab[1];
			rId = tab[2];
		}
		log.info("PackageId: " + packageId);
		log.info("ProcessDefId: " + processDefId);
		log.info("RoleId: " + rId);
		return roleService.getRole(packageId, processDefId, rId);
	}
}
