/*
 * View binding for the merge-confirmation layout. It inflates R.layout.alert_merge_confirm and
 * locates the keep checkbox, the warning text and the subtitle by id. It returns a binding only if
 * all three are found; otherwise it throws with the missing view's resource name.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;

public final class AlertMergeConfirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox keepCheckbox;

    @NonNull
    public final TextView longerOperationWarning;

    @NonNull
    public final TextView subtitle;

    private AlertMergeConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox keepCheckbox, @NonNull TextView longerOperationWarning,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.keepCheckbox = keepCheckbox;
        this.longerOperationWarning = longerOperationWarning;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertMergeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertMergeConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding afterwards keeps root pointing at the layout, which bind
        // needs.
        View root = inflater.inflate(R.layout.alert_merge_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertMergeConfirmBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in order: checkbox, warning, then subtitle. The first that returns null
        // breaks out with its id still stored.
        missingId: {
            id = R.id.keep_checkbox;
            CheckBox keepCheckbox = rootView.findViewById(id);
            if (keepCheckbox == null) {
                break missingId;
            }

            id = R.id.longer_operation_warning;
            TextView longerOperationWarning = rootView.findViewById(id);
            if (longerOperationWarning == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails at this cast.
            return new AlertMergeConfirmBinding((ConstraintLayout) rootView, keepCheckbox,
                    longerOperationWarning, subtitle);
        }
        // The exception names the resource, not the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
