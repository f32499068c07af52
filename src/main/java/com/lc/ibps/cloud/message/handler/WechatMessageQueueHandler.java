/*
 * Sends a queued message as WeChat text messages, one per receiver, after
 * MessageQueueConsumerUtil.transfer has rendered the template content. Each receiver string is
 * used directly as the target user, and the agent ID comes from the wechat.agentId property.
 * Messages lacking receivers or a template are dropped before any sending.
 */
package com.lc.ibps.cloud.message.handler;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.cloud.message.util.MessageQueueConsumerUtil;
import com.lc.ibps.cloud.mq.consumer.api.handler.IMessageQueueHandler;
import com.lc.ibps.cloud.mq.core.constants.MessageType;
import com.lc.ibps.cloud.mq.core.model.Message;
import com.lc.ibps.common.wechat.model.Text;
import com.lc.ibps.common.wechat.model.Wechat;
import com.lc.ibps.common.wechat.model.WechatMsgType;
import com.lc.ibps.common.wechat.utils.WechatUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 微信的发送实现。<br>
 *
 */
@Component
public class WechatMessageQueueHandler<M extends Message<?>> implements IMessageQueueHandler<M> {

	private static Logger logger = LoggerFactory.getLogger(WechatMessageQueueHandler.class);

	@Override
	public String getMessageType() {
		return MessageType.WECHAT.value();
	}

	@Override
	public String getMessageTypeName() {
		return MessageType.WECHAT.text();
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
		logger.debug(">>>>>>>>>>>>>>>>>>>>>starting to send {} message>>>>>>>>>>>>>>>>>>", this.getMessageType());
		if (BeanUtils.isEmpty(message) || BeanUtils.isEmpty(message.getReceivers()) || BeanUtils.isEmpty(message.getTemplate())) {
			return;
		}

		// Transfer picks the wechat template body only when the message type equals the WECHAT
		// constant's name; otherwise it uses the plain text.
		MessageQueueConsumerUtil.transfer(message);

		// 发送微信
		for(String touser: message.getReceivers()) {
			Wechat wechat = new Wechat();
			wechat.setTouser(touser);
			wechat.setMsgtype(WechatMsgType.TEXT.getKey());
			// The agent ID is read again for each receiver, so every message in one loop carries
			// the same configured value.
			wechat.setAgentid(AppUtil.getProperty("wechat.agentId"));
			wechat.setText(new Text(message.getTemplate().getContent()));
			logger.debug(">>>>>>>>>sending wechat to {}.", touser);
			WechatUtil.sendMessage(wechat, "", "");
			logger.debug(">>>>>>>>>sended wechat to {}.", touser);
		}

		logger.debug("<<<<<<<<<<<<<<<<<<<<<ending to send {} message<<<<<<<<<<<<<<<<<<<<<", this.getMessageType());
	}
}
