package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;

public final class CustomAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout customAlertButtons;

  /**
   * This frame is a slot into which callers can place extra content, such as the views bound by
   * the checkbox or text view bindings.
   */
  @NonNull
  public final FrameLayout customAlertContainer;

  @NonNull
  public final TextView customAlertNegative;

  @NonNull
  public final TextView customAlertPositive;

  @NonNull
  public final TextView customAlertTitle;

  /**
   * Private, so the only way to get an instance is bind, which has already verified every view.
   */
  private CustomAlertLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout customAlertButtons, @NonNull FrameLayout customAlertContainer,
      @NonNull TextView customAlertNegative, @NonNull TextView customAlertPositive,
      @NonNull TextView customAlertTitle) {
    this.rootView = rootView;
    this.customAlertButtons = customAlertButtons;
    this.customAlertContainer = customAlertContainer;
    this.customAlertNegative = customAlertNegative;
    this.customAlertPositive = customAlertPositive;
    this.customAlertTitle = customAlertTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. When attachToParent is true the
    // parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.custom_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block jumps straight to the error path with id still naming the failed
    // lookup. For example, if the buttons row is present but the frame is absent, id ends as
    // R.id.custom_alert_container.
    missingId: {
      id = R.id.custom_alert_buttons;
      LinearLayout customAlertButtons = rootView.findViewById(id);
      if (customAlertButtons == null) {
        break missingId;
      }

      id = R.id.custom_alert_container;
      FrameLayout customAlertContainer = rootView.findViewById(id);
      if (customAlertContainer == null) {
        break missingId;
      }

      id = R.id.custom_alert_negative;
      TextView customAlertNegative = rootView.findViewById(id);
      if (customAlertNegative == null) {
        break missingId;
      }

      id = R.id.custom_alert_positive;
      TextView customAlertPositive = rootView.findViewById(id);
      if (customAlertPositive == null) {
        break missingId;
      }

      // The title is checked last, so it is reported only when all four earlier views were found.
      id = R.id.custom_alert_title;
      TextView customAlertTitle = rootView.findViewById(id);
      if (customAlertTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException
      // rather than the missing-view error.
      return new CustomAlertLayoutBinding((ConstraintLayout) rootView, customAlertButtons,
          customAlertContainer, customAlertNegative, customAlertPositive, customAlertTitle);
    }
    // Reached only through a break, so id here is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
