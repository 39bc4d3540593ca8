/*
 * Ads zone a user falls in, with checks for which consent regime applies.
 */
package com.belsavia.scanscanner.ads.zonetype.model

enum class UserZoneAdsType {
    UNKNOWN,
    NONE,
    CCPA,
    GDPR;

    /**
     * Exhaustive when with no else, so a new constant must be handled here before the code
     * compiles.
     */
    fun isCCPAOrGDPRZone(): Boolean = when (this) {
        UNKNOWN, NONE -> false
        CCPA, GDPR -> true
    }

    fun isCCPAZone(): Boolean = this == CCPA
    fun isGDPRZone(): Boolean = this == GDPR
}
