/*
 * Builds a Word template with POI in a temporary folder, one paragraph per placeholder, and has
 * the Word service fill it for process p1. The result is checked as DOCX text and as PDF. The
 * placeholders are a plain key k, passed as k=WN-17, and list fields of history, comments and
 * documents, each filled with the values of all entries joined by semicolons.
 */
package com.valdador.cuf.template;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valdador.pwfl.util.TaskRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageMar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageSz;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;

class WordTemplateServiceTest {

	@TempDir
	static Path dir;

	@BeforeAll
	static void template() throws Exception {
		System.setProperty("host.sql", "src/test/resources/word.sql");
		// Prefixes shared by the list placeholders; each gets a field name and a closing brace
		// appended, for example ${history.historyActivitiesNames}.
		String h = "${history.historyActivities", c = "${comments.comments", d = "${documents.documents";
		try (XWPFDocument doc = new XWPFDocument(); OutputStream out = Files.newOutputStream(dir.resolve("t.docx"))) {
			doc.createStyles();
			// The order of the placeholders sets the order of the lines checked in fillsDocx.
			for (String f : new String[] { "${k}", h + "Names}", h + "StartDates}", h + "FinishDates}", h + "Statuses}",
					h + "Performers}", c + "Authors}", c + "Dates}", c + "ActivitiesNames}", c + "Contents}", d + "Names}",
					d + "Descriptions}", d + "ClassNames}", d + "ClassUploaders}", d + "Dates}" }) {
				doc.createParagraph().createRun().setText(f);
			}
			// Adds a section with an explicit page size and margins to the body; the values are in
			// twentieths of a point, as WordprocessingML page settings use.
			CTSectPr sect = doc.getDocument().getBody().addNewSectPr();
			CTPageSz size = sect.addNewPgSz();
			size.setW(BigInteger.valueOf(11906));
			size.setH(BigInteger.valueOf(16838));
			CTPageMar mar = sect.addNewPgMar();
			BigInteger m = BigInteger.valueOf(1440);
			mar.setTop(m);
			mar.setBottom(m);
			mar.setLeft(m);
			mar.setRight(m);
			doc.write(out);
		}
	}

	/**
	 * The template is named only by file name, with its folder passed last; the output goes to
	 * out.<format> in the same folder.
	 */
	private static Path generate(String format) {
		Path out = dir.resolve("out." + format);
		TaskRunner.run("MSWordServiceImpl", "generateForProcess", out.toString(), "t.docx", "p1", "k=WN-17", format,
				dir.toString());
		return out;
	}

	@Test
	void fillsDocx() throws Exception {
		try (InputStream in = Files.newInputStream(generate("DOCX"));
				XWPFWordExtractor ex = new XWPFWordExtractor(new XWPFDocument(in))) {
			// One line per placeholder, in template order, and trim drops the final newline. With
			// two entries each field holds two values joined by ';', and a semicolon inside a
			// comment becomes %3B, as in Popraw%3B brak podpisu.
			assertArrayEquals(new String[] { "WN-17", "Rejestracja;Akceptacja", "2024-01-10 09:00:00;2024-01-10 10:00:00",
					"2024-01-10 10:00:00;2024-01-11 08:30:00", "Zakończone;W toku",
					"Jan Kowalski;Anna Nowak (Deleg.: Piotr Wiśniewski)", "Jan Kowalski;Anna Nowak",
					"2024-01-10 09:30:00;2024-01-11 08:00:00", "Rejestracja;Akceptacja", "Kompletny;Popraw%3B brak podpisu",
					"faktura.pdf;umowa.docx", "Faktura VAT;Umowa ramowa", "Faktury;Umowy", "Jan Kowalski;Anna Nowak",
					"2024-01-10 09:15:00;2024-01-11 08:10:00" }, ex.getText().trim().split("\n"));
		}
	}

	@Test
	void writesPdf() throws Exception {
		// Only the PDF signature at the start of the file is checked; new String uses the default
		// charset, which is enough for that ASCII marker.
		assertTrue(new String(Files.readAllBytes(generate("PDF"))).startsWith("%PDF"));
	}
}
