/*
 * Binds a one-TextView settings row whose root is a ConstraintLayout. The inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, then pass it to bind,
 * which fails with the resource name of the missing view.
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

public final class SettingsVersionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView settingsText;

  private SettingsVersionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingsText) {
    this.rootView = rootView;
    this.settingsText = settingsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsVersionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsVersionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root, so bind receives the row itself;
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_version_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsVersionRowBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, the labeled block either returns the binding or falls through
    // to the error path with id set to settings_text.
    missingId: {
      id = R.id.settings_text;
      TextView settingsText = rootView.findViewById(id);
      if (settingsText == null) {
        break missingId;
      }

      return new SettingsVersionRowBinding((ConstraintLayout) rootView, settingsText);
    }
    // The id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
