// Stand-in for the platform's WeChat message types.
package com.lc.ibps.common.wechat.model;

/**
 * 微信消息类型。
 */
public enum WechatMsgType {

	TEXT("text");

	private final String key;

	WechatMsgType(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
