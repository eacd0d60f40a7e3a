/*
 * Launches the app from the launcher in Robolectric against an AccessControlServer, waits for
 * Compose to settle, then saves a screenshot and prints every text on the screen. It asserts
 * nothing; its output shows what the first screen looks like.
 */
package com.example.controlacceso

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.example.controlacceso.util.CAPreferences
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.AccessControlServer

/** The start: the app launched as a phone launches it, in Robolectric, against the access-control stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Phone {
    /**
     * An empty rule, because the activity is started by Host.launcher and not by the rule.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Koin is stopped after the test so the next application can start its own.
     */
    @After fun tearDown() = stopKoin()

    @Test
    fun start() = AccessControlServer().start().use { server ->
        Host.device("pda-puerta-1")
        // Koin is already running when the application is created, so the preferences can be given
        // the server's address before the launch.
        GlobalContext.get().get<CAPreferences>().tickantelIp = server.address
        val activity = Host.launcher()
        compose.waitForIdle()
        // Native graphics mode makes the decor view draw real pixels, so the PNG shows the actual
        // screen.
        println("Pantalla: " + Host.screenshot(activity, "target/phone/screen.png").absolutePath)
        Host.texts(compose).forEach { println("  $it") }
    }
}
