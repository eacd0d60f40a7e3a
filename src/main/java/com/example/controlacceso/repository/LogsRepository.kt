/*
 * Records access-control events as rows in a local log table and uploads batches of them to a
 * server. Each public save method fills fixed defaults (empty strings, a null error type, an empty
 * delay) and passes everything to saveLogFull, which adds the current time and inserts the row on
 * the IO dispatcher. getLogs reads a limited batch, synchronizeLogs posts a batch to an endpoint
 * built from the stored base URL, and deleteLogs removes rows. The class does not chain these
 * calls, so callers decide whether to delete rows after an upload.
 */
package com.example.controlacceso.repository

import com.example.controlacceso.local.db.Access
import com.example.controlacceso.local.db.LogDto
import com.example.controlacceso.local.db.TacaDatabase
import com.example.controlacceso.remote.Api
import com.example.controlacceso.util.CAPreferences
import com.example.controlacceso.util.YY_MM_DD_HH_MM_SS
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The three dependencies are kept for the object's life, and prefs is read again on every sync, so
 * a changed base URL takes effect at the next upload.
 */
class LogsRepository(private val api: Api,private val db:TacaDatabase,private val prefs: CAPreferences) {

    /**
     * This is the only method that writes to the log table, and every LogDto field except fecha
     * comes from its arguments. Most parameters are strings in a long positional list, so callers
     * pass "" for fields that don't apply and must keep the order exact.
     */
    private suspend fun saveLogFull(ticketId:String, codigoExpedicion:String,
                                    error:Boolean, mensaje:String,
                                    tipoerror:String?, demora:String, operacionControlAcceso: String,
                                    estadoAcceso:String,
                                    habilitacionControlId: String,
                                    usuario: String,deviceId: String,modoConexion: String) {

        // Locale.US keeps the timestamp's digits from changing with the device locale, and a new
        // formatter is built on each call instead of being shared.
        val fecha = SimpleDateFormat(YY_MM_DD_HH_MM_SS, Locale.US).format(System.currentTimeMillis())

        val logDto = LogDto(ticketId = ticketId,
                            fecha = fecha,
                            habilitacionControlId=habilitacionControlId,
                            usuario=usuario,
                            identificadorDispositivo=deviceId,
                            codigoExpedicion = codigoExpedicion,
                            error = error,
                            mensaje = mensaje,
                            tipodeError = tipoerror,
                            demora = demora,
                            operacion = operacionControlAcceso,
                            modo = modoConexion,
                            estadoAcceso= estadoAcceso)


        // The insert runs on the IO dispatcher, so callers may invoke this method from the main
        // thread.
        withContext(Dispatchers.IO){
            db.logsDao().insert(logDto)
        }
    }


    suspend fun saveLogOperation(operacion: String,
                                 habilitacionControlId: String,
                                 usuario: String,deviceId: String,modoConexion: String){
        // Logs an operation only, with no ticket, no message and the error flag false.
        saveLogFull("", "", false,  "", null,"", operacion,"",
            habilitacionControlId,usuario,deviceId,modoConexion)
    }


    suspend fun saveLogOperationAccess(accessDto: Access?,
                                       operacion: String,
                                       habilitacionControlId:String,
                                       usuario: String,deviceId: String,modoConexion: String){
        // A null access gives "" for all three fields, and a ticket id is stored as text, so 42
        // becomes "42".
        val ticketId = accessDto?.ticketId?.toString() ?:""
        val codigoExpedicion = accessDto?.codigoExpedicion ?: ""
        val estadoAcceso = accessDto?.estado ?: ""

        saveLogFull(ticketId, codigoExpedicion, false, "", null,"", operacion,
            estadoAcceso,habilitacionControlId,usuario,deviceId,modoConexion)
    }


    suspend fun saveLogOperationError(mensaje:String, tipoError:String,operacion: String,
                                      usuario: String,deviceId: String,modoConexion: String){
        // This overload takes no habilitacionControlId, so it is stored as "".
        saveLogFull("", "", true,  mensaje, tipoError,"", operacion,"","",usuario,deviceId,modoConexion)
    }


    suspend fun saveLogOperationAccessError(accessDto: Access?,
                                            mensaje:String,
                                            operacion: String,
                                            tipoError:String,habilitacionControlId: String,
                                            usuario: String,deviceId: String, modoConexion: String){

        val ticketId = accessDto?.ticketId?.toString() ?:""
        val codigoExpedicion = accessDto?.codigoExpedicion ?: ""
        val estadoAcceso = accessDto?.estado ?: ""

        saveLogFull(ticketId, codigoExpedicion, true, mensaje, tipoError,"", operacion,estadoAcceso,
            habilitacionControlId,usuario,deviceId,modoConexion)
    }

    suspend fun saveLogInitialSynchronization(operacion: String,cantidad: Int,
                                              habilitacionControlId: String,
                                              usuario: String,deviceId: String,modoConexion: String){
        // For example, cantidad 120 gives the message "Cantidad de accesos sincronizados: 120",
        // with error left false.
        var mensaje= "Cantidad de accesos sincronizados: ${cantidad}"
        saveLogFull("", "", false, mensaje, null,"",operacion,"",habilitacionControlId,usuario,deviceId,modoConexion)
    }


    suspend fun saveLogGeneral(mensaje:String, error:Boolean,operacionControlAcceso: String,
                               habilitacionControlId: String,
                               usuario: String,deviceId: String, modoConexion: String, demora: String){
        // This is the only overload that passes a demora value and lets the caller choose the
        // error flag.
        saveLogFull("", "", error, mensaje,null,demora, operacionControlAcceso,"",habilitacionControlId,usuario,deviceId,modoConexion)
    }

    suspend  fun deleteLogs(logs:List<LogDto>){
        withContext(Dispatchers.IO){
            db.logsDao().deleteLogs(logs)
        }
    }

    /**
     * Returns at most limit rows, and the DAO query decides which rows and in what order.
     */
    suspend fun getLogs(limit:Int):List<LogDto>{
        return withContext(Dispatchers.IO) {
            return@withContext db.logsDao().getLogs(limit)
        }
    }


    suspend fun synchronizeLogs(idDispositivo:String, token:String,
                                version:String, logs:List<LogDto>):Boolean{
        // The API takes version before token, which is the reverse of this method's parameter
        // order. The result reflects only HTTP success, and no rows are deleted here.
        val response = api.synchronizeLogsAsync(idDispositivo, version, token, logs, makeSyncUrl())
        return response.isSuccessful
    }


    private fun makeSyncUrl():String{
        // A slash is added after prefs.baseUrl, so a base URL that already ends in "/" produces a
        // double slash.
        return "${prefs.baseUrl}/boleteria-controlacceso/admin/logs-pda"
    }

}
