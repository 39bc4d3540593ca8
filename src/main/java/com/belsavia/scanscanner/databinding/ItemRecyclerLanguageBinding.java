/*
 * Abstract data-binding class for one language row. It holds a check icon, a circle background, a
 * language icon, a title and a LanguageListItemViewModel. Its static inflate and bind helpers
 * resolve through ViewDataBinding with R.layout.item_recycler_language. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads that take one.
 * setViewModel is left abstract for a subclass to implement.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.recognize.ui.languages.item.LanguageListItemViewModel;

public abstract class ItemRecyclerLanguageBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView checkedIcon;
  @NonNull
  public final ImageView circleBackground;
  @NonNull
  public final ImageView languageIcon;
  @NonNull
  public final TextView languageTitle;
  @Bindable
  protected LanguageListItemViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields a subclass may register. The
   * four views are passed in and stored unchanged.
   */
  protected ItemRecyclerLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkedIcon, ImageView circleBackground, ImageView languageIcon,
      TextView languageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedIcon = checkedIcon;
    this.circleBackground = circleBackground;
    this.languageIcon = languageIcon;
    this.languageTitle = languageTitle;
  }

  @NonNull
  public static ItemRecyclerLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecyclerLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag on, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerLanguageBinding>inflateInternal(inflater, R.layout.item_recycler_language, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerLanguageBinding>inflateInternal(inflater, R.layout.item_recycler_language, null, false, component);
  }

  public static ItemRecyclerLanguageBinding bind(@NonNull View view) {
    // Supplies the default component to the deprecated overload that takes one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecyclerLanguageBinding)bind(component, view, R.layout.item_recycler_language);
  }

  public abstract void setViewModel(@Nullable LanguageListItemViewModel viewModel);

  @Nullable
  public LanguageListItemViewModel getViewModel() {
    // Returns the last model given to setViewModel, or null before one is set.
    return mViewModel;
  }
}
