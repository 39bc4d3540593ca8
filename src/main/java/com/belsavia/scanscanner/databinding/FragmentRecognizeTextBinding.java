/*
 * Holds typed references to the views of the fragment_recognize_text layout and the
 * RecognizeTextViewModel that the layout reads. The static inflate and bind methods look up that
 * layout resource through ViewDataBinding and return it as this type. The shorter overloads pass
 * DataBindingUtil's default component to the longer ones. The view fields are fixed at
 * construction. Only the view model changes afterwards, through the abstract setViewModel.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.recognize.ui.text.RecognizeTextViewModel;
import com.belsavia.scanscanner.customview.CustomEditText;

public abstract class FragmentRecognizeTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomBarView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final CustomEditText recognisedText;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final AppCompatImageView vocalize;

  /**
   * Read by getViewModel. The subclass writes it in setViewModel, and it stays null until that is
   * called.
   */
  @Bindable
  protected RecognizeTextViewModel mViewModel;

  protected FragmentRecognizeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomBarView, ConstraintLayout header, TextView languageName,
      CustomEditText recognisedText, ImageView refresh, AppCompatImageView vocalize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarView = bottomBarView;
    this.header = header;
    this.languageName = languageName;
    this.recognisedText = recognisedText;
    this.refresh = refresh;
    this.vocalize = vocalize;
  }

  /**
   * The implementation stores the model and schedules a rebind, so views reflect it only after the
   * next binding pass.
   */
  public abstract void setViewModel(@Nullable RecognizeTextViewModel viewModel);

  @Nullable
  public RecognizeTextViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecognizeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each short overload adds DataBindingUtil.getDefaultComponent() and delegates, so all
    // inflation ends in the component-taking versions below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecognizeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecognizeTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecognizeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false lets the inflater use root for layout parameters
    // without adding the view to it.
    return ViewDataBinding.<FragmentRecognizeTextBinding>inflateInternal(inflater, R.layout.fragment_recognize_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRecognizeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecognizeTextBinding>inflateInternal(inflater, R.layout.fragment_recognize_text, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRecognizeTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_recognize_text layout, because the
    // layout id selects the binding class.
    return (FragmentRecognizeTextBinding)bind(component, view, R.layout.fragment_recognize_text);
  }
}
