/*
 * Holds direct references to the views of R.layout.activity_markup. These are an alpha button with
 * a DarthkilerSlider and a label, clear and erase buttons, colorsRecyclerView, a container, a
 * loading FrameLayout, a ScaleImage and a SpinKitView. inflate builds the layout and passes its
 * root to bind. bind resolves the ten required views in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The private constructor only stores
 * them.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.customview.ScaleImage;
import com.github.ybq.android.spinkit.SpinKitView;

import peldatec.com.darthkilerslider.DarthkilerSlider;
import peldatec.com.roundbackground.RoundBackgroundLayout;

/**
 * Implements ViewBinding only, so it holds view references and does no data binding or change
 * tracking.
 */
public final class ActivityMarkupBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts it, so the layout's top view must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundBackgroundLayout alphaButton;

    @NonNull
    public final DarthkilerSlider alphaSeekBar;

    @NonNull
    public final TextView alphaText;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final RecyclerView colorsRecyclerView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageButton eraseButton;

    @NonNull
    public final FrameLayout loading;

    @NonNull
    public final ScaleImage scaleImage;

    @NonNull
    public final SpinKitView spinKit;

    private ActivityMarkupBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundBackgroundLayout alphaButton, @NonNull DarthkilerSlider alphaSeekBar,
            @NonNull TextView alphaText, @NonNull ImageButton clearButton,
            @NonNull RecyclerView colorsRecyclerView, @NonNull LinearLayout container,
            @NonNull ImageButton eraseButton, @NonNull FrameLayout loading,
            @NonNull ScaleImage scaleImage, @NonNull SpinKitView spinKit) {
        this.rootView = rootView;
        this.alphaButton = alphaButton;
        this.alphaSeekBar = alphaSeekBar;
        this.alphaText = alphaText;
        this.clearButton = clearButton;
        this.colorsRecyclerView = colorsRecyclerView;
        this.container = container;
        this.eraseButton = eraseButton;
        this.loading = loading;
        this.scaleImage = scaleImage;
        this.spinKit = spinKit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMarkupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMarkupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so root is the layout's own top view. When attachToParent is
        // true the addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_markup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMarkupBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Each lookup that returns null breaks out to the throw after this block. Example: if
        // eraseButton is missing, loading, scaleImage and spin_kit are never searched.
        missingId: {
            id = R.id.alphaButton;
            RoundBackgroundLayout alphaButton = rootView.findViewById(id);
            if (alphaButton == null) {
                break missingId;
            }

            id = R.id.alphaSeekBar;
            DarthkilerSlider alphaSeekBar = rootView.findViewById(id);
            if (alphaSeekBar == null) {
                break missingId;
            }

            id = R.id.alphaText;
            TextView alphaText = rootView.findViewById(id);
            if (alphaText == null) {
                break missingId;
            }

            id = R.id.clearButton;
            ImageButton clearButton = rootView.findViewById(id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.colorsRecyclerView;
            RecyclerView colorsRecyclerView = rootView.findViewById(id);
            if (colorsRecyclerView == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.eraseButton;
            ImageButton eraseButton = rootView.findViewById(id);
            if (eraseButton == null) {
                break missingId;
            }

            id = R.id.loading;
            FrameLayout loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.scaleImage;
            ScaleImage scaleImage = rootView.findViewById(id);
            if (scaleImage == null) {
                break missingId;
            }

            // The resource id is spin_kit while the field is spinKit, so a rename in the layout
            // has to change this id, not the field name.
            id = R.id.spin_kit;
            SpinKitView spinKit = rootView.findViewById(id);
            if (spinKit == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view. The root cast throws
            // ClassCastException if the top view is not a ConstraintLayout.
            return new ActivityMarkupBinding((ConstraintLayout) rootView, alphaButton, alphaSeekBar,
                    alphaText, clearButton, colorsRecyclerView, container, eraseButton, loading,
                    scaleImage, spinKit);
        }
        // The message names the full resource, for example "com.belsavia.scanscanner:id/loading"
        // when the loading view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
