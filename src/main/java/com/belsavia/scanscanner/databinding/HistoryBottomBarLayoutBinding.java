/*
 * Holds typed references to the views of history_bottom_bar_layout: five FrameLayout containers
 * and five AppCompatImageView buttons, plus the HistoryBottomBarViewModel bound to them. The
 * static inflate and bind methods resolve that layout through ViewDataBinding and return it as
 * this type, and the short overloads supply DataBindingUtil's default component. The view
 * references are set once in the constructor. Only the view model changes afterwards, through the
 * abstract setViewModel.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.history.HistoryBottomBarViewModel;

public abstract class HistoryBottomBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout button1;

  @NonNull
  public final FrameLayout button2;

  @NonNull
  public final FrameLayout button3;

  @NonNull
  public final FrameLayout button4;

  @NonNull
  public final FrameLayout button5;

  @NonNull
  public final AppCompatImageView historyFifthBottomButton;

  @NonNull
  public final AppCompatImageView historyFirstBottomButton;

  @NonNull
  public final AppCompatImageView historyFourthBottomButton;

  @NonNull
  public final AppCompatImageView historySecondBottomButton;

  @NonNull
  public final AppCompatImageView historyThirdBottomButton;

  /**
   * Returned by getViewModel and set only through a subclass's setViewModel. It is null until
   * then.
   */
  @Bindable
  protected HistoryBottomBarViewModel mViewModel;

  protected HistoryBottomBarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout button1, FrameLayout button2, FrameLayout button3,
      FrameLayout button4, FrameLayout button5, AppCompatImageView historyFifthBottomButton,
      AppCompatImageView historyFirstBottomButton, AppCompatImageView historyFourthBottomButton,
      AppCompatImageView historySecondBottomButton, AppCompatImageView historyThirdBottomButton) {
    // _localFieldCount tells ViewDataBinding how many observable slots the concrete binding may
    // register. The ten view references are then stored as given, in constructor-parameter order,
    // which differs from the field order for the image buttons.
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.historyFifthBottomButton = historyFifthBottomButton;
    this.historyFirstBottomButton = historyFirstBottomButton;
    this.historyFourthBottomButton = historyFourthBottomButton;
    this.historySecondBottomButton = historySecondBottomButton;
    this.historyThirdBottomButton = historyThirdBottomButton;
  }

  /**
   * Each concrete subclass decides how storing the model leads to refreshed views.
   */
  public abstract void setViewModel(@Nullable HistoryBottomBarViewModel viewModel);

  @Nullable
  public HistoryBottomBarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HistoryBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the two after it only add the default component and delegate, so every
    // path ends in the component-taking methods below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HistoryBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HistoryBottomBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<HistoryBottomBarLayoutBinding>inflateInternal(inflater, R.layout.history_bottom_bar_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HistoryBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view whose layout parameters come from
    // the layout alone.
    return ViewDataBinding.<HistoryBottomBarLayoutBinding>inflateInternal(inflater, R.layout.history_bottom_bar_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static HistoryBottomBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a history_bottom_bar_layout, because that
    // layout id selects the binding class returned.
    return (HistoryBottomBarLayoutBinding)bind(component, view, R.layout.history_bottom_bar_layout);
  }
}
