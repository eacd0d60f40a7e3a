/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed token goes with the session's device
 * data to the view model's registerDevice, and an incoming message starts DeviceService. Koin
 * injects the view model and session manager lazily, so they are resolved on first use.
 */
package com.example.controlacceso.services

import android.util.Log

import com.example.controlacceso.util.SessionManager
import com.example.controlacceso.viewmodel.AccessViewModel
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject

class RegistrationService: FirebaseMessagingService(){

    private val TAG = "MyGcmListenerService"
    private val viewModel: AccessViewModel by inject()
    private val sessionManager: SessionManager by inject()

    /**
     * Registers the new token before passing it on to the superclass.
     */
    override fun onNewToken(s: String) {
        sendRegistrationToServer(s)

        super.onNewToken(s)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        if(remoteMessage.data != null){
            // Check if message contains a data payload.
            if (remoteMessage?.data?.isNotEmpty() == true) {
                // Reads the "message" entry of the payload, which is only logged.
                val message:String = remoteMessage?.data?.get("message")!!
                Log.i(TAG, "From: " + remoteMessage.from)
                Log.i(TAG, "Message: $message")
            }

            // Runs when the payload is non-null, even if it has no entries.
            startService(intentFor<DeviceService>())
        }
        super.onMessageReceived(remoteMessage)
    }

    /**
     * Pairs the token with the session's device id, user token, version and security URL.
     */
    private fun sendRegistrationToServer(token: String){
        viewModel.registerDevice(sessionManager.deviceId, token, sessionManager.userToken, sessionManager.version, sessionManager.makeUrlSecurity())
    }
}
