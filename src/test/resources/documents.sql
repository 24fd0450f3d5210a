-- Process p1 with two instances of one activity: an old and a newest version of a file added in a1,
-- a file linked in a1 but added elsewhere, and a file added in a2.
insert into WfProcess (processId) values ('p1');
insert into Activity (activityId, activityDefinitionId, processId, name, state) values
	('a1', 'register', 'p1', 'Rejestracja', 'CLOSED_COMPLETED'), ('a2', 'register', 'p1', 'Rejestracja', 'OPEN_RUNNING');
insert into DocClassTable (id, name) values (100, 'Faktury'), (101, 'Umowy');
insert into IndexTable (id, indexName, docclassId) values (100, 'Numer', 100), (101, 'Kwota', 100), (102, 'Strona', 101);
insert into WfFile (id, fileName, description, documentClass_id) values
	(100, 'f-v1.pdf', null, 100), (101, 'f-v2.pdf', null, 100), (102, 'linked.pdf', null, 100), (103, 'a2.pdf', null, 101);
insert into WfFileVersion (id, file_id, newestFile_id) values (100, 100, 101), (101, 101, 101), (102, 102, 102), (103, 103, 103);
insert into ActivityDocument (id, file_id, process_processId, activity_activityId, addedHere) values
	(100, 100, 'p1', 'a1', true), (101, 101, 'p1', 'a1', true), (102, 102, 'p1', 'a1', false), (103, 103, 'p1', 'a2', true);
