/*
 * Wraps the settings_icon_row layout. inflate builds the tree, and bind looks up the settings_icon
 * image and the settings_text label, then passes both with the ConstraintLayout root to the
 * private constructor. The object holds only these final references; callers set the icon and text
 * through the public fields and show getRoot().
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;

public final class SettingsIconRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final TextView settingsText;

  private SettingsIconRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView settingsIcon, @NonNull TextView settingsText) {
    this.rootView = rootView;
    this.settingsIcon = settingsIcon;
    this.settingsText = settingsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsIconRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsIconRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_icon_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsIconRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, settings_icon then settings_text. The first one that returns null
    // breaks out with id still set to it, so if both are missing only settings_icon is reported.
    missingId: {
      id = R.id.settings_icon;
      AppCompatImageView settingsIcon = rootView.findViewById(id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settings_text;
      TextView settingsText = rootView.findViewById(id);
      if (settingsText == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new SettingsIconRowBinding((ConstraintLayout) rootView, settingsIcon, settingsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
