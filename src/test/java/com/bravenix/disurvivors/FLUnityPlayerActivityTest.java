/*
 * Robolectric tests for the app's launcher activity: it starts and resumes from the manifest's
 * launch intent, the app's C2D_MESSAGE permission is signature-protected, and onTrimMemory sends a
 * memory warning to Unity only at the running-low and running-critical levels. Unity sends are
 * read back from the Android log under the "UnityPlayer" tag, which is where the UnityPlayer shown
 * writes them.
 */
package com.bravenix.disurvivors;

import static android.content.ComponentCallbacks2.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Configuration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FLUnityPlayerActivityTest {

    private static final String PACKAGE = "com.bravenix.disurvivors";

    /** Starts the app as its launcher does, from the launch intent that the manifest declares. */
    private static FLUnityPlayerActivity launch() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(PACKAGE);
        // Fails the launch unless the manifest's launcher entry names this activity; if no launch
        // intent exists, the call on null fails the test instead.
        assertEquals(FLUnityPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives create, start and resume, so the returned activity is already resumed.
        return Robolectric.buildActivity(FLUnityPlayerActivity.class, intent).setup().get();
    }

    @Test
    public void startsFromLaunchIntent() {
        assertTrue(launch().isResumed());
    }

    @Test
    public void declaresC2dMessagePermission() throws Exception {
        PermissionInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals(PACKAGE, info.packageName);
        // Signature protection grants the permission only to apps signed with the same
        // certificate.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
    }

    @Test
    public void forwardsOnlyRunningLowMemoryWarningsToUnity() {
        FLUnityPlayerActivity activity = launch();
        List<Integer> seenBySuper = new ArrayList<>();
        // Records every level that reaches the activity's registered callbacks, whether or not
        // Unity was told.
        activity.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override public void onTrimMemory(int level) { seenBySuper.add(level); }
            @Override public void onConfigurationChanged(Configuration newConfig) { }
            @Override public void onLowMemory() { }
        });
        int[] forwarded = {TRIM_MEMORY_RUNNING_LOW, TRIM_MEMORY_RUNNING_CRITICAL};
        int[] ignored = {TRIM_MEMORY_RUNNING_MODERATE, TRIM_MEMORY_UI_HIDDEN,
                TRIM_MEMORY_BACKGROUND, TRIM_MEMORY_MODERATE, TRIM_MEMORY_COMPLETE};
        for (int level : forwarded) {
            // Clearing the log before each call keeps each check to the messages from that one
            // level.
            ShadowLog.clear();
            activity.onTrimMemory(level);
            // UnitySendMessage logs as object.method(message), so this is exactly one send per
            // forwarded level.
            assertEquals(List.of("zzz_ApplicationMain.OnApplicationDidReceiveMemoryWarning()"), unityMessages());
        }
        for (int level : ignored) {
            ShadowLog.clear();
            activity.onTrimMemory(level);
            assertEquals(List.of(), unityMessages());
        }
        // Two forwarded plus five ignored levels must give seven recorded callbacks.
        assertEquals(forwarded.length + ignored.length, seenBySuper.size());
    }

    private static List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        ShadowLog.getLogsForTag("UnityPlayer").forEach(item -> messages.add(item.msg));
        return messages;
    }
}
