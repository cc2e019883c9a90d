// Stand-in for the Unity engine's player activity: the engine is not rebuilt here.
package com.unity3d.player;

import android.app.Activity;

/** The activity that hosts the Unity player; the app's launcher activity extends it. */
public class UnityPlayerActivity extends Activity {
}
