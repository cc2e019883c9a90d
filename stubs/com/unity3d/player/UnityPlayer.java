// Stand-in for the Unity engine's player: the engine is not rebuilt here.
package com.unity3d.player;

import android.util.Log;

/** Hands messages to the Unity side; here they are written to the Android log. */
public class UnityPlayer {

    private static final String TAG = "UnityPlayer";

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i(TAG, gameObject + "." + methodName + "(" + message + ")");
    }
}
