// Stand-in for the WeChat work message service (it can't be reached here): logs the JSON body it would take.
package com.lc.ibps.common.wechat.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.common.wechat.model.Wechat;

import java.io.UncheckedIOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 微信消息发送工具。
 */
public class WechatUtil {

	private static Logger logger = LoggerFactory.getLogger(WechatUtil.class);

	public static void sendMessage(Wechat wechat, String corpId, String secret) {
		try {
			logger.info("WeChat message body: {}", new ObjectMapper().writeValueAsString(wechat));
		} catch (JsonProcessingException e) {
			throw new UncheckedIOException(e);
		}
	}
}
