/*
 * Wraps the history file path layout, a LinearLayout root holding a RecyclerView and a home image
 * view. Callers either inflate the layout through inflate or wrap an existing view with bind. bind
 * looks up both children and fails with the missing view's resource name if either is absent.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import carbon.R;

public final class HistoryFilePathLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView historyFilePathRowRecyclerview;

  @NonNull
  public final AppCompatImageView home;

  private HistoryFilePathLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView historyFilePathRowRecyclerview, @NonNull AppCompatImageView home) {
    this.rootView = rootView;
    this.historyFilePathRowRecyclerview = historyFilePathRowRecyclerview;
    this.home = home;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFilePathLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFilePathLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, then added by hand when asked.
    // attachToParent set to true therefore requires a non-null parent.
    View root = inflater.inflate(com.belsavia.scanscanner.R.layout.history_file_path_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFilePathLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup fails and breaks out of the block, id names
    // the view that was missing.
    missingId: {
      id = com.belsavia.scanscanner.R.id.history_file_path_row_recyclerview;
      RecyclerView historyFilePathRowRecyclerview = rootView.findViewById(id);
      if (historyFilePathRowRecyclerview == null) {
        break missingId;
      }

      // The home id comes from the imported carbon.R, while the recycler view uses the app's own R
      // class.
      id = R.id.home;
      AppCompatImageView home = rootView.findViewById(id);
      if (home == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException here, not the NullPointerException below.
      return new HistoryFilePathLayoutBinding((LinearLayout) rootView,
          historyFilePathRowRecyclerview, home);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
