/*
 * Immutable holder for one subscription option; the tab adapter reads tabText.
 */
package com.belsavia.scanscanner.activities

class SubscriptionsItem(val tabText:String, val offer:String, val period:Int?, val periodText:String, val features:Array<String>, val button:String)
