// Stand-in for the platform's inner message store (its database is not here): delivers by logging.
package com.lc.ibps.common.msg.domain;

import com.lc.ibps.common.msg.entity.InnerMessageVo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 内部消息领域对象。
 */
@Component
public class InnerMessage {

	private static Logger logger = LoggerFactory.getLogger(InnerMessage.class);

	public void send(InnerMessageVo vo, String senderId, String senderName) {
		logger.info("Inner message from {} ({}) to {} ({}): subject={} content={}", senderName, senderId,
				vo.getReceiver(), vo.getReceiverId(), vo.getSubject(), vo.getContent());
	}
}
