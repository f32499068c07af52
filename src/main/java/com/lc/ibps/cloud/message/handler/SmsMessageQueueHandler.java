/*
 * Sends a queued message's rendered content as SMS to all receivers in a single call. The call
 * goes through one of two IShortMessage beans, chosen on each message by the sms.model property.
 * Messages lacking receivers or a template are dropped. HTML is reported as unsupported.
 */
package com.lc.ibps.cloud.message.handler;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.cloud.message.util.MessageQueueConsumerUtil;
import com.lc.ibps.cloud.mq.consumer.api.handler.IMessageQueueHandler;
import com.lc.ibps.cloud.mq.core.constants.MessageType;
import com.lc.ibps.cloud.mq.core.model.Message;
import com.lc.ibps.components.sms.IShortMessage;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 短信的发送实现。<br>
 *
 */
@Component
public class SmsMessageQueueHandler<M extends Message<?>> implements IMessageQueueHandler<M> {

	private static Logger logger = LoggerFactory.getLogger(SmsMessageQueueHandler.class);

	/**
	 * Both beans are injected by name, so each named bean must exist for this handler to be
	 * created.
	 */
	@Resource(name = "aliEnterpriseMessage")
	private IShortMessage eshortMessage;

	@Resource(name = "aliPersonalMessage")
	private IShortMessage pshortMessage;

	/**
	 * Overwritten at the start of every send with the bean the current sms.model value selects.
	 */
	private IShortMessage shortMessage;

	@Override
	public String getMessageType() {
		return MessageType.SMS.value();
	}

	@Override
	public String getMessageTypeName() {
		return MessageType.SMS.text();
	}

	@Override
	public boolean isDefault() {
		return false;
	}

	@Override
	public boolean isSupportHtml() {
		return false;
	}
	
	@Override
	public void send(M message) {
		logger.debug(">>>>>>>>>>>>>>>>>>>>>starting to send {} message>>>>>>>>>>>>>>>>>>", this.getMessageType());
		if (BeanUtils.isEmpty(message) || BeanUtils.isEmpty(message.getReceivers()) || BeanUtils.isEmpty(message.getTemplate())) {
			return;
		}

		MessageQueueConsumerUtil.transfer(message);

		// Defaults to "enterprise" when unset, and the match ignores case. "Enterprise" picks the
		// enterprise bean; any other value, such as "personal", picks the personal bean.
		String model = AppUtil.getProperty("sms.model", "enterprise");
		if("enterprise".equalsIgnoreCase(model)) {
			shortMessage = eshortMessage;
		} else {
			shortMessage = pshortMessage;
		}
		
		// 发送短信
		shortMessage.sendSms(message.getReceivers(), message.getTemplate().getContent());
		logger.debug("<<<<<<<<<<<<<<<<<<<<<ending to send {} message<<<<<<<<<<<<<<<<<<<<<", this.getMessageType());
	}
	
}
