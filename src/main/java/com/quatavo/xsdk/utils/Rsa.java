package com.quatavo.xsdk.utils;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA公钥加密
 */
public class Rsa {

	/**
	 * @param publicKey Base64的X.509公钥
	 * @return 密文的Base64，失败时为null
	 */
	public static String encrypt(String data, String publicKey) {
		try {
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(publicKey)));
			// PKCS#1 v1.5 padding limits the data to the key size in bytes minus 11. For a
			// 1024-bit key that is 117 UTF-8 bytes. Longer data throws, and null is returned.
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			// The ciphertext is as long as the key. For 1024 bits that is 128 bytes, or 172 Base64
			// characters.
			return Base64.encode(cipher.doFinal(data.getBytes("UTF-8")));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
