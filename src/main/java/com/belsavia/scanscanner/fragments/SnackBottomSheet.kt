/*
 * Shows a view built by the caller inside a Material bottom sheet and notifies an optional
 * callback on dismissal. onCreateView returns the view given to newInstance as it is, with no
 * inflation. The callback is only told of dismissals that happen after it is set.
 */
package com.belsavia.scanscanner.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SnackBottomSheet(private val viewGroup: ViewGroup) : BottomSheetDialogFragment() {

    var snackBottomSheetCallBack: SnackBottomSheetCallBack? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return viewGroup
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        snackBottomSheetCallBack?.onDismiss()
    }

    companion object {
        fun newInstance(viewGroup: ViewGroup): SnackBottomSheet {
            return SnackBottomSheet(viewGroup)
        }
    }

    abstract class SnackBottomSheetCallBack {
        abstract fun onDismiss()
    }
}
