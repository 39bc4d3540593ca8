/*
 * Intent extra keys and state values that select which mode the reorder screen runs.
 */
package com.belsavia.scanscanner.activities.reorder

const val IMAGES_STATE = "images_state"
const val DOCUMENTS_ID = "documents_id"
const val DOCUMENTS_STATE = "documents_state"
const val RELOCATION_STATE = "state"
