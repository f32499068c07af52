// Stand-in for the platform's queue message model.
package com.lc.ibps.cloud.mq.core.model;

import java.util.List;
import java.util.Map;

/**
 * 队列消息。
 */
public class Message<T> {

	private String messageType;
	private MessageTemplate template;
	private Map<String, Object> variables;
	private List<String> receivers;
	private List<String> receiverNames;
	private String senderId;
	private String senderName;

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public MessageTemplate getTemplate() {
		return template;
	}

	public void setTemplate(MessageTemplate template) {
		this.template = template;
	}

	public Map<String, Object> getVariables() {
		return variables;
	}

	public void setVariables(Map<String, Object> variables) {
		this.variables = variables;
	}

	public List<String> getReceivers() {
		return receivers;
	}

	public void setReceivers(List<String> receivers) {
		this.receivers = receivers;
	}

	public List<String> getReceiverNames() {
		return receiverNames;
	}

	public void setReceiverNames(List<String> receiverNames) {
		this.receiverNames = receiverNames;
	}

	public String getSenderId() {
		return senderId;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}
}
