/*
 * Process-wide connectivity flag; false until a network is reported available.
 */
package com.belsavia.scanscanner.network

import kotlin.properties.Delegates

object NetworkConnexionStatus{

    var isNetworkConnected: Boolean by Delegates.observable(false) { _, _, _ -> }

}
