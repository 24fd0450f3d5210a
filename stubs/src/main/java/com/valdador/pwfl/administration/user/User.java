// Stand-in for the host platform: a user account.
package com.valdador.pwfl.administration.user;

import com.valdador.pwfl.administration.structure.Position;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "pm_users")
public class User implements UserInfo {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	@Column(name = "userid", unique = true)
	private String userName;
	@Column(name = "userid", insertable = false, updatable = false)
	private String userId;
	private String firstName;
	private String lastName;
	private String email;
	private String number;
	private String password;
	@ManyToMany
	@JoinTable(name = "pm_user_group")
	private Set<UserGroup> groups = new HashSet<>();
	@OneToMany(mappedBy = "user")
	private Set<Position> positions = new HashSet<>();

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Set<UserGroup> getGroups() {
		return groups;
	}

	public Set<Position> getPositions() {
		return positions;
	}

	@Override
	public String getFullName() {
		return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
	}

	@Override
	public String toString() {
		return userName;
	}
}
