/*
 * Decides the start screen: a logged-in session with enablements opens MainActivity, otherwise the
 * session is cleared and LoginActivity opens.
 */
package com.example.controlacceso.presenter.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.example.controlacceso.R
import com.example.controlacceso.util.SessionManager

import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject

class Splash : AppCompatActivity() {

    val sessionManager by inject<SessionManager>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)


        // A login whose enablements list is empty counts as no session.
        if (sessionManager.isUserLogedIn() && sessionManager.enablements().isNotEmpty()) {
            startActivity(intentFor<MainActivity>())
        } else {
            sessionManager.clearSession()
            startActivity(intentFor<LoginActivity>())
        }
        // Closing the splash keeps Back from returning here.
        finish()
    }
}
