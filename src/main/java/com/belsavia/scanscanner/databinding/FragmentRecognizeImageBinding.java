/*
 * Declares the binding type for the recognize-image screen: public fields for the bottom bar,
 * circle background, image, language icon, language layout and recognise arrow, plus a slot for a
 * RecognizeImageViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_recognize_image, and both bind overloads pass the view to ViewDataBinding.bind
 * with that same layout id. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). setViewModel is left to subclasses such as
 * FragmentRecognizeImageBindingImpl, which store the model and schedule view updates.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.recognize.ui.image.RecognizeImageViewModel;

public abstract class FragmentRecognizeImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomBarView;

  @NonNull
  public final ImageView circleBackground;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView languageIcon;

  @NonNull
  public final ConstraintLayout languageLayout;

  @NonNull
  public final ImageView recogniseArrow;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected RecognizeImageViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass registers listeners on; the
   * view arguments are stored in the final fields unchanged.
   */
  protected FragmentRecognizeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomBarView, ImageView circleBackground, ImageView image,
      ImageView languageIcon, ConstraintLayout languageLayout, ImageView recogniseArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarView = bottomBarView;
    this.circleBackground = circleBackground;
    this.image = image;
    this.languageIcon = languageIcon;
    this.languageLayout = languageLayout;
    this.recogniseArrow = recogniseArrow;
  }

  public abstract void setViewModel(@Nullable RecognizeImageViewModel viewModel);

  @Nullable
  public RecognizeImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecognizeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecognizeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecognizeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id tells the base class which binding to build; attachToParent decides whether
    // the root is added to parent.
    return ViewDataBinding.<FragmentRecognizeImageBinding>inflateInternal(inflater, R.layout.fragment_recognize_image, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRecognizeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecognizeImageBinding>inflateInternal(inflater, R.layout.fragment_recognize_image, null, false, component);
  }

  public static FragmentRecognizeImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecognizeImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_recognize_image.
    return (FragmentRecognizeImageBinding)bind(component, view, R.layout.fragment_recognize_image);
  }
}
