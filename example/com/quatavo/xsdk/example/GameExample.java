package com.quatavo.xsdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;

import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.stubs.StandInServer;
import com.quatavo.xsdk.AGPlatFormManager;
import com.quatavo.xsdk.app.NetConfig;
import com.quatavo.xsdk.bean.AGPayInfos;
import com.quatavo.xsdk.bean.AGRolerInfo;
import com.quatavo.xsdk.bean.AGUserInfo;
import com.quatavo.xsdk.listener.AGExitListener;
import com.quatavo.xsdk.listener.AGInitListener;
import com.quatavo.xsdk.listener.AGPayListener;
import com.quatavo.xsdk.listener.AGUserListener;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * What a game does with xsdk, run under Robolectric with the stand-ins of stubs/:
 * mvn -B test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	private final StringBuilder seen = new StringBuilder();

	@Test
	public void play() throws Exception {
		// The phone and the game's manifest: a connected network, <meta-data> HI_GAMEID and HI_GAMEKEY.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		Bundle metaData = new Bundle();
		metaData.putInt("HI_GAMEID", 100001);
		metaData.putString("HI_GAMEKEY", "example-game-key");
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData = metaData;

		// The payment and statistics servers' stand-in.
		StandInServer server = StandInServer.start();
		NetConfig.payUrl = server.url("/order/create");
		NetConfig.reportUrl = server.url("/stat/");

		AGPlatFormManager sdk = AGPlatFormManager.getInstance();

		sdk.Init(activity, new AGInitListener() {
			public void onSuccess() { print("init: success"); }
			public void onFail() { print("init: fail"); }
		});
		waitFor(() -> !server.received("/stat/device").isEmpty());
		print("server received device report: " + server.received("/stat/device").get(0));

		sdk.SetUserListener(activity, new AGUserListener() {
			public void onLoginSuccess(AGUserInfo result) { print("login: token " + result.getToken()); }
			public void onLoginFailed(String msg) { print("login: failed " + msg); }
			public void onLoginCancel() { print("login: cancelled"); }
			public void onLogout() { print("logout"); }
		});
		sdk.Login(activity);
		waitFor(() -> seen.indexOf("login:") >= 0);

		AGRolerInfo role = new AGRolerInfo();
		role.setRole_Id("r1");
		role.setRole_Name("Hero");
		role.setRole_Grade("12");
		role.setRole_Balance("300");
		role.setRole_Vip("2");
		role.setRole_UserParty("Guild");
		role.setServer_Name("S1");
		role.setServer_Id("1");
		sdk.SetRoleData(activity, 16, role);
		String rolePath = "/stat/log/100001/1";
		waitFor(() -> !server.received(rolePath).isEmpty());
		print("server received role report: " + server.received(rolePath).get(0));

		AGPayInfos order = new AGPayInfos();
		order.set_uid("u1");
		order.set_orderId("GAME-ORDER-1");
		order.set_proId("gem60");
		order.set_proName("60 gems");
		order.set_proDes("A bag of 60 gems");
		order.set_proAmount(1);
		order.set_proPrice(600);
		order.set_userServer("1");
		order.set_exchangeRate(10);
		order.set_gameMoneyName("gem");
		order.setGameRolerInfo(role);
		sdk.Pay(activity, order, new AGPayListener() {
			public void onSuccess(Object payResult) { print("pay: success " + payResult); }
			public void onFail(Object error) { print("pay: fail " + error); }
			public void onCancel() { print("pay: cancelled"); }
		});
		waitFor(() -> seen.indexOf("pay:") >= 0);
		print("server received order: " + server.received("/order/create").get(0));
		print("channel asked to charge: " + AnGuoManager.Instance().getLastPay());

		sdk.FloatApi(activity, true);
		print("float button shown: " + AnGuoManager.Instance().isBobbleShown());

		sdk.Logout(activity);
		confirmDialog();
		waitFor(() -> seen.indexOf("logout") >= 0);

		sdk.Exit(activity, new AGExitListener() {
			public void onThirdExiterProvide() { }
			public void onExit() { print("exit"); }
		});
		confirmDialog();
		waitFor(() -> seen.indexOf("exit") >= 0);
	}

	private void print(String line) {
		seen.append(line).append('\n');
		System.out.println("[GameExample] " + line);
	}

	private static void confirmDialog() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/** Runs the main thread's queue until the condition holds, as a game's main thread would. */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(20)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
