/*
 * Covers the enablements screen that follows login: the rows chosen there are stored in the
 * preferences and the database before MainActivity starts, re-entry depends on which rows were
 * chosen, and Cancelar returns to login.
 */
package com.example.controlacceso

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.example.controlacceso.presenter.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class EnablementsScreenTest : AppScenario() {

    /**
     * Logs in, clicks each row in order and presses Siguiente. Returns whether the activity
     * started next is MainActivity; a row given twice is clicked twice.
     */
    private fun chooseAndGoOn(vararg rows: String): Boolean {
        val activity = start()
        login("portero", "portero123")
        waitFor("Tribuna Olímpica")
        compose.onNodeWithText("Nacional - Peñarol - 2026-12-12T20:00:00").assertExists()
        rows.forEach { compose.onNodeWithText(it).performClick() }
        compose.onNodeWithText("Siguiente").performClick()
        until { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity.component?.className == MainActivity::class.java.name
    }

    @Test
    fun theChosenEnablementsAreStoredAndTheControlStarts() {
        // Platea Sala Principal is clicked twice and ends unchosen, so only 101 and 103 are
        // expected to be stored.
        assertTrue(chooseAndGoOn("Tribuna Olímpica", "Platea Sala Principal", "Campo Anfiteatro", "Platea Sala Principal"))
        assertEquals(listOf(101, 103), preferences.enablements())
        assertTrue(preferences.allowsEntry())
        assertEquals("Olímpica", inDb { enablementDao().getEnablement(101) }.sectoresHabilitados.single().nombre)

        // Once enablements are stored, a fresh launch from the launcher goes straight to
        // MainActivity without passing through login.
        assertTrue(Host.launcher() is MainActivity)
    }

    @Test
    fun reEntryIsAllowedOnlyWhenAChosenEnablementAllowsIt() {
        assertTrue(chooseAndGoOn("Platea Sala Principal"))
        assertEquals(listOf(102), preferences.enablements())
        assertFalse(preferences.allowsEntry())
    }

    @Test
    fun cancelGoesBackToTheLoginScreen() {
        start()
        login("portero", "portero123")
        waitFor("Cancelar").performClick()
        waitFor("INGRESAR")
    }
}
