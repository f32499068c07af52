// Stand-in for the platform's StringUtil, handing on to commons-lang3.
package com.lc.ibps.base.core.util.string;

import org.apache.commons.lang3.StringUtils;

/**
 * 字符串工具类。
 */
public class StringUtil {

	public static boolean isNotBlank(String str) {
		return StringUtils.isNotBlank(str);
	}

	public static boolean isNotEmpty(String str) {
		return StringUtils.isNotEmpty(str);
	}

	/**
	 * 按分隔符连接，null 列表返回 null。
	 */
	public static String join(Iterable<?> list, String separator) {
		return StringUtils.join(list, separator);
	}
}
