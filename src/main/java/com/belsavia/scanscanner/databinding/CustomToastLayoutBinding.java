package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;

import peldatec.com.roundbackground.RoundBackgroundLayout;

public final class CustomToastLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundBackgroundLayout rootView;

  @NonNull
  public final AppCompatTextView toastText;

  private CustomToastLayoutBinding(@NonNull RoundBackgroundLayout rootView,
      @NonNull AppCompatTextView toastText) {
    this.rootView = rootView;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public RoundBackgroundLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching it is a separate step and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastLayoutBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain check does the job of the labeled block the other
    // bindings use, and the id is written out again for the message.
    AppCompatTextView toastText = rootView.findViewById(R.id.toast_text);
    if (toastText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.toast_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RoundBackgroundLayout, or the cast throws ClassCastException.
    return new CustomToastLayoutBinding((RoundBackgroundLayout) rootView, toastText);
  }
}
