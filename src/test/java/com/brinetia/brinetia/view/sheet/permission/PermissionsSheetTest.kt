package com.brinetia.brinetia.view.sheet.permission

import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.common.model.models.game.Game
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowSettings

/**
 * The permissions sheet a sensitive game's install opens (GameDetailsViewModel.showPermissionsSheet):
 * its sentence names the missing permission, then the learn-more text and the terms link, with no
 * "::n" slot left over.
 */
class PermissionsSheetTest : AppTest() {

    @Test
    fun sentenceNamesTheMissingPermissionAndTheTermsWithNoSlotLeft() {
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        // draw-over-apps not granted: the sentence asks for it
        ShadowSettings.setCanDrawOverlays(false)
        val game = Game(JSONObject().put("pid", "com.example.games.orbitrunner").put("title", "Orbit Runner"))
        PermissionsBottomSheet.createInstance(game, "list").show(main)
        StartSupport.settleUntil { main.supportFragmentManager.findFragmentByTag(PermissionsBottomSheet::class.java.simpleName)?.view != null }

        val sheet = main.supportFragmentManager.findFragmentByTag(PermissionsBottomSheet::class.java.simpleName)!!
        val sentence = sheet.requireView().findViewById<TextView>(R.id.permissionsExplanation).text.toString()
        val expected = listOf(R.string.permissions_overlay_word, R.string.learn_more_in_our, R.string.terms_of_use).map(main::getString)
        expected.forEach { assertTrue(sentence, sentence.contains(it)) }
        // the permission word, the learn-more text and the terms link follow one another in that order
        assertEquals(expected, expected.sortedBy { sentence.indexOf(it) })
        assertFalse(sentence, Regex("::\\d").containsMatchIn(sentence))
    }
}
