// Stand-in for the platform's template table: templates keyed by type key in the JSON file named by message.templates.
package com.lc.ibps.common.msg.repository;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * 消息模板仓库。
 */
@Component
public class MessageTemplateRepository {

	/**
	 * 取得类型键对应的模板，没有时返回 null。
	 */
	public MessageTemplatePo getDefault(String typeKey) {
		try {
			Map<String, MessageTemplatePo> templates = new ObjectMapper().readValue(new File(AppUtil.getProperty("message.templates")),
					new TypeReference<Map<String, MessageTemplatePo>>() {});
			return templates.get(typeKey);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
