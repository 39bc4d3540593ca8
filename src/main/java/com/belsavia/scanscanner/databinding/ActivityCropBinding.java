/*
 * Wraps the activity_crop layout in a ViewBinding that exposes its bounds overlay, image, detect
 * button, image container, loading overlay and magnifier as typed fields. inflate inflates without
 * attaching, adds the root to the parent if asked, then delegates to bind, which looks up each
 * required view by id. bind either returns a binding with every field found or throws, so no field
 * of a returned instance is null.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.customview.BoundsView;
import com.belsavia.scanscanner.customview.MagnifierView;

public final class ActivityCropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoundsView boundsView;

  @NonNull
  public final ImageView cropImage;

  @NonNull
  public final TextView detectButton;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final MagnifierView magnifierView;

  private ActivityCropBinding(@NonNull FrameLayout rootView, @NonNull BoundsView boundsView,
      @NonNull ImageView cropImage, @NonNull TextView detectButton,
      @NonNull FrameLayout imageContainer, @NonNull FrameLayout loading,
      @NonNull MagnifierView magnifierView) {
    this.rootView = rootView;
    this.boundsView = boundsView;
    this.cropImage = cropImage;
    this.detectButton = detectButton;
    this.imageContainer = imageContainer;
    this.loading = loading;
    this.magnifierView = magnifierView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the root gets layout params from it, but attaching happens through
    // addView; with attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the id of the missing view.
    missingId: {
      id = R.id.boundsView;
      BoundsView boundsView = rootView.findViewById(id);
      if (boundsView == null) {
        break missingId;
      }

      id = R.id.cropImage;
      ImageView cropImage = rootView.findViewById(id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.detectButton;
      TextView detectButton = rootView.findViewById(id);
      if (detectButton == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.magnifierView;
      MagnifierView magnifierView = rootView.findViewById(id);
      if (magnifierView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityCropBinding((FrameLayout) rootView, boundsView, cropImage, detectButton,
          imageContainer, loading, magnifierView);
    }
    // Example: if cropImage is absent, id is R.id.cropImage here and the message names that
    // resource; lookups after the failing one never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
