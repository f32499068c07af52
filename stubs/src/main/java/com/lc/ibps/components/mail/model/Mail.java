// Stand-in for the platform's mail model.
package com.lc.ibps.components.mail.model;

/**
 * 邮件：发件人、收件人、标题与 HTML 内容。
 */
public class Mail {

	private String senderAddress;
	private String receiverAddresses;
	private String subject;
	private String content;

	public String getSenderAddress() {
		return senderAddress;
	}

	public void setSenderAddress(String senderAddress) {
		this.senderAddress = senderAddress;
	}

	public String getReceiverAddresses() {
		return receiverAddresses;
	}

	public void setReceiverAddresses(String receiverAddresses) {
		this.receiverAddresses = receiverAddresses;
	}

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
}
