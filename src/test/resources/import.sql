-- Roles that the imported positions name, and tasks of piotr: one open, one closed.
insert into Role (id, packageId, processDefId, roleId) values (100, 'pkg', 'proc', 'accept'), (101, 'pkg', null, 'admin');
insert into Activity (activityId, processId, name, resourceId, state) values
	('a1', 'p1', 'Akceptacja', 'piotr', 'OPEN_RUNNING'), ('a2', 'p1', 'Rejestracja', 'piotr', 'CLOSED_COMPLETED');
