// Stand-in for the platform's stored message template row (Jackson fills the fields).
package com.lc.ibps.common.msg.persistence.entity;

/**
 * 消息模板：标题与纯文本、HTML、微信三种内容。
 */
public class MessageTemplatePo {

	private String subject;
	private String plain;
	private String html;
	private String wechat;

	public String getSubject() {
		return subject;
	}

	public String getPlain() {
		return plain;
	}

	public String getHtml() {
		return html;
	}

	public String getWechat() {
		return wechat;
	}
}
