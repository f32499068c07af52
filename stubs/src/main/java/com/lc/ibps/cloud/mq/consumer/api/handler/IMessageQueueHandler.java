// Stand-in for the platform's queue handler interface that the handlers implement.
package com.lc.ibps.cloud.mq.consumer.api.handler;

/**
 * 消息队列处理器：按消息类型发送消息。
 */
public interface IMessageQueueHandler<M> {

	String getMessageType();

	String getMessageTypeName();

	boolean isDefault();

	boolean isSupportHtml();

	void send(M message);
}
