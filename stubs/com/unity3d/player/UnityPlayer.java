// Stand-in for Unity's player: no scene runs here, so each message the scene would get is
// written to the Android log under the tag "Unity" instead.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + " " + method + " " + message);
	}
}
