/*
 * Declares the holder for a document row of the history list. The constructor stores the eleven
 * child views that the subclass casts out of the inflated layout, and mViewModel holds the
 * DocumentHistoryItemViewModel whose values the subclass pushes into them. Callers get an instance
 * through the static bind or inflate overloads, which all resolve against
 * R.layout.item_history_document with either the default binding component or one passed in. The
 * concrete subclass supplies setViewModel and the binding logic.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.history.items.DocumentHistoryItemViewModel;

import peldatec.com.roundbackground.RoundBackgroundLayout;

public abstract class ItemHistoryDocumentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final CheckBox historyAdapterRowCheckbox;

    @NonNull
    public final TextView historyAdapterRowCounter;

    @NonNull
    public final FrameLayout historyAdapterRowCounterContainer;

    @NonNull
    public final AppCompatTextView historyAdapterRowDate;

    @NonNull
    public final TextView historyAdapterRowHaveText;

    @NonNull
    public final RoundBackgroundLayout historyAdapterRowHaveTextContainer;

    @NonNull
    public final AppCompatImageView historyAdapterRowImage;

    @NonNull
    public final AppCompatImageView historyAdapterRowImage2;

    @NonNull
    public final View historyAdapterRowShadow;

    @NonNull
    public final AppCompatTextView historyAdapterRowText;

    @Bindable
    protected DocumentHistoryItemViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register
     * listeners for; the views are stored exactly as given, in the order the subclass casts them
     * from its bindings array.
     */
    protected ItemHistoryDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, CheckBox historyAdapterRowCheckbox, TextView historyAdapterRowCounter, FrameLayout historyAdapterRowCounterContainer, AppCompatTextView historyAdapterRowDate, TextView historyAdapterRowHaveText, RoundBackgroundLayout historyAdapterRowHaveTextContainer, AppCompatImageView historyAdapterRowImage, AppCompatImageView historyAdapterRowImage2, View historyAdapterRowShadow, AppCompatTextView historyAdapterRowText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.historyAdapterRowCheckbox = historyAdapterRowCheckbox;
        this.historyAdapterRowCounter = historyAdapterRowCounter;
        this.historyAdapterRowCounterContainer = historyAdapterRowCounterContainer;
        this.historyAdapterRowDate = historyAdapterRowDate;
        this.historyAdapterRowHaveText = historyAdapterRowHaveText;
        this.historyAdapterRowHaveTextContainer = historyAdapterRowHaveTextContainer;
        this.historyAdapterRowImage = historyAdapterRowImage;
        this.historyAdapterRowImage2 = historyAdapterRowImage2;
        this.historyAdapterRowShadow = historyAdapterRowShadow;
        this.historyAdapterRowText = historyAdapterRowText;
    }

    @Nullable
    public DocumentHistoryItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The implementation stores the model, raises a dirty bit and requests a rebind, so the views
     * change on the next binding pass rather than during this call.
     */
    public abstract void setViewModel(@Nullable DocumentHistoryItemViewModel viewModel);


    @NonNull
    public static ItemHistoryDocumentBinding bind(@NonNull View view) {
        // Binds a view that is already inflated; the view must come from item_history_document,
        // since the cast in the overload below assumes that layout's binding type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHistoryDocumentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemHistoryDocumentBinding) bind(bindingComponent, view, R.layout.item_history_document);
    }

    /**
     * Inflates with no parent and without attaching, by delegating to the component overload at
     * the end of the class.
     */
    @NonNull
    public static ItemHistoryDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a parent lets the row's root take LayoutParams from it; attachToRoot true would also
     * add the row to that parent.
     */
    @NonNull
    public static ItemHistoryDocumentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHistoryDocumentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemHistoryDocumentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history_document, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemHistoryDocumentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object bindingComponent) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return (ItemHistoryDocumentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history_document, null, false, bindingComponent);
    }
}
