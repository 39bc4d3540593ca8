/*
 * View binding for the alert layout. Its factories inflate R.layout.alert_layout and locate the
 * title, message and two button TextViews by id. bind builds the binding only when all four views
 * are present. Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;

public final class AlertLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView alertMessage;

    @NonNull
    public final TextView alertTitle;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final TextView positiveButton;

    private AlertLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alertMessage,
            @NonNull TextView alertTitle, @NonNull TextView negativeButton,
            @NonNull TextView positiveButton) {
        this.rootView = rootView;
        this.alertMessage = alertMessage;
        this.alertTitle = alertTitle;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added by hand, so the returned root is the
        // layout itself, not the parent. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.alert_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A successful lookup returns from inside this labeled block. Any break leaves id holding
        // the first view that could not be found.
        missingId: {
            id = R.id.alert_message;
            TextView alertMessage = rootView.findViewById(id);
            if (alertMessage == null) {
                break missingId;
            }

            id = R.id.alert_title;
            TextView alertTitle = rootView.findViewById(id);
            if (alertTitle == null) {
                break missingId;
            }

            id = R.id.negativeButton;
            TextView negativeButton = rootView.findViewById(id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.positiveButton;
            TextView positiveButton = rootView.findViewById(id);
            if (positiveButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws.
            return new AlertLayoutBinding((ConstraintLayout) rootView, alertMessage, alertTitle,
                    negativeButton, positiveButton);
        }
        // Turns the numeric id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
