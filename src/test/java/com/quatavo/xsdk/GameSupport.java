package com.quatavo.xsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;

import com.quatavo.stubs.StandInServer;
import com.quatavo.xsdk.app.NetConfig;
import com.quatavo.xsdk.bean.AGPayInfos;
import com.quatavo.xsdk.bean.AGRolerInfo;
import com.quatavo.xsdk.bean.AGUserInfo;
import com.quatavo.xsdk.listener.AGExitListener;
import com.quatavo.xsdk.listener.AGInitListener;
import com.quatavo.xsdk.listener.AGPayListener;
import com.quatavo.xsdk.listener.AGUserListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** A game's side of the tests: its activity, manifest meta-data, network, and listeners that record. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameSupport implements AGInitListener, AGUserListener, AGPayListener, AGExitListener {

	/**
	 * One shared SDK instance, so state from earlier calls in a test carries into later ones.
	 */
	protected final AGPlatFormManager sdk = AGPlatFormManager.getInstance();
	protected final List<String> calls = new ArrayList<>();
	protected String token;
	protected StandInServer server;

	/**
	 * Each test gets a fresh server, and the SDK's pay and report URLs point at it. reportUrl ends
	 * in "/" because callers append "device" or "log/...".
	 */
	@Before
	public void startServer() throws Exception {
		server = StandInServer.start();
		NetConfig.payUrl = server.url("/order/create");
		NetConfig.reportUrl = server.url("/stat/");
	}

	/** An activity of a game whose manifest gives these meta-data, on a phone with or without a network. */
	protected Activity game(int gameId, String gameKey, boolean connected) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network is Wi-Fi, either connected or disconnected, which NetWorkIsUseUtils
		// reads.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
		Bundle metaData = new Bundle();
		// Stored as an int, as the manifest stores a numeric value. HI_GAMEKEY may be null, to
		// test a game without its key.
		metaData.putInt("HI_GAMEID", gameId);
		metaData.putString("HI_GAMEKEY", gameKey);
		// Writes into the package info that the SDK reads its meta-data from.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData = metaData;
		return activity;
	}

	/** A game that has run Init to its success. */
	protected Activity initialized(int gameId) throws Exception {
		Activity activity = game(gameId, "key", true);
		// Counts earlier successes, so one from an earlier Init in the same test cannot end the
		// wait.
		int inits = Collections.frequency(calls, "init success");
		sdk.Init(activity, this);
		waitFor(() -> Collections.frequency(calls, "init success") > inits);
		return activity;
	}

	/** Init, then login once init has succeeded, as a game starts. */
	protected Activity loggedIn(int gameId) throws Exception {
		Activity activity = initialized(gameId);
		sdk.SetUserListener(activity, this);
		sdk.Login(activity);
		// Waits on token, so a caller that logs in again must first set token to null.
		waitFor(() -> token != null);
		return activity;
	}

	protected static AGRolerInfo role() {
		AGRolerInfo role = new AGRolerInfo();
		role.setRole_Id("r1");
		role.setRole_Name("Hero");
		role.setRole_Grade("12");
		role.setRole_Balance("300");
		role.setRole_Vip("2");
		role.setRole_UserParty("Guild");
		role.setServer_Name("S1");
		role.setServer_Id("1");
		return role;
	}

	/**
	 * Price 600 for one item. JobsTest expects the channel to be charged 600.
	 */
	protected static AGPayInfos order(String orderId) {
		AGPayInfos order = new AGPayInfos();
		order.set_uid("u1");
		order.set_orderId(orderId);
		order.set_proId("gem60");
		order.set_proName("60 gems");
		order.set_proDes("A bag of 60 gems");
		order.set_proAmount(1);
		order.set_proPrice(600);
		order.set_userServer("1");
		order.set_exchangeRate(10);
		order.set_gameMoneyName("gem");
		order.setGameRolerInfo(role());
		return order;
	}

	/**
	 * Clicks the positive button of the latest alert dialog. Throws NullPointerException if no
	 * dialog was shown.
	 */
	protected static void confirmDialog() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/** Runs the main thread's queue until the condition holds, as a game's main thread would. */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		// Polls every 20 ms for up to 10 s. Each round idles the main looper, so callbacks posted
		// by background tasks get to run.
		for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(20)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Each listener call is recorded by name. The two onSuccess overloads tell init from pay by
	 * their parameter.
	 */
	public void onSuccess() { calls.add("init success"); }
	public void onFail() { calls.add("init fail"); }
	public void onLoginSuccess(AGUserInfo result) { token = result.getToken(); calls.add("login"); }
	public void onLoginFailed(String msg) { calls.add("login failed"); }
	public void onLoginCancel() { calls.add("login cancel"); }
	public void onLogout() { calls.add("logout"); }
	public void onSuccess(Object payResult) { calls.add("pay success"); }
	public void onFail(Object error) { calls.add("pay fail"); }
	public void onCancel() { calls.add("pay cancel"); }
	public void onThirdExiterProvide() { calls.add("third exiter"); }
	public void onExit() { calls.add("exit"); }
}
