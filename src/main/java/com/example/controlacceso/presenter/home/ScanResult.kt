/*
 * Result of a scan: no result, a found Access, or an error carrying a message and description.
 */
package com.example.controlacceso.presenter.home

import com.example.controlacceso.local.db.Access

sealed interface ScanResult {

  data object None : ScanResult

  data class Success(val access: Access) : ScanResult

  data class Error(val message: String, val description: String) : ScanResult
}
