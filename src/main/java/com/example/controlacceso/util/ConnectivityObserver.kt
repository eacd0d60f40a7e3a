/*
 * Mirrors whether any internet-capable Wi-Fi or cellular network is up into the stored connection
 * mode. init registers this object as a callback for the request built by buildRequest, and stop
 * unregisters it, so stop needs a prior init.
 */
package com.example.controlacceso.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class ConnectivityObserver(
    ctx: Context,
    private val preferences: CAPreferences
) : ConnectivityManager.NetworkCallback() {

    private val cm: ConnectivityManager = ctx.getSystemService(ConnectivityManager::class.java)!!
    /**
     * Holds every network currently reported available, so losing one of two, such as Wi-Fi while
     * cellular stays up, leaves the mode ONLINE.
     */
    private val networks = mutableSetOf<Network>()

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        networks += network
        preferences.setConnectionMode("ONLINE")
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        networks -= network
        if (networks.isEmpty()) preferences.setConnectionMode("OFFLINE")
    }

    private fun buildRequest(): NetworkRequest {
        return NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
    }

    fun init() {
        cm.registerNetworkCallback(buildRequest(), this)
    }

    fun stop() {
        cm.unregisterNetworkCallback(this)
    }
}
