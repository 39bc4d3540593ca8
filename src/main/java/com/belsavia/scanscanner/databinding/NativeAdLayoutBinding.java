/*
 * Abstract data binding for the native ad layout. It exposes a FrameLayout container named test
 * and keeps a bindable NativeAdViewModel, which a subclass applies in setViewModel. Every inflate
 * and bind overload resolves to ViewDataBinding calls for the native_ad_layout resource, with the
 * shorter ones passing the default component.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.ads.loaders.nativead.NativeAdViewModel;

public abstract class NativeAdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout test;

  @Bindable
  protected NativeAdViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass may register; the implementation passes
   * 1.
   */
  protected NativeAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout test) {
    super(_bindingComponent, _root, _localFieldCount);
    this.test = test;
  }

  public abstract void setViewModel(@Nullable NativeAdViewModel viewModel);

  @Nullable
  public NativeAdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes native_ad_layout is generated with this binding type.
    return (NativeAdLayoutBinding)ViewDataBinding.<NativeAdLayoutBinding>inflateInternal(inflater, R.layout.native_ad_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return (NativeAdLayoutBinding)ViewDataBinding.<NativeAdLayoutBinding>inflateInternal(inflater, R.layout.native_ad_layout, null, false, component);
  }

  public static NativeAdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NativeAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated native_ad_layout view instead of creating one.
    return (NativeAdLayoutBinding)bind(component, view, R.layout.native_ad_layout);
  }
}
