// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, which no registry here serves.
// A plain Service: an intent carrying "token" is handed to onNewToken, any other intent to
// onMessageReceived as a RemoteMessage built from its extras.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        val token = extras?.getString(EXTRA_TOKEN)
        if (token != null) {
            onNewToken(token)
        } else if (extras != null) {
            val data = extras.keySet().filter { it != EXTRA_FROM }.associateWith { extras.getString(it).orEmpty() }
            onMessageReceived(RemoteMessage(data, extras.getString(EXTRA_FROM)))
        }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val EXTRA_TOKEN = "token"
        const val EXTRA_FROM = "from"
    }
}
