// Stand-in for the platform's StringValidator: a plain email address check.
package com.lc.ibps.base.core.util.string;

import java.util.regex.Pattern;

/**
 * 字符串校验。
 */
public class StringValidator {

	private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

	public static boolean isEmail(String str) {
		return str != null && EMAIL.matcher(str).matches();
	}
}
