/*
 * Lazily created singleton offering DES in CBC mode with PKCS5 padding under a fixed IV, plus a
 * Base64-and-XOR byte transform. encryptResponse and decryptRequest build a DES key from sign
 * characters 13 to 25 plus a fixed suffix and pass Base64 text through the string-key methods.
 * Those methods need keyFactory, which only Instance() sets. Failures are caught and come back as
 * null or empty results.
 */
package com.quatavo.xsdk.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DESCipher {

	private static DESCipher instance = null;
	private static SecretKeyFactory keyFactory = null;

	private final static String Algorithm = "DES/CBC/PKCS5Padding";

	private DESCipher() {

	}

	private final static byte[] DEFAULT_IV = { 0x12, 0x34, 0x56, 0x78,
			(byte) 0x90, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF };

	/**
	 * Creates the instance and key factory once. If getInstance throws, instance is still set but
	 * keyFactory stays null, so the string-key methods return empty arrays.
	 */
	public synchronized static DESCipher Instance() {
		if (instance == null) {
			instance = new DESCipher();
			try {
				keyFactory = SecretKeyFactory.getInstance("DES");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return instance;
	}

	/**
	 * Sizes below 8 are raised to 8 (5 becomes 8) before being passed to
	 * RandomNum.createRandomString.
	 */
	public String getPrivateKey(int size) {
		String s = "";
		if (size < 8) {
			size = 8;
		}

		s = RandomNum.createRandomString(size);
		return s;
	}

	public byte[] encryptToDES(SecretKey k, String str, IvParameterSpec ivSpec) {
		byte[] cipherByte = null;
		try {
			Cipher cipher = Cipher.getInstance(Algorithm);
			cipher.init(Cipher.ENCRYPT_MODE, k, ivSpec);
			cipherByte = cipher.doFinal(str.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cipherByte;
	}

	public byte[] encryptToDES(String k, String str) {
		try {
			// DESKeySpec reads the first 8 bytes of the key, so a key shorter than 8 bytes throws
			// and this method returns an empty array.
			DESKeySpec dks = new DESKeySpec(k.getBytes());
			SecretKey securekey = keyFactory.generateSecret(dks);

			IvParameterSpec ivSpec = new IvParameterSpec(DEFAULT_IV);

			return encryptToDES(securekey, str, ivSpec);
		} catch (Exception e) {
			return new byte[0];
		}
	}

	public byte[] decryptByDES(SecretKey k, byte[] cipherByte,
			IvParameterSpec ivSpec) {
		byte[] clearByte = null;
		try {
			Cipher cipher = Cipher.getInstance(Algorithm);
			cipher.init(Cipher.DECRYPT_MODE, k, ivSpec);
			clearByte = cipher.doFinal(cipherByte);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clearByte;
	}

	public byte[] decryptByDES(String k, byte[] cipherByte) {
		try {
			DESKeySpec dks = new DESKeySpec(k.getBytes());
			SecretKey securekey = keyFactory.generateSecret(dks);
			IvParameterSpec ivSpec = new IvParameterSpec(DEFAULT_IV);

			return decryptByDES(securekey, cipherByte, ivSpec);
		} catch (Exception e) {
			return new byte[0];
		}
	}

	public synchronized String MP7EnAndDecrypt(int key, String str) {
		String ret = null;
		try {
			byte[] bt = encryptDecryptByte(Base64.decode(str), key);
			ret = new String(bt, "UTF-8");
		} catch (Exception e) {
			ret = null;
		}
		return ret;
	}

	public synchronized byte[] encryptDecryptByte(byte[] data, int code) {
		byte[] ret = new byte[data.length];
		try {
			for (int i = 0; i < data.length; i++) {
				// Only the low 8 bits of code matter after the cast. Applying the same code twice
				// restores the input: 0x41 ^ 0x20 = 0x61, and 0x61 ^ 0x20 = 0x41.
				ret[i] = (byte) (data[i] ^ code);
			}
		} catch (Exception e) {

		}
		return ret;
	}

	public synchronized String decryptRequest(String sign, String base64EncodeData) {
		String key = null;
		try {
			// 通过sign 解码
			String s1 = sign.substring(13, 26);
			// 13 sign characters plus 5 fixed ones make an 18-character key. A sign shorter than
			// 26 characters makes substring throw, and the method returns null.
			key = s1 + "0M89n";
			byte[] data = Base64.decode(base64EncodeData); // base64解码
			// A cipher failure makes decryptByDES return null, new String then throws, and the
			// method returns null.
			return new String(Instance().decryptByDES(key, data)); // des解码
		} catch (Exception e) {
			return null;
		}
	}

	public synchronized String encryptResponse(String sign , String data) {
		try {
			// Unlike decryptRequest, short signs are rejected up front with null.
			if (sign.length() < 26) {
				return null;
			}
			String s1 = sign.substring(13, 26);
			String key = s1 + "0M89n";
			byte[] byteData = Instance().encryptToDES(key, data);
			String ret = Base64.encode(byteData);
			return ret;
		} catch (Exception e) {
			return null;
		}
	}
}
