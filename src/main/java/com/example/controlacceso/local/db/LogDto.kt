/*
 * Room entity for the LOGS table, with one row per access-control log record.
 */
package com.example.controlacceso.local.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * SerializedName only renames the Gson JSON keys, and Room still names the columns after the
 * properties; sincronizado is true unless set.
 */
@Entity(tableName = "LOGS")
data class LogDto(
    @PrimaryKey
    var id: Int = 0,
    var ticketId: String,
    var fecha: String,
    var habilitacionControlId: String,
    var usuario: String?,
    @SerializedName("idDispositivo")
    var identificadorDispositivo: String?,
    var codigoExpedicion: String,
    var error: Boolean,
    var mensaje: String,
    @SerializedName("tipoDeError")
    var tipodeError: String?,
    var demora: String,
    var operacion: String,
    var modo: String,
    var sincronizado: Boolean = true,
    var estadoAcceso: String,

    )
