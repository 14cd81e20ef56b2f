/* Stand-in for the channel SDK's login callback (the real SDK is a sign-in and billing service not served here). */
package com.quatavo.sdk.interfaces;

import com.quatavo.sdk.bean.UserInfoLogin;

public interface LoginCallBack {
	void onLoginSuccess(UserInfoLogin loginInfo);
	void onLoginFailed(String reason);
	void onLoginCancel();
	void onLogoutSuccess(String result);
	void onLogoutFailed(String reason);
	void onLogoutCancel();
}
