/*
 * Exercises the control screen: each way a code reaches it (scanner broadcast, typed dialog,
 * camera result, new intent), and the outcome for admitted, repeated, unknown and refused tickets
 * in both Ingreso and Salida temporal modes. Results are read back from the access table and the
 * logs table through inDb. The last two tests compare the layout that device ids pda-puerta-1 and
 * pda-puerta-2 receive.
 */
package com.example.controlacceso

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeScreenTest : AppScenario() {

    /**
     * A ticket's state as stored in the access table; the !! fails the test when the code has no
     * row.
     */
    private fun estado(code: String) = inDb { accessDao().getAccessByCode(code)!!.estado }

    private fun titleFontSize(text: String): Float {
        val layouts = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult fills the list with the text's layout, whose input style holds the
        // font size actually applied.
        compose.onNodeWithText(text).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        return layouts.first().layoutInput.style.fontSize.value
    }

    @Test
    fun aScannedTicketIsAdmittedAndBurnt() {
        val activity = control("Tribuna Olímpica")
        scan(activity, "TK1001")

        waitFor("Ana Pérez")
        // The screen is expected to show the show's name, the sector and the ticket's data taken
        // from the access row.
        for (shown in listOf("Clásico del fútbol", "Olímpica", "4", "12", "41236540", "1")) compose.onNodeWithText(shown).assertExists()
        val access = inDb { accessDao().getAccessByCode("TK1001")!! }
        assertEquals("INGRESADO", access.estado)
        assertEquals("portero", access.usuario)
        assertEquals("pda-puerta-1", access.ultimoDispositivo)
        // The burn is stored locally and starts out unsynchronised.
        assertFalse(access.sincronizado)
        val log = inDb { logsDao().getLogs(50) }.single { it.ticketId == "1001" }
        assertEquals("INGRESO", log.operacion)
        assertFalse(log.error)
    }

    @Test
    fun aTypedCodeIsCheckedAndAnEmptyOneIgnored() {
        control("Tribuna Olímpica")
        // The empty code is confirmed first; the single log expected afterwards, with no error,
        // shows it was neither checked nor logged.
        inDialog({ compose.onNodeWithText("Ingreso manual").performClick() }, "", "OK")
        inDialog({ compose.onNodeWithText("Ingreso manual").performClick() }, "TK1002", "OK")
        waitFor("Bruno Gómez")
        assertEquals("INGRESADO", estado("TK1002"))
        until { inDb { logsDao().getLogs(50) }.isNotEmpty() }
        assertEquals(listOf(false), inDb { logsDao().getLogs(50) }.map { it.error })
    }

    @Test
    fun theCameraScanChecksTheScannedCode() {
        val activity = control("Tribuna Olímpica")
        val buttons = compose.onAllNodes(hasClickAction())
        // The camera's scan button is the lowest clickable node on the screen.
        buttons[buttons.fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.bottom }.index].performClick()

        val scan = shadowOf(activity).nextStartedActivityForResult
        // The scanner app's answer is handed back as an OK result carrying the code in
        // SCAN_RESULT.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "TK1002"))
        waitFor("Bruno Gómez")
        assertEquals("INGRESADO", estado("TK1002"))
    }

    @Test
    fun theScannerBroadcastAndANewIntentAreChecked() {
        val activity = control("Tribuna Olímpica")
        // This broadcast carries the code under the source and data_string extras instead of data.
        activity.sendBroadcast(
            Intent("com.scanner.broadcast").putExtra("com.symbol.datawedge.source", "scanner")
                .putExtra("com.symbol.datawedge.data_string", "TK1002")
        )
        waitFor("Bruno Gómez")

        // A new intent to the running activity with a data extra is also checked as a scanned
        // code.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent().putExtra("data", "TK1001"))
        until { estado("TK1001") == "INGRESADO" }
        assertEquals("INGRESADO", estado("TK1002"))
    }

    @Test
    fun aTicketAlreadyInSaysWhichPdaLetItIn() {
        val activity = control("Tribuna Olímpica")
        scan(activity, "TK1003")
        // TK1003 is already INGRESADO from another device, so the message names the time and says
        // the other PDA let it in.
        waitFor("El código TK1003 ya ingresó el 12/12/2026 19:05 en otro PDA")
        compose.onNodeWithText("Error de ingreso").assertExists()

        scan(activity, "TK1001")
        waitFor("Ana Pérez")
        scan(activity, "TK1001")
        // Scanned a second time, TK1001 was let in by this device, so the message says en este
        // PDA.
        waitFor("en este PDA", substring = true)
        // The expected count of 2 is the error log of TK1003 plus the error log of the second
        // TK1001 scan; the first TK1001 scan logged no error.
        assertEquals(2, inDb { logsDao().getLogs(50) }.count { it.ticketId == "1003" || it.ticketId == "1001" && it.error } )
    }

    @Test
    fun anUnknownCodeIsNotFound() {
        val activity = control("Tribuna Olímpica")
        scan(activity, "ZZ-999")
        // The code is scanned as ZZ-999, but the message is expected to show it as ZZ999.
        waitFor("El ticket con código ZZ999 no fue encontrado")
        compose.onNodeWithText("Ticket no encontrado").assertExists()
        assertEquals("NO_EXISTE", inDb { logsDao().getLogs(50) }.single { it.error }.tipodeError)
    }

    @Test
    fun aTicketInAnotherStateOrOfAnotherEnablementIsRefused() {
        // Only Platea Sala Principal is chosen. TK2002 is refused for its NO_INGRESABLE state, and
        // TK1001 is refused for its NO_INGRESADO state, which it keeps.
        val activity = control("Platea Sala Principal")
        scan(activity, "TK2002")
        waitFor("El código no puede ingresar, estado: NO_INGRESABLE")
        scan(activity, "TK1001")
        waitFor("El código no puede ingresar, estado: NO_INGRESADO")
        assertEquals("NO_INGRESADO", estado("TK1001"))
    }

    @Test
    fun aTemporaryExitMovesATicketInOutAndBackIn() {
        val activity = control("Tribuna Olímpica")
        compose.onNodeWithText("Salida temporal").performClick()
        // In Salida temporal mode a ticket that is in moves to SALIDA_MOMENTANEA.
        scan(activity, "TK1003")
        waitFor("Carla Díaz")
        assertEquals("SALIDA_MOMENTANEA", estado("TK1003"))

        scan(activity, "TK1004")
        // TK1004 is already out, and TK1001 never came in, so neither can leave.
        waitFor("El código TK1004 ya salió el 12/12/2026 19:20")
        scan(activity, "TK1001")
        waitFor("El código no puede salir, estado: NO_INGRESADO")

        // Switching back to Ingreso lets the ticket that was out come back in.
        compose.onNodeWithText("Ingreso").performClick()
        scan(activity, "TK1004")
        waitFor("Diego Suárez")
        assertEquals("INGRESADO", estado("TK1004"))
    }

    @Test
    fun withoutReEntryThereIsNoTemporaryExit() {
        control("Platea Sala Principal")
        // Platea Sala Principal alone gives no re-entry, so the temporary-exit mode cannot be
        // chosen.
        compose.onNodeWithText("Salida temporal").assertIsNotEnabled()
    }

    @Test
    fun aFullLayoutDeviceWithCamera() {
        control("Tribuna Olímpica")
        // pda-puerta-1's full layout gives the show's title 16 sp.
        assertEquals(16f, titleFontSize("Clásico del fútbol"))
        // the camera's scan button shows where the device uses it
        compose.onNodeWithText("Escanear").assertExists()
    }

    @Test
    fun aCompactLayoutDeviceWithoutCamera() {
        // Device pda-puerta-2 gets a compact layout and no camera, so the title is 14 sp and no
        // scan button is shown.
        control("Tribuna Olímpica", device = "pda-puerta-2")
        assertEquals(14f, titleFontSize("Clásico del fútbol"))
        compose.onNodeWithText("Escanear").assertDoesNotExist()
    }
}
