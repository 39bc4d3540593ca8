/*
 * Adapts the BindingAdapters checkbox callback to a single Listener method by forwarding each
 * checked-state change with the fixed mSourceId, so one listener can serve several bindings and
 * tell them apart.
 */
package com.belsavia.scanscanner.generated.callback;

public final class OnCheckboxStateChanged implements com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.Companion.OnCheckboxStateChanged {
    final Listener mListener;

    final int mSourceId;

    public OnCheckboxStateChanged(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onCheckedStateChanged(boolean checked) {
        this.mListener._internalCallbackOnCheckedStateChanged(this.mSourceId , checked);
    }

    public interface Listener {
        void _internalCallbackOnCheckedStateChanged(int flag, boolean checked);
    }
}
