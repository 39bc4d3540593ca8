/*
 * Wraps an inflated settings row whose root is a ConstraintLayout holding two TextViews, and gives
 * typed access to those children. Both inflate overloads end in bind, which looks up each child by
 * id and either builds the binding or throws, naming the first id it could not find.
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

public final class SettingsTextTextRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView settingsSecondText;

  @NonNull
  public final TextView settingsText;

  private SettingsTextTextRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingsSecondText, @NonNull TextView settingsText) {
    this.rootView = rootView;
    this.settingsSecondText = settingsSecondText;
    this.settingsText = settingsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTextTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTextTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the row's own root instead of the
    // parent; parent still supplies layout params, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.settings_text_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTextTextRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id being
    // searched for, so the code after the block runs only on failure.
    missingId: {
      id = R.id.settings_second_text;
      TextView settingsSecondText = rootView.findViewById(id);
      if (settingsSecondText == null) {
        break missingId;
      }

      id = R.id.settings_text;
      TextView settingsText = rootView.findViewById(id);
      if (settingsText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new SettingsTextTextRowBinding((ConstraintLayout) rootView, settingsSecondText,
          settingsText);
    }
    // If settings_second_text was found but settings_text was not, id is R.id.settings_text here
    // and the message names that resource.
    String missingId_ = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId_));
  }
}
