/*
 * Wraps the settings_purchased_row layout. inflate builds the view tree, and bind finds four views
 * by ID: the icon, its RoundBackgroundLayout container, the main text and the second text. bind
 * hands them with the ConstraintLayout root to the private constructor. Callers fill in these
 * final references and display getRoot(). A failed lookup ends bind with an exception instead of a
 * partial binding.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;

import peldatec.com.roundbackground.RoundBackgroundLayout;

public final class SettingsPurchasedRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final RoundBackgroundLayout settingsIconContainer;

  @NonNull
  public final TextView settingsSecondText;

  @NonNull
  public final TextView settingsText;

  private SettingsPurchasedRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView settingsIcon, @NonNull RoundBackgroundLayout settingsIconContainer,
      @NonNull TextView settingsSecondText, @NonNull TextView settingsText) {
    this.rootView = rootView;
    this.settingsIcon = settingsIcon;
    this.settingsIconContainer = settingsIconContainer;
    this.settingsSecondText = settingsSecondText;
    this.settingsText = settingsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPurchasedRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, so it has no parent-derived layout params until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPurchasedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the root is added here afterwards,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.settings_purchased_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPurchasedRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result jumps out of this block with id naming the view just searched. For example,
    // a layout lacking settings_icon_container passes the settings_icon lookup and then reports
    // settings_icon_container.
    missingId: {
      id = R.id.settings_icon;
      ImageView settingsIcon = rootView.findViewById(id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settings_icon_container;
      RoundBackgroundLayout settingsIconContainer = rootView.findViewById(id);
      if (settingsIconContainer == null) {
        break missingId;
      }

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

      // Needs rootView to be a ConstraintLayout; any other root type throws ClassCastException.
      return new SettingsPurchasedRowBinding((ConstraintLayout) rootView, settingsIcon,
          settingsIconContainer, settingsSecondText, settingsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
