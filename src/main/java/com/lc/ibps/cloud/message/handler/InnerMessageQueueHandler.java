/*
 * Turns a queued message into an in-system mail record and passes it to the InnerMessage domain
 * service, after MessageQueueConsumerUtil.transfer has rendered the template subject and content.
 * Messages lacking a sender, receivers or template are dropped without sending. Nothing is sent
 * when no InnerMessage bean exists. As the default handler, it reports null for both type and type
 * name.
 */
package com.lc.ibps.cloud.message.handler;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.cloud.message.util.MessageQueueConsumerUtil;
import com.lc.ibps.cloud.mq.consumer.api.handler.IMessageQueueHandler;
import com.lc.ibps.cloud.mq.core.model.Message;
import com.lc.ibps.common.msg.domain.InnerMessage;
import com.lc.ibps.common.msg.entity.InnerMessageVo;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 内部邮件的发送实现。<br>
 *
 */
@Component
public class InnerMessageQueueHandler<M extends Message<?>> implements IMessageQueueHandler<M> {

	private static Logger logger = LoggerFactory.getLogger(InnerMessageQueueHandler.class);

	/**
	 * Optional injection leaves this null when no InnerMessage bean is defined, which is why send
	 * checks it before use.
	 */
	@Autowired(required = false)
	private InnerMessage innerMessageDomain;

	@Override
	public String getMessageType() {
		return null;
	}

	@Override
	public String getMessageTypeName() {
		return null;
	}

	@Override
	public boolean isDefault() {
		return true;
	}

	@Override
	public boolean isSupportHtml() {
		return true;
	}

	@Override
	public void send(M message) {
		logger.debug(">>>>>>>>>>>>>>>>>>>>>starting to send {} message>>>>>>>>>>>>>>>>>>", this.getMessageType());
		// Unlike the other handlers, this one also requires a sender ID, because the domain send
		// call takes the sender.
		if (BeanUtils.isEmpty(message) || BeanUtils.isEmpty(message.getSenderId()) || BeanUtils.isEmpty(message.getReceivers()) || BeanUtils.isEmpty(message.getTemplate())) {
			return;
		}

		// Must run before the vo is built, since it overwrites the template subject and content
		// with rendered text.
		MessageQueueConsumerUtil.transfer(message);

		// 发送邮件
		if (innerMessageDomain != null) {
			InnerMessageVo vo = new InnerMessageVo();
			vo.setSubject(message.getTemplate().getSubject());
			vo.setContent(message.getTemplate().getContent());
			vo.setIsPublic(InnerMessageVo.IS_PUBLIC_NO);
			vo.setCanreply(InnerMessagePo.IS_REPLY_NO);
			vo.setMessageType("system");
			// Receiver IDs and names are each joined into one comma-separated string, so receivers
			// [u1, u2] become "u1,u2".
			vo.setReceiverId(StringUtil.join(message.getReceivers(), ","));
			vo.setReceiver(StringUtil.join(message.getReceiverNames(), ","));
			innerMessageDomain.send(vo, message.getSenderId(), message.getSenderName());
		}
		logger.debug("<<<<<<<<<<<<<<<<<<<<<ending to send {} message<<<<<<<<<<<<<<<<<<<<<", this.getMessageType());
	}
}
