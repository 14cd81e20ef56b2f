/* Stand-in for the channel SDK's manager. The real SDK is a sign-in and billing service that is not
 * served here, so this one only lets the project's code run: init succeeds, login signs a new account
 * in, logout signs it out, the float button's state is kept, and billing answers unpaid unless a
 * test's own call to setPays(true) says otherwise. */
package com.quatavo.sdk.manager;

import android.app.Activity;

import com.quatavo.sdk.bean.PayInfo;
import com.quatavo.sdk.bean.UserInfoLogin;
import com.quatavo.sdk.interfaces.InitCallBack;
import com.quatavo.sdk.interfaces.LoginCallBack;
import com.quatavo.sdk.interfaces.PayCallBack;

import java.util.UUID;

public class AnGuoManager {

	private static final AnGuoManager instance = new AnGuoManager();

	private LoginCallBack loginCallBack;
	private boolean pays = false;
	private boolean bobbleShown = false;
	private PayInfo lastPay;
	private UserInfoLogin lastLogin;

	public static AnGuoManager Instance() {
		return instance;
	}

	public void Init(Activity activity, String gameKey, InitCallBack callBack) {
		callBack.onSuccess("init success");
	}

	public void Login(LoginCallBack callBack) {
		loginCallBack = callBack;
		String uid = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 100000000L));
		lastLogin = new UserInfoLogin(uid, UUID.randomUUID().toString().replace("-", ""));
		callBack.onLoginSuccess(lastLogin);
	}

	public void Logout() {
		if (loginCallBack != null) {
			LoginCallBack callBack = loginCallBack;
			loginCallBack = null;
			callBack.onLogoutSuccess("logout success");
		}
	}

	public void Pay(PayInfo payInfo, PayCallBack callBack) {
		lastPay = payInfo;
		if (pays) {
			callBack.onSuccess(payInfo.getDealSeq());
		} else {
			callBack.onFail("unpaid");
		}
	}

	public void isShowBobble(Activity activity, boolean show) {
		bobbleShown = show;
	}

	/** For tests: whether the float button shows. */
	public boolean isBobbleShown() {
		return bobbleShown;
	}

	/** For tests: the account of the last login. */
	public UserInfoLogin getLastLogin() {
		return lastLogin;
	}

	/** For tests: the last order the channel was asked to charge. */
	public PayInfo getLastPay() {
		return lastPay;
	}

	/** For a test's own call only: make billing answer paid. */
	public void setPays(boolean pays) {
		this.pays = pays;
	}
}
