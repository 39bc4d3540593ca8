/*
 * Declares the view fields and the view model slot for R.layout.activity_history, on top of
 * ViewDataBinding. The constructor fills every field once. bottomBar and subscriptionBanner hold
 * bindings of included layouts, not views. A concrete subclass must supply setViewModel. The
 * static inflate and bind overloads without a component pass DataBindingUtil's default component
 * to the deprecated variants, which give the layout id to ViewDataBinding to build the binding.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.history.HistoryViewModel;
import com.belsavia.scanscanner.customview.HistoryFilePathView;
import com.peldatec.bouncerecyclerview.BounceRecyclerView;

@SuppressWarnings({"unused"})
public abstract class ActivityHistoryBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adPortraitContainer;

    @NonNull
    public final ConstraintLayout animatedElements;

    @NonNull
    public final HistoryBottomBarLayoutBinding bottomBar;

    @NonNull
    public final HistoryFilePathView filePathView;

    @NonNull
    public final CardView historyIsEmptyCardView;

    @NonNull
    public final BounceRecyclerView historyRecycler;

    @NonNull
    public final EditText searchView;

    @NonNull
    public final ItemBannerPageBinding subscriptionBanner;

    @NonNull
    public final Toolbar toolbar;

    // Marked @Bindable so changes can be announced through notifyPropertyChanged. getViewModel
    // returns null until a view model has been set.
    @Bindable
    protected HistoryViewModel mViewModel;

    protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adPortraitContainer, ConstraintLayout animatedElements,
            HistoryBottomBarLayoutBinding bottomBar, HistoryFilePathView filePathView,
            CardView historyIsEmptyCardView, BounceRecyclerView historyRecycler, EditText searchView,
            ItemBannerPageBinding subscriptionBanner, Toolbar toolbar) {
        // _localFieldCount is how many observable slots the concrete subclass will register for
        // change tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.adPortraitContainer = adPortraitContainer;
        this.animatedElements = animatedElements;
        this.bottomBar = bottomBar;
        this.filePathView = filePathView;
        this.historyIsEmptyCardView = historyIsEmptyCardView;
        this.historyRecycler = historyRecycler;
        this.searchView = searchView;
        this.subscriptionBanner = subscriptionBanner;
        this.toolbar = toolbar;
    }

    // Abstract because storing the model and scheduling the rebind depends on the concrete
    // binding's dirty-flag layout.
    public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

    @Nullable
    public HistoryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_history and returns its binding. With attachToRoot
        // true the layout is added to a non-null root.
        return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
    }

    @Deprecated
    public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds a binding for a view that is already inflated. The cast assumes that view came
        // from activity_history.
        return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
    }
}
