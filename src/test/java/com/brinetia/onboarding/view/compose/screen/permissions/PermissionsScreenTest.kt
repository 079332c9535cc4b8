package com.brinetia.onboarding.view.compose.screen.permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.game.GamePickerManager
import com.brinetia.brinetia.navigation.onboarding.OnboardingNavigator
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.viewModel.interfaces.game.GameLauncher
import com.brinetia.onboarding.view.activity.OnboardingActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** The onboarding permissions step on Android 13 and later (the tests run SDK 35). */
class PermissionsScreenTest : AppTest() {

    private fun tapContinue(activity: Activity) = tap(activity, "Continue")

    private fun tap(activity: Activity, label: String) {
        StartSupport.composeNode(activity) { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == label }
            .second.config[SemanticsActions.OnClick].action!!.invoke()
        StartSupport.settle(500)
    }

    /** Continue asks for notifications; after a grant or a refusal, Continue goes on to the missing permission's settings. */
    @Test
    fun theStepAsksForNotificationsAndEitherAnswerMovesOn() {
        val app = RuntimeEnvironment.getApplication()
        ShadowSettings.setCanDrawOverlays(false)
        for (grant in listOf(true, false)) {
            shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
            // as the app's screens open the step while a permission is missing (from a screen of the app)
            assertTrue(OnboardingNavigator(Robolectric.buildActivity(OnboardingActivity::class.java).get()).launchPermissionsOnboarding {})
            val activity = StartSupport.follow(OnboardingActivity::class.java, shadowOf(app).nextStartedActivity, 0)
            StartSupport.settle()

            tapContinue(activity)
            val asked = shadowOf(activity).lastRequestedPermission
            assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions)
            shadowOf(app).clearNextStartedActivities() // the system's permission dialog

            if (grant) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                intArrayOf(if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
            StartSupport.settle(500)
            tapContinue(activity)
            assertSame("asked again", asked, shadowOf(activity).lastRequestedPermission)
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity?.action)
        }
    }

    /**
     * A game launched while a permission is missing opens the step; "Later" goes on with the launch,
     * which opens the step again, and once that one completes with the permissions granted the
     * launch goes on: the game, not on this device, is offered for install.
     */
    @Test
    fun aGameLaunchedWhileAPermissionIsMissingGoesOnWhenTheReopenedStepCompletes() {
        val app = RuntimeEnvironment.getApplication()
        GamePickerManager.clear() // the picker's singleton, which offers picks to the first start of this JVM
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(false)
        // as a game card's click does
        GameLauncher(false).launchGame(main, GameManager.getGame("com.example.games.orbitrunner")!!)
        tap(StartSupport.follow(OnboardingActivity::class.java, shadowOf(app).nextStartedActivity, 0), "Later")

        val again = StartSupport.follow(OnboardingActivity::class.java, shadowOf(app).nextStartedActivity, 0)
        ShadowSettings.setCanDrawOverlays(true)
        tapContinue(again)
        // the install dialog, or the store once an earlier launch in this JVM has seen the dialog
        val offer = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val store = shadowOf(app).nextStartedActivity?.data?.scheme == "market"
        assertTrue("the game's launch did not go on when the step completed",
            store || offer != null && texts(offer.window!!.decorView).contains(app.getString(R.string.install_dialog_positive)))
    }
}
