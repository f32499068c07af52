// Stand-in for the platform's inner message row: the reply flag constant.
package com.lc.ibps.common.msg.persistence.entity;

/**
 * 内部消息。
 */
public class InnerMessagePo {

	public static final String IS_REPLY_NO = "N";
}
