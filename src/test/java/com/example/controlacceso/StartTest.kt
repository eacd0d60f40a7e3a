/*
 * Checks under Robolectric that Splash starts LoginActivity and finishes itself. It then starts
 * LoginActivity from that same intent and finds the login button and the user field drawn by
 * Compose.
 */
package com.example.controlacceso

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import com.example.controlacceso.presenter.activity.LoginActivity
import com.example.controlacceso.presenter.activity.Splash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppScenario() {

    @Test
    fun freshInstallStartsOnTheLoginScreen() {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        // Starting from next rather than a new intent gives LoginActivity whatever extras Splash
        // put on it.
        Robolectric.buildActivity(LoginActivity::class.java, next).setup()
        compose.onNodeWithText("INGRESAR").assertIsDisplayed()
        compose.onNodeWithText("Usuario").assertIsDisplayed()
    }
}
