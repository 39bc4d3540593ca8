/*
 * Shows a list of ColorItem entries as ColorView cells and tracks one selected index. A click on
 * an unselected cell stores its index, reports it to the ColorClickListener, rebinds every cell so
 * the highlight moves, and scrolls to it; setCurrentSelectedPosition sets the index from outside.
 * The RecyclerView reference is kept only while attached, so scrolling is skipped when detached.
 */
package com.belsavia.scanscanner.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsavia.scanscanner.customview.ColorView;

import java.util.ArrayList;

public class ColorMenuListAdapter extends RecyclerView.Adapter<ColorMenuListAdapter.ColorsHolder> {

    /**
     * -1 means nothing is selected; no bound cell matches it, so none is highlighted.
     */
    private int currentSelected = -1;
    private ArrayList<ColorItem> colors;
    private ColorClickListener colorClickListener;
    private Context context;

    // Automatic scroll
    private RecyclerView recyclerView;


    public ColorMenuListAdapter(Context context, ArrayList<ColorItem> colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return colors == null ? 0 : colors.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull ColorsHolder holder, int position) {
        holder.bind();
    }

    @NonNull
    @Override
    public ColorsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorsHolder(new ColorView(context));
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public void setColorClickListener(ColorClickListener colorClickListener) {
        this.colorClickListener = colorClickListener;
    }

    /**
     * When detached, only the index is stored and takes effect on the next bind. When attached, a
     * position other than -1 is scrolled to, while -1 instead rebinds all cells so any highlight
     * is cleared.
     */
    public void setCurrentSelectedPosition(int defaultPosition) {
        this.currentSelected = defaultPosition;
        if (recyclerView != null) {
            if (defaultPosition != -1) {
                recyclerView.scrollToPosition(defaultPosition);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    class ColorsHolder extends RecyclerView.ViewHolder {

        ColorsHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> onClick());
        }

        void bind() {
            // Uses the holder's current adapter position rather than the bind argument; -1 means
            // the holder has no position, so binding is skipped.
            int pos = getAdapterPosition();
            if (pos == -1) return;
            ((ColorView) itemView).setColor(colors.get(pos).color);
            itemView.setSelected(pos == currentSelected);
        }

        void onClick() {
            // A listener must be set before any cell is clicked, otherwise the click throws.
            if (colorClickListener == null) throw new RuntimeException();
            int newPos = getAdapterPosition();
            // Clicking the selected cell or a holder with no position does nothing, so the
            // listener fires only on a change. Example: selected 2, click at 5 stores 5, calls
            // onClick(5), rebinds and scrolls to 5.
            if (newPos >= 0 && currentSelected != newPos) {
                currentSelected = newPos;
                colorClickListener.onClick(currentSelected);
                notifyDataSetChanged();
                if (recyclerView != null) recyclerView.scrollToPosition(currentSelected);
            }
        }

    }

    public interface ColorClickListener {
        void onClick(int pos);
    }

    /**
     * Only color is read by this adapter; colorID is carried for callers.
     */
    public static class ColorItem {

        public int colorID;
        public int color;

        public ColorItem(int colorID, int color) {
            this.colorID = colorID;
            this.color = color;
        }

    }


}
