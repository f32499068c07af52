// Stand-in for the platform's inner message value object.
package com.lc.ibps.common.msg.entity;

/**
 * 内部消息的发送内容。
 */
public class InnerMessageVo {

	public static final String IS_PUBLIC_NO = "N";

	private String subject;
	private String content;
	private String isPublic;
	private String canreply;
	private String messageType;
	private String receiverId;
	private String receiver;

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setIsPublic(String isPublic) {
		this.isPublic = isPublic;
	}

	public void setCanreply(String canreply) {
		this.canreply = canreply;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getReceiverId() {
		return receiverId;
	}

	public void setReceiverId(String receiverId) {
		this.receiverId = receiverId;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
}
