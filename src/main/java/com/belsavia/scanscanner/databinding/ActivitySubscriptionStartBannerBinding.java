/*
 * Connects the activity_subscription_start_banner layout to the SubscriptionBannerViewModel type,
 * the same type the offer banner binding uses. Each view with an id is exposed as a final field,
 * set once in the constructor and non-null. mViewModel is the bindable variable that a concrete
 * subclass sets through the abstract setViewModel. The static inflate and bind overloads either
 * pass the default binding component along or call the library's inflateInternal or bind with this
 * layout's id.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel;
import com.belsavia.scanscanner.customview.CustomAutoFitTextView;
import com.belsavia.scanscanner.customview.SubscriptionBannerTextView;

public abstract class ActivitySubscriptionStartBannerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final CustomAutoFitTextView customAutoFitTextView3;

  @NonNull
  public final CustomAutoFitTextView customAutoFitTextView4;

  @NonNull
  public final CustomAutoFitTextView customAutoFitTextView5;

  @NonNull
  public final CustomAutoFitTextView customAutoFitTextView6;

  @NonNull
  public final CustomAutoFitTextView customAutoFitTextView7;

  @NonNull
  public final CustomAutoFitTextView customAutoFitTextView8;

  @NonNull
  public final CardView cv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final SubscriptionBannerTextView startBannerFeaturesText;

  @NonNull
  public final LinearLayout subscriptionBannerPrivacyContainer;

  /**
   * Stays null until setViewModel runs, and getViewModel returns it without checks.
   */
  @Bindable
  protected SubscriptionBannerViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The fourteen view
   * arguments must arrive in this order, already cast, from the subclass's mapped views.
   */
  protected ActivitySubscriptionStartBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, AppCompatImageView closeButton,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
      CustomAutoFitTextView customAutoFitTextView3, CustomAutoFitTextView customAutoFitTextView4,
      CustomAutoFitTextView customAutoFitTextView5, CustomAutoFitTextView customAutoFitTextView6,
      CustomAutoFitTextView customAutoFitTextView7, CustomAutoFitTextView customAutoFitTextView8,
      CardView cv, LinearLayout ll, SubscriptionBannerTextView startBannerFeaturesText,
      LinearLayout subscriptionBannerPrivacyContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.customAutoFitTextView3 = customAutoFitTextView3;
    this.customAutoFitTextView4 = customAutoFitTextView4;
    this.customAutoFitTextView5 = customAutoFitTextView5;
    this.customAutoFitTextView6 = customAutoFitTextView6;
    this.customAutoFitTextView7 = customAutoFitTextView7;
    this.customAutoFitTextView8 = customAutoFitTextView8;
    this.cv = cv;
    this.ll = ll;
    this.startBannerFeaturesText = startBannerFeaturesText;
    this.subscriptionBannerPrivacyContainer = subscriptionBannerPrivacyContainer;
  }

  public abstract void setViewModel(@Nullable SubscriptionBannerViewModel viewModel);

  @Nullable
  public SubscriptionBannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySubscriptionStartBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component: no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubscriptionStartBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionStartBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root. With
    // false, root only supplies layout params.
    return ViewDataBinding.<ActivitySubscriptionStartBannerBinding>inflateInternal(inflater, R.layout.activity_subscription_start_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionStartBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout params are taken from one and the view is not
    // attached.
    return ViewDataBinding.<ActivitySubscriptionStartBannerBinding>inflateInternal(inflater, R.layout.activity_subscription_start_banner, null, false, component);
  }

  public static ActivitySubscriptionStartBannerBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionStartBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this binding type, so the view must have been inflated from
    // activity_subscription_start_banner.
    return (ActivitySubscriptionStartBannerBinding)bind(component, view, R.layout.activity_subscription_start_banner);
  }
}
