/*
 * Only ACCEPTED counts as accepted, so UNKNOWN behaves like DECLINED.
 */
package com.belsavia.scanscanner.ads.gdpr

enum class UserGdprStatus {
    UNKNOWN, ACCEPTED, DECLINED;

    fun isAccepted() = this == ACCEPTED
}
