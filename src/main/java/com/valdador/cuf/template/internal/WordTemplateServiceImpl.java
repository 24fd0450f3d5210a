/*
 * Fills a DOCX template with XDocReport and Freemarker and writes either the filled DOCX or a PDF
 * to the output file. The template context gets the caller's mappings plus three wrappers built
 * from the process: activity history, comments and documents. I/O and template failures are
 * rethrown as a ServiceException that names the template and keeps the cause.
 */
package com.valdador.cuf.template.internal;

import com.valdador.cuf.template.WordTemplateActivityHistoryWrapper;
import com.valdador.cuf.template.WordTemplateCommentWrapper;
import com.valdador.cuf.template.WordTemplateDocumentWrapper;
import com.valdador.cuf.template.WordTemplateService;
import com.valdador.pwfl.archive.DocumentFinder;
import com.valdador.pwfl.util.exception.ServiceException;
import com.valdador.pwfl.workflow.activity.ActivityFinder;
import com.valdador.pwfl.workflow.process.ProcessService;

import fr.opensagres.xdocreport.converter.ConverterTypeTo;
import fr.opensagres.xdocreport.converter.ConverterTypeVia;
import fr.opensagres.xdocreport.converter.Options;
import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.registry.XDocReportRegistry;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.TemplateEngineKind;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Fills the template with XDocReport and Freemarker.
 */
@Service
public class WordTemplateServiceImpl implements WordTemplateService {

	@Autowired
	private ActivityFinder activityFinder;

	@Autowired
	private ProcessService processService;

	@Autowired
	private DocumentFinder documentFinder;

	@Override
	public void generateForProcess(File output, String templateName, String processId, Map<String, Object> mappings,
			OutputFormat format, String templatePath) {
		// The template is read from templatePath/templateName. The output file is opened before
		// the template loads, so a failure can leave it empty or partly written.
		try (InputStream in = new FileInputStream(new File(templatePath, templateName));
				OutputStream out = new FileOutputStream(output)) {
			IXDocReport report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Freemarker);
			IContext context = report.createContext();
			// The caller's mappings go in first, so the history, comments and documents entries
			// put below replace any mapping keys with those names.
			context.putMap(mappings);
			context.put("history", new WordTemplateActivityHistoryWrapper(activityFinder.findByProcessId(processId)));
			context.put("comments", new WordTemplateCommentWrapper(processService.getComments(processId)));
			context.put("documents", new WordTemplateDocumentWrapper(documentFinder.findByProcessId(processId)));
			if (format == OutputFormat.PDF) {
				// The PDF is produced from the processed document through the XWPF converter path.
				report.convert(context, Options.getTo(ConverterTypeTo.PDF).via(ConverterTypeVia.XWPF), out);
			} else {
				// Any format other than PDF, including DOCX, writes the filled template as is.
				report.process(context, out);
			}
		} catch (IOException | XDocReportException e) {
			throw new ServiceException("Błąd generowania dokumentu z szablonu: " + templateName, e);
		}
	}
}
