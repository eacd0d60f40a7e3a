/*
 * On each start, asks the view model to load the device with the session's id, token, version and
 * security URL, then observes the result stream bound to this service's lifecycle and saves the
 * reply's log and access sync delays into the session manager.
 */
package com.example.controlacceso.services

import android.content.Intent

import androidx.lifecycle.LifecycleService

import com.example.controlacceso.util.ApiCallState
import com.example.controlacceso.util.SessionManager
import com.example.controlacceso.viewmodel.DeviceViewModel

import org.koin.android.ext.android.inject

class DeviceService: LifecycleService() {

    private val deviceViewModel: DeviceViewModel by inject()
    private val sessionManager : SessionManager by inject()


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        deviceViewModel.getDevice(sessionManager.deviceId, sessionManager.userToken, sessionManager.version, sessionManager.makeUrlSecurity())

        // Clears earlier observers first so that repeated start commands keep a single observer
        // and each result is stored once, not once per start.
        deviceViewModel.deviceObserver.observable.removeObservers(this)
        deviceViewModel.deviceObserver.observable.observe(this,{
            it.let {
                // Any status other than SUCCESS leaves the stored delays as they were.
                when(it.status){
                    ApiCallState.Status.SUCCESS -> {
                        sessionManager.setDelayLogs(it.data!!.segundosSicronizacionLog)
                        sessionManager.setDelayAccess(it.data!!.segundosSicronizacionAccesos)
                    }
                    else -> {}
                }
            }
        })

        return super.onStartCommand(intent, flags, startId)
    }

}
