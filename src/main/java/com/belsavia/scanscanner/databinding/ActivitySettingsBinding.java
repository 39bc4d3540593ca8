/*
 * Holds direct references to the settings screen's views: a LinearLayout root with an ad container
 * FrameLayout and a settings RecyclerView. The inflate overloads inflate activity_settings
 * unattached, add it to the parent on request, and call bind, which looks up both children by id
 * and builds the instance.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;

public final class ActivitySettingsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final RecyclerView settingsRecyclerView;

    private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
            @NonNull RecyclerView settingsRecyclerView) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.settingsRecyclerView = settingsRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; attaching is left to addView, so a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // adContainer is checked before settingsRecyclerView. If both are missing, the exception
        // names adContainer.
        missingId: {
            id = R.id.adContainer;
            FrameLayout adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.settingsRecyclerView;
            RecyclerView settingsRecyclerView = rootView.findViewById(id);
            if (settingsRecyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ActivitySettingsBinding((LinearLayout) rootView, adContainer,
                    settingsRecyclerView);
        }
        // Converts the id of the missing view into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
