/*
 * Relays a BottomBarState from the history bottom bar's hide-animation callback to the listener's
 * changeState method, tagged with mSourceId.
 */
package com.belsavia.scanscanner.generated.callback;

public final class OnHistoryBottomBarHideAnimationEnd implements com.belsavia.scanscanner.utils.AnimationBindingAdapters.OnHistoryBottomBarHideAnimationEnd {
    final Listener mListener;

    final int mSourceId;

    public OnHistoryBottomBarHideAnimationEnd(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    /**
     * The state is forwarded unchanged, and any reaction to it, including to a null state, is left
     * to the listener.
     */
    @Override
    public void changeState(com.belsavia.scanscanner.activities.history.HistoryBottomBarViewModel.BottomBarState state) {
        this.mListener._internalCallbackChangeState(this.mSourceId , state);
    }

    public interface Listener {
        void _internalCallbackChangeState(int flag, com.belsavia.scanscanner.activities.history.HistoryBottomBarViewModel.BottomBarState state);
    }
}
