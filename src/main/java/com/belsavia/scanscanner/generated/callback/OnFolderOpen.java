/*
 * Forwards HistoryFilePathView folder-open events to Listener, putting the stored mSourceId in
 * front of the navigation action.
 */
package com.belsavia.scanscanner.generated.callback;

public final class OnFolderOpen implements com.belsavia.scanscanner.customview.HistoryFilePathView.OnFolderOpen {
    final Listener mListener;

    /**
     * This id is fixed at construction and sent as the flag argument on every call, which
     * identifies the binding that raised the event.
     */
    final int mSourceId;

    public OnFolderOpen(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onFolderOpen(com.belsavia.scanscanner.customview.HistoryFilePathView.OutputNavigationAction action) {
        this.mListener._internalCallbackOnFolderOpen(this.mSourceId , action);
    }

    public interface Listener {
        void _internalCallbackOnFolderOpen(int flag, com.belsavia.scanscanner.customview.HistoryFilePathView.OutputNavigationAction action);
    }
}
