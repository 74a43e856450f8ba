/*
 * Connects a Unity game to the Downjoy SDK. onCreate builds the Downjoy instance that login_D and
 * pay_D share, so onCreate must run before either is called. A successful login sends the member
 * id to Unity, and every payment outcome goes to Unity's OnDLPayCallback as "1" or "0".
 */
package com.telledor.xyd;

import android.os.Bundle;

import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.DownjoyError;
import com.downjoy.util.Util;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

	private Downjoy downjoy;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The downjoy field is set only here, so calling login_D or pay_D before onCreate would
		// use a null field.
		downjoy = Downjoy.getInstance(this, "YOUR_MERCHANT_ID", "YOUR_APP_ID", "1", "YOUR_APP_KEY");
		downjoy.showDownjoyIconAfterLogined(false);

	}
	
	
	public void login_D()
	{
		downjoy.openLoginDialog(this, new CallbackListener() {
			
			@Override
			public void onLoginSuccess(Bundle data) {
				String dj_mid = data.getString("dj_mid");
				String dj_username = data.getString("dj_username");// 网名
				String dj_nickname =  data.getString("dj_nickname");//当前登录昵称
				String dj_token = data.getString("dj_token");// 登录令牌

	            // Only dj_mid reaches Unity, through the LoginDL handler on MessageTaget.
	            UnityPlayer.UnitySendMessage("MessageTaget", "LoginDL", dj_mid);
			}
			
			@Override
			public void onLoginError(DownjoyError error) {
				int code = error.getMErrorCode();
				String errormsg = error.getMErrorMessage();
			}
			
			@Override
			public void onError(Error error) {
				String msg = error.getMessage();
			}
		});
	}

	/**
	 * 接入快捷支付
	 * 
	 * @param money
	 *            金额，支付的价格
	 * @param productName
	 *            商品名称
	 * @param extInfo
	 *            扩展信息
	 */
	public void pay_D(int money, String productName, String extInfo) {
		
		// If the user is not logged in, a toast is shown and no payment dialog opens.
		if (!Util.isLogined(this)) {
			Util.showToast(this, "您还没有登录...");
			return;
		}
		downjoy.openPaymentDialog(this, money, productName, extInfo, new CallbackListener() {
			@Override
			public void onPaymentSuccess(String orderNo) {
				UnityPlayer.UnitySendMessage("DontDestory", "OnDLPayCallback", "1");
			}

			@Override
			public void onPaymentError(DownjoyError error, String orderNo) {
				// A payment error and a general error both send "0", so Unity sees them the same
				// way.
				UnityPlayer.UnitySendMessage("DontDestory", "OnDLPayCallback", "0");
			}

			@Override
			public void onError(Error error) {
				UnityPlayer.UnitySendMessage("DontDestory", "OnDLPayCallback", "0");
			}
		});
	}
}
