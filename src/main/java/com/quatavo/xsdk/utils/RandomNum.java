package com.quatavo.xsdk.utils;

import java.security.SecureRandom;

/**
 * 随机字符串
 */
public class RandomNum {

	/**
	 * 62 symbols, each drawn with equal chance.
	 */
	private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom random = new SecureRandom();

	/**
	 * @return 指定长度的字母和数字
	 */
	public static String createRandomString(int length) {
		// A length of 0 gives "". A negative length throws from the StringBuilder constructor.
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		return sb.toString();
	}

}
