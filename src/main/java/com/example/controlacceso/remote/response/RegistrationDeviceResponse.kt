/*
 * Immutable holder for a device registration reply: nine fields set once at construction, compared
 * by value, with no validation or defaults.
 */
package com.example.controlacceso.remote.response

data class RegistrationDeviceResponse(
    val id: Int,
    val idDispositivo: String,
    val idRegistration: String,
    val label: String,
    val modoConexion: String,
    val segSincAccesos: Int,
    val segSincLog: Int,
    val ultimaSincronizacion: Long,
    val usaCamara: Boolean
)
