/*
 * Sends each afterTextChanged string to Listener along with mSourceId, letting one listener handle
 * text changes from several bindings.
 */
package com.belsavia.scanscanner.generated.callback;

public final class OnTextChangedCallback implements com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.Companion.OnTextChangedCallback {
    final Listener mListener;

    final int mSourceId;

    public OnTextChangedCallback(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void afterTextChanged(java.lang.String newText) {
        // newText is forwarded without trimming and without comparing it to earlier values.
        this.mListener._internalCallbackAfterTextChanged(this.mSourceId , newText);
    }

    public interface Listener {
        void _internalCallbackAfterTextChanged(int flag, java.lang.String newText);
    }
}
