// Stand-in for the host platform: an organizational unit.
package com.valdador.pwfl.administration.structure;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "pm_organizationalunits")
public class OrganizationalUnit {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private String name;
	private String symbol;
	@ManyToOne
	private OrganizationalUnit higherOrganizationalUnit;
	@ManyToOne
	private Position directorPosition;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public OrganizationalUnit getHigherOrganizationalUnit() {
		return higherOrganizationalUnit;
	}

	public void setHigherOrganizationalUnit(OrganizationalUnit higherOrganizationalUnit) {
		this.higherOrganizationalUnit = higherOrganizationalUnit;
	}

	public Position getDirectorPosition() {
		return directorPosition;
	}

	public void setDirectorPosition(Position directorPosition) {
		this.directorPosition = directorPosition;
	}

	@Override
	public String toString() {
		return symbol;
	}
}
