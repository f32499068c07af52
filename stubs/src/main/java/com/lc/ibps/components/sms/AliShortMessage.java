// Stand-in for the SMS gateway accounts (the gateway can't be reached here): delivers by logging.
package com.lc.ibps.components.sms;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 短信网关账号：企业账号 aliEnterpriseMessage 与个人账号 aliPersonalMessage。
 */
@Configuration
public class AliShortMessage {

	private static Logger logger = LoggerFactory.getLogger(AliShortMessage.class);

	@Bean
	public IShortMessage aliEnterpriseMessage() {
		return account("enterprise");
	}

	@Bean
	public IShortMessage aliPersonalMessage() {
		return account("personal");
	}

	private static IShortMessage account(String account) {
		return (mobiles, content) -> mobiles.forEach(mobile -> logger.info("SMS {} account sent to {}: {}", account, mobile, content));
	}
}
