/*
 * Shows the filter panel as a bottom sheet bound to FilterBottomSheetViewModel, and passes the
 * view model's filteredData to the caller's callback when the sheet is dismissed. The sheet is
 * kept expanded, and the back key is sent to viewModel.goBack instead of closing it. Closing is
 * driven by the view model: between onStart and onStop the fragment listens to its publishSubject
 * and dismisses on CloseBottomSheet. The callback exists only in memory, so newInstance is how
 * callers create the sheet with its arguments.
 */
package com.belsavia.scanscanner.activities.filter

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.viewModels

import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.filter.model.FilteredData
import com.belsavia.scanscanner.databinding.FragmentFilterBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.reactivex.disposables.CompositeDisposable

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * that fragment recreation calls; that path gets the empty callback.
 */
class FilterBottomSheetFragment(val onDismiss: (FilteredData) -> Unit = {}): BottomSheetDialogFragment() {

    private val viewModel by viewModels<FilterBottomSheetViewModel>()
    private val disposable = CompositeDisposable()

    private fun closeBottomSheet() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet that the fragment manager rebuilds after a restart has lost its caller's
        // onDismiss, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Back key steps back inside the sheet instead of closing it
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the key-up is acted on, so one press of back calls goBack once; the
                // matching key-down falls through and returns false.
                if (event.action == KeyEvent.ACTION_UP) {
                    viewModel.goBack()
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
        // Keep the sheet fully expanded, even when the user drags it
        dialog.setOnShowListener { it ->
            val bottomSheetDialog = it as BottomSheetDialog
            // design_bottom_sheet is the Material container that holds the sheet content; the !!
            // throws if the dialog has no such view.
            val frameLayout: FrameLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)!!
            val bottomSheetBehavior = BottomSheetBehavior.from(frameLayout)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.setBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentFilterBottomSheetBinding.inflate(inflater, container, false).apply {
            // Hands the fragment-scoped view model to the layout's data binding, so the layout's
            // bindings read from and call into the same instance the fragment uses.
            viewModel = this@FilterBottomSheetFragment.viewModel
        }

        return binding.root
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super.onDismiss on every dismissal, whether from CloseBottomSheet or from
        // the user, and passes filteredData as it stands at that moment.
        onDismiss.invoke(viewModel.filteredData)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Only CloseBottomSheet is acted on here; other events are ignored by this subscriber. The
        // subscription is held until onStop clears it.
        disposable.add(viewModel.publishSubject.subscribe{ event ->
            when (event) {
                FilterBottomSheetViewModel.Event.CloseBottomSheet -> closeBottomSheet()
                else -> {

                }
            }
        })
    }

    override fun onStop() {
        // clear rather than dispose, because a disposed CompositeDisposable would reject the
        // subscription added again in the next onStart.
        disposable.clear()
        super.onStop()
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle, onDismiss: (FilteredData) -> Unit): FilterBottomSheetFragment {
            // The bundle survives recreation but the callback does not, which is why onCreate
            // closes a restored sheet.
            val f = FilterBottomSheetFragment(onDismiss)
            f.arguments = bundle
            return f
        }
    }
}
