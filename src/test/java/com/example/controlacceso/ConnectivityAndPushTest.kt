/*
 * Drives the app's system-facing parts by hand while the control screen is open. The first test
 * invokes the ConnectivityManager callbacks that the app registered. The second starts
 * RegistrationService with either a token or a push message, and then DeviceService. Robolectric
 * only records a started service, so the test builds each one itself from the captured intent and
 * checks the preferences and the server afterwards.
 */
package com.example.controlacceso

import android.content.Intent
import android.net.ConnectivityManager
import com.example.controlacceso.presenter.usecase.ConfigurationsCase
import com.example.controlacceso.services.DeviceService
import com.example.controlacceso.services.RegistrationService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

class ConnectivityAndPushTest : AppScenario() {

    @Test
    fun theNetworkCallbacksSetTheConnectionMode() {
        val activity = control("Tribuna Olímpica")
        val callbacks = shadowOf(activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        // Network ids 1 and 2 only need to differ, so that losing one network can be told apart
        // from losing the other.
        val network = ShadowNetwork.newInstance(1)

        callbacks.forEach { it.onLost(network) }
        assertEquals("OFFLINE", preferences.current.value.connection)
        callbacks.forEach { it.onAvailable(network) }
        assertEquals("ONLINE", preferences.current.value.connection)

        // from Wi-Fi to cellular: the new network comes up before the old one is lost
        val cellular = ShadowNetwork.newInstance(2)
        // The test expects ONLINE while any network it announced is still up, and OFFLINE only
        // once the last one is lost.
        callbacks.forEach { it.onAvailable(cellular) }
        callbacks.forEach { it.onLost(network) }
        assertEquals("ONLINE", preferences.current.value.connection)
        callbacks.forEach { it.onLost(cellular) }
        assertEquals("OFFLINE", preferences.current.value.connection)
    }

    @Test
    fun aNewTokenIsRegisteredAndAPushMessageUpdatesTheSyncPeriods() {
        control("Tribuna Olímpica")
        Robolectric.buildService(RegistrationService::class.java, Intent().putExtra("token", "fcm-token-1")).create().startCommand(0, 1)
        until { server.registration("pda-puerta-1") == "fcm-token-1" }
        // the device configuration now names the registration, and the app keeps it
        runBlocking { GlobalContext.get().get<ConfigurationsCase>()(session.userToken, session.deviceId) }
        assertEquals("fcm-token-1", preferences.getString(session.REGISTRATION_ID))

        // Both delays are set to 5 first, so reading 60 and 30 later shows they came from the
        // server's configuration, not from an earlier value.
        session.setDelayLogs(5)
        session.setDelayAccess(5)
        val push = Robolectric.buildService(RegistrationService::class.java, Intent().putExtra("message", "configuracion")).create()
        push.startCommand(0, 2)
        // The push service does not apply the configuration itself: it only starts DeviceService,
        // whose intent is taken from the shadow and run here.
        val started = shadowOf(push.get()).nextStartedService
        assertEquals(DeviceService::class.java.name, started.component?.className)
        Robolectric.buildService(DeviceService::class.java, started).create().startCommand(0, 1)
        until { preferences.logsDelay == 60 && preferences.accessDelay == 30 }
    }
}
