/*
 * Single-method callback receiving a clicked position, passed to each banner page.
 */
package com.belsavia.scanscanner.activities

interface SubscriptionLickListener {

    fun click(position: Int)

}
