/*
 * Extends the Unity player activity so that a Unity-side handler is notified when the system
 * reports memory running low or critical, before the base trim handling runs.
 */
package com.bravenix.disurvivors;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class FLUnityPlayerActivity extends UnityPlayerActivity {

    @Override
    public void onTrimMemory(int level) {
        // Forward low-memory warnings while running to the Unity side
        if (level == TRIM_MEMORY_RUNNING_LOW || level == TRIM_MEMORY_RUNNING_CRITICAL) {
            UnityPlayer.UnitySendMessage("zzz_ApplicationMain",
                    "OnApplicationDidReceiveMemoryWarning", "");
        }
        // Runs for every level, including the forwarded ones.
        super.onTrimMemory(level);
    }
}
