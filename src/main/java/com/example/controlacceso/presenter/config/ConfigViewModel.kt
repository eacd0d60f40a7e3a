/*
 * Exposes the stored configuration as a StateFlow and writes an edited IP/port string back to
 * preferences from a coroutine.
 */
package com.example.controlacceso.presenter.config

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.controlacceso.local.dtos.ConfigDTO
import com.example.controlacceso.util.CAPreferences
import com.example.controlacceso.util.SessionManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ConfigViewModel(
    private val preferences: CAPreferences,
    private val sessionManager: SessionManager,
) : ViewModel() {
    val configuration: StateFlow<ConfigDTO> = preferences.current
    /**
     * The launch runs in viewModelScope, so clearing the view model cancels it; the returned Job
     * lets callers wait for the write.
     */
    fun updateIpPort(value: String): Job = viewModelScope.launch {
        preferences.tickantelIp = value
    }
}
