/*
 * Checks both ways the device's push token reaches the server: the splash screen at launch and the
 * token-refresh service. The device id is set to a known value before each test, and each test
 * waits until the server has recorded the Firebase token under that id.
 */
package com.belnofen.android.network;

import android.provider.Settings;

import com.belnofen.android.service.MyFirebaseInstanceIDService;
import com.belnofen.android.view.Splash.SplashActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends ServerHarness {

    /**
     * The token is read once when the test object is built; both tests compare the server's record
     * against it.
     */
    private final String token = FirebaseInstanceId.getInstance().getToken();

    @Before
    public void setDeviceId() {
        // Gives the device a fixed ANDROID_ID so the server entry can be looked up by it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
    }

    @Test
    public void splashRegistersTheDeviceWithItsToken() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();

        await(() -> token.equals(server.pushIdOf("device-1")));
    }

    @Test
    public void aTokenRefreshIsSentToTheServer() throws Exception {
        // The service is created and started directly, with no launch of any screen.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);

        await(() -> token.equals(server.pushIdOf("device-1")));
    }
}
