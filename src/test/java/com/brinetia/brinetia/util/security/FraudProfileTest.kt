package com.brinetia.brinetia.util.security

import android.os.Build
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.shadows.ShadowBuild

/**
 * The device's fraud profile (FraudUtils.fingerprint, from the main screen): the LanroVia checks run
 * on this device, and their verdicts reach the server with the profile.
 */
class FraudProfileTest : AppTest() {

    @Test
    fun theProfileReachesTheServerWithTheEmulatorVerdictsComputedOnTheDevice() {
        val backend = StartSupport.server.backend()
        // the generic build of an emulator image, on the emulator's goldfish hardware
        ShadowBuild.setFingerprint("generic/sdk_x86/generic_x86:11/RSR1/1:userdebug/test-keys")
        ShadowBuild.setHardware("goldfish")
        val user = StoredUser.complete()
        // a device that has not sent its profile yet (as after a log-out; the flag outlives tests in this JVM)
        FraudUtils.clearResult()
        StartSupport.follow(LaunchActivity::class.java)
        StartSupport.settleUntil { backend.fraudProfile(user.uid) != null }

        val profile = backend.fraudProfile(user.uid)
        assertNotNull(profile)
        assertEquals(Build.FINGERPRINT, profile!!.getString("fingerprint"))
        // no taint analysis, monkey input or debugger here; emulator traces and an emulator build
        val verdicts = mapOf("mtii" to "false", "mtjj" to "false", "mtkk" to "false", "mtll" to "true", "mtpp" to "true")
        assertEquals(verdicts, verdicts.keys.associateWith { profile.optString(it) })
    }
}
