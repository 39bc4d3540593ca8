/*
 * Wraps one row of the file path list: a LinearLayout root with a single text view. It can be
 * inflated fresh or bound to an existing view, and fails with the view's resource name when the
 * text view is missing.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;

public final class HistoryFilePathRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView historyFilePathRowText;

  private HistoryFilePathRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView historyFilePathRowText) {
    this.rootView = rootView;
    this.historyFilePathRowText = historyFilePathRowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFilePathRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFilePathRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and then added by hand when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.history_file_path_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFilePathRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is recorded before the lookup, so the exception below names the missing text view.
      id = R.id.history_file_path_row_text;
      AppCompatTextView historyFilePathRowText = rootView.findViewById(id);
      if (historyFilePathRowText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HistoryFilePathRowBinding((LinearLayout) rootView, historyFilePathRowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
