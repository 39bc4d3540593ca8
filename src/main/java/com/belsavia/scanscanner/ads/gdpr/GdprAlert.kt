/*
 * Shows the GDPR layout, bound to a GdprAlertViewModel, in a dialog that the user cannot cancel.
 * One Dialog is reused. Because back and outside taps do nothing, it closes only when dismiss() is
 * called.
 */
package com.belsavia.scanscanner.ads.gdpr

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.belsavia.scanscanner.databinding.AlertDialogGdprBinding
import javax.inject.Inject

class GdprAlert @Inject constructor(private val context: Context) {

    private val dialog: Dialog = Dialog(context)

    init {
        dialog.setCancelable(false)
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun show(viewModel: GdprAlertViewModel) {
        // A second call to show replaces the content with a newly inflated binding.
        if (dialog.isShowing) {
            dialog.dismiss()
        }

        val binding = AlertDialogGdprBinding.inflate(LayoutInflater.from(context))
        binding.viewModel = viewModel

        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

}
