/*
 * Checks the SDK getters against Robolectric's telephony, connectivity and settings shadows,
 * before and after the activity starts, and checks that the OAID lookup waits for the privacy
 * agreement. Each test seeds the same ANDROID_ID, device id and subscriber id and clears the
 * process-wide OAID, so no result carries over from an earlier test.
 */
package org.cocos2dx.javascript.Framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.briravex.bossearnmoney.R;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Game;
import org.cocos2dx.javascript.Utils.OAIDHelper;
import org.cocos2dx.javascript.Utils.SPHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    /**
     * Both shadows wrap the application's own services, so values set through them are what the
     * getters read.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final ShadowTelephonyManager phone =
            shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
    private final ShadowConnectivityManager connectivity =
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));

    @Before
    public void device() throws Exception {
        // the OAID once found is kept for the process; each test starts without one
        Game.setField(OAIDHelper.class, null, "oaid", null);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        phone.setDeviceId("860000000000001");
        phone.setSubscriberId("460001234567890");
    }

    /**
     * Builds a connected NetworkInfo of the given type and subtype and makes it the active
     * network.
     */
    private void network(int type, int subtype) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true,
                NetworkInfo.State.CONNECTED);
        connectivity.setActiveNetworkInfo(info);
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about 5 s in real time, and returns an empty string
     * if no OAID has come by then.
     */
    private static String awaitOaid() throws InterruptedException {
        for (int i = 0; i < 500 && SDK.getOAID().isEmpty(); i++) {
            Thread.sleep(10);
        }
        return SDK.getOAID();
    }

    @Test
    public void gettersAnswerFromTheDevice() {
        Game.start();
        network(ConnectivityManager.TYPE_WIFI, 0);
        assertEquals("2.3.1", SDK.getAppVersion());
        assertEquals("wifi", SDK.getNetworkType());
        assertEquals("TapTap", SDK.getChannel());
        assertEquals("860000000000001", SDK.getIMEI());
        // The open id and the IMSI come as one string: ANDROID_ID, then |, then the subscriber id.
        assertEquals("a1b2c3|460001234567890", SDK.getOpenIdAndIMSI());
    }

    @Test
    public void mobileNetworkNoNetworkAndDeniedPhoneState() {
        Game.start();
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals("4g", SDK.getNetworkType());
        connectivity.setActiveNetworkInfo(null);
        assertEquals("none", SDK.getNetworkType());

        // Without READ_PHONE_STATE the phone values become empty strings, but ANDROID_ID still
        // comes through, leaving a trailing |.
        phone.setReadPhoneStatePermission(false);
        assertEquals("", SDK.getIMEI());
        assertEquals("a1b2c3|", SDK.getOpenIdAndIMSI());
    }

    @Test
    public void gettersBeforeInit() {
        // With no context every getter falls back: unknown network, the literal imei and
        // openId|imsi values, and an empty version and OAID.
        SDK.init(null);
        assertEquals("unknown", SDK.getNetworkType());
        assertEquals("imei", SDK.getIMEI());
        assertEquals("openId|imsi", SDK.getOpenIdAndIMSI());
        assertEquals("", SDK.getAppVersion());
        assertEquals("", SDK.getOAID());
    }

    @Test
    public void oaidIsLookedUpOnceThePrivacyAgreementIsGiven() throws Exception {
        Game.start();
        // Before the agreement no lookup has run, so the OAID is still empty after 100 ms;
        // clicking OK starts the lookup.
        Thread.sleep(100);
        assertEquals("", SDK.getOAID());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok).performClick();
        assertFalse(awaitOaid().isEmpty());
    }

    @Test
    public void returningUserGetsTheOaidAtStart() throws Exception {
        // A stored agreement makes onCreate start the lookup at once, without any dialog click.
        SPHelper.putValue(app, SPHelper.KEY_PRIVACY_SHOW, true);
        Game.start();
        assertFalse(awaitOaid().isEmpty());
    }
}
