/*
 * Checks MainActivity's sign-in and payment by what it sends to the Unity scene, read back from
 * the Android log under the tag "Unity", and by the toast it shows. Each test launches a fresh
 * activity through launch() and sets the member to sign in in the system property downjoy.member
 * before login_D(). A test that sets no member sees a failed sign-in. signOut clears that property
 * after every test. LoginPayExample reuses launch and unityMessages.
 */
package com.telledor.xyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.downjoy.Downjoy;
import com.downjoy.util.Util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts MainActivity as Android does: onCreate, onStart, onResume. */
	static MainActivity launch() {
		// setup() drives the full create, start and resume sequence, so the activity is ready for
		// login_D() and pay_D() as soon as this returns.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** What reached the Unity scene, one "object method message" a line. */
	static List<String> unityMessages() {
		List<String> messages = new ArrayList<>();
		// Only entries under the tag "Unity" are kept, so other log output does not reach the
		// assertions. Each msg reads "gameObject method message", as UnitySendMessage writes it.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@After
	public void signOut() {
		// System properties outlive a single test, so without this a member set by one test would
		// sign in during the next.
		System.clearProperty("downjoy.member");
	}

	@Test
	public void startsSignedOut() {
		MainActivity activity = launch();
		assertFalse(activity.isFinishing());
		assertFalse(Util.isLogined(activity));
		assertEquals(List.of(), unityMessages());
	}

	@Test
	public void loginSendsTheMemberIdToMessageTaget() {
		System.setProperty("downjoy.member", "1001");
		MainActivity activity = launch();
		activity.login_D();
		// The member id 1001 comes back unchanged as the message of LoginDL on MessageTaget.
		assertEquals(List.of("MessageTaget LoginDL 1001"), unityMessages());
		assertTrue(Util.isLogined(activity));
	}

	@Test
	public void loginErrorSendsNothingAndSignsNobodyIn() {
		MainActivity activity = launch();
		activity.login_D();
		assertEquals(List.of(), unityMessages());
		// With downjoy.member unset, openLoginDialog calls onLoginError and leaves no member, so
		// isLogined stays false.
		assertFalse(Util.isLogined(activity));
	}

	@Test
	public void paymentBeforeLoginOnlyShowsAToast() {
		MainActivity activity = launch();
		activity.pay_D(6, "gold", "ext");
		assertEquals(List.of(), unityMessages());
		assertEquals("您还没有登录...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unpaidPaymentSendsZeroToDontDestory() {
		System.setProperty("downjoy.member", "1001");
		MainActivity activity = launch();
		activity.login_D();
		activity.pay_D(6, "gold", "ext");
		// The log accumulates over the whole test, so the sign-in message stays first and the
		// payment result follows it. The result is 0 for unpaid.
		assertEquals(List.of("MessageTaget LoginDL 1001", "DontDestory OnDLPayCallback 0"), unityMessages());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paidPaymentSendsOneToDontDestory() throws Exception {
		System.setProperty("downjoy.member", "1001");
		MainActivity activity = launch();
		activity.login_D();
		// The billing stand-in answers unpaid; only a test turns its app's instance to paid.
		Downjoy downjoy = Downjoy.getInstance(activity, "", "", "", "");
		// paid is private with no setter, so reflection sets it. getInstance hands back the same
		// object the activity uses, because it is asked with the same application context. The
		// empty ids are never checked.
		Field paid = Downjoy.class.getDeclaredField("paid");
		paid.setAccessible(true);
		paid.setBoolean(downjoy, true);
		activity.pay_D(6, "gold", "ext");
		assertEquals(List.of("MessageTaget LoginDL 1001", "DontDestory OnDLPayCallback 1"), unityMessages());
	}
}
