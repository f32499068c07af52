// Stand-in for the platform's mail component: sends over SMTP at mail.host:mail.port with JavaMail.
package com.lc.ibps.components.mail;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.components.mail.model.Mail;

import java.util.Properties;

import javax.mail.Message.RecipientType;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * 邮件发送工具。
 */
public class EmailUtil {

	/**
	 * 以 UTF-8 HTML 发送邮件。
	 */
	public static void sendEmail(Mail mail) throws MessagingException {
		Properties props = new Properties();
		props.put("mail.smtp.host", AppUtil.getProperty("mail.host"));
		props.put("mail.smtp.port", AppUtil.getProperty("mail.port"));
		MimeMessage message = new MimeMessage(Session.getInstance(props));
		message.setFrom(new InternetAddress(mail.getSenderAddress()));
		message.setRecipients(RecipientType.TO, InternetAddress.parse(mail.getReceiverAddresses()));
		message.setSubject(mail.getSubject(), "UTF-8");
		message.setContent(mail.getContent(), "text/html;charset=UTF-8");
		Transport.send(message);
	}
}
