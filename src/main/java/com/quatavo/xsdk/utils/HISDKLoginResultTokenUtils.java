/*
 * Builds the login payload JSON for a channel and turns it into a token. The token format depends
 * on whether the configured game id is listed in GameIDConfig.numbers.
 */
package com.quatavo.xsdk.utils;

import com.quatavo.xsdk.config.AppConfig;
import com.quatavo.xsdk.config.GameIDConfig;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

/**
 *  登陆结果反馈-token生成
 */
public class HISDKLoginResultTokenUtils {
	//旧版 token = base64(json数据)，新版 token = rsa(deskey) + base64(des(json数据))

	public static final String TAG = HISDKLoginResultTokenUtils.class.getSimpleName();

	public static String LoginResultToken(String platId, Map<String, String> data, String version){

		//拼接格式{"union_id":"pf10001","game_id":"1","version":"2.0.3","union_data":{"uid":"123456","token":"123456"}}


		StringBuilder sb = new StringBuilder();
		// platId, the game id and version are inserted without escaping, while union_data keys and
		// values go through JSONObject.quote.
		sb.append("{\"union_id\":\"" + platId + "\",");
		sb.append("\"game_id\":\"" + AppConfig.GAMEID + "\",");
		sb.append("\"version\":\"" + version + "\",");
		sb.append("\"union_data\":{");

		for (String key : data.keySet()) {
			sb.append(JSONObject.quote(key) + ":" + JSONObject.quote(data.get(key)) + ",");
		}

		// Removes the comma after the last union_data pair, so uid "1" and token "a" end as
		// "uid":"1","token":"a" before the closing braces.
		sb.replace(sb.lastIndexOf(","),sb.lastIndexOf(",") + 1,"");
		sb.append("}}");

		if(AppConfig.DEBUG) MyLog.d("登陆传参", sb.toString(), MyLog.getLine()); 

		//判断是旧的仍是新的
		int[] oldTokenGameIds = GameIDConfig.numbers;
		// Sorts the shared config array in place, because binarySearch needs sorted input. A
		// non-numeric GAMEID makes parseInt throw out of this method.
		Arrays.sort(oldTokenGameIds);
		int index = Arrays.binarySearch(oldTokenGameIds, Integer.parseInt(AppConfig.GAMEID));
		if(index < 0){

			//2.6.0
			MyLog.d(TAG, "--> isNewToken-2.6.0", MyLog.getLine());
			
			//生成随机数8位
			String deskey = RandomNum.createRandomString(8);
			//加密
			String rsakey = Rsa.encrypt(deskey,AppConfig.PUBLIC_KEY);
			// The result is the RSA-encrypted 8-character DES key followed directly by the Base64
			// of the DES ciphertext, with no separator.
			byte[] desToken = DESCipher.Instance().encryptToDES(deskey, sb.toString());
			String desTokenBase64 = Base64.encode(desToken);

			return rsakey + desTokenBase64;
		}else{
			
			//2.2.2
			MyLog.d(TAG, "--> isOldToken-2.2.2", MyLog.getLine());

			// Old format: the Base64 of the JSON bytes in the platform default charset.
			return Base64.encode(sb.toString().getBytes());
		}
	}
}
