/*
 * Enum with two reading modes, INGRESO and SALIDA_TEMPORAL.
 */
package com.example.controlacceso.remote.response

enum class ReadingMode {
	INGRESO,
	SALIDA_TEMPORAL
}
