package com.velveza.libraryasustorlogin.monitor.data

import android.net.Network

/**
 * What the status monitor reports: a state of the NAS (from events.cgi or a failed query) or a
 * change of the phone's network.
 */
sealed class Status {
    sealed class NasStatus : Status() {
        /** The box runs normally. */
        class None : NasStatus()
        class Reboot : NasStatus()
        class ShutDown : NasStatus()
        class Suspend : NasStatus()
        class AdmUpdate : NasStatus()
        class RemoveVolume : NasStatus()
        class CertificateInvalid : NasStatus()
        class Disconnect : NasStatus()
        class SessionTimeout : NasStatus()
        class Interrupt : NasStatus()

        override fun toString(): String = javaClass.simpleName
    }

    sealed class NetworkStatus(val network: Network?) : Status() {
        class Connect(network: Network?) : NetworkStatus(network)
        class Restore(network: Network?) : NetworkStatus(network)
        class Change(network: Network?) : NetworkStatus(network)
        class Lost(network: Network?) : NetworkStatus(network)
    }
}
