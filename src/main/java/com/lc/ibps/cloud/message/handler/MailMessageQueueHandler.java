/*
 * Sends a queued message as email, one mail per receiver address, after
 * MessageQueueConsumerUtil.transfer has rendered the template. The sender address comes from the
 * mail.from-address property. A receiver that fails the email format check is logged and skipped.
 * A MessagingException for one address is logged, and the loop goes on to the next receiver.
 */
package com.lc.ibps.cloud.message.handler;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringValidator;
import com.lc.ibps.cloud.message.util.MessageQueueConsumerUtil;
import com.lc.ibps.cloud.mq.consumer.api.handler.IMessageQueueHandler;
import com.lc.ibps.cloud.mq.core.constants.MessageType;
import com.lc.ibps.cloud.mq.core.model.Message;
import com.lc.ibps.components.mail.EmailUtil;
import com.lc.ibps.components.mail.model.Mail;

import javax.mail.MessagingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * 邮件的发送实现。<br>
 *
 */
@Component
public class MailMessageQueueHandler<M extends Message<?>> implements IMessageQueueHandler<M> {

	private static Logger logger = LoggerFactory.getLogger(MailMessageQueueHandler.class);

	@Autowired
	private Environment env;

	@Override
	public String getMessageType() {
		return MessageType.MAIL.value();
	}

	@Override
	public String getMessageTypeName() {
		return MessageType.MAIL.text();
	}

	@Override
	public boolean isDefault() {
		return false;
	}

	@Override
	public boolean isSupportHtml() {
		return true;
	}

	@Override
	public void send(M message) {
		logger.debug(">>>>>>>>>>>>>>>>>>>>>start to send {} message>>>>>>>>>>>>>>>>>>", this.getMessageType());
		// No sender is required here, since the from-address comes from configuration rather than
		// from the message.
		if (BeanUtils.isEmpty(message) || BeanUtils.isEmpty(message.getReceivers()) || BeanUtils.isEmpty(message.getTemplate())) {
			return;
		}

		// For a message whose type matches the mail type value, transfer sets the content to the
		// template's HTML rendering.
		MessageQueueConsumerUtil.transfer(message);

		// 发送邮件
		sendByUtil(message);
		logger.debug("<<<<<<<<<<<<<<<<<<<<<end to send {} message<<<<<<<<<<<<<<<<<<<<<", this.getMessageType());
	}

	/**
	 * 自定义发送
	 * @param message 消息体
	 */
	private void sendByUtil(M message) {
		// Read once per message; if the property is unset, Environment returns null and that null
		// becomes every mail's sender address.
		String fromEmailAddress = env.getProperty("mail.from-address");
		for (String toEmailAddress : message.getReceivers()) {
			if(!StringValidator.isEmail(toEmailAddress)) {
				logger.warn("To mail is not a email address {}.", toEmailAddress);
				continue;
			}
			Mail mail = new Mail();
			mail.setSenderAddress(fromEmailAddress);
			// One Mail per receiver keeps one address's failure from blocking delivery to the
			// others.
			mail.setReceiverAddresses(toEmailAddress);
			mail.setSubject(message.getTemplate().getSubject());
			mail.setContent(message.getTemplate().getContent());
			try {
				logger.debug(">>>>>>>>>sending email from {} to {}.", fromEmailAddress, toEmailAddress);
				EmailUtil.sendEmail(mail);
				logger.debug("<<<<<<<<<sended email from {} to {}.", fromEmailAddress, toEmailAddress);
			} catch (MessagingException e) {
				logger.error(e.getMessage(), e);
			}
		}
	}
}
