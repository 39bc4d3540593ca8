/*
 * Declares the binding type for the language-list screen: public fields for the clear icon,
 * languages RecyclerView, no-language icon, search field and search layout, plus a slot for a
 * RecognizeLanguagesListViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_recognize_languages_list, and both bind overloads pass the view to
 * ViewDataBinding.bind with that same layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Subclasses such as
 * FragmentRecognizeLanguagesListBindingImpl implement setViewModel to store the model and schedule
 * view updates.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.recognize.ui.languages.RecognizeLanguagesListViewModel;

import peldatec.com.iconview.IconView;
import peldatec.com.roundbackground.RoundBackgroundLayout;

public abstract class FragmentRecognizeLanguagesListBinding extends ViewDataBinding {
  @NonNull
  public final IconView clearIcon;

  @NonNull
  public final RecyclerView languagesRecycler;

  @NonNull
  public final ImageView noLanguageIcon;

  @NonNull
  public final AppCompatEditText searchLanguage;

  @NonNull
  public final RoundBackgroundLayout searchLayout;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected RecognizeLanguagesListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass registers listeners on.
   */
  protected FragmentRecognizeLanguagesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconView clearIcon, RecyclerView languagesRecycler,
      ImageView noLanguageIcon, AppCompatEditText searchLanguage,
      RoundBackgroundLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearIcon = clearIcon;
    this.languagesRecycler = languagesRecycler;
    this.noLanguageIcon = noLanguageIcon;
    this.searchLanguage = searchLanguage;
    this.searchLayout = searchLayout;
  }

  public abstract void setViewModel(@Nullable RecognizeLanguagesListViewModel viewModel);

  @Nullable
  public RecognizeLanguagesListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecognizeLanguagesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecognizeLanguagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecognizeLanguagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id tells the base class which binding to build; attachToParent decides whether
    // the root is added to parent.
    return ViewDataBinding.<FragmentRecognizeLanguagesListBinding>inflateInternal(inflater, R.layout.fragment_recognize_languages_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRecognizeLanguagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attaching.
    return ViewDataBinding.<FragmentRecognizeLanguagesListBinding>inflateInternal(inflater, R.layout.fragment_recognize_languages_list, null, false, component);
  }

  public static FragmentRecognizeLanguagesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecognizeLanguagesListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_recognize_languages_list.
    return (FragmentRecognizeLanguagesListBinding)bind(component, view, R.layout.fragment_recognize_languages_list);
  }
}
