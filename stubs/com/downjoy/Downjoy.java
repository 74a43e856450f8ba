// Stand-in for the Downjoy SDK, a sign-in and billing service that no registry serves.
// It shows no dialog and reaches no server: sign-in takes the member id given in the system
// property downjoy.member, and every payment answers unpaid.
package com.downjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

public class Downjoy {

	private static Downjoy instance;

	private final Context app;
	private String member;
	private boolean paid;
	private int orders;

	private Downjoy(Context app) {
		this.app = app;
	}

	/** One instance for the app; the ids are taken as they are. */
	public static synchronized Downjoy getInstance(Context context, String merchantId, String appId,
			String serverSeqNum, String appKey) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.app != app) {
			instance = new Downjoy(app);
		}
		return instance;
	}

	/** Whether a member has signed in; com.downjoy.util.Util asks. */
	public static synchronized boolean isLogined() {
		return instance != null && instance.member != null;
	}

	/** No floating icon is shown here, whatever is asked. */
	public void showDownjoyIconAfterLogined(boolean show) {
	}

	public void openLoginDialog(Activity activity, CallbackListener listener) {
		String mid = System.getProperty("downjoy.member");
		if (mid == null || mid.isEmpty()) {
			member = null;
			listener.onLoginError(new DownjoyError(101, "no member to sign in"));
			return;
		}
		member = mid;
		Bundle data = new Bundle();
		data.putString("dj_mid", mid);
		data.putString("dj_username", "member" + mid);
		data.putString("dj_nickname", "member" + mid);
		data.putString("dj_token", UUID.randomUUID().toString());
		listener.onLoginSuccess(data);
	}

	public void openPaymentDialog(Activity activity, int money, String productName, String extInfo,
			CallbackListener listener) {
		String orderNo = member + "-" + (++orders);
		if (paid) {
			listener.onPaymentSuccess(orderNo);
		} else {
			listener.onPaymentError(new DownjoyError(201, "not paid"), orderNo);
		}
	}
}
