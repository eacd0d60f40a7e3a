/*
 * Pairs a reading mode and code with an optional Access; valid() is true exactly when that Access
 * is present.
 */
package com.example.controlacceso.local.dtos

import com.example.controlacceso.local.db.Access
import com.example.controlacceso.remote.response.ReadingMode

data class AccessStatus(
    val mode: ReadingMode,
    val code: String,
    val access: Access? = null
) {

    fun valid(): Boolean = this.access?.let { true } ?: false
}
