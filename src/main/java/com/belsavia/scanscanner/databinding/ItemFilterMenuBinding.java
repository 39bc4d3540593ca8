/*
 * Inflates or wraps the item_filter_menu layout and gives typed access to its FrameLayout root,
 * the RoundBackgroundLayout and the TextView. bind looks both children up by id and throws with
 * the missing view's resource name rather than returning a partial binding.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;

import peldatec.com.roundbackground.RoundBackgroundLayout;

/**
 * A view Binding object class for the layout item_filter_menu.xml.
 */
public final class ItemFilterMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundBackgroundLayout roundBackground;

  @NonNull
  public final TextView text;

  private ItemFilterMenuBinding(@NonNull FrameLayout rootView,
      @NonNull RoundBackgroundLayout roundBackground, @NonNull TextView text) {
    this.rootView = rootView;
    this.roundBackground = roundBackground;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it. The view is
    // then added by hand only on request, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_filter_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves id naming the first missing view
    // for the message below.
    missingId: {
      id = R.id.roundBackground;
      RoundBackgroundLayout roundBackground = rootView.findViewById(id);
      if (roundBackground == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind expects a view whose root is a FrameLayout.
      return new ItemFilterMenuBinding((FrameLayout) rootView, roundBackground, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
