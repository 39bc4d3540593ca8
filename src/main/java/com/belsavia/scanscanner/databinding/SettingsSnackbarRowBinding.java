/*
 * Wraps the settings_snackbar_row layout. inflate builds the tree from the resource, and bind
 * finds three children: an IconView, an AppCompatImageView and an AppCompatTextView. bind hands
 * them with the ConstraintLayout root to the private constructor. Callers reach the row only
 * through these final fields and getRoot(). bind will not build a binding if any of the three IDs
 * is absent.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;

import peldatec.com.iconview.IconView;

public final class SettingsSnackbarRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconView settingsSnackBarDone;

  @NonNull
  public final AppCompatImageView settingsSnackBarIcon;

  @NonNull
  public final AppCompatTextView settingsSnackBarText;

  private SettingsSnackbarRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconView settingsSnackBarDone, @NonNull AppCompatImageView settingsSnackBarIcon,
      @NonNull AppCompatTextView settingsSnackBarText) {
    this.rootView = rootView;
    this.settingsSnackBarDone = settingsSnackBarDone;
    this.settingsSnackBarIcon = settingsSnackBarIcon;
    this.settingsSnackBarText = settingsSnackBarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSnackbarRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSnackbarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added below instead, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.settings_snackbar_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSnackbarRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are checked in the order done, icon, text. If settings_snack_bar_done exists but the
    // icon does not, id ends at settings_snack_bar_icon and that name appears in the message.
    missingId: {
      id = R.id.settings_snack_bar_done;
      IconView settingsSnackBarDone = rootView.findViewById(id);
      if (settingsSnackBarDone == null) {
        break missingId;
      }

      id = R.id.settings_snack_bar_icon;
      AppCompatImageView settingsSnackBarIcon = rootView.findViewById(id);
      if (settingsSnackBarIcon == null) {
        break missingId;
      }

      id = R.id.settings_snack_bar_text;
      AppCompatTextView settingsSnackBarText = rootView.findViewById(id);
      if (settingsSnackBarText == null) {
        break missingId;
      }

      // The cast fails for any root that is not a ConstraintLayout.
      return new SettingsSnackbarRowBinding((ConstraintLayout) rootView, settingsSnackBarDone,
          settingsSnackBarIcon, settingsSnackBarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
