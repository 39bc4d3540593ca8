/*
 * Passes item-move events to Listener, sending mSourceId first and then the from and to positions
 * in the order received.
 */
package com.belsavia.scanscanner.generated.callback;

public final class OnItemMoved implements com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.Companion.OnItemMoved {
    final Listener mListener;

    final int mSourceId;

    public OnItemMoved(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Positions are not checked or adjusted, so a move from 2 to 5 reaches the listener as
        // (mSourceId, 2, 5).
        this.mListener._internalCallbackOnItemMoved(this.mSourceId , fromPosition, toPosition);
    }

    public interface Listener {
        void _internalCallbackOnItemMoved(int flag, int fromPosition, int toPosition);
    }
}
