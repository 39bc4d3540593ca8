/*
 * Wraps the activity_cache layout, whose root is itself a RecyclerView, in a ViewBinding so
 * callers reach that list through a typed field. Both inflate overloads end in bind, which casts
 * the root and passes that same view in as both the root and the list.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;

public final class ActivityCacheBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView cacheRecyclerView;

  private ActivityCacheBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView cacheRecyclerView) {
    this.rootView = rootView;
    this.cacheRecyclerView = cacheRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so parent must be
    // non-null whenever attachToParent is true or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCacheBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the list are one object, so getRoot() and cacheRecyclerView return the same
    // view; a root that is not a RecyclerView fails this cast with ClassCastException.
    RecyclerView cacheRecyclerView = (RecyclerView) rootView;

    return new ActivityCacheBinding((RecyclerView) rootView, cacheRecyclerView);
  }
}
