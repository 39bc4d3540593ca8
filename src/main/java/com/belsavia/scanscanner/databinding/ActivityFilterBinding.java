/*
 * Wraps the activity_filter layout in a ViewBinding that exposes the editable image, three
 * sliders, the menu list, the reset control and the bottom panel as typed fields. inflate builds
 * the hierarchy without attaching, adds it to the parent when attachToParent is true, then calls
 * bind. bind resolves each child by id in a fixed order and stops at the first one missing.
 * Callers get either a complete binding or a NullPointerException naming that id.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;

import peldatec.com.darthkilerslider.DarthkilerSlider;
import peldatec.com.roundbackground.RoundBackgroundLayout;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomDesk;

  /**
   * Brightness, contrast and saturation share one slider type and are told apart only by their
   * ids; nothing here links their values.
   */
  @NonNull
  public final DarthkilerSlider brightnessSeekBar;

  @NonNull
  public final DarthkilerSlider contrastSeekBar;

  @NonNull
  public final ImageView editableImage;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final RoundBackgroundLayout resetButton;

  @NonNull
  public final DarthkilerSlider saturationSeekBar;

  private ActivityFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomDesk, @NonNull DarthkilerSlider brightnessSeekBar,
      @NonNull DarthkilerSlider contrastSeekBar, @NonNull ImageView editableImage,
      @NonNull RecyclerView menuRecyclerView, @NonNull RoundBackgroundLayout resetButton,
      @NonNull DarthkilerSlider saturationSeekBar) {
    this.rootView = rootView;
    this.bottomDesk = bottomDesk;
    this.brightnessSeekBar = brightnessSeekBar;
    this.contrastSeekBar = contrastSeekBar;
    this.editableImage = editableImage;
    this.menuRecyclerView = menuRecyclerView;
    this.resetButton = resetButton;
    this.saturationSeekBar = saturationSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout params from the parent
    // without attaching it. Any attaching happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so after a break id names exactly the view that
    // was not found.
    missingId: {
      id = R.id.bottomDesk;
      LinearLayout bottomDesk = rootView.findViewById(id);
      if (bottomDesk == null) {
        break missingId;
      }

      id = R.id.brightnessSeekBar;
      DarthkilerSlider brightnessSeekBar = rootView.findViewById(id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.contrastSeekBar;
      DarthkilerSlider contrastSeekBar = rootView.findViewById(id);
      if (contrastSeekBar == null) {
        break missingId;
      }

      id = R.id.editableImage;
      ImageView editableImage = rootView.findViewById(id);
      if (editableImage == null) {
        break missingId;
      }

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = rootView.findViewById(id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.resetButton;
      RoundBackgroundLayout resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.saturationSeekBar;
      DarthkilerSlider saturationSeekBar = rootView.findViewById(id);
      if (saturationSeekBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ActivityFilterBinding((ConstraintLayout) rootView, bottomDesk, brightnessSeekBar,
          contrastSeekBar, editableImage, menuRecyclerView, resetButton, saturationSeekBar);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
