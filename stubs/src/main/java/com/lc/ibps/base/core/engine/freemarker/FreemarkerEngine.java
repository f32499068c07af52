// Stand-in for the platform's FreemarkerEngine: renders string templates with FreeMarker.
package com.lc.ibps.base.core.engine.freemarker;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * FreeMarker 字符串模板引擎。
 */
@Component
public class FreemarkerEngine {

	private final Configuration configuration = new Configuration(Configuration.VERSION_2_3_34);

	/**
	 * 用变量解析字符串模板；模板为 null 时返回 null。
	 */
	public String parseByStringTemplate(String template, Map<String, Object> vars) throws TemplateException, IOException {
		if (template == null) {
			return null;
		}
		StringWriter writer = new StringWriter();
		new Template("string", template, configuration).process(vars, writer);
		return writer.toString();
	}
}
