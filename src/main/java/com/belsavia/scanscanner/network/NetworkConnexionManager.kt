/*
 * Tracks network availability for the process and broadcasts changes. Constructing the singleton
 * registers a ConnectivityManager callback at once. Each available network is added to
 * connectedNetworks, sets the shared NetworkConnexionStatus flag and emits true. A lost network is
 * removed, and false is emitted only once no tracked network remains.
 */
package com.belsavia.scanscanner.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkConnexionManager @Inject constructor(
    @ApplicationContext
    private val context: Context
) : ConnectivityManager.NetworkCallback() {

    /**
     * No replay: subscribers see only changes after they subscribe, so read NetworkConnexionStatus
     * for the current state.
     */
    val connectedPublishSubject: PublishSubject<Boolean> = PublishSubject.create()

    val connectedNetworks: MutableList<Network> = ArrayList()

    init {
        startNetworkCallback()
    }

    private fun startNetworkCallback() {
        val connexionManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connexionManager.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            object : ConnectivityManager.NetworkCallback() {

                override fun onAvailable(network: Network) {
                    connectedNetworks.add(network)
                    NetworkConnexionStatus.isNetworkConnected = true
                    connectedPublishSubject.onNext(true)
                }

                override fun onLost(network: Network) {
                    connectedNetworks.remove(network)
                    // Example: with two networks up, losing one leaves one entry and emits
                    // nothing; losing the second empties the list and emits false.
                    if (connectedNetworks.isEmpty()) {
                        NetworkConnexionStatus.isNetworkConnected = false
                        connectedPublishSubject.onNext(false)
                    }
                }
            })
    }
}
