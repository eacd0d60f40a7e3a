/*
 * Turns an EnablementAccess response into a display record for one show, counting how many of its
 * accesses this device has let in.
 */
package com.example.controlacceso.local.dtos

import com.example.controlacceso.local.db.Access
import com.example.controlacceso.remote.request.AccessState
import com.example.controlacceso.remote.response.EnablementAccess

data class SpectacleDTO(
    val id: Int,
    val functionName: String,
    val functionDate: String,
    val burntEntries: Int
) {
    data class Builder(
        val enablementAccess: EnablementAccess,
        val deviceId: String
    ) {
        fun build(): SpectacleDTO {
            val controlEnablement = enablementAccess.habilitacionControl
            // Entries already admitted by this device
            val burntEntries = enablementAccess.access.count { it.estado == AccessState.INGRESADO.name && it.ultimoDispositivo == deviceId }
            // The id is taken from the enablement control, not from the show. For example, three
            // access records where two are INGRESADO with ultimoDispositivo equal to deviceId give
            // burntEntries 2.
            return SpectacleDTO(
                id = controlEnablement.id,
                functionName = controlEnablement.espectaculo.nombre,
                functionDate = controlEnablement.fechaHoraFuncion,
                burntEntries = burntEntries
            )
        }
    }
}
