/*
 * Runs one sign-in and one payment through MainActivity with values from system properties, then
 * prints the Unity messages logged and the latest toast, asserting nothing.
 */
package com.telledor.xyd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The Unity scene's part, and no more: starts MainActivity, signs in with login_D() and pays
 * with pay_D(money, product, ext) from -Dmoney, -Dproduct and -Dext, then prints what reached
 * Unity and the toast shown, if any. The member signed in comes from -Ddownjoy.member.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPayExample {

	@Test
	public void run() {
		MainActivity activity = MainActivityTest.launch();
		activity.login_D();
		// Money defaults to 6 and product and ext to empty; a non-numeric -Dmoney makes parseInt
		// throw before anything prints.
		activity.pay_D(Integer.parseInt(System.getProperty("money", "6")),
				System.getProperty("product", ""), System.getProperty("ext", ""));
		for (String message : MainActivityTest.unityMessages()) {
			System.out.println("Unity: " + message);
		}
		// The latest toast is null when none was shown, as after a payment made once signed in.
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		}
	}
}
