package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;

public final class CameraThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is an inner ConstraintLayout found by id. It is distinct from rootView, which is the
   * layout's outer ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout cameraThumbnailContainer;

  @NonNull
  public final TextView cameraThumbnailCounter;

  @NonNull
  public final FrameLayout cameraThumbnailCounterContainer;

  @NonNull
  public final AppCompatImageView cameraThumbnailImage;

  @NonNull
  public final FrameLayout cameraThumbnailImageContainer;

  @NonNull
  public final AppCompatImageView cameraThumbnailLargeImage;

  /**
   * Reachable only through bind, so each field is guaranteed non-null once an instance exists.
   */
  private CameraThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraThumbnailContainer, @NonNull TextView cameraThumbnailCounter,
      @NonNull FrameLayout cameraThumbnailCounterContainer,
      @NonNull AppCompatImageView cameraThumbnailImage,
      @NonNull FrameLayout cameraThumbnailImageContainer,
      @NonNull AppCompatImageView cameraThumbnailLargeImage) {
    this.rootView = rootView;
    this.cameraThumbnailContainer = cameraThumbnailContainer;
    this.cameraThumbnailCounter = cameraThumbnailCounter;
    this.cameraThumbnailCounterContainer = cameraThumbnailCounterContainer;
    this.cameraThumbnailImage = cameraThumbnailImage;
    this.cameraThumbnailImageContainer = cameraThumbnailImageContainer;
    this.cameraThumbnailLargeImage = cameraThumbnailLargeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params for the root.
    // Attaching happens only through addView below, and that step needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.camera_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraThumbnailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labeled block acts as a shared failure path. Each lookup sets id before searching, so a
    // break leaves the failing id in place. With the counter missing, for example, id equals
    // R.id.camera_thumbnail_counter when control reaches the throw.
    missingId: {
      id = R.id.camera_thumbnail_container;
      ConstraintLayout cameraThumbnailContainer = rootView.findViewById(id);
      if (cameraThumbnailContainer == null) {
        break missingId;
      }

      id = R.id.camera_thumbnail_counter;
      TextView cameraThumbnailCounter = rootView.findViewById(id);
      if (cameraThumbnailCounter == null) {
        break missingId;
      }

      id = R.id.camera_thumbnail_counter_container;
      FrameLayout cameraThumbnailCounterContainer = rootView.findViewById(id);
      if (cameraThumbnailCounterContainer == null) {
        break missingId;
      }

      id = R.id.camera_thumbnail_image;
      AppCompatImageView cameraThumbnailImage = rootView.findViewById(id);
      if (cameraThumbnailImage == null) {
        break missingId;
      }

      id = R.id.camera_thumbnail_image_container;
      FrameLayout cameraThumbnailImageContainer = rootView.findViewById(id);
      if (cameraThumbnailImageContainer == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all six views exist and the constructor can run.
      id = R.id.camera_thumbnail_large_image;
      AppCompatImageView cameraThumbnailLargeImage = rootView.findViewById(id);
      if (cameraThumbnailLargeImage == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other view type fails here with
      // ClassCastException.
      return new CameraThumbnailBinding((ConstraintLayout) rootView, cameraThumbnailContainer,
          cameraThumbnailCounter, cameraThumbnailCounterContainer, cameraThumbnailImage,
          cameraThumbnailImageContainer, cameraThumbnailLargeImage);
    }
    // The message carries the resource name rather than the raw integer, so the missing view can
    // be identified from the log alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
