/*
 * Turns Android view clicks into calls on Listener, passing the stored mSourceId first and the
 * clicked view second, so one listener can tell apart clicks from several views.
 */
package com.belsavia.scanscanner.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;

    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        this.mListener._internalCallbackOnClick(this.mSourceId , view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int flag, android.view.View view);
    }
}
