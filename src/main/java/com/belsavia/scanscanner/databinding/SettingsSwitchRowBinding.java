/*
 * Wraps the settings_switch_row layout. inflate builds it, and bind finds the SwitchCompat and its
 * settings_text label, then passes both with the ConstraintLayout root to the private constructor.
 * Callers read or change the switch through the public field. bind throws if either view is
 * absent.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;

public final class SettingsSwitchRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat settingsSwitch;

  @NonNull
  public final TextView settingsText;

  private SettingsSwitchRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat settingsSwitch, @NonNull TextView settingsText) {
    this.rootView = rootView;
    this.settingsSwitch = settingsSwitch;
    this.settingsText = settingsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload without a parent: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView below rather than by the inflater; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.settings_switch_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSwitchRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // settings_switch is checked before settings_text, so when both are missing the message names
    // settings_switch.
    missingId: {
      id = R.id.settings_switch;
      SwitchCompat settingsSwitch = rootView.findViewById(id);
      if (settingsSwitch == null) {
        break missingId;
      }

      id = R.id.settings_text;
      TextView settingsText = rootView.findViewById(id);
      if (settingsText == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout.
      return new SettingsSwitchRowBinding((ConstraintLayout) rootView, settingsSwitch,
          settingsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
