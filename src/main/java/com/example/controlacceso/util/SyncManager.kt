/*
 * Pushes locally stored access logs to the server in batches of at most 20 and deletes each batch
 * locally only after the repository reports success. initSync starts a loop on an IO coroutine
 * that syncs first and then waits for the delay set in the session. The delay is read again on
 * every round. cancelSync stops the loop through the saved Job.
 */
package com.example.controlacceso.util

import com.example.controlacceso.repository.LogsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SyncManager : KoinComponent {

    // region Injects variable
    private val sessionManager: SessionManager by inject()
    private val logRepo: LogsRepository by inject()
    // endregion

    // region Variable local
    private var syncJob: Job? = null
    /**
     * Caps how many stored logs one sync round reads and sends.
     */
    private val logLimit = 20
    // endregion

    // region Initialization
    fun initSync() {
        syncJob = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                // Re-reading the setting each round lets a changed delay apply from the next wait,
                // e.g. a setting of 30 becomes 30 times the multiplier, in milliseconds.
                val syncDelay = sessionManager.getDelayLogs() * VALUES.SECOND_TO_MILLISECONDS_MULTIPLIER.toLong()
                sync()
                delay(syncDelay)
            }
        }
    }
    // endregion

    // region Stopping
    fun cancelSync() {
        syncJob?.cancel()
    }
    // endregion

    // region Execution
    private suspend fun sync() =
        withContext(Dispatchers.IO) {
            val accessList = logRepo.getLogs(limit = logLimit)
            // With no stored logs the server call and the delete are both skipped.
            if (accessList.isEmpty()) return@withContext

            val deviceId = sessionManager.deviceId
            val token = sessionManager.userToken
            val currentVersion = sessionManager.version

            val synchronized = logRepo.synchronizeLogs(
                idDispositivo = deviceId,
                token = token,
                version = currentVersion,
                logs = accessList,
            )

            // If the upload fails, the logs stay stored and can be picked up again on the next
            // round.
            if (synchronized) {
                logRepo.deleteLogs(logs = accessList)
            }
        }
    // endregion
}
