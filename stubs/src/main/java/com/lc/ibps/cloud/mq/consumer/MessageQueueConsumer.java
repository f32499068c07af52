// Stand-in for the platform's queue consumer, the host that loads the handlers and hands each message on.
package com.lc.ibps.cloud.mq.consumer;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.cloud.mq.consumer.api.handler.IMessageQueueHandler;
import com.lc.ibps.cloud.mq.core.model.Message;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;

/**
 * 消息队列消费者：按消息类型选出处理器，没有时交给默认处理器。
 */
@Configuration
@ComponentScan("com.lc")
@PropertySource("classpath:application.properties")
@SuppressWarnings({ "rawtypes", "unchecked" })
public class MessageQueueConsumer {

	private static Logger logger = LoggerFactory.getLogger(MessageQueueConsumer.class);

	@Autowired
	private List<IMessageQueueHandler> handlers;

	public void consume(Message<?> message) {
		IMessageQueueHandler handler = handlers.stream()
				.filter(h -> StringUtils.equalsIgnoreCase(h.getMessageType(), message.getMessageType())).findFirst()
				.orElseGet(() -> handlers.stream().filter(IMessageQueueHandler::isDefault).findFirst().orElse(null));
		logger.info("Consuming {} message with {}.", message.getMessageType(), handler.getClass().getSimpleName());
		handler.send(message);
	}

	/**
	 * 启动上下文，逐个消费参数指定的消息 JSON 文件。
	 */
	public static void main(String[] args) throws IOException {
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(MessageQueueConsumer.class)) {
			MessageQueueConsumer consumer = context.getBean(MessageQueueConsumer.class);
			for (String file : args) {
				consumer.consume(new ObjectMapper().readValue(new File(file), Message.class));
			}
		}
	}
}
