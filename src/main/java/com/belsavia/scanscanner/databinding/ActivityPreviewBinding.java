/*
 * Holds direct references to the preview screen's views: a ConstraintLayout root with a bottom
 * bar, a ViewPager2 container, a loading FrameLayout, a page indicator TextView and a SpinKitView.
 * Both inflate overloads inflate activity_preview without attaching it, add it to the parent only
 * when asked, and pass the root to bind. bind looks up each child by id and builds the instance.
 * Every field is final, so the references stay fixed for the life of the object.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.customview.BottomBarView;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityPreviewBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomBarView bottomBarView;

    @NonNull
    public final ViewPager2 container;

    @NonNull
    public final FrameLayout loading;

    @NonNull
    public final TextView pageIndicator;

    @NonNull
    public final SpinKitView spinKit;

    private ActivityPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull BottomBarView bottomBarView,
            @NonNull ViewPager2 container, @NonNull FrameLayout loading,
            @NonNull TextView pageIndicator, @NonNull SpinKitView spinKit) {
        this.rootView = rootView;
        this.bottomBarView = bottomBarView;
        this.container = container;
        this.loading = loading;
        this.pageIndicator = pageIndicator;
        this.spinKit = spinKit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; attaching is done by the explicit addView, so when
        // attachToParent is true the parent must be non-null.
        View root = inflater.inflate(R.layout.activity_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run in a fixed order: bottomBarView, container, loading, pageIndicator,
        // spin_kit. For example, if loading is absent, id equals R.id.loading when the block
        // exits, and the last two views are never looked up.
        missingId: {
            id = R.id.bottomBarView;
            BottomBarView bottomBarView = rootView.findViewById(id);
            if (bottomBarView == null) {
                break missingId;
            }

            id = R.id.container;
            ViewPager2 container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.loading;
            FrameLayout loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.pageIndicator;
            TextView pageIndicator = rootView.findViewById(id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = R.id.spin_kit;
            SpinKitView spinKit = rootView.findViewById(id);
            if (spinKit == null) {
                break missingId;
            }

            // The cast requires the passed view to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ActivityPreviewBinding((ConstraintLayout) rootView, bottomBarView,
                    container, loading, pageIndicator, spinKit);
        }
        // Turns the integer id left in id into its resource name so the exception message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
