package com.belsavia.scanscanner.activities

/**
 * File-private; a Long so it can go straight to duration setters that take milliseconds as Long.
 */
private const val TOOLBAR_ANIMATION_DURATION = 200L
