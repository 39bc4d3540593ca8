/*
 * Holds direct references to the views of R.layout.activity_help. The inflate overloads create the
 * layout and pass its root to bind. bind looks up each required view by id and throws a
 * NullPointerException naming the first one it cannot find. The private constructor only stores
 * what bind found.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;

public final class ActivityHelpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView helpText;

    @NonNull
    public final LinearLayout subscriptionBannerPrivacyContainer;

    private ActivityHelpBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView helpText,
            @NonNull LinearLayout subscriptionBannerPrivacyContainer) {
        this.rootView = rootView;
        this.helpText = helpText;
        this.subscriptionBannerPrivacyContainer = subscriptionBannerPrivacyContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the layout's own top view, which bind
        // expects. Attaching is done afterwards with addView, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // A failed lookup breaks out of this block to the throw below; the return inside runs only
        // when every view was found.
        missingId: {
            id = R.id.helpText;
            AppCompatTextView helpText = rootView.findViewById(id);
            if (helpText == null) {
                break missingId;
            }

            id = R.id.subscription_banner_privacy_container;
            LinearLayout subscriptionBannerPrivacyContainer = rootView.findViewById(id);
            if (subscriptionBannerPrivacyContainer == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout; any other type
            // throws ClassCastException.
            return new ActivityHelpBinding((ConstraintLayout) rootView, helpText,
                    subscriptionBannerPrivacyContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
