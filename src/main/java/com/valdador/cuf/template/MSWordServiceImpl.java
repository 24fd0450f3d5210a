/*
 * Adapts the MSWordService interface to WordTemplateService, passing every argument through
 * unchanged except the output format, which is converted between the two enums.
 */
package com.valdador.cuf.template;

import com.valdador.pwfl.archive.MSWordService;
import com.valdador.pwfl.archive.WordTemplateOutputFormat;

import java.io.File;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MSWordServiceImpl implements MSWordService {

  @Autowired
  private WordTemplateService wordTemplateService;

  public void generateForProcess(File output, String templateName, String processId, Map<String, Object> mappings,
      WordTemplateOutputFormat format, String templatePath) {
    // The format is matched by constant name, so each WordTemplateOutputFormat constant needs a
    // same-named OutputFormat constant, or valueOf throws IllegalArgumentException.
    wordTemplateService.generateForProcess(output, templateName, processId, mappings,
        WordTemplateService.OutputFormat.valueOf(format.name()), templatePath);
  }
}
