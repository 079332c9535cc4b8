package com.brinetia.brinetia.start

import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: `mvn -B -q test -Dtest=StartApp [-Dstart.user=complete]`. Starts the
 * app from its launcher against the local server stand-in, follows the screens it opens, prints the
 * screen reached and draws it to target/start-screen.png. With start.user=complete a user whose
 * profile is complete is stored first, as after an earlier sign-up.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        if (System.getProperty("start.user") == "complete") {
            StoredUser.complete()
        }
        val screen = StartSupport.follow(LaunchActivity::class.java)
        val png = File("target/start-screen.png")
        StartSupport.screenshot(screen, png)
        println("Reached: ${screen.javaClass.name} (drawn to $png)")
    }
}
