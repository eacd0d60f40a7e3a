/*
 * Holds the device's connection, sync, camera, entry and layout settings as one immutable value,
 * with a factory for defaults.
 */
package com.example.controlacceso.local.dtos

import com.example.controlacceso.remote.response.ConnectionMode
import com.example.controlacceso.util.LayoutType

data class ConfigDTO(
    val ipPort: String,
    val deviceId: String,
    val connection: String,
    val connectionStatus: Boolean,
    val logSyncTime: Int,
    val accessSyncTime: Int,
    val user: String,
    val tag: String,
    val lastSyncTime: Long,
    val useCamera: Boolean,
    val allowEntry: Boolean,
    val layout: LayoutType,
    val enablements: List<Int>
) {
    companion object {
        /**
         * Defaults are empty strings, ONLINE stored by enum name, connected, zero sync intervals
         * and timestamp, camera off, entry allowed, COMPACT layout and no enablements.
         */
        fun empty() = ConfigDTO("", "", ConnectionMode.ONLINE.name, true, 0, 0, "", "", 0L, false, true, LayoutType.COMPACT, emptyList())
    }
}
