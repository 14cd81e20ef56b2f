package com.quatavo.xsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the jobs refuse: a game without its key or a network, login before init, an order without its id. */
public class ErrorPathsTest extends GameSupport {

	/**
	 * A null game key or a missing network each stop Init before any listener call. Login before a
	 * successful Init only shows a toast.
	 */
	@Test
	public void initStopsWithoutGameKeyOrNetwork() throws Exception {
		sdk.Init(game(101710, null, true), this);
		// Idling runs whatever Init posted to the main thread, so a late callback would show up in
		// calls.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(calls.isEmpty());

		sdk.Init(game(101710, "key", false), this);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("网络连接不可用，请连接网络!", ShadowToast.getTextOfLatestToast());
		assertTrue(calls.isEmpty());

		Activity activity = game(101710, "key", true);
		sdk.SetUserListener(activity, this);
		sdk.Login(activity);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("请您先进行初始化操作", ShadowToast.getTextOfLatestToast());
		assertTrue(calls.isEmpty());
	}

	/**
	 * The empty-id toast appears synchronously, before any looper idle, and no progress dialog
	 * opens.
	 */
	@Test
	public void payRefusesAnOrderWithoutItsId() throws Exception {
		sdk.Pay(game(101710, "key", true), order(""), this);
		assertEquals("订单号不能为空!", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		// Gives any background request time to reach the server before the test asserts that none
		// did.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(server.received("/order/create").isEmpty());
		assertTrue(calls.isEmpty());
	}
}
