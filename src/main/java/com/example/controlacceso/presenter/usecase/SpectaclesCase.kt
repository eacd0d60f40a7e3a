/*
 * Turns the repository's access stream for the enablements saved in preferences into a stream of
 * spectacle DTOs, one per emitted item.
 */
package com.example.controlacceso.presenter.usecase

import com.example.controlacceso.local.dtos.SpectacleDTO
import com.example.controlacceso.repository.EnablementsRepository
import com.example.controlacceso.util.CAPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SpectaclesCase(private val repo: EnablementsRepository, val preferences: CAPreferences) {

    operator fun invoke(): Flow<List<SpectacleDTO>> = repo.getEnablementAccesses(
        preferences.enablements()
    ).map{
        enabAc -> enabAc.map{
                // deviceId is read again on each emission, while enablements is read once per
                // invoke call.
                enablementAccesses -> SpectacleDTO.Builder(enablementAccesses,preferences.deviceId).build()

            }

    }

}
