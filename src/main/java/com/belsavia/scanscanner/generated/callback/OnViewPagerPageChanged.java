/*
 * Relays view-pager page changes to Listener as the stored mSourceId followed by the new page
 * position.
 */
package com.belsavia.scanscanner.generated.callback;

public final class OnViewPagerPageChanged implements com.belsavia.scanscanner.adapters.bindingadapters.ViewPagerBindingAdapters.OnViewPagerPageChanged {
    final Listener mListener;

    final int mSourceId;

    public OnViewPagerPageChanged(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onPageChanged(int position) {
        // The position is passed unchanged, so page 0 arrives as (mSourceId, 0).
        this.mListener._internalCallbackOnPageChanged(this.mSourceId , position);
    }

    public interface Listener {
        void _internalCallbackOnPageChanged(int flag, int position);
    }
}
