package com.brinetia.brinetia.model.singleton.fraud

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.util.security.Security
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.common.util.storage.DataStorePrefs
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The auto-clicker check of the main screen (server user/cs) and the dialog of its verdict. */
class AutoClickerTest : AppTest() {

    @Test
    fun anAutoClickerTheServerKnowsIsReportedAndTheVerdictShowsTheAutoClickerDialog() {
        val app = RuntimeEnvironment.getApplication()
        val backend = StartSupport.server.backend()
        val clicker = "com.example.autotapper"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = clicker
            applicationInfo = ApplicationInfo().apply { packageName = clicker }
        })
        // the server lists the app among the auto-clickers it knows (by its hashed name)
        backend.addAutoClicker(Security.hashString(clicker))
        val user = StoredUser.complete()
        // the server's flags as an earlier session's profile fetch saved them; the main screen applies them as it resumes
        FeatureManager.setFeatures(app, JSONObject().put("auto_clicker_dialog_v2", JSONObject().put("is_enabled", true)))
        forgetChecks()
        try {
            StartSupport.follow(LaunchActivity::class.java)
            fun verdict() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.fancyErrorTitle) != null }
            StartSupport.settleUntil { verdict() != null }

            assertEquals(listOf(Security.hashString(clicker)), backend.autoClickerStrikes(user.uid))
            val dialog = verdict()!!
            assertEquals(app.getString(R.string.autoclicker_dialog_title),
                dialog.findViewById<TextView>(R.id.fancyErrorTitle).text.toString())
            // its button closes it
            dialog.findViewById<View>(R.id.fancyErrorPositive).performClick()
            assertFalse(dialog.isShowing)
        } finally {
            forgetChecks()
        }
    }

    /** A device where the check has not run (its state outlives tests in this JVM, and a remembered clicker blocks game launches). */
    private fun forgetChecks() {
        val app = RuntimeEnvironment.getApplication()
        for (key in listOf(PREV_AC_CS_KEY, PREV_AC_LAST_FETCH_KEY, PREV_AC_LAST_CHECK_KEY, PREV_AC_CURRENT_CS_KEY,
                PREV_AC_FIRST_CS_KEY, PREV_AC_SECOND_CS_KEY)) {
            runBlocking { DataStorePrefs.deleteSuspend(app, key) }
        }
    }
}
