/*
 * Wraps the activity_default_file_name layout in a ViewBinding that exposes only its
 * ConstraintLayout root, since no child view is referenced. Both inflate overloads inflate without
 * attaching, add the root to the parent when asked, and finish in bind.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;

public final class ActivityDefaultFileNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityDefaultFileNameBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultFileNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_default_file_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultFileNameBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast below and yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDefaultFileNameBinding((ConstraintLayout) rootView);
  }
}
