/*
 * Checks that the configuration screen, opened from the login screen's menu, shows the device id,
 * the connection mode and the server address, and that editing the address stores it in the
 * preferences.
 */
package com.example.controlacceso

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Test

class ConfigurationScreenTest : AppScenario() {

    @Test
    fun ipPortIsShownAndChangedFromTheLoginMenu() {
        start()
        menu("Configuración")
        waitFor("pda-puerta-1").assertIsDisplayed()
        compose.onNodeWithText("ONLINE").assertExists()

        // Clicking the shown address opens the edit dialog; its text is replaced with a new
        // address and confirmed with OK.
        inDialog({ compose.onNodeWithText(server.address).performClick() }, "127.0.0.1:8181", "OK")

        waitFor("127.0.0.1:8181").assertIsDisplayed()
        assertEquals("127.0.0.1:8181", preferences.tickantelIp)
    }
}
