package com.quatavo.xsdk.example;

import android.app.Activity;

import com.quatavo.sdk.bean.PayInfo;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.xsdk.AGPlatFormManager;
import com.quatavo.xsdk.GameSupport;
import com.quatavo.xsdk.bean.AGPayInfos;
import com.quatavo.xsdk.bean.AGRolerInfo;
import com.quatavo.xsdk.bean.AGUserInfo;
import com.quatavo.xsdk.listener.AGExitListener;
import com.quatavo.xsdk.listener.AGInitListener;
import com.quatavo.xsdk.listener.AGPayListener;
import com.quatavo.xsdk.listener.AGUserListener;

import org.junit.Test;

/**
 * What a game does with xsdk, run under Robolectric with the stand-ins of stubs/:
 * mvn -B test -Dtest=GameExample
 */
public class GameExample extends GameSupport {

	/**
	 * Collects every line passed to print() so the waits below can match a prefix such as
	 * "login:".
	 */
	private final StringBuilder seen = new StringBuilder();

	@Test
	public void play() throws Exception {
		// The phone and the game's manifest (a connected network, <meta-data> HI_GAMEID and HI_GAMEKEY),
		// with NetConfig pointed at the server stand-in: the tests' GameSupport sets these up.
		Activity activity = game(100001, "example-game-key", true);

		// One shared instance; its callbackHandler binds to the looper of the thread that first
		// calls getInstance(), so listeners run on that thread.
		AGPlatFormManager sdk = AGPlatFormManager.getInstance();

		// Init must succeed before Login: isInit is set only when the init success message is
		// handled.
		sdk.Init(activity, new AGInitListener() {
			public void onSuccess() { print("init: success"); }
			public void onFail() { print("init: fail"); }
		});
		// The device report is sent only after the init success message is handled, so its arrival
		// shows init completed.
		waitFor(() -> !server.received("/stat/device").isEmpty());
		print("server received device report: " + server.received("/stat/device").get(0));

		// Must come before Login: the handler calls userListener for login and logout results
		// without a null check.
		sdk.SetUserListener(activity, new AGUserListener() {
			public void onLoginSuccess(AGUserInfo result) { print("login: token " + result.getToken()); }
			public void onLoginFailed(String msg) { print("login: failed " + msg); }
			public void onLoginCancel() { print("login: cancelled"); }
			public void onLogout() { print("logout"); }
		});
		sdk.Login(activity);
		// Login results arrive asynchronously through the handler, so the test polls rather than
		// asserting right away.
		waitFor(() -> seen.indexOf("login:") >= 0);

		// The role and the order a game fills in: see GameSupport.role() and order(), which set every field.
		AGRolerInfo role = role();
		sdk.SetRoleData(activity, 16, role);
		String rolePath = "/stat/log/100001/1";
		waitFor(() -> !server.received(rolePath).isEmpty());
		print("server received role report: " + server.received(rolePath).get(0));

		AGPayInfos order = order("GAME-ORDER-1");
		sdk.Pay(activity, order, new AGPayListener() {
			public void onSuccess(Object payResult) { print("pay: success " + payResult); }
			public void onFail(Object error) { print("pay: fail " + error); }
			public void onCancel() { print("pay: cancelled"); }
		});
		waitFor(() -> seen.indexOf("pay:") >= 0);
		print("server received order: " + server.received("/order/create").get(0));
		// The channel is charged with the server's order id and money, not the game's order id.
		PayInfo charged = AnGuoManager.Instance().getLastPay();
		print("channel asked to charge: " + charged.getFee() + " for order " + charged.getDealSeq());

		sdk.FloatApi(activity, true);
		print("float button shown: " + AnGuoManager.Instance().isBobbleShown());

		// Logout only shows a confirmation dialog; onLogout arrives through the callback
		// registered by Login.
		sdk.Logout(activity);
		// Presses the positive button of the dialog that Logout just showed.
		confirmDialog();
		waitFor(() -> seen.indexOf("logout") >= 0);

		sdk.Exit(activity, new AGExitListener() {
			public void onThirdExiterProvide() { }
			public void onExit() { print("exit"); }
		});
		// Exit calls onExit only on confirm; onThirdExiterProvide is never called here.
		confirmDialog();
		waitFor(() -> seen.indexOf("exit") >= 0);
	}

	private void print(String line) {
		seen.append(line).append('\n');
		System.out.println("[GameExample] " + line);
	}
}
