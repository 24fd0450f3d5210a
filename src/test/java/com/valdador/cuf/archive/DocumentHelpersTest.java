/*
 * Checks document helpers against the rows of documents.sql: saving a description, listing
 * attached documents by stage or activity, and reading the indexes of a document class. Calls go
 * through TaskRunner.run with string arguments, and list results are sorted as strings before
 * comparing.
 */
package com.valdador.cuf.archive;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valdador.pwfl.archive.WfFile;
import com.valdador.pwfl.util.TaskRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DocumentHelpersTest {

	/**
	 * Named by its fully qualified class name, where the other targets use bean names.
	 */
	private static final String EXT_SERVICE = "com.valdador.cuf.archive.internal.ExtDocumentClassServiceImpl";

	@BeforeAll
	static void loadDocuments() {
		System.setProperty("host.sql", "src/test/resources/documents.sql");
	}

	static List<String> sorted(Object list) {
		return ((List<?>) list).stream().map(String::valueOf).sorted().collect(Collectors.toList());
	}

	@Test
	void changeDescriptionSavesSemicolonsAsPlus() {
		// The description is read back through fileService, so the conversion of ';' to '+' is
		// checked as stored, not as returned by the helper.
		TaskRunner.run("documentHelperImpl", "changeDescription", "100", "a;b");
		assertEquals("a+b", ((WfFile) TaskRunner.run("fileService", "getFile", "100")).getDescription());
	}

	@Test
	void processDocumentHelperGivesNewestVersionsOnly() {
		// Only the newest version of each file is expected, such as f-v2.pdf; the last argument is
		// passed as an empty string in every call.
		assertEquals(List.of("a2.pdf", "f-v2.pdf"),
				sorted(TaskRunner.run("processDocumentHelperImpl", "getDocumentsAttachedInStage", "p1", "register", "")));
		assertEquals(List.of("f-v2.pdf"),
				sorted(TaskRunner.run("processDocumentHelperImpl", "getDocumentsAttachedInActivity", "p1", "a1", "true", "")));
		// With false, linked.pdf joins f-v2.pdf; with true it is left out, so that flag decides
		// whether linked documents count.
		assertEquals(List.of("f-v2.pdf", "linked.pdf"),
				sorted(TaskRunner.run("processDocumentHelperImpl", "getDocumentsAttachedInActivity", "p1", "a1", "false", "")));
	}

	@Test
	void documentClassServiceReadsIndexesOfAClass() {
		assertEquals(100L, TaskRunner.run(EXT_SERVICE, "getDocumentClassId", "Faktury"));
		assertEquals(List.of("Kwota", "Numer"), sorted(TaskRunner.run(EXT_SERVICE, "getIndexesForDocumentClass", "100")));
		// Only the key set of the name-to-id map is checked, copied into a list so sorted can take
		// it.
		assertEquals(List.of("Kwota", "Numer"), sorted(List.copyOf(((Map<?, ?>) TaskRunner.run(EXT_SERVICE, "getIndexNameIdMap", "100")).keySet())));
		// With a name filter the maps keep only the named indexes; Strona, which the class lacks,
		// is left out instead of raising an error.
		assertEquals(Map.of(100L, "Numer"), TaskRunner.run(EXT_SERVICE, "getIndexIdNameMap", "100", "Numer"));
		assertEquals(Map.of("Kwota", 101L), TaskRunner.run(EXT_SERVICE, "getIndexNameIdMap", "100", "Kwota,Strona"));
	}
}
