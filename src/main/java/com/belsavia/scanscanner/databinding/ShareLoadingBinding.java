/*
 * Binds a layout whose root view is itself a SpinKitView loading indicator, with no child views to
 * look up. The inflate overloads inflate and optionally attach the view, then bind wraps it.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ShareLoadingBinding implements ViewBinding {
  @NonNull
  private final SpinKitView rootView;

  private ShareLoadingBinding(@NonNull SpinKitView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SpinKitView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null check on the argument; it throws
    // with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a SpinKitView, or a ClassCastException is thrown.
    return new ShareLoadingBinding((SpinKitView) rootView);
  }
}
