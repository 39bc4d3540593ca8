/*
 * Wraps the settings_snackbar_header_row layout. inflate builds it, and bind looks up the
 * AppCompatTextView with ID settings_snack_bar_text and stores it with the ConstraintLayout root.
 * The settings_snackbar_row binding binds the same ID, but each lookup searches only its own root,
 * so the two rows' labels do not clash.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;

public final class SettingsSnackbarHeaderRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView settingsSnackBarText;

  private SettingsSnackbarHeaderRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView settingsSnackBarText) {
    this.rootView = rootView;
    this.settingsSnackBarText = settingsSnackBarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSnackbarHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSnackbarHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params only. Attachment, when asked for, happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_snackbar_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSnackbarHeaderRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the error path with id still equal to settings_snack_bar_text.
    missingId: {
      id = R.id.settings_snack_bar_text;
      AppCompatTextView settingsSnackBarText = rootView.findViewById(id);
      if (settingsSnackBarText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new SettingsSnackbarHeaderRowBinding((ConstraintLayout) rootView, settingsSnackBarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
