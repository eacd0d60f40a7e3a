/*
 * Turns scanned access codes into entry or temporary-exit decisions and publishes each outcome as
 * a ScanResult through a state flow. checkCode cleans the code, looks it up locally and dispatches
 * on the reading mode to burnAccessIn or burnAccessOut. Each of these checks the device's
 * configured enablements and the access status, then either burns the access and emits Success or
 * emits Error, and logs the outcome either way. The syncTime, entriesQty and selectedSpectacle
 * flows are derived from preferences and use cases for display.
 */
package com.example.controlacceso.presenter.home

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.controlacceso.R
import com.example.controlacceso.local.db.Access
import com.example.controlacceso.local.dtos.PassDTO
import com.example.controlacceso.presenter.usecase.BurnAccessCase
import com.example.controlacceso.presenter.usecase.BurntEntriesCase
import com.example.controlacceso.presenter.usecase.GetEnablementsCase
import com.example.controlacceso.presenter.usecase.GetLocalAccessCase
import com.example.controlacceso.presenter.usecase.LogsCase
import com.example.controlacceso.remote.request.AccessState
import com.example.controlacceso.remote.response.OperacionControlAcceso
import com.example.controlacceso.remote.response.ReadingMode
import com.example.controlacceso.remote.response.TipoDeError
import com.example.controlacceso.util.CAPreferences
import com.example.controlacceso.util.DD_MM_YYYY_HH_MM
import com.example.controlacceso.util.PassParser
import com.example.controlacceso.util.ResUtil
import com.example.controlacceso.util.VALUES
import com.example.controlacceso.util.toDateFormat
import com.example.controlacceso.util.toNormalFormat
import java.text.Normalizer
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ScanViewModel(
    private val preferences: CAPreferences,
    private val resUtil: ResUtil,
    private val localAccessCase: GetLocalAccessCase,
    private val burnAccessCase: BurnAccessCase,
    private val logsCase: LogsCase,
    internal val enablementsCase: GetEnablementsCase,
    entriesCase: BurntEntriesCase,
) : ViewModel() {
    /**
     * Holds only the latest outcome, so a collector sees the most recent scan result and earlier
     * ones are replaced.
     */
    private val state = MutableStateFlow<ScanResult>(ScanResult.None)
    val syncTime = preferences.current.map { it.lastSyncTime }
    /**
     * The use case is invoked once, at construction, and its result is exposed as is.
     */
    val entriesQty = entriesCase()
    val selectedSpectacle: Flow<String> = preferences.current.map { dto ->
        // Only a single enablement resolves to a show name
        if (dto.enablements.size != 1) {
            ""
        } else {
            // Enablement ids are stored as strings here, so a non-numeric entry makes toInt throw
            // NumberFormatException.
            val enablement = enablementsCase.single(dto.enablements.first().toInt())
            enablement.espectaculo.nombre
        }
    }

    fun stateFlow() = state.asStateFlow()

    /**
     * Modes other than INGRESO and SALIDA_TEMPORAL do nothing for a found code. A code that is not
     * found is still reported, and it is logged as SALIDA_MOMENTANEA only in SALIDA_TEMPORAL mode
     * and as INGRESO otherwise.
     */
    fun checkCode(code: String, mode: ReadingMode): Job = viewModelScope.launch {
        val codeClean = cleanCharacters(code)
        val result = localAccessCase(codeClean)

        if (result != null) {
            when (mode) {
                // burnAccessIn starts its own coroutine in viewModelScope, so the Job returned by
                // checkCode can complete before the burn does.
                ReadingMode.INGRESO -> burnAccessIn(result)
                ReadingMode.SALIDA_TEMPORAL -> burnAccessOut(result)
                else -> {}
            }
        } else {
            // The message carries the cleaned code rather than the raw scan, so it shows what was
            // actually looked up.
            state.emit(
                ScanResult.Error(
                    resUtil.getString(R.string.ticket_not_found),
                    resUtil.getString(R.string.ticket_not_found_error, codeClean)
                )
            )

            logsCase.logError(
                resUtil.getString(R.string.ticket_not_found_error, codeClean),
                TipoDeError.NO_EXISTE,
                if (mode == ReadingMode.SALIDA_TEMPORAL) OperacionControlAcceso.SALIDA_MOMENTANEA
                else OperacionControlAcceso.INGRESO
            )
        }
    }

    // Decomposes accented characters and keeps only letters, digits and underscores
    private fun cleanCharacters(input: String): String {
        val nfdNormalizedString = Normalizer.normalize(input, Normalizer.Form.NFD)
        val pattern = Pattern.compile(VALUES.CLEAR_CHARACTERS_PATTERNS)
        return pattern.matcher(nfdNormalizedString).replaceAll("")
    }

    private fun burnAccessIn(access: Access): Job = viewModelScope.launch {
        val enablementControl = enablementsCase.single(access.habilitacionControlId)
        // Rejects when the access's enablement is not among this device's enablements, or when the
        // status is none of no status, out or not in. For example, an access already marked in
        // fails all three status checks.
        if (
            !preferences.enablements().contains(enablementControl.id) ||
            !(
                    access.noStatus() ||
                            access.statusOut() ||
                            access.statusNotIn()
                    )
        ) {
            // The detailed "already in" text with time and device is chosen whenever the state is
            // INGRESADO, even if the real cause was a foreign enablement. Any other rejection
            // shows the raw estado.
            val error = if (access.estado == AccessState.INGRESADO.name) {
                resUtil.getString(
                    R.string.access_code_already_in,
                    access.codigoIngreso,
                    access.getBurnAccessTime(),
                    getBurnAccessDevice(access.ultimoDispositivo)
                )
            } else {
                resUtil.getString(R.string.access_code_invalid, access.estado)
            }

            state.emit(ScanResult.Error(resUtil.getString(R.string.error_ingreso), error))
            logsCase.logAccessError(
                access,
                error,
                OperacionControlAcceso.INGRESO,
                TipoDeError.ESTADO_ILEGAL
            )
            // Leaves before burning, so a rejected scan never changes the access or emits Success.
            return@launch
        }

        // Burns first, so if burnIn throws, no Success is emitted and nothing is logged.
        burnAccessCase.burnIn(access)
        // Attaches the enablement so the Success result carries it to the UI.
        access.enablementControl = enablementControl

        state.emit(ScanResult.Success(access))
        logsCase.logAccess(access, OperacionControlAcceso.INGRESO)
    }

    /**
     * Any mismatch with this device's id, including a null last device while deviceId is set,
     * yields the other-PDA text.
     */
    private fun getBurnAccessDevice(device: String?) =
        if (device == preferences.deviceId) {
            resUtil.getString(R.string.access_code_already_in_this_PDA)
        } else {
            resUtil.getString(R.string.access_code_already_in_other_PDA)
        }

    private fun burnAccessOut(access: Access): Job = viewModelScope.launch {
        val enablementControl = enablementsCase.single(access.habilitacionControlId)
        // An exit needs an allowed enablement, re-entry permitted by that enablement, and a status
        // of in.
        if (
            !preferences.enablements().contains(enablementControl.id) ||
            !enablementControl.permiteReingreso ||
            !access.statusIn()
        ) {
            // Only an access that is already out gets the dated message. An access that is in but
            // lacks re-entry permission gets the generic invalid-exit text.
            val error = if (access.statusOut()) {
                // Prefers the synced access time and falls back to fechaHora formatted as
                // DD_MM_YYYY_HH_MM.
                val fecha = access.syncAcceso?.toNormalFormat()
                    ?: access.fechaHora.toDateFormat(DD_MM_YYYY_HH_MM)

                resUtil.getString(
                    R.string.access_code_already_out,
                    access.codigoIngreso,
                    fecha
                )
            } else {
                resUtil.getString(R.string.access_code_invalid_out, access.estado)
            }

            state.emit(
                ScanResult.Error(
                    resUtil.getString(R.string.error_salida_momentanea),
                    error
                )
            )
            logsCase.logAccessError(
                access,
                error,
                OperacionControlAcceso.SALIDA_MOMENTANEA,
                TipoDeError.ESTADO_ILEGAL
            )
            return@launch
        }

        burnAccessCase.burnOut(access)
        access.enablementControl = enablementControl

        state.emit(ScanResult.Success(access))
        logsCase.logAccess(access, OperacionControlAcceso.SALIDA_MOMENTANEA)
    }

    /**
     * Delegates to PassParser and leaves the scan state untouched.
     */
    fun decodePassInfo(value: String, context: Context): PassDTO? {
        return PassParser.parse(value, context)
    }
}
