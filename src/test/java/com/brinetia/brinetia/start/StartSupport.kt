package com.brinetia.brinetia.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.view.children
import com.brinetia.stub.server.LocalServer
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.model.singleton.reward.PurchaseManager
import com.brinetia.brinetia.api.singleton.CommunicationManager
import cz.msebera.android.httpclient.client.CookieStore
import androidx.room.MultiInstanceInvalidationService
import com.facebook.internal.FacebookInitProvider
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Runs the app the way the launcher does: starts an activity, lets the main looper and the network
 * threads settle, then follows each activity it opens, until none opens another.
 */
object StartSupport {

    /** The local server stand-in, started once per test JVM, with the app pointed at it. */
    val server: LocalServer by lazy {
        LocalServer.start().also { System.setProperty("brinetia.base_url", it.baseUrl()) }
    }

    private val generatedNames = AtomicInteger()

    /** A number that no other generated user name in this test JVM has. */
    fun nameNumber(): Int = generatedNames.incrementAndGet()

    /** Runs the main looper for about [millis] ms of real time, so that replies from the network arrive. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        val looper = shadowOf(Looper.getMainLooper())
        // and past that while the server stand-in answers, for up to 10 s (replies take longer in a loaded suite)
        while (System.currentTimeMillis() < end || server.busy(300) && System.currentTimeMillis() < end + 10000) {
            looper.idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Settles until [done] holds, for at most [maxMillis] ms (replies take longer in a loaded suite). */
    fun settleUntil(maxMillis: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + maxMillis
        while (!done() && System.currentTimeMillis() < end) settle(200)
    }

    /** Starts [first] with [intent] and follows the activities started after it; returns the last. */
    fun follow(first: Class<out Activity>, intent: Intent? = null, maxScreens: Int = 8): Activity {
        // Compose screens run endless animations: frames advance only as settle() moves the clock
        ShadowChoreographer.setPaused(true)
        // Android starts the manifest's providers with the app; Robolectric leaves them out
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.brinetia.brinetia.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.brinetia.brinetia.FacebookInitProvider")
        // and binds Room's invalidation service, which Robolectric answers only with what it is given
        val invalidation = Intent(RuntimeEnvironment.getApplication(), MultiInstanceInvalidationService::class.java)
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
            invalidation, invalidation.component,
            Robolectric.buildService(MultiInstanceInvalidationService::class.java, invalidation).create().get().onBind(invalidation))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var current: Activity = Robolectric.buildActivity(first, intent).setup().get()
        repeat(maxScreens) {
            settle()
            val next = app.nextStartedActivity ?: return current
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<out Activity>
            current = Robolectric.buildActivity(type, next).setup().get()
        }
        return current
    }

    /**
     * Ends a test of the app: reads Play services' manifest values while the app is still up (Play
     * services caches them once per test JVM, and AppsFlyer's background read could otherwise fall
     * between two tests, where it finds none), then stops the app's Koin and forgets the local user,
     * the cached purchases, the session cookies and the uncaught-exception handlers, which the app keeps in memory for
     * the rest of the process.
     */
    fun stopApp() {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(RuntimeEnvironment.getApplication())
        stopKoin()
        UserManager.currentUser = null
        // purchases the process keeps for five minutes: the next test's start is a new process's
        PurchaseManager.dirty = true
        for (client in listOf(CommunicationManager.asyncClient, CommunicationManager.syncClient)) {
            (client.httpContext.getAttribute("http.cookie-store") as? CookieStore)?.clear()
        }
        // the uncaught-exception handlers the app's start sets (its own, the crash reporter's) wrap the
        // ones before them: a new process starts with none. Kept, each later test's background failure
        // would wait on every earlier test's crash reporter in turn, for up to minutes.
        Thread.setDefaultUncaughtExceptionHandler(null)
    }

    /**
     * The Compose semantics nodes (merged, as a finger meets them) under [view], each with the view
     * that draws it, laid out first (Compose lays out a changed screen as it draws, which no frame does here).
     */
    private fun composeNodes(view: View): List<Pair<View, SemanticsNode>> = when (view) {
        is RootForTest -> view.measureAndLayoutForTest().let { view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).map { view to it } }
        is ViewGroup -> view.children.flatMap { composeNodes(it) }.toList()
        else -> emptyList()
    }

    /** The Compose semantics nodes shown under [view] (a screen's or a dialog's window, a tab), laid out first. */
    fun shownNodes(view: View): List<SemanticsNode> = composeNodes(view).map { it.second }

    /** The text a node shows, its parts joined by spaces. */
    fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ").orEmpty()

    /** Settles until [activity] shows a Compose node that [which] picks; returns it with its view. */
    fun composeNode(activity: Activity, which: (SemanticsNode) -> Boolean): Pair<View, SemanticsNode> {
        var found: Pair<View, SemanticsNode>? = null
        settleUntil { composeNodes(activity.window.decorView).firstOrNull { which(it.second) }.also { found = it } != null }
        return found ?: error("no such Compose node shown in $activity")
    }

    /**
     * Taps the characters [link] of the shown text [text], as a finger does: a ClickableText answers
     * a tap on its link's characters alone. Only Robolectric's native graphics places characters as
     * a device does (legacy graphics gives a text's first character all its width), so a test class
     * that taps a link runs with @GraphicsMode(NATIVE).
     */
    private fun tapLink(activity: Activity, text: String, link: String) {
        val layouts = mutableListOf<TextLayoutResult>() // once the text is laid out
        val (view, node) = composeNode(activity) { it.text() == text && it.config[SemanticsActions.GetTextLayoutResult].action!!(layouts) }
        val at = node.positionInRoot + layouts[0].getBoundingBox(text.lastIndexOf(link) + link.length / 2).center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.x, at.y, 0))
        }
    }

    /**
     * Logs in from the onboarding's sign-up options as a user does: taps "Log in", then "Log in with
     * username", types [name] and [password] into the form and taps Continue.
     */
    fun logIn(onboarding: Activity, name: String, password: String) {
        tapLink(onboarding, "Already have an account? Log in", "Log in")
        tapLink(onboarding, "Log in with username", "Log in with username")
        for ((label, value) in listOf("Username" to name, "Password" to password)) {
            composeNode(onboarding) { SemanticsActions.SetText in it.config && label in it.text() }.second
                .config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        }
        composeNode(onboarding) { SemanticsActions.OnClick in it.config && it.text() == "Continue" }.second
            .config[SemanticsActions.OnClick].action!!()
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
