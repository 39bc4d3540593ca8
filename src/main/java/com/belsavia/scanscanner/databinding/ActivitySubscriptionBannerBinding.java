/*
 * Provides the abstract data-binding base for the subscription banner screen. It exposes child
 * bindings for the included start and offer banner layouts and holds the
 * SubscriptionBannerViewModel variable. Its static inflate and bind factories go through
 * ViewDataBinding with the activity_subscription_banner layout id, and a subclass such as
 * ActivitySubscriptionBannerBindingImpl implements setViewModel.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel;

public abstract class ActivitySubscriptionBannerBinding extends ViewDataBinding {
  /**
   * Binding of the included offer banner layout; set once in the constructor and never reassigned.
   */
  @NonNull
  public final ActivitySubscriptionOfferBannerBinding offer;

  /**
   * Binding of the included start banner layout; set once in the constructor and never reassigned.
   */
  @NonNull
  public final ActivitySubscriptionStartBannerBinding start;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it may be null.
   */
  @Bindable
  protected SubscriptionBannerViewModel mViewModel;

  /**
   * The subclass passes the two child bindings it took from the mapped views, along with its
   * observed slot count of 3.
   */
  protected ActivitySubscriptionBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActivitySubscriptionOfferBannerBinding offer,
      ActivitySubscriptionStartBannerBinding start) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offer = offer;
    this.start = start;
  }

  public abstract void setViewModel(@Nullable SubscriptionBannerViewModel viewModel);

  @Nullable
  public SubscriptionBannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overloads use DataBindingUtil's default component and delegate to the
    // overloads that take one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_subscription_banner and returns the binding typed as this
    // class.
    return ViewDataBinding.<ActivitySubscriptionBannerBinding>inflateInternal(inflater, R.layout.activity_subscription_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscriptionBannerBinding>inflateInternal(inflater, R.layout.activity_subscription_banner, null, false, component);
  }

  public static ActivitySubscriptionBannerBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionBannerBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_subscription_banner, the layout id
    // passed in.
    return (ActivitySubscriptionBannerBinding)bind(component, view, R.layout.activity_subscription_banner);
  }
}
