/*
 * Shows FilterMenuItem names as a selectable list with at most one highlighted entry. In bind,
 * currentSelected decides whether a cell shows its round background and full padding or is drawn
 * flat with no side padding. A click on a new entry stores its index, passes that item's effect
 * type, not its index, to the FilterClickListener, rebinds all cells and scrolls to it.
 * setDefaultSelected picks the starting entry by effect type rather than by position.
 */
package com.belsavia.scanscanner.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.utils.FilterMenuItem;

import peldatec.com.roundbackground.RoundBackgroundLayout;

import java.util.List;

public class FilterMenuListAdapter extends RecyclerView.Adapter<FilterMenuListAdapter.FiltersHolder> {

    /**
     * -1 means no entry is selected.
     */
    private int currentSelected = -1;
    private List<FilterMenuItem> menuItems;
    private FilterClickListener filterClickListener;
    private Context context;

    // Automatic scroll
    private RecyclerView recyclerView;


    public FilterMenuListAdapter(Context context, List<FilterMenuItem> menuItems) {
        this.context = context;
        this.menuItems = menuItems;
    }

    @Override
    public int getItemCount() {
        return menuItems == null ? 0 : menuItems.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull FiltersHolder holder, int position) {
        holder.bind();
    }

    @NonNull
    @Override
    public FiltersHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView's layout params are not applied to the
        // root from the layout file.
        return new FiltersHolder(View.inflate(context, R.layout.item_filter_menu, null));
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public void setFilterClickListener(FilterClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
    }

    /**
     * Does nothing unless the list exists and the adapter is attached, so it must run after the
     * adapter is set on its RecyclerView. It takes the first item whose effect type matches; with
     * no match the selection is unchanged. It does not rebind, so the highlight appears on cells
     * bound after the call.
     */
    public void setDefaultSelected(int effectType) {
        if (menuItems == null || recyclerView == null) return;

        for (int i = 0; i < menuItems.size(); i++) {
            if (menuItems.get(i).getEffectType() == effectType) {
                currentSelected = i;
                recyclerView.scrollToPosition(currentSelected);
                break;
            }
        }
    }

    /**
     * Receives an effect type, not a list position.
     */
    public interface FilterClickListener {
        void onClick(int filterType);
    }

    class FiltersHolder extends RecyclerView.ViewHolder {

        private TextView text;
        private RoundBackgroundLayout roundBackground;

        private int defaultPaddingLeft;
        private int defaultPaddingTop;
        private int defaultPaddingRight;
        private int defaultPaddingBottom;

        FiltersHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            roundBackground = itemView.findViewById(R.id.roundBackground);
            // Records the layout's padding once so bind can restore it for the selected cell; each
            // new holder starts in the unselected, no-side-padding state.
            defaultPaddingLeft = text.getPaddingLeft();
            defaultPaddingTop = text.getPaddingTop();
            defaultPaddingRight = text.getPaddingRight();
            defaultPaddingBottom = text.getPaddingBottom();
            text.setPadding(0, defaultPaddingTop, 0, defaultPaddingBottom);
            itemView.setOnClickListener(v -> onClick());
        }


        void bind() {
            int pos = getAdapterPosition();
            if (pos == -1) return;
            text.setText(menuItems.get(pos).getEffectName());

            // Padding and background are set in both branches because a holder reused from another
            // position keeps its previous state.
            if (pos == currentSelected) {
                text.setPadding(defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom);
                roundBackground.setVisibility(View.VISIBLE);
            } else {
                text.setPadding(0, defaultPaddingTop, 0, defaultPaddingBottom);
                roundBackground.setVisibility(View.GONE);
            }
        }

        void onClick() {
            // Throws if no listener has been set.
            if (filterClickListener == null) throw new RuntimeException();
            int newPos = getAdapterPosition();
            // Example: selected 0, click at 3 stores 3 and reports
            // menuItems.get(3).getEffectType(); clicking 3 again does nothing.
            if (newPos >= 0 && currentSelected != newPos) {
                currentSelected = newPos;
                filterClickListener.onClick(menuItems.get(currentSelected).getEffectType());
                notifyDataSetChanged();
                if (recyclerView != null) recyclerView.scrollToPosition(currentSelected);
            }
        }

    }
}
