/*
 * Holds one vaccine dose, mapped by Moshi from the JSON keys Number, Date and Vaccine.
 */
package com.example.controlacceso.local.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Dose(
    @Json(name = "Number") val number: Int,
    @Json(name = "Date") val date: String,
    @Json(name = "Vaccine") val vaccine: String
)
