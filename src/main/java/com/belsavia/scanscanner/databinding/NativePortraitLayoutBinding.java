/*
 * Binds the native_portrait_layout resource to typed references. The static inflate methods build
 * the view tree from that layout and pass its root to bind. bind looks up eleven child views by ID
 * and hands them, with the root, to the private constructor. Callers then fill the ad views
 * through the public final fields and put getRoot() on screen. A missing ID stops binding with an
 * exception that names it.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.customview.CustomAutoFitTextView;
import com.google.android.gms.ads.nativead.NativeAdView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class NativePortraitLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); bind casts the view it is given to
   * FrameLayout, so the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomAutoFitTextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final CustomAutoFitTextView adHeadline;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final MaterialRatingBar adStars;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NativeAdView nativeAd;

  @NonNull
  public final LinearLayout priceContainer;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is
   * null.
   */
  private NativePortraitLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CustomAutoFitTextView adAdvertiser, @NonNull ImageView adAppIcon,
      @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull CustomAutoFitTextView adHeadline, @NonNull TextView adPrice,
      @NonNull MaterialRatingBar adStars, @NonNull FrameLayout imageContainer,
      @NonNull ImageView imageView, @NonNull NativeAdView nativeAd,
      @NonNull LinearLayout priceContainer) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.nativeAd = nativeAd;
    this.priceContainer = priceContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativePortraitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the view gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativePortraitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attaching
    // is forced off here and done by hand below. With attachToParent true and a null parent, the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.native_portrait_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativePortraitLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below. id still
    // holds the ID of the lookup that failed: if ad_body is absent, the first two lookups pass and
    // the message names ad_body.
    missingId: {
      id = R.id.ad_advertiser;
      CustomAutoFitTextView adAdvertiser = rootView.findViewById(id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      CustomAutoFitTextView adHeadline = rootView.findViewById(id);
      if (adHeadline == null) {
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

      id = R.id.imageContainer;
      FrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      NativeAdView nativeAd = rootView.findViewById(id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = rootView.findViewById(id);
      if (priceContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, for example when bind
      // is called on a view other than this layout's root.
      return new NativePortraitLayoutBinding((FrameLayout) rootView, adAdvertiser, adAppIcon,
          adBody, adCallToAction, adHeadline, adPrice, adStars, imageContainer, imageView, nativeAd,
          priceContainer);
    }
    // Turns the numeric ID into a readable name such as "com.belsavia.scanscanner:id/ad_price".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
