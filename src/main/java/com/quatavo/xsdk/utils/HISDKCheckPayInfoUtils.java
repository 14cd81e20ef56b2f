/*
 * Validates an AGPayInfos before payment. checkNull tests fields one at a time in a fixed order
 * and stops at the first failure. On a failure it shows a short toast with that field's message on
 * the given Activity and returns false. It returns true only when every check has passed.
 */
package com.quatavo.xsdk.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.quatavo.xsdk.bean.AGPayInfos;

public class HISDKCheckPayInfoUtils {
	
	/**
	 * payInfo must be non-null, since its getters are called directly.
	 */
	public static boolean checkNull(Activity mActivity , AGPayInfos payInfo){
		// TextUtils.isEmpty fails both null and zero-length strings, so "" is rejected just like
		// null.
		if (TextUtils.isEmpty(payInfo.get_orderId())) {
			Toast.makeText(mActivity, "订单号不能为空!", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (TextUtils.isEmpty(payInfo.get_proDes())) {
			Toast.makeText(mActivity, "商品描述不能为空!", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (TextUtils.isEmpty(payInfo.get_proId())) {
			Toast.makeText(mActivity, "商品ID不能为空!", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (TextUtils.isEmpty(payInfo.get_proName())) {
			Toast.makeText(mActivity, "商品名称不能为空!", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (TextUtils.isEmpty(payInfo.get_userServer())) {
			Toast.makeText(mActivity, "游戏服务器ID不能为空,必须是纯数字!", Toast.LENGTH_SHORT).show();
			return false;
		}
		// This null check must stay ahead of the role-field checks below, which dereference
		// getGameRolerInfo() without testing it.
		if(payInfo.getGameRolerInfo()==null){
			Toast.makeText(mActivity, "游戏角色信息不能为空!", Toast.LENGTH_SHORT).show();
			return false;
		}
		// Quantity must be at least 1; 0 or any negative count fails.
		if (payInfo.get_proAmount()<=0) {
			Toast.makeText(mActivity, "购买商品数量必须大于0", Toast.LENGTH_SHORT).show();
			return false;
		}
		// Float modulo: 600 leaves 0 and passes, 150 leaves 50 and fails, and 0 passes the modulo
		// test but fails the lower bound.
		if (payInfo.get_proPrice() % 100 != 0 || payInfo.get_proPrice() < 1) {
			Toast.makeText(mActivity, "金额必须是100的倍数,金额必须大于0",
					Toast.LENGTH_SHORT).show();
			return false;
		}
		if (TextUtils.isEmpty(payInfo.get_exchangeRate()+"")) {
			Toast.makeText(mActivity, "兑换比率不能为空,必须是纯数字!",
					Toast.LENGTH_SHORT).show();
			return false;
		}
		// 角色信息
		if (TextUtils.isEmpty(payInfo.getGameRolerInfo().getRole_Balance())) {
			Toast.makeText(mActivity, "账户余额不能为空!", Toast.LENGTH_SHORT).show();
			return false;

		}

		if (TextUtils.isEmpty(payInfo.getGameRolerInfo().getRole_Grade())) {
			Toast.makeText(mActivity, "角色等级不能为空,可以为0!",
					Toast.LENGTH_SHORT).show();
			return false;
		}
		if (TextUtils.isEmpty(payInfo.getGameRolerInfo().getRole_Id())) {
			Toast.makeText(mActivity, "角色id不能为空!", Toast.LENGTH_SHORT)
					.show();
			return false;
		}
		if (TextUtils.isEmpty(payInfo.getGameRolerInfo().getRole_Name())) {
			Toast.makeText(mActivity, "角色名称不能为空!", Toast.LENGTH_SHORT)
					.show();
			return false;
		}
		if (TextUtils.isEmpty(payInfo.getGameRolerInfo().getRole_UserParty())) {
			Toast.makeText(mActivity, "角色所在公会不能为空，可以写无!",
					Toast.LENGTH_SHORT).show();
			return false;
		}
		if (TextUtils.isEmpty(payInfo.getGameRolerInfo().getRole_Vip())) {
			Toast.makeText(mActivity, "vip等级不能为空，可以写为0!",
					Toast.LENGTH_SHORT).show();
			return false;

		}
		if (TextUtils.isEmpty(payInfo.getGameRolerInfo().getServer_Name())) {
			Toast.makeText(mActivity, "角色所在服务器名称不能为空!",
					Toast.LENGTH_SHORT).show();
			return false;
		}

		if (TextUtils.isEmpty(payInfo.get_gameMoneyName())) {
			Toast.makeText(mActivity, "货币名称不能为空!", Toast.LENGTH_SHORT)
					.show();
			return false;
		}
		return true;
	}

}
