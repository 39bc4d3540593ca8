/*
 * Wraps the settings_premium_row layout. inflate builds the tree from the resource, and bind finds
 * four child views by ID: a LinearLayout, an icon, a second text and a CustomAutoFitTextView
 * label. bind then passes them with the ConstraintLayout root to the private constructor. Callers
 * change the row only through those public final references and getRoot(). bind fails with an
 * exception naming the first ID it cannot find.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.customview.CustomAutoFitTextView;

public final class SettingsPremiumRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final TextView settingsSecondText;

  @NonNull
  public final CustomAutoFitTextView settingsText;

  private SettingsPremiumRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ImageView settingsIcon,
      @NonNull TextView settingsSecondText, @NonNull CustomAutoFitTextView settingsText) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.settingsIcon = settingsIcon;
    this.settingsSecondText = settingsSecondText;
    this.settingsText = settingsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPremiumRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPremiumRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only supplies layout params. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.settings_premium_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPremiumRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for the message: with settings_icon and settings_text both absent, the
    // exception names settings_icon because it is checked first.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      ImageView settingsIcon = rootView.findViewById(id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settings_second_text;
      TextView settingsSecondText = rootView.findViewById(id);
      if (settingsSecondText == null) {
        break missingId;
      }

      id = R.id.settings_text;
      CustomAutoFitTextView settingsText = rootView.findViewById(id);
      if (settingsText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so bind throws ClassCastException for a root of any
      // other type.
      return new SettingsPremiumRowBinding((ConstraintLayout) rootView, linearLayout, settingsIcon,
          settingsSecondText, settingsText);
    }
    // getResourceName resolves id through the root view's resources, turning the int into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
