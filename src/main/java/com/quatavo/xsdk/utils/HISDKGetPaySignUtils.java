/*
 * Builds the payment sign string: key=value pairs are sorted as whole strings and joined with '&'.
 */
package com.quatavo.xsdk.utils;

import com.quatavo.xsdk.bean.AGPayInfos;
import com.quatavo.xsdk.config.AppConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

public class HISDKGetPaySignUtils {
	
	public static String getPaySign(AGPayInfos payInfo , String union_id){
		// -----支付签名-----
		ArrayList<String> olds = new ArrayList<String>();
	
		try {
			olds.add("user_id=" +payInfo.get_uid());
			olds.add("game_id=" + AppConfig.GAMEID);
			// The float is formatted by string concatenation, so 600f gives money=600.0, and
			// product_price repeats the same value.
			olds.add("money=" + payInfo.get_proPrice());
			olds.add("order_id=" + URLEncoder.encode(payInfo.get_orderId()));
			olds.add("union_id=" + union_id);
			olds.add("product_number=" + payInfo.get_proAmount());
			olds.add("product_desc="
					+ URLEncoder.encode(payInfo.get_proDes(), "UTF-8"));
			olds.add("product_id=" + URLEncoder.encode(String.valueOf(payInfo.get_proId())));
			olds.add("product_name="
					+ URLEncoder.encode(payInfo.get_proName(), "UTF-8"));
			olds.add("product_price=" + payInfo.get_proPrice());
			// server_id carries the pay notice id and appears only when that id is non-empty.
			if (payInfo.get_payNoticeId() != null && !"".equals(payInfo.get_payNoticeId())){
				olds.add("server_id=" + payInfo.get_payNoticeId());
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// 排序
		Collections.sort(olds);
		// The sorted order is game_id, money, order_id, product_desc, product_id, product_name,
		// product_number, product_price, server_id, union_id, user_id. Every entry except the last
		// gets a trailing '&'.
		String sig = "";
		for (int i = 0; i < olds.size() - 1; i++) {
			sig += olds.get(i);
			sig += "&";
		}
		sig += olds.get(olds.size() - 1);
		if (AppConfig.DEBUG) {
			MyLog.d("支付sign", sig, MyLog.getLine());
		}
		return sig;
		
	}

}
