/*
 * Drives ViewPager2 pages of PhotoPreviewHolder items whose count is kept in size rather than in a
 * data list. holdersMap links each bound position to its holder so per-page actions (back, rotate,
 * zoom and long-click toggles, delete button) reach the holder shown at viewPager2's current item.
 * deletePage shifts the map entries above the removed page down by one before notifying the
 * removal, and onViewRecycled drops an entry only when it still points to the recycled holder.
 */
package com.belsavia.scanscanner.adapters;

import android.app.Activity;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belsavia.scanscanner.R;

import java.util.Map;

public class PhotoPreviewAdapter extends RecyclerView.Adapter<PhotoPreviewHolder> {

    private final ViewPager2 viewPager2;
    private final Activity activity;

    private int size;

    private DeleteListener deleteListener;
    private final Map<Integer, PhotoPreviewHolder> holdersMap;
    private View.OnLongClickListener imageLongClickListener;

    public PhotoPreviewAdapter(Activity activity, ViewPager2 viewPager2, int size) {
        this.activity = activity;
        this.size = size;
        this.viewPager2 = viewPager2;
        this.holdersMap = new ArrayMap<>();
    }

    /**
     * Returns null when the current page has no bound holder.
     */
    private PhotoPreviewHolder getCurrentViewHolder() {
        return holdersMap.get(viewPager2.getCurrentItem());
    }

    public void deletePage(int pageNo) {
        // Requires a bound holder for the current page, or this call throws; that holder is given
        // position -2 before later holders are renumbered.
        getCurrentViewHolder().setHolderPosition(-2);
        PhotoPreviewHolder next;
        // Stops at the first unbound position. Example: size 5, delete page 1 with holders bound
        // at 1 to 3: holder 2 moves to key 1, holder 3 to key 2, the loop stops at 4, and size
        // becomes 4.
        for (int i = pageNo + 1; i < size; i++) {
            next = holdersMap.get(i);
            if (next == null) break;
            holdersMap.remove(i);
            int newPos = i - 1;
            next.setHolderPosition(newPos);
            holdersMap.put(newPos, next);
        }
        size--;
        notifyItemRemoved(pageNo);
    }

    @Override
    public int getItemCount() {
        return size;
    }

    public boolean onBack() {
        PhotoPreviewHolder holder = getCurrentViewHolder();
        if (holder != null) {
            return holder.onBack();
        } else {
            return false;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoPreviewHolder holder, int position) {
        holder.bind(position, deleteListener);
        // Keyed by bind position; a later bind at the same position replaces the entry.
        holdersMap.put(position, holder);
    }

    @NonNull
    @Override
    public PhotoPreviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoPreviewHolder(activity, View.inflate(activity, R.layout.fragment_foto_preview_item, null));
    }

    public int onRotate(int pageNo) {
        // Like deletePage, needs a bound holder for the current page.
        return getCurrentViewHolder().onRotate(pageNo);
    }

    @Override
    public void onViewRecycled(@NonNull PhotoPreviewHolder holder) {
        super.onViewRecycled(holder);
        // Removes the entry only if it is still this holder, since deletePage or a newer bind may
        // have put another holder at that key.
        if (holder.equals(holdersMap.get(holder.getHolderPosition()))) {
            holdersMap.remove(holder.getHolderPosition());
        }
    }

    public void setCanZoomAndLongClickCurrent(boolean canZoomAndLongClick) {
        PhotoPreviewHolder holder = getCurrentViewHolder();
        if (holder != null) {
            holder.setCanZoom(canZoomAndLongClick);
            holder.setImageLongClickListener(canZoomAndLongClick ? imageLongClickListener : null);
        }
    }

    public void setImageLongClickListener(View.OnLongClickListener imageLongClickListener) {
        this.imageLongClickListener = imageLongClickListener;
    }

    public void showDeleteButton(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
        // Only holders already in the map get the listener now; others receive it when
        // onBindViewHolder runs.
        for (Map.Entry<Integer, PhotoPreviewHolder> entry : holdersMap.entrySet()) {
            entry.getValue().manageDeleteButton(deleteListener);
        }
    }

    /**
     * Clearing the listener before the full rebind makes every holder bind with a null listener.
     */
    public void updateAllDataAndHideDeleteButton(int size) {
        this.deleteListener = null;
        this.size = size;
        notifyDataSetChanged();
    }

    public interface DeleteListener {
        void onCLick(int position);
    }
}
