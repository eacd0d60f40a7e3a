/*
 * Response model holding an id and nombre, with a generated Moshi adapter.
 */
package com.example.controlacceso.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Funcion(
	val id: Int,
	val nombre: String
)
