/*
 * Declares the data binding base for the banner page item: it holds the page's ten views and the
 * bound BannerPageViewModel. A concrete subclass supplies setViewModel. The static inflate and
 * bind methods all route to ViewDataBinding with the item_banner_page layout id. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(), and the component
 * overloads are marked deprecated.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.banner.item.BannerPageViewModel;
import com.belsavia.scanscanner.customview.CustomAutoFitTextView;
import com.belsavia.scanscanner.customview.SubscriptionBannerTextView;

import peldatec.com.roundbackground.RoundBackgroundLayout;

public abstract class ItemBannerPageBinding extends ViewDataBinding {
  @NonNull
  public final CustomAutoFitTextView customAutoFitTextView;

  @NonNull
  public final CustomAutoFitTextView getNow;

  @NonNull
  public final FrameLayout linearLayout2;

  @NonNull
  public final RoundBackgroundLayout rl;

  @NonNull
  public final CardView roundBackground;

  @NonNull
  public final AppCompatImageView subscriptionBannerRowInfinity;

  @NonNull
  public final CustomAutoFitTextView subscriptionBannerRowOfferText;

  @NonNull
  public final TextView subscriptionBannerRowPeriodNumber;

  @NonNull
  public final CustomAutoFitTextView subscriptionBannerRowPeriodText;

  @NonNull
  public final SubscriptionBannerTextView subscriptionBannerTextView;

  @Bindable
  protected BannerPageViewModel mViewModel;

  /**
   * The view arguments are stored unchanged into the public fields. _localFieldCount goes to
   * ViewDataBinding and sets how many observable fields the subclass can register.
   */
  protected ItemBannerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomAutoFitTextView customAutoFitTextView, CustomAutoFitTextView getNow,
      FrameLayout linearLayout2, RoundBackgroundLayout rl, CardView roundBackground,
      AppCompatImageView subscriptionBannerRowInfinity,
      CustomAutoFitTextView subscriptionBannerRowOfferText,
      TextView subscriptionBannerRowPeriodNumber,
      CustomAutoFitTextView subscriptionBannerRowPeriodText,
      SubscriptionBannerTextView subscriptionBannerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customAutoFitTextView = customAutoFitTextView;
    this.getNow = getNow;
    this.linearLayout2 = linearLayout2;
    this.rl = rl;
    this.roundBackground = roundBackground;
    this.subscriptionBannerRowInfinity = subscriptionBannerRowInfinity;
    this.subscriptionBannerRowOfferText = subscriptionBannerRowOfferText;
    this.subscriptionBannerRowPeriodNumber = subscriptionBannerRowPeriodNumber;
    this.subscriptionBannerRowPeriodText = subscriptionBannerRowPeriodText;
    this.subscriptionBannerTextView = subscriptionBannerTextView;
  }

  /**
   * Subclasses store the model and schedule a rebind. A null model is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable BannerPageViewModel viewModel);

  @Nullable
  public BannerPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBannerPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so callers that pass no component get whatever
    // DataBindingUtil has configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBannerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBannerPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_banner_page under the given root and returns the binding for
    // it, cast to this type.
    return ViewDataBinding.<ItemBannerPageBinding>inflateInternal(inflater, R.layout.item_banner_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBannerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<ItemBannerPageBinding>inflateInternal(inflater, R.layout.item_banner_page, null, false, component);
  }

  @Deprecated
  public static ItemBannerPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, treating it as an instance of item_banner_page, and casts
    // the result to this type.
    return (ItemBannerPageBinding)bind(component, view, R.layout.item_banner_page);
  }
}
