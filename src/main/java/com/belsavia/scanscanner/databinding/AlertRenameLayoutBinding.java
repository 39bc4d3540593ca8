/*
 * Binds the rename dialog layout by holding typed references to its edit field, error text and
 * separator, so callers need no repeated lookups. Both inflate overloads read the layout resource
 * and pass the root to bind, which resolves each child by id. bind can also wrap a view that was
 * inflated elsewhere.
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
import com.belsavia.scanscanner.customview.CustomEditText;

public final class AlertRenameLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomEditText alertRenameEditText;

  @NonNull
  public final TextView alertRenameError;

  @NonNull
  public final View separator;

  /**
   * Private, so instances come only from bind, which checks every view before building one.
   */
  private AlertRenameLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText alertRenameEditText, @NonNull TextView alertRenameError,
      @NonNull View separator) {
    this.rootView = rootView;
    this.alertRenameEditText = alertRenameEditText;
    this.alertRenameError = alertRenameError;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertRenameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertRenameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root with the parent's layout params;
    // attaching happens separately below, and attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.alert_rename_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertRenameLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break leaves id holding the lookup that failed; lookups run top to bottom, so when several
    // views are missing only the first one's name is reported.
    missingId: {
      id = R.id.alert_rename_edit_text;
      CustomEditText alertRenameEditText = rootView.findViewById(id);
      if (alertRenameEditText == null) {
        break missingId;
      }

      id = R.id.alert_rename_error;
      TextView alertRenameError = rootView.findViewById(id);
      if (alertRenameError == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ConstraintLayout, for example a
      // child instead of the layout root.
      return new AlertRenameLayoutBinding((ConstraintLayout) rootView, alertRenameEditText,
          alertRenameError, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
