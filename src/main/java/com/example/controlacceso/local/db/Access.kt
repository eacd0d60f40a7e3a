/*
 * Stores one access record per entry code (codigoIngreso, the primary key) as a Room row and reads
 * its state and registration time back. The four status checks compare estado with AccessState
 * enum names. getBurnAccessTime picks which timestamp to show from the sincronizado flag.
 * enablementControl is held only in memory and is not a table column.
 */
package com.example.controlacceso.local.db

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.example.controlacceso.remote.request.AccessState
import com.example.controlacceso.remote.response.HabilitacionControlResponse
import com.example.controlacceso.util.DD_MM_YYYY_HH_MM
import com.example.controlacceso.util.toDateFormat
import com.example.controlacceso.util.toNormalFormat

@Entity(tableName = "access")
data class Access(
    var asiento: String?,
    var codigoExpedicion: String?,
    @PrimaryKey
    var codigoIngreso: String,
    var documentoBeneficiario: String?,
    var estado: String,
    var fechaHora: Long,
    var fila: String?,
    var habilitacionControlId: Int,
    var funcionId: Int,
    var nombreSector: String?,
    var ultimoDispositivo: String?,
    var nombreBeneficiario: String?,
    var sectorId: Int,
    var socio: Boolean,
    var ticketId: Int,
    var tipoDocumentoBeneficario: String?,
    var usuario: String?,
    var syncAcceso: String?,
    var sincronizado: Boolean = true
) {
    @Ignore
    var enablementControl: HabilitacionControlResponse? = null

    companion object {
        /**
         * Arguments bind by position in constructor order, from asiento to syncAcceso, so
         * sincronizado keeps its default of true and the sample counts as synchronized.
         */
        fun dummyAccess(
            seat: String = "12",
            expedition: String = "",
            code: String = "hvbrt32j1",
            document: String = "41236540",
            status: String = "NO_INGRESADO",
            date: Long = 1718067650,
            row: String = "5",
            enablement: Int = 30004511,
            show: Int = 30017832,
            showName: String = "Nombre de función",
            device: String = "IMEI: 49149419419419",
            docName: String = "Nombre Beneficiario",
            sector: Int = 30002502,
            member: Boolean = false,
            id: Int = 2901720,
            docType: String = "",
            user: String = "usuario1",
            syncTime: String = "2024-06-18T13:08:54.618"
        ) = Access(
            seat, expedition, code, document,
            status, date, row, enablement, show,
            showName, device, docName, sector, member,
            id, docType, user, syncTime
        )
    }

    /**
     * Only an empty string counts as no status; a blank string with spaces does not.
     */
    fun noStatus(): Boolean = estado.isEmpty()
    fun statusIn(): Boolean = estado == AccessState.INGRESADO.name
    fun statusOut(): Boolean = estado == AccessState.SALIDA_MOMENTANEA.name
    fun statusNotIn(): Boolean = estado == AccessState.NO_INGRESADO.name

    /**
     * Synchronized rows show syncAcceso through toNormalFormat, or an empty string when it is
     * null. Unsynchronized rows format the local fechaHora with DD_MM_YYYY_HH_MM instead.
     */
    fun getBurnAccessTime(): String {
        return if (sincronizado)
            syncAcceso?.toNormalFormat() ?: ""
        else
            fechaHora.toDateFormat(DD_MM_YYYY_HH_MM)
    }
}
