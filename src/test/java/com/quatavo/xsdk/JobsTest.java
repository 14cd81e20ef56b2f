package com.quatavo.xsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.quatavo.sdk.bean.PayInfo;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.xsdk.bean.AGRolerInfo;
import com.quatavo.xsdk.utils.DESCipher;
import com.quatavo.xsdk.utils.HISDKGetPhoneUtils;

import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowTelephonyManager;

/** Each job of AGPlatFormManager, as a game calls it. */
public class JobsTest extends GameSupport {

	/**
	 * The channel singleton, read to see what login and pay were handed.
	 */
	private final AnGuoManager channel = AnGuoManager.Instance();

	@Test
	public void initSucceedsAndReportsTheDevice() throws Exception {
		// Only reports sent after this count are read.
		int before = server.received("/stat/device").size();
		sdk.Init(game(101710, "key", true), this);
		waitFor(() -> server.received("/stat/device").size() > before);

		assertEquals("[init success]", calls.toString());
		Map<String, String> report = server.received("/stat/device").get(before);
		assertEquals("101710", report.get("gameid"));
		// Union id "1" and version "3.0.2" are the values this SDK is expected to send.
		assertEquals("1", report.get("union_id"));
		assertEquals("3.0.2", report.get("hisdk_ver"));
		assertEquals("android", report.get("platform"));
	}

	@Test
	public void loginHandsTheGameAnOldTokenForListedGamesAndANewOneForOthers() throws Exception {
		// Game 101710 gets plain Base64 JSON that carries the channel's Token_key.
		loggedIn(101710);
		JSONObject json = new JSONObject(new String(Base64.getDecoder().decode(token), "UTF-8"));
		assertEquals("1", json.getString("union_id"));
		assertEquals("101710", json.getString("game_id"));
		assertEquals("3.0.2", json.getString("version"));
		assertEquals(channel.getLastLogin().getToken_key(), json.getJSONObject("union_data").getString("Token_key"));

		token = null;
		loggedIn(100001);
		// Other games get 172 Base64 characters first. These are 43 groups of 4 characters with
		// one padding byte, so they decode to 128 bytes.
		assertEquals(128, Base64.getDecoder().decode(token.substring(0, 172)).length);
		byte[] des = Base64.getDecoder().decode(token.substring(172));
		// The rest decodes to whole 8-byte DES blocks, longer than the JSON it seals.
		assertTrue(des.length > json.toString().length() && des.length % 8 == 0);
	}

	@Test
	public void payChargesTheServersMoneyAndOrderAndPassesOnTheOutcome() throws Exception {
		Activity activity = initialized(100001);
		// Drops "init success", so only pay outcomes are compared.
		calls.clear();
		sdk.Pay(activity, order("GAME-ORDER-1"), this);
		waitFor(() -> calls.contains("pay fail"));

		List<String> issued = server.issuedOrders();
		PayInfo charged = channel.getLastPay();
		// The channel is charged with the order id the server issued, not the game's own id.
		assertEquals(issued.get(issued.size() - 1), charged.getDealSeq());
		assertEquals(600f, charged.getFee(), 0f);

		// The channel answers unpaid by default. The finally block restores that for later tests
		// that share the singleton.
		channel.setPays(true);
		try {
			sdk.Pay(activity, order("GAME-ORDER-2"), this);
			waitFor(() -> calls.contains("pay success"));
		} finally {
			channel.setPays(false);
		}
		assertEquals("[pay fail, pay success]", calls.toString());
	}

	@Test
	public void switchAccountLogsOutOnceConfirmed() throws Exception {
		Activity activity = loggedIn(100001);
		// Logout waits for the confirm dialog before signing out.
		sdk.Logout(activity);
		confirmDialog();
		waitFor(() -> calls.contains("logout"));
	}

	@Test
	public void exitReachesTheGameOnceConfirmed() throws Exception {
		sdk.Exit(game(100001, "key", true), this);
		confirmDialog();
		waitFor(() -> calls.contains("exit"));
	}

	@Test
	public void floatButtonShowsOnRequestAndOnResumeOnlyWhenLoggedIn() throws Exception {
		Activity activity = loggedIn(100001);
		sdk.FloatApi(activity, true);
		assertTrue(channel.isBobbleShown());
		sdk.FloatApi(activity, false);
		assertFalse(channel.isBobbleShown());

		sdk.Logout(activity);
		confirmDialog();
		waitFor(() -> calls.contains("logout"));
		// After logout, OnResume leaves the float button hidden. After a new login it shows the
		// button, and OnPause hides it.
		sdk.OnResume(activity);
		assertFalse(channel.isBobbleShown());

		token = null;
		loggedIn(100001);
		sdk.OnResume(activity);
		assertTrue(channel.isBobbleShown());
		sdk.OnPause(activity);
		assertFalse(channel.isBobbleShown());
	}

	@Test
	public void roleReportCarriesTheRoleTheUidAndDefaults() throws Exception {
		Activity activity = loggedIn(100001);
		AGRolerInfo role = role();
		// These empty fields should arrive as the defaults "0", "0" and "无".
		role.setRole_Balance("");
		role.setRole_Vip("");
		role.setRole_UserParty("");
		// Built as "/stat/" + "log/" + game id + "/" + union id "1".
		String path = "/stat/log/100001/1";
		int before = server.received(path).size();
		sdk.SetRoleData(activity, 17, role);
		waitFor(() -> server.received(path).size() > before);

		JSONObject report = new JSONObject(server.received(path).get(before).get("reloinfo"));
		assertEquals(channel.getLastLogin().getUid(), report.getString("uid"));
		assertEquals("100001", report.getString("gameid"));
		JSONObject sent = new JSONObject(report.getString("relo_info"));
		// Type 17 is expected to arrive as this label.
		assertEquals("角色升级", sent.getString("roleInfo_type"));
		assertEquals("r1", sent.getString("Role_Id"));
		assertEquals("0", sent.getString("Role_Balance"));
		assertEquals("0", sent.getString("Role_Vip"));
		assertEquals("无", sent.getString("Role_UserParty"));
	}

	@Test
	public void utilityCallsRoundTripDesAndDescribeThePhone() throws Exception {
		String sign = "0123456789abcdef0123456789abcdef";
		// The non-ASCII key checks that the text survives the round trip as UTF-8.
		String data = "{\"uid\":\"42\",\"名\":\"x\"}";
		String sealed = DESCipher.Instance().encryptResponse(sign, data);
		assertFalse(data.equals(sealed));
		assertEquals(data, DESCipher.Instance().decryptRequest(sign, sealed));

		Activity activity = game(100001, "key", true);
		JSONObject phone = new JSONObject(HISDKGetPhoneUtils.getPhoneInfo(activity));
		// Robolectric's Build.MODEL.
		assertEquals("robolectric", phone.getString("model"));
		assertEquals(activity.getPackageName(), phone.getString("packageName"));

		ShadowTelephonyManager phoneState = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
		phoneState.setDeviceId("860000000000001");
		assertEquals("860000000000001", new JSONObject(HISDKGetPhoneUtils.getPhoneInfo(activity)).getString("imei"));
		// Without phone-state permission, the IMEI reads as "no_imei".
		phoneState.setReadPhoneStatePermission(false);
		phone = new JSONObject(HISDKGetPhoneUtils.getPhoneInfo(activity));
		assertEquals("no_imei", phone.getString("imei"));
	}
}
