/*
 * Checks the membership gates. Each test writes type, vipLevel and vipDueTime into the default
 * shared preferences, calls a gate with the activity, and reads its result and the toast it left.
 */
package com.belderen.privateboard.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VipGuardTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * commit() writes synchronously, so the values are in place before the gate reads them in the
     * next line.
     */
    private void storeUser(String type, String vipLevel, String vipDueTime) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("type", type).putString("vipLevel", vipLevel).putString("vipDueTime", vipDueTime).commit();
    }

    @Test
    public void mastersAndLifetimeMembersPass() {
        // A MASTER type passes even with level NONE, and an ALWAYS level passes whatever its due
        // time. Neither shows a toast.
        storeUser("MASTER", "NONE", "0");
        assertTrue(VipGuard.checkLiveAccess(activity));
        storeUser("PUPIL", "ALWAYS", "0");
        assertTrue(VipGuard.checkQaAccess(activity));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void membersPassOnlyUntilTheirDueTime() {
        // The due time is one day ahead (86,400,000 ms) and is written with a ".0" suffix, so the
        // gate has to accept a decimal form of the milliseconds.
        storeUser("PUPIL", "GOLD", String.valueOf(System.currentTimeMillis() + 86_400_000L) + ".0");
        assertTrue(VipGuard.checkPointsAccess(activity));
        // A due time one second in the past is refused, and the refusal shows the points toast.
        storeUser("PUPIL", "GOLD", String.valueOf(System.currentTimeMillis() - 1_000L));
        assertFalse(VipGuard.checkPointsAccess(activity));
        assertEquals("开通会员后才能使用积分", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ordinaryAndUnknownUsersAreRefused() {
        storeUser("PUPIL", "NONE", "0");
        assertFalse(VipGuard.checkLiveAccess(activity));
        assertEquals("开通会员后才能发起直播", ShadowToast.getTextOfLatestToast());
        // All three values are empty, which stands for an unknown user, and the Q&A gate still
        // refuses.
        storeUser("", "", "");
        assertFalse(VipGuard.checkQaAccess(activity));
    }
}
