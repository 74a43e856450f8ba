// Stand-in for Unity's player activity, which no registry serves: a plain Android activity,
// with no player view and no renderer behind it.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
