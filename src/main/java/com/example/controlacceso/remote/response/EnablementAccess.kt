/*
 * Pairs one HabilitacionControlResponse with a list of local Access records.
 */
package com.example.controlacceso.remote.response

import com.example.controlacceso.local.db.Access

data class EnablementAccess(
	val habilitacionControl: HabilitacionControlResponse,
	val access: List<Access>
)
