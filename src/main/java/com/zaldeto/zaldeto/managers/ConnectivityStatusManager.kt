/*
 * Turns the system's default-network callbacks into an Observable of Online and Offline states.
 * Each subscription registers its own callback and unregisters it on dispose. Repeated states are
 * not filtered out.
 */
package com.zaldeto.zaldeto.managers

import android.net.ConnectivityManager
import android.net.Network
import io.reactivex.rxjava3.core.Observable

class ConnectivityStatusManager(private val connectivityManager: ConnectivityManager) {

    sealed class NetworkStatus {
        object Online : NetworkStatus()
        object Offline : NetworkStatus()
    }

    fun requestStatusUpdates(): Observable<NetworkStatus> = Observable.create { emitter ->
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                emitter.onNext(NetworkStatus.Online)
            }

            override fun onLost(network: Network) {
                emitter.onNext(NetworkStatus.Offline)
            }
        }
        // When a default network exists, the registered callback reports it through onAvailable.
        // Only the case with no network needs an explicit first Offline.
        if (connectivityManager.activeNetwork == null) emitter.onNext(NetworkStatus.Offline)
        connectivityManager.registerDefaultNetworkCallback(callback)
        emitter.setCancellable { connectivityManager.unregisterNetworkCallback(callback) }
    }
}
