/*
 * Wraps the settings_slider_row layout. inflate builds it and passes the root to bind, which finds
 * the one DarthkilerSlider by settings_slider and stores it with the ConstraintLayout root.
 * Without that view, bind throws rather than returning a binding.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;

import peldatec.com.darthkilerslider.DarthkilerSlider;

public final class SettingsSliderRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DarthkilerSlider settingsSlider;

  private SettingsSliderRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull DarthkilerSlider settingsSlider) {
    this.rootView = rootView;
    this.settingsSlider = settingsSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSliderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent and leaves the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSliderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params, but attaching happens only through the addView below,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.settings_slider_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSliderRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.settings_slider;
      DarthkilerSlider settingsSlider = rootView.findViewById(id);
      if (settingsSlider == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout.
      return new SettingsSliderRowBinding((ConstraintLayout) rootView, settingsSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
