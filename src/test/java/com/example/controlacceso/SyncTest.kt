/*
 * Scans a ticket on the control screen and lets the sync period pass. It then polls the stub
 * server's state and the local database until the expected outcome shows, covering accesses that
 * are accepted, refused or never sent, and logs that are accepted or refused.
 */
package com.example.controlacceso

import android.os.Looper
import com.example.controlacceso.local.db.Access
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SyncTest : AppScenario() {

    private fun accessSyncPeriodPasses() {
        // Runs the main looper one second past the access sync delay, read as seconds: a delay of
        // 30 idles for 31 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(preferences.accessDelay + 1L))
    }

    private fun synced(code: String) = inDb { accessDao().getAccessByCode(code)!!.sincronizado }

    @Test
    fun accessSyncPostsTheBurntAccessesAndKeepsThoseTheServerRefuses() {
        val activity = control("Tribuna Olímpica")
        // An unsynced local row that the server is expected to refuse. The post then carries two
        // accesses, yet only TK1001 turns synced.
        inDb { accessDao().insert(Access.dummyAccess(code = "LOCAL1", enablement = 101, id = 9999).apply { sincronizado = false }) }
        scan(activity, "TK1001")
        waitFor("Ana Pérez")
        // Kept so the test can show that lastConnection moved forward after the sync.
        val before = preferences.lastConnection

        accessSyncPeriodPasses()
        until { server.estado(1001) == "INGRESADO" && synced("TK1001") }
        assertFalse(synced("LOCAL1"))
        until { preferences.lastConnection > before }
        assertTrue(preferences.connectionStatus)
        assertTrue(inDb { logsDao().getLogs(50) }.any { it.mensaje.startsWith("Accesos enviados: 2") })
    }

    @Test
    fun withTheServerDownTheAccessesStayUnsynced() {
        val activity = control("Tribuna Olímpica")
        scan(activity, "TK1002")
        waitFor("Bruno Gómez")
        // Closed before the sync runs, so the post fails and TK1002 must stay unsynced.
        server.close()

        accessSyncPeriodPasses()
        until { inDb { logsDao().getLogs(50) }.any { it.mensaje == "Accesos enviados: 1, accesos recibidos: 0" } }
        assertFalse(synced("TK1002"))
    }

    @Test
    fun logSyncPostsTheLogsAndDeletesThemOnceAccepted() {
        val activity = control("Tribuna Olímpica") { preferences.logsDelay = 1 }
        scan(activity, "TK1001")
        until { server.logsReceived().any { it["ticketId"].asString == "1001" } }
        until { inDb { logsDao().getLogs(50) }.none { it.ticketId == "1001" } }
    }

    @Test
    fun logsTheServerRefusesStay() {
        val activity = control("Tribuna Olímpica") {
            preferences.logsDelay = 1
            // The stub server never issued this token, so its withDevice check answers 403 and the
            // logs must stay local.
            session.setUserToken("revocado")
        }
        scan(activity, "TK1001")
        until { inDb { logsDao().getLogs(50) }.any { it.ticketId == "1001" } }
        // A wall-clock wait so the log sync, set to a delay of 1, gets time to run and be refused
        // before the row is checked again.
        Thread.sleep(2_500)
        assertTrue(inDb { logsDao().getLogs(50) }.any { it.ticketId == "1001" })
        assertEquals(0, server.logsReceived().size)
    }
}
