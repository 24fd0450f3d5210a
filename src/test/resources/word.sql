INSERT INTO pm_users (id, userid, firstName, lastName) VALUES (100, 'jkowalski', 'Jan', 'Kowalski'), (101, 'anowak', 'Anna', 'Nowak'), (102, 'pwisniewski', 'Piotr', 'Wiśniewski');
INSERT INTO WfProcess (processId) VALUES ('p1');
INSERT INTO Activity (activityId, processId, name, createdTime, lastStateTime, resourceId, state) VALUES
 ('a1', 'p1', 'Rejestracja', '2024-01-10 09:00:00', '2024-01-10 10:00:00', 'jkowalski', 'CLOSED_COMPLETED'),
 ('a2', 'p1', 'Akceptacja', '2024-01-10 10:00:00', '2024-01-11 08:30:00', 'anowak', 'OPEN_RUNNING');
INSERT INTO DelegatedActivity (id, activityId, sourceUserId, userId, transferType) VALUES (100, 'a2', 'anowak', 'pwisniewski', 'DELEGATION');
INSERT INTO Comment (id, processId, activityId, userId, commentDate, comment) VALUES
 (100, 'p1', 'a1', 'jkowalski', '2024-01-10 09:30:00', 'Kompletny'),
 (101, 'p1', 'a2', 'anowak', '2024-01-11 08:00:00', 'Popraw; brak podpisu');
INSERT INTO DocClassTable (id, name) VALUES (100, 'Faktury'), (101, 'Umowy');
INSERT INTO WfFile (id, fileName, description, uploader, fileDate, documentClass_id) VALUES
 (100, 'faktura.pdf', 'Faktura VAT', 'jkowalski', '2024-01-10 09:15:00', 100),
 (101, 'umowa.docx', 'Umowa ramowa', 'anowak', '2024-01-11 08:10:00', 101);
INSERT INTO ActivityDocument (id, file_id, process_processId, activity_activityId, addedHere) VALUES
 (100, 100, 'p1', 'a1', TRUE), (101, 101, 'p1', 'a2', TRUE);
