/*
 * Base binding type for the item_filter_date_picker layout. It exposes the layout's day, month and
 * year NumberPickers as fields, holds the DatePickerItemViewModel variable, and offers static
 * factories that inflate the layout or bind an existing view. Setting the view model and updating
 * the views are left to a concrete subclass.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.filter.items.DatePickerItemViewModel;

public abstract class ItemFilterDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker dayPicker;
  @NonNull
  public final NumberPicker monthPicker;
  @NonNull
  public final NumberPicker yearPicker;
  // variables
  @Bindable
  protected DatePickerItemViewModel mViewModel;
  /**
   * The subclass passes in the three pickers it found in the layout; they are stored once in final
   * fields and never replaced.
   */
  protected ItemFilterDatePickerBinding(@Nullable Object _bindingComponent, @Nullable View _root,
      int _localFieldCount
      ,@NonNull NumberPicker dayPicker
      ,@NonNull NumberPicker monthPicker
      ,@NonNull NumberPicker yearPicker
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
    this.dayPicker = dayPicker;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }
  /**
   * Abstract, so storing the view model and scheduling any view update depend entirely on the
   * concrete class.
   */
  public abstract void setViewModel(@Nullable DatePickerItemViewModel ViewModel);
  @Nullable
  public DatePickerItemViewModel getViewModel() {
    return mViewModel;
  }
  // methods
  @NonNull
  public static ItemFilterDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // The shorthand forms fill in DataBindingUtil's default component and call the deprecated
    // overloads below.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemFilterDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated layout detached, for the caller
    // to place.
    return ViewDataBinding.<ItemFilterDatePickerBinding>inflateInternal(inflater, R.layout.item_filter_date_picker, null, false, component);
  }
  @NonNull
  public static ItemFilterDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemFilterDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterDatePickerBinding>inflateInternal(inflater, R.layout.item_filter_date_picker, root, attachToRoot, component);
  }
  @NonNull
  public static ItemFilterDatePickerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemFilterDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to create the binding for an already inflated view and narrows it to this
    // type.
    return (ItemFilterDatePickerBinding)bind(component, view, R.layout.item_filter_date_picker);
  }
}
