/*
 * Records an entry or a temporary exit for an access. The access is stamped with the new state,
 * the session user name, this device's id and the current time, and marked as not synchronized. It
 * is then saved through the repository.
 */
package com.example.controlacceso.presenter.usecase

import com.example.controlacceso.local.db.Access
import com.example.controlacceso.remote.request.AccessState
import com.example.controlacceso.repository.AccessRepository
import com.example.controlacceso.util.CAPreferences
import com.example.controlacceso.util.SessionManager

class BurnAccessCase(
    private val sessionManager: SessionManager,
    private val preferences: CAPreferences,
    private val repo: AccessRepository,
) {

    suspend fun burnIn(access: Access) {
        updateState(access,AccessState.INGRESADO)
        repo.updateAccess(access)
    }

    suspend fun burnOut(access: Access) {
        updateState(access,AccessState.SALIDA_MOMENTANEA)
        repo.updateAccess(access)
    }

    /**
     * This changes the caller's object in place before the save, so the object shows the new state
     * even if updateAccess throws.
     */
    private fun updateState(access: Access,state: AccessState) {
        access.estado = state.name
        access.usuario = sessionManager.userName
        access.ultimoDispositivo = preferences.deviceId
        access.fechaHora = System.currentTimeMillis()
        access.sincronizado = false
    }

}
