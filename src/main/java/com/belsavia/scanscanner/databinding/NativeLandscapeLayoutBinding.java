/*
 * View binding for the native_landscape_layout ad layout, whose root must be a NativeAdView.
 * inflate always inflates without attaching, adds the root to the parent only when asked, then
 * hands the root to bind. bind looks up eight child views by id, one after another, and stops at
 * the first missing one with a NullPointerException that names that resource. There is no data
 * binding and no mutable state: the fields are assigned once in the private constructor.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.customview.CustomAutoFitTextView;
import com.google.android.gms.ads.nativead.NativeAdView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class NativeLandscapeLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final CustomAutoFitTextView adAdvertiser;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final MaterialRatingBar adStars;

  @NonNull
  public final TextView adText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button installButton;

  @NonNull
  public final CustomAutoFitTextView title;

  private NativeLandscapeLayoutBinding(@NonNull NativeAdView rootView,
      @NonNull CustomAutoFitTextView adAdvertiser, @NonNull TextView adBody,
      @NonNull TextView adPrice, @NonNull MaterialRatingBar adStars, @NonNull TextView adText,
      @NonNull ImageView icon, @NonNull Button installButton, @NonNull CustomAutoFitTextView title) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adText = adText;
    this.icon = icon;
    this.installButton = installButton;
    this.title = title;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeLandscapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeLandscapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root itself, so the returned binding's root
    // is the layout root; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.native_landscape_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeLandscapeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break out of this labeled block, id holds
    // the view that was not found.
    missingId: {
      id = R.id.ad_advertiser;
      CustomAutoFitTextView adAdvertiser = rootView.findViewById(id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = rootView.findViewById(id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      MaterialRatingBar adStars = rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.adText;
      TextView adText = rootView.findViewById(id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.installButton;
      Button installButton = rootView.findViewById(id);
      if (installButton == null) {
        break missingId;
      }

      id = R.id.title;
      CustomAutoFitTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to NativeAdView, so a root view of any other type throws
      // ClassCastException.
      return new NativeLandscapeLayoutBinding((NativeAdView) rootView, adAdvertiser, adBody,
          adPrice, adStars, adText, icon, installButton, title);
    }
    // getResourceName gives the package:type/entry name of the missing id, which is put in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
