/*
 * Carries one pass record read from JSON and works out the doses and the vaccination status on
 * each access, without storing either.
 */
package com.example.controlacceso.local.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PassDTO(
    @Json(name = "Date") val date: String,
    @Json(name = "Name") val name: String,
    @Json(name = "CountryCode") val country: String,
    @Json(name = "DocumentType") val docType: String,
    @Json(name = "DocumentNumber") val docNumber: String,
    @Json(name = "VaccinationInfo") val vaccinations: Vaccination? = null
) {
    /**
     * Sorts doses by number and keeps the first two, so doses 3, 1, 2 give [1, 2]; with no
     * vaccination info the list is empty.
     */
    val vaccines: List<Dose>
        get() = vaccinations?.doses?.sortedBy { it.number }?.take(2) ?: emptyList()

    val vaccineStatus: VaccineStatus
        get() = getVaccineStatus(vaccines)

    /**
     * Any list of two or more, including a longer list passed directly, counts as COMPLETE.
     */
    fun getVaccineStatus(doses: List<Dose>): VaccineStatus {
        return when (doses.size) {
            0 -> VaccineStatus.NONE
            1 -> VaccineStatus.SINGLE
            else -> VaccineStatus.COMPLETE
        }
    }
}
