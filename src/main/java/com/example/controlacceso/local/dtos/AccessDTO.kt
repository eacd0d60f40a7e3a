/*
 * Copies an Access's ticketId and estado into a DTO that can only be created through its nested
 * Builder.
 */
package com.example.controlacceso.local.dtos

import com.example.controlacceso.local.db.Access

class AccessDTO private constructor(
    var ticketId: Int?,
    var estado: String?
){

    data class Builder(
        val access: Access
    ) {
        lateinit var accessDTO: AccessDTO

        fun build(): AccessDTO{
            // Each call makes a new DTO and overwrites the stored reference.
            accessDTO = AccessDTO(this.access.ticketId, this.access.estado)
            return accessDTO
        }
    }

}
