// Stand-in for the template part of the platform's queue message.
package com.lc.ibps.cloud.mq.core.model;

/**
 * 消息模板：模板键、标题与内容。
 */
public class MessageTemplate {

	private String key;
	private String subject;
	private String content;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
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
