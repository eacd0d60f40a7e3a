/*
 * Hosts the main Compose screen and ties app-wide background work to the activity's lifecycle.
 * onCreate starts the connectivity observer and the scheduled sync. It also starts a repeating
 * access sync on the main looper and registers a scan broadcast receiver before setting the
 * content. Foreground and background callbacks switch between running that sync loop and arming a
 * 30-minute timer that clears the session. Scanned codes arrive by broadcast or by a new intent,
 * and the scan view model checks each one using the current readingMode, which the home screen
 * updates.
 */
package com.example.controlacceso.presenter.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.activity.compose.setContent
import com.example.controlacceso.presenter.home.ScanViewModel
import com.example.controlacceso.presenter.style.TacaTheme
import com.example.controlacceso.remote.response.ReadingMode
import com.example.controlacceso.util.CAPreferences
import com.example.controlacceso.util.ConnectivityObserver
import com.example.controlacceso.util.DW
import com.example.controlacceso.util.SessionManager
import com.example.controlacceso.util.SyncManager
import com.example.controlacceso.viewmodel.AccessViewModel
import org.koin.android.ext.android.inject
import java.util.Timer
import java.util.TimerTask

class MainActivity : LifecycleActivity() {

    private val sessionManager: SessionManager by inject()
    private val connectivityObserver: ConnectivityObserver by inject()
    private val preferences: CAPreferences by inject()
    private val accessviewModel: AccessViewModel by inject()
    private val syncManager: SyncManager by inject()
    val scanViewModel: ScanViewModel by inject()
    private lateinit var syncHandler: Handler
    /**
     * A cancelled Timer accepts no new tasks, so activateLogoutTimer builds a fresh one each time
     * before scheduling.
     */
    private var timer: Timer = Timer()

    /**
     * Passed along with every scanned code; starts as INGRESO and changes through the home screen
     * callback wired in MainNavHost.
     */
    var readingMode = ReadingMode.INGRESO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        connectivityObserver.init()
        initSyncManager()
        enableAccessSync()
        addReceiver()
        setContent {
            TacaTheme { MainContent(this@MainActivity)() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a session cleared by the background timer sends the user to
        // login when the app returns; the flags remove this activity from the back stack.
        if (!sessionManager.isUserLogedIn()) {
            Intent(this, LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        connectivityObserver.stop()
        removeReceiver()
    }

    override fun onForeground() {
        deactivateLogoutTimer()
        enableAccessSync()
    }

    override fun onBackground() {
        activateLogoutTimer()
        disableAccessSync()
    }

    private fun initSyncManager() {
        if (sessionManager.logEnabled()) {
            syncManager.initSync()
        } else {
            syncManager.cancelSync()
        }
    }

    private fun activateLogoutTimer() {
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                sessionManager.clearSession()
            }
        }
        // 1,800,000 ms is 30 × 60 × 1000, i.e. 30 minutes; the task runs on the Timer's own
        // thread, not the main thread.
        timer.schedule(task, 1800000L) // 30 min.
    }

    private fun deactivateLogoutTimer() {
        timer.cancel()
    }

    fun logout() {
        sessionManager.clearSession()
        Intent(this, LoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)
        }
    }

    private fun enableAccessSync() {
        // enableAccessSync runs from onCreate and again from onForeground, so the Handler is
        // created once and reused.
        if (!::syncHandler.isInitialized) syncHandler = Handler(mainLooper)
        // Removing before posting keeps a single loop if enable is called while the task is
        // already queued.
        syncHandler.removeCallbacks(synchronizeAccessTask)
        syncHandler.post(synchronizeAccessTask)
    }

    private val synchronizeAccessTask = object : Runnable {
        override fun run() {
            accessviewModel.synchronize(this@MainActivity)
            // Reschedules itself after each run, so the sync repeats every syncAccessTime
            // milliseconds until disableAccessSync removes the callback.
            syncHandler.postDelayed(this, preferences.syncAccessTime)
        }
    }

    private fun disableAccessSync() {
        syncHandler.removeCallbacks(synchronizeAccessTask)
    }

    private val scanReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            processScanIntent(intent)
        }
    }

    private fun addReceiver() {
        val filter = IntentFilter(DW.INTENT_FILTER_SCAN)
        // From Android 13 (TIRAMISU) a runtime-registered receiver must state whether it is
        // exported; exported lets broadcasts from other apps reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(scanReceiver, filter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(scanReceiver, filter)
        }
    }

    private fun removeReceiver() {
        unregisterReceiver(scanReceiver)
    }

    private fun processScanIntent(intent: Intent?) {
        // Intents carrying DW.INTENT_SOURCE hold the code under DW.INTENT_KEY, all others under
        // DW.INTENT_SCAN_DATA; a null intent gives null data.
        val data = if (intent?.hasExtra(DW.INTENT_SOURCE) == true) {
            intent.getStringExtra(DW.INTENT_KEY)
        } else {
            intent?.getStringExtra(DW.INTENT_SCAN_DATA)
        }
        // Null or empty data is dropped without reaching the view model.
        if (!data.isNullOrEmpty()) {
            scanViewModel.checkCode(data, readingMode)
        }
    }

    /**
     * Scans delivered as an intent to the running activity follow the same path as broadcast ones.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        processScanIntent(intent)
    }
}
