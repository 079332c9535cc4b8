package com.brinetia.brinetia.view.activity.game

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.game.GamePickerManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.onboarding.view.activity.OnboardingActivity
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings

/** The game picker the log-in offers: the games picked are kept and sent as the user's favourites (fav_games) with the next games fetch. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the log-in's links answer a tap on their own characters
class GamePickerTest : AppTest() {

    @After
    fun noPickerOffer() {
        GamePickerManager.clear() // the picker's singleton outlives this test
    }

    @Test
    fun pickedGamesAreSentAsFavouritesOnTheNextFetch() {
        val app = RuntimeEnvironment.getApplication()
        val backend = StartSupport.server.backend()
        val name = "picker${StartSupport.nameNumber()}"
        val uid = backend.createUser(name, "pick-pass", null)
        ShadowSettings.setCanDrawOverlays(true)
        val entry = Intent(app, OnboardingActivity::class.java).putExtra("navigation_graph", "entry_navigation_graph")
        val onboarding = StartSupport.follow(OnboardingActivity::class.java, entry, 0) as OnboardingActivity
        StartSupport.logIn(onboarding, name, "pick-pass")
        StartSupport.settleUntil { onboarding.isFinishing }
        shadowOf(app).clearNextStartedActivities()
        val picker = StartSupport.follow(LaunchActivity::class.java) as GamePickerActivity

        // three games tapped, as a finger does
        for (card in views(picker.findViewById(R.id.recycler), R.id.card).filter { it.isShown }.take(3)) {
            card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            card.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0f, 0f, 0))
        }
        val picked = GamePickerManager.getPickedGames()
        assertEquals(3, picked.length())
        picker.findViewById<View>(R.id.button).performClick()
        val next = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        StartSupport.follow(Class.forName(next.component!!.className) as Class<out Activity>, next)
        StartSupport.settleUntil { backend.favorites(uid).isNotEmpty() }
        assertEquals((0 until picked.length()).map { picked.getString(it) }.toSet(), backend.favorites(uid))
    }
}
