/*
 * Id and name pair; Moshi generates its JSON adapter at build time.
 */
package com.example.controlacceso.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectoresHabilitado(
    val id: Int,
    val nombre: String
)
