/*
 * Runs the login screen against the AccessControlServer. One test checks a successful login, which
 * stores the session and the device configuration and downloads the accesses. Others check each
 * failure message: empty fields, no server address, wrong password and an unreachable server.
 * Device ids choose the server's answer: pda-vieja must update and gets the APK plus an installer
 * intent, and pda-deposito has no enablements.
 */
package com.example.controlacceso

import android.content.Intent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.example.controlacceso.util.LayoutType
import java.io.File
import java.net.ServerSocket
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginScreenTest : AppScenario() {

    @Test
    fun logsInStoresTheDeviceConfigurationAndDownloadsEnablementsAndAccesses() {
        start()
        login("portero", "portero123")

        waitFor("Tribuna Olímpica")
        assertEquals("portero", session.userName)
        // Only non-emptiness is checked, as the token's value comes from the server.
        assertTrue(session.userToken.isNotEmpty())
        val config = preferences.current.value
        assertEquals(LayoutType.FULL, config.layout)
        assertEquals("Puerta 1", config.tag)
        assertEquals(60, config.logSyncTime)
        assertEquals(30, config.accessSyncTime)
        assertTrue(config.useCamera)
        // Every access the server holds for this device is stored locally; sorting makes the check
        // ignore insertion order.
        assertEquals(listOf(1001, 1002, 1003, 1004, 2001, 2002, 3001), inDb { accessDao().getAccess() }.map { it.ticketId }.sorted())
    }

    @Test
    fun anEmptyFieldAsksToFillThemAll() {
        start()
        compose.onNodeWithText("INGRESAR").performClick()
        waitFor("Complete todos los campos")
    }

    @Test
    fun noServerAddressIsSaid() {
        start()
        // The address is cleared after start has set it, so the login finds no IP:port.
        preferences.tickantelIp = ""
        login("portero", "portero123")
        waitFor("No hay IP:puerto del servidor definido")
    }

    @Test
    fun aWrongPasswordIsNotAuthorized() {
        start()
        login("portero", "otra")
        waitFor("Usuario o contraseña incorrectos")
        // A refused login leaves the session's user name empty.
        assertEquals("", session.userName)
    }

    @Test
    fun aServerThatCannotBeReachedIsAServerError() {
        start()
        // Port 0 asks the system for a free port, which is closed again before login, so the
        // connection to it is refused.
        preferences.tickantelIp = "127.0.0.1:" + ServerSocket(0).use { it.localPort }
        login("portero", "portero123")
        waitFor("Error de comunicación con el servidor")
    }

    @Test
    fun aDeviceThatMustUpdateDownloadsTheApkAndOpensTheInstaller() {
        val activity = start("pda-vieja")
        login("portero", "portero123")

        var installer: Intent? = null
        // The loop keeps the first started activity it sees, because reading it takes it off the
        // shadow's queue.
        until { installer = shadowOf(activity).nextStartedActivity; installer != null }

        assertEquals(Intent.ACTION_VIEW, installer!!.action)
        assertEquals("application/vnd.android.package-archive", installer!!.type)
        assertEquals("com.example.controlacceso.fileprovider", installer!!.data!!.authority)
        val apk = File(activity.getExternalFilesDir(null), "TA_Control_Acceso.apk")
        // The downloaded file must equal, byte for byte, the APK that the server serves from
        // stubs/server.
        assertArrayEquals(File("stubs/server/TA_Control_Acceso.apk").readBytes(), apk.readBytes())
    }

    @Test
    fun aDeviceWithoutEnablementsShowsTheError() {
        // Device pda-deposito logs in with valid credentials, but the server gives it no
        // enablements.
        start("pda-deposito")
        login("portero", "portero123")
        waitFor("El usuario no tiene habilitaciones asignadas")
    }
}
