/*
 * Connects the activity_subscription_offer_banner layout to a SubscriptionBannerViewModel. The
 * final fields hold the layout's views that have ids, and each one is set once in the constructor.
 * mViewModel holds the bindable view model, which a concrete subclass writes through setViewModel.
 * Every static inflate or bind overload ends in the data binding library's inflateInternal or bind
 * with this layout's id. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel;
import com.belsavia.scanscanner.customview.CustomAutoFitTextView;

import peldatec.com.iconview.IconView;

public abstract class ActivitySubscriptionOfferBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final CustomAutoFitTextView customAutoFitTextView2;

  @NonNull
  public final IconView iconView;

  @NonNull
  public final AppCompatTextView lifetimeSupport;

  @NonNull
  public final LinearLayout subscriptionBannerPrivacyContainer;

  @NonNull
  public final RecyclerView subscriptionBannerRecyclerview;

  @NonNull
  public final FrameLayout subscriptionBannerRecyclerviewContainer;

  @NonNull
  public final ViewPager2 subscriptionBannerRowViewpager;

  /**
   * Null until a subclass's setViewModel stores a value, so getViewModel can return null.
   */
  @Bindable
  protected SubscriptionBannerViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass watches. The view
   * arguments arrive already cast from the subclass's mapped view array.
   */
  protected ActivitySubscriptionOfferBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, CustomAutoFitTextView customAutoFitTextView2,
      IconView iconView, AppCompatTextView lifetimeSupport,
      LinearLayout subscriptionBannerPrivacyContainer, RecyclerView subscriptionBannerRecyclerview,
      FrameLayout subscriptionBannerRecyclerviewContainer,
      ViewPager2 subscriptionBannerRowViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.customAutoFitTextView2 = customAutoFitTextView2;
    this.iconView = iconView;
    this.lifetimeSupport = lifetimeSupport;
    this.subscriptionBannerPrivacyContainer = subscriptionBannerPrivacyContainer;
    this.subscriptionBannerRecyclerview = subscriptionBannerRecyclerview;
    this.subscriptionBannerRecyclerviewContainer = subscriptionBannerRecyclerviewContainer;
    this.subscriptionBannerRowViewpager = subscriptionBannerRowViewpager;
  }

  public abstract void setViewModel(@Nullable SubscriptionBannerViewModel viewModel);

  @Nullable
  public SubscriptionBannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySubscriptionOfferBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the overload below with the default binding component, which inflates with no
    // parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubscriptionOfferBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionOfferBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: a non-null root supplies layout
    // params, and true also adds the inflated view to it.
    return ViewDataBinding.<ActivitySubscriptionOfferBannerBinding>inflateInternal(inflater, R.layout.activity_subscription_offer_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionOfferBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view gets no parent and no layout params from
    // one.
    return ViewDataBinding.<ActivitySubscriptionOfferBannerBinding>inflateInternal(inflater, R.layout.activity_subscription_offer_banner, null, false, component);
  }

  public static ActivitySubscriptionOfferBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionOfferBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists instead of inflating one. The result is cast to this type,
    // so the view must come from activity_subscription_offer_banner.
    return (ActivitySubscriptionOfferBannerBinding)bind(component, view, R.layout.activity_subscription_offer_banner);
  }
}
