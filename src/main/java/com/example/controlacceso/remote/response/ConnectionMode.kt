/*
 * Enum with two constants, ONLINE and OFFLINE, for a connection mode.
 */
package com.example.controlacceso.remote.response

enum class ConnectionMode {
	ONLINE,
	OFFLINE
}
