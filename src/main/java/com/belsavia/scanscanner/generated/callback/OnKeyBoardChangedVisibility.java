/*
 * Reports keyboard visibility changes to Listener, tagging each boolean with the mSourceId given
 * at construction.
 */
package com.belsavia.scanscanner.generated.callback;

public final class OnKeyBoardChangedVisibility implements com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.Companion.OnKeyBoardChangedVisibility {
    final Listener mListener;

    final int mSourceId;

    public OnKeyBoardChangedVisibility(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onKeyBoardChangedVisibility(boolean visible) {
        // Both true and false are forwarded, and repeated values are not filtered out here.
        this.mListener._internalCallbackOnKeyBoardChangedVisibility(this.mSourceId , visible);
    }

    public interface Listener {
        void _internalCallbackOnKeyBoardChangedVisibility(int flag, boolean visible);
    }
}
