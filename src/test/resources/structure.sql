-- Three levels of units and positions, roles, groups and users for the structure helpers and the export.
insert into Role (id, packageId, processDefId, roleId) values (100, 'pkg', 'proc', 'accept'), (101, 'pkg', null, 'admin');
insert into UserGroup (id, name) values (100, 'Administratorzy'), (101, 'Pracownicy');
insert into pm_users (id, userid, firstName, lastName, email, number, password) values
	(100, 'jan', 'Jan', 'Kowalski', 'jan@example.com', '1', 'x'),
	(101, 'anna', 'Anna', 'Nowak', null, '2', null),
	(102, 'piotr', 'Piotr', 'Wiśniewski', null, null, null),
	(103, 'ewa', 'Ewa', 'Lis', null, null, null);
insert into pm_user_group (User_id, groups_id) values (100, 100), (100, 101), (103, 101);
insert into pm_organizationalunits (id, name, symbol, higherOrganizationalUnit_id) values
	(100, 'Zarząd', 'ZAR', null), (101, 'Dział IT', 'IT', 100), (102, 'Sekcja aplikacji', 'APL', 101);
insert into pm_positions (id, name, symbol, higherPosition_id, organizationalunitid, user_id) values
	(100, 'Prezes', 'PRE', null, 100, 100),
	(101, 'Kierownik IT', 'KIT', 100, 101, 101),
	(102, 'Programista', 'PRG', 101, 102, 102),
	(103, 'Tester', 'TST', 101, 101, 102);
update pm_organizationalunits set directorPosition_id = 100 where id = 100;
insert into pm_position_role (positionid, roleid) values (101, 100), (102, 100), (102, 101), (103, 100);
