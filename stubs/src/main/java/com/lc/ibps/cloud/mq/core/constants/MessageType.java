// Stand-in for the platform's message queue MessageType constants.
package com.lc.ibps.cloud.mq.core.constants;

/**
 * 消息类型，值为小写的名称。
 */
public enum MessageType {

	MAIL("邮件"), SMS("短信"), WECHAT("微信");

	private final String text;

	MessageType(String text) {
		this.text = text;
	}

	public String value() {
		return name().toLowerCase();
	}

	public String text() {
		return text;
	}
}
