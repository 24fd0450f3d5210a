// Stand-in for the host platform: a position in the organizational structure.
package com.valdador.pwfl.administration.structure;

import com.valdador.pwfl.administration.user.User;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "pm_positions")
public class Position {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private String name;
	private String symbol;
	@ManyToOne
	private Position higherPosition;
	@OneToMany(mappedBy = "higherPosition")
	private Set<Position> subPositions = new HashSet<>();
	@ManyToOne
	@JoinColumn(name = "organizationalunitid")
	private OrganizationalUnit organizationalUnit;
	@ManyToMany
	@JoinTable(name = "pm_position_role", joinColumns = @JoinColumn(name = "positionid"), inverseJoinColumns = @JoinColumn(name = "roleid"))
	private Set<Role> roles = new HashSet<>();
	@ManyToOne
	private User user;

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

	public Position getHigherPosition() {
		return higherPosition;
	}

	public void setHigherPosition(Position higherPosition) {
		this.higherPosition = higherPosition;
	}

	public OrganizationalUnit getOrganizationalUnit() {
		return organizationalUnit;
	}

	public void setOrganizationalUnit(OrganizationalUnit organizationalUnit) {
		this.organizationalUnit = organizationalUnit;
	}

	public Set<Role> getRoles() {
		return roles;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
