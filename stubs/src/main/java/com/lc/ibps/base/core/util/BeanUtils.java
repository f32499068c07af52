// Stand-in for the platform's BeanUtils: the emptiness check the handlers use.
package com.lc.ibps.base.core.util;

import org.springframework.util.ObjectUtils;

/**
 * 对象工具类。
 */
public class BeanUtils {

	/**
	 * null、空字符串、空集合、空 Map 与空数组均为空。
	 */
	public static boolean isEmpty(Object object) {
		return ObjectUtils.isEmpty(object);
	}
}
