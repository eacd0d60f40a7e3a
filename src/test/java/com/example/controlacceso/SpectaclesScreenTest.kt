/*
 * Checks the Espectáculos screen opened from the menu: each chosen enablement's show with its date
 * and the number of entries this device made, and the message shown when no enablement is chosen.
 */
package com.example.controlacceso

import androidx.compose.ui.test.onNodeWithText
import org.junit.Test

class SpectaclesScreenTest : AppScenario() {

    @Test
    fun eachChosenEnablementWithTheEntriesOfThisDevice() {
        val activity = control("Tribuna Olímpica", "Campo Anfiteatro")
        scan(activity, "TK1001")
        waitFor("Ana Pérez")

        menu("Espectáculos")
        waitFor("Clásico del fútbol")
        // One scan under Tribuna Olímpica gives 1 acceso for its show, while the show of the other
        // enablement has 0 accesos.
        for (shown in listOf("12/12/2026 20:00", "1", "acceso", "Carnaval de verano", "14/12/2026 22:00", "0", "accesos"))
            compose.onNodeWithText(shown).assertExists()
    }

    @Test
    fun noEnablementNoSpectacles() {
        control("Tribuna Olímpica")
        // The enablements are cleared after the control screen is open, so the screen finds none
        // to list.
        preferences.setEnablements(emptyList())
        menu("Espectáculos")
        waitFor("No hay espectáculos seleccionados")
    }
}
