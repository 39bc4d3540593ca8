/*
 * Hands the NumberPickerItem chosen in a picker to Listener together with mSourceId, so the
 * receiver knows which binding's picker changed.
 */
package com.belsavia.scanscanner.generated.callback;

public final class OnPickerValueSelected implements com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.Companion.OnPickerValueSelected {
    final Listener mListener;

    final int mSourceId;

    public OnPickerValueSelected(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onPickerValueSelected(com.belsavia.scanscanner.activities.filter.items.DatePickerItemViewModel.NumberPickerItem item) {
        // The item object is passed as it is, and a null mListener makes this call throw a
        // NullPointerException.
        this.mListener._internalCallbackOnPickerValueSelected(this.mSourceId , item);
    }

    public interface Listener {
        void _internalCallbackOnPickerValueSelected(int flag, com.belsavia.scanscanner.activities.filter.items.DatePickerItemViewModel.NumberPickerItem item);
    }
}
