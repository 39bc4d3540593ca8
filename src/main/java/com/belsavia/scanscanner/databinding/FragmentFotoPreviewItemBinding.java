/*
 * Holds direct references to the views of a photo preview item whose root is a FrameLayout: a
 * delete button, an error placeholder, a CustomPhotoView, and a text label inside a rounded
 * container. Both inflate overloads inflate R.layout.fragment_foto_preview_item and pass the
 * result to bind. bind looks up each view by id and builds the binding only when all five are
 * found. Otherwise it throws, naming the resource of the first view that is missing.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.utils.zoom.CustomPhotoView;

import peldatec.com.roundbackground.RoundBackgroundLayout;

public final class FragmentFotoPreviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton deleteButton;

  @NonNull
  public final LinearLayout errorImage;

  @NonNull
  public final CustomPhotoView imageView;

  @NonNull
  public final TextView previewHaveText;

  @NonNull
  public final RoundBackgroundLayout previewHaveTextContainer;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private FragmentFotoPreviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton deleteButton, @NonNull LinearLayout errorImage,
      @NonNull CustomPhotoView imageView, @NonNull TextView previewHaveText,
      @NonNull RoundBackgroundLayout previewHaveTextContainer) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.errorImage = errorImage;
    this.imageView = imageView;
    this.previewHaveText = previewHaveText;
    this.previewHaveTextContainer = previewHaveTextContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFotoPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFotoPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done separately below, and bind runs on the inflated root either way.
    View root = inflater.inflate(R.layout.fragment_foto_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFotoPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still names that view. Example: deleteButton and errorImage are found but imageView is
    // missing, so id holds R.id.imageView when the block exits.
    missingId: {
      id = R.id.deleteButton;
      AppCompatImageButton deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.errorImage;
      LinearLayout errorImage = rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.imageView;
      CustomPhotoView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.preview_have_text;
      TextView previewHaveText = rootView.findViewById(id);
      if (previewHaveText == null) {
        break missingId;
      }

      id = R.id.preview_have_text_container;
      RoundBackgroundLayout previewHaveTextContainer = rootView.findViewById(id);
      if (previewHaveTextContainer == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a FrameLayout.
      return new FragmentFotoPreviewItemBinding((FrameLayout) rootView, deleteButton, errorImage,
          imageView, previewHaveText, previewHaveTextContainer);
    }
    // Reached only through a break out of missingId; the id is turned into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
