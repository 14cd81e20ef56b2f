package com.quatavo.xsdk.utils;

import java.security.MessageDigest;

/**
 * MD5摘要
 */
public class MD5Utils {

	/**
	 * @return 字符串UTF-8字节的MD5，32位小写十六进制
	 */
	public static String MD5(String str) {
		// Returns null instead of throwing. A null str also ends here, through the
		// NullPointerException.
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking and %02x keep leading zeros, so the result is always 32 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
