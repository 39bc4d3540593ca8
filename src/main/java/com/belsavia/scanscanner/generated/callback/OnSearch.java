/*
 * Forwards search text from EditTextBindingAdapters to Listener, preceded by the mSourceId that
 * identifies the binding.
 */
package com.belsavia.scanscanner.generated.callback;

public final class OnSearch implements com.belsavia.scanscanner.adapters.bindingadapters.EditTextBindingAdapters.OnSearch {
    final Listener mListener;

    final int mSourceId;

    public OnSearch(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onSearchTextChanged(java.lang.String text) {
        // The text reaches the listener unaltered, whether it is empty or null.
        this.mListener._internalCallbackOnSearchTextChanged(this.mSourceId , text);
    }

    public interface Listener {
        void _internalCallbackOnSearchTextChanged(int flag, java.lang.String text);
    }
}
