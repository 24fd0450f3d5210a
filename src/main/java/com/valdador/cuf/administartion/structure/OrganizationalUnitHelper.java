package com.valdador.cuf.administartion.structure;

import com.valdador.pwfl.administration.structure.OrganizationalUnit;

import java.util.List;

/**
 * Lookups over the organizational structure: units, their symbols and the top unit of each
 * hierarchy.
 */
public interface OrganizationalUnitHelper {
	/**
	 * Pobiera listę jednostek organizacyjnych, w których stanowiska posiadają przypisaną daną rolę.
	 *
	 * @param roleId Id roli
	 */
	public List<OrganizationalUnit> findByRoleId(Long roleId);

	/**
	 * Returns the symbol of every organizational unit, one entry per unit.
	 */
	public List<String> getAllOuSymbols();

	/**
	 * Returns the top unit of the hierarchy for each unit the user belongs to directly.
	 */
	public List<OrganizationalUnit> getHighestOrganizationalUnitsForUser(String userName);
	
	/**
	 * Returns the top unit of the hierarchy that contains the given unit.
	 */
	public OrganizationalUnit getHighestOrganizationalUnit(Long id);
}
