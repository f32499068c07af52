/*
 * Renders a message's stored template into its final subject and content before a handler sends
 * it. The template key on the message selects a default template record. Its subject, plain, HTML
 * and WeChat parts are each rendered with FreeMarker against the message variables. The message
 * type then decides which rendered body becomes the content. Callers must pass a message with a
 * non-null template, which every handler checks first.
 */
package com.lc.ibps.cloud.message.util;

import com.lc.ibps.base.core.engine.freemarker.FreemarkerEngine;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.cloud.mq.core.constants.MessageType;
import com.lc.ibps.cloud.mq.core.model.Message;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;
import com.lc.ibps.common.msg.repository.MessageTemplateRepository;

import freemarker.template.TemplateException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 消息队列消费者的处理工具类。
 */
public class MessageQueueConsumerUtil {

	private static Logger LOGGER = LoggerFactory.getLogger(MessageQueueConsumerUtil.class);

	/**
	 * 解析模板变量置入标题内容等。
	 * 
	 * @param message 消息
	 */
	public static void transfer(Message<?> message) {
		String msgType = message.getMessageType();
		String typeKey = message.getTemplate().getKey();
		Map<String, Object> vars = message.getVariables();
		// With a blank key, nothing is changed, and handlers send whatever subject and content the
		// template already held.
		if (StringUtil.isNotBlank(typeKey)) {
			// 1.获取模板对象
			MessageTemplateRepository messageTemplateRepository = AppUtil.getBean(MessageTemplateRepository.class);
			MessageTemplatePo templatePo = messageTemplateRepository.getDefault(typeKey);
			// A missing template record leaves the message untouched, apart from this warning.
			if (BeanUtils.isEmpty(templatePo)) {
				LOGGER.warn("Message template object is null.");
				return;
			}
			String subject =  templatePo.getSubject();
			String text =  templatePo.getPlain();
			String html =  templatePo.getHtml();
			// An empty WeChat part falls back to a fixed placeholder string, so rendering always
			// has WeChat text to parse.
			String wechat = StringUtil.isNotEmpty(templatePo.getWechat()) ? templatePo.getWechat() : "Unknow!";
			String content = null;
			// 2.解析置入变量
			try {
				// A null or empty variable map is replaced with an empty one, so the engine always
				// receives a map.
				if (BeanUtils.isEmpty(vars)) {
					vars = new HashMap<>();
				}
				FreemarkerEngine freemarkerEngine = AppUtil.getBean(FreemarkerEngine.class);
				subject = freemarkerEngine.parseByStringTemplate(subject, vars);
				text = freemarkerEngine.parseByStringTemplate(text, vars);
				html = freemarkerEngine.parseByStringTemplate(html, vars);
				wechat = freemarkerEngine.parseByStringTemplate(wechat, vars);
				
				// Plain text is the default. A type equal, ignoring case, to the mail type value
				// takes the HTML rendering, and a type equal to the WECHAT constant's name takes
				// the WeChat rendering.
				content = text;
				if(MessageType.MAIL.value().equalsIgnoreCase(msgType)) {
					content = html;
				} else if(MessageType.WECHAT.name().equalsIgnoreCase(msgType)) {
					content = wechat;
				}
				
				// 3.设置模板变量
				message.getTemplate().setSubject(subject);
				message.getTemplate().setContent(content);
			} catch (TemplateException | IOException e) {
				LOGGER.warn("Freemarker template error",  e);
			}
		}
	}
}
