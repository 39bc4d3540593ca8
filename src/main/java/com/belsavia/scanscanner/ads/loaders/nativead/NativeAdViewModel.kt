/*
 * Wraps an optional native ad view for a data-bound list item: the view gets a fixed list id and
 * is published through an observable field. updateNative swaps it later, clicks reach the callback
 * only for spend users, and the extension binds it to native_ad_layout.
 */
package com.belsavia.scanscanner.ads.loaders.nativead

import com.belsavia.scanscanner.BR
import android.view.View
import androidx.databinding.ObservableField
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.adapters.RecyclerViewItem
import com.belsavia.scanscanner.utils.RemoteConfig

class NativeAdViewModel(nativeAdView: View?, val onSpendUserClick: () -> Unit) {
    val observableNativeView: ObservableField<View> = ObservableField()

    init {
        nativeAdView?.id = R.id.list_native_ad_id
        updateNative(nativeAdView)
    }

    fun onViewClick() {
        if (RemoteConfig.isSpendUser()) {
            onSpendUserClick()
        }
    }

    fun updateNative(nativeView: View?) {
        observableNativeView.set(nativeView)
        // ObservableField.set notifies only when the value changes, so this extra call refreshes
        // bindings even when the same view instance is set again.
        observableNativeView.notifyChange()
    }

}

fun NativeAdViewModel.toRecyclerViewItem(): RecyclerViewItem {
    return RecyclerViewItem(
        data = this,
        layoutId = R.layout.native_ad_layout,
        variableId = BR.viewModel
    )
}
