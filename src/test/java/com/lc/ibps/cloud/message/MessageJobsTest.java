/*
 * Drives each message type through a Spring context built from the MessageQueueConsumer
 * configuration and checks what was delivered. Handler output is read back from System.err, which
 * is redirected into a shared buffer for the whole class, or, for mail, from an in-process
 * GreenMail SMTP server. Every test builds its message with the same helper, so the same expected
 * rendering of the order-shipped template for Alice recurs throughout. Tests that change mail.port
 * or sms.model clear them in finally, so the next test sees defaults.
 */
package com.lc.ibps.cloud.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.lc.ibps.cloud.message.util.MessageQueueConsumerUtil;
import com.lc.ibps.cloud.mq.consumer.MessageQueueConsumer;
import com.lc.ibps.cloud.mq.core.model.Message;
import com.lc.ibps.cloud.mq.core.model.MessageTemplate;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;

import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * 每种发送任务经启动的上下文与消费者走一遍，读取投递结果。
 */
public class MessageJobsTest {

	/**
	 * Expected plain-text rendering of the order-shipped template with name=Alice, asserted in
	 * both the SMS and inner-message output.
	 */
	private static final String PLAIN = "Dear Alice, your order has shipped.";
	/**
	 * Collects everything written to System.err; consume resets it, so each check sees only one
	 * call's output.
	 */
	private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
	/**
	 * Kept so stop can put the real stream back.
	 */
	private static final PrintStream ERR = System.err;
	/**
	 * Built once in start and shared by every test.
	 */
	private static AnnotationConfigApplicationContext context;

	@BeforeClass
	public static void start() {
		context = new AnnotationConfigApplicationContext(MessageQueueConsumer.class);
		// Redirected after the context starts, so startup output is not captured.
		System.setErr(new PrintStream(LOG, true));
	}

	@AfterClass
	public static void stop() {
		// Restored before closing, so shutdown output goes to the real stderr.
		System.setErr(ERR);
		context.close();
	}

	/**
	 * Subject and content are placeholders that handlers are expected to replace with the rendered
	 * template; receiver names stay Alice,Bob whatever receivers are given.
	 */
	private static Message<?> message(String type, String... receivers) {
		Message<?> message = new Message<>();
		message.setMessageType(type);
		message.setTemplate(new MessageTemplate());
		message.getTemplate().setKey("order-shipped");
		message.getTemplate().setSubject("built subject");
		message.getTemplate().setContent("built content");
		message.setVariables(Collections.singletonMap("name", "Alice"));
		message.setReceivers(Arrays.asList(receivers));
		message.setReceiverNames(Arrays.asList("Alice", "Bob"));
		message.setSenderId("admin");
		message.setSenderName("Administrator");
		return message;
	}

	private static String consume(Message<?> message) {
		LOG.reset();
		// The consumer bean picks a handler by message type, so the type set in message decides
		// which job runs.
		context.getBean(MessageQueueConsumer.class).consume(message);
		return LOG.toString();
	}

	@Test
	public void transferLeavesTheMessageAsBuiltForBlankOrUnknownKeyOrRenderError() {
		// Three failure cases: blank key, unknown key, and null variables (rendering then fails).
		Message<?>[] messages = { message("sms"), message("sms"), message("sms") };
		messages[0].getTemplate().setKey(" ");
		messages[1].getTemplate().setKey("no-such-key");
		messages[2].setVariables(null);
		for (Message<?> message : messages) {
			MessageQueueConsumerUtil.transfer(message);
			assertEquals("built subject", message.getTemplate().getSubject());
			assertEquals("built content", message.getTemplate().getContent());
		}
	}

	/**
	 * The context's environment includes system properties, so setting mail.port points the mail
	 * job at this server's dynamic port.
	 */
	@Test
	public void mailJobSendsTheRenderedMailToEachValidAddress() throws Exception {
		GreenMail server = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		server.start();
		System.setProperty("mail.port", String.valueOf(server.getSmtp().getPort()));
		try {
			// The middle receiver is not an email address and is expected to be skipped, leaving
			// two mails.
			consume(message("mail", "alice@example.com", "not-an-address", "bob@example.com"));
			MimeMessage[] mails = server.getReceivedMessages();
			assertEquals(2, mails.length);
			for (int i = 0; i < 2; i++) {
				// Mails are expected in receiver order, one recipient each.
				assertEquals(Arrays.asList("alice@example.com", "bob@example.com").get(i), mails[i].getAllRecipients()[0].toString());
				assertEquals("noreply@localhost", mails[i].getFrom()[0].toString());
				assertEquals("Order for Alice", mails[i].getSubject());
				assertEquals("<p>Dear <b>Alice</b>, your order has shipped.</p>", GreenMailUtil.getBody(mails[i]));
			}
		} finally {
			System.clearProperty("mail.port");
			server.stop();
		}
	}

	/**
	 * With sms.model unset the enterprise account is expected; each mobile gets its own log line.
	 */
	@Test
	public void smsJobSendsThePlainTextFromTheAccountThatSmsModelPicks() {
		String log = consume(message("sms", "13800000001", "13800000002"));
		assertTrue(log.contains("SMS enterprise account sent to 13800000001: " + PLAIN));
		assertTrue(log.contains("SMS enterprise account sent to 13800000002: " + PLAIN));
		System.setProperty("sms.model", "personal");
		try {
			log = consume(message("sms", "13800000001"));
			assertTrue(log.contains("SMS personal account sent to 13800000001: " + PLAIN));
			// Confirms the enterprise account was not also used once personal is chosen.
			assertFalse(log.contains("enterprise"));
		} finally {
			System.clearProperty("sms.model");
		}
	}

	@Test
	public void wechatJobSendsOneTextBodyPerReceiver() {
		// The mixed-case type WeChat is still expected to reach the WeChat job.
		String log = consume(message("WeChat", "u1", "u2"));
		for (String user : new String[] { "u1", "u2" }) {
			assertTrue(log.contains("{\"touser\":\"" + user
					+ "\",\"msgtype\":\"text\",\"agentid\":\"1000002\",\"text\":{\"content\":\"WeChat: Alice, your order has shipped.\"}}"));
		}
	}

	@Test
	public void innerJobDeliversOnlyWhenTheMessageHasASender() {
		Message<?> message = message("inner", "u1", "u2");
		// Receiver names and ids are expected joined with commas.
		assertTrue(consume(message).contains("Inner message from Administrator (admin) to Alice,Bob (u1,u2): subject=Order for Alice content=" + PLAIN));
		message = message("inner", "u1", "u2");
		// Without a sender id nothing should be logged as an inner message.
		message.setSenderId(null);
		assertFalse(consume(message).contains("Inner message"));
	}
}
