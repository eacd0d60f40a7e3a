/*
 * Exposes the repository's Flow of burnt entries counted for this device, using the device id read
 * from preferences when invoke is called.
 */
package com.example.controlacceso.presenter.usecase

import com.example.controlacceso.repository.AccessRepository
import com.example.controlacceso.util.CAPreferences
import kotlinx.coroutines.flow.Flow

class BurntEntriesCase(
    private val repo: AccessRepository,
    private val preferences: CAPreferences
) {

    operator fun invoke(): Flow<Int> = repo.burntEntriesQuantity(preferences.deviceId)

}
