/*
 * Binds the language-picker screen to a RecognizeLanguagesListViewModel: the model's
 * noLanguagesMatch flag shows or hides mboundView3, its recyclerList feeds languagesRecycler, and
 * text typed in searchLanguage is passed to filterList. setViewModel, onFieldChange and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits, rereads the observables and re-registers on them, and updates only the views whose
 * mask matches. The divider and search hookup are set only on a full invalidate, which the
 * constructor performs.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters;

import peldatec.com.iconview.IconView;
import peldatec.com.roundbackground.RoundBackgroundLayout;

/**
 * Passed as the listener to the OnTextChangedCallback built with source id 1, which the search
 * field's hookup uses.
 */
public class FragmentRecognizeLanguagesListBindingImpl extends FragmentRecognizeLanguagesListBinding implements com.belsavia.scanscanner.generated.callback.OnTextChangedCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 of the bindings array are found by id; the constructor casts them to
        // searchLayout, clearIcon and noLanguageIcon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_layout, 4);
        sViewsWithIds.put(R.id.clear_icon, 5);
        sViewsWithIds.put(R.id.no_language_icon, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The container whose visibility follows noLanguagesMatch.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    private final BindingAdapters.Companion.OnTextChangedCallback mCallback43;

    public FragmentRecognizeLanguagesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRecognizeLanguagesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable fields are tracked: registration 0 for noLanguagesMatch and 1 for
        // recyclerList.
        super(bindingComponent, root, 2
            , (IconView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (RoundBackgroundLayout) bindings[4]
            );
        // The binding tags were needed only for mapBindings; they are cleared once the views are
        // held in fields.
        this.languagesRecycler.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.searchLanguage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.belsavia.scanscanner.generated.callback.OnTextChangedCallback(this, 1);
        // Schedules the first binding pass with only flag 0x8 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask that executeBindings tests (0xd, 0xe and 0x8), so this pass
                // sets the divider, search hookup, list and visibility.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.activities.recognize.ui.languages.RecognizeLanguagesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.recognize.ui.languages.RecognizeLanguagesListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in 0xd and 0xe but not in 0x8, so a new model rereads both observables while
            // the divider and search hookup stay as they were installed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id: 0 noLanguagesMatch, 1 recyclerList; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoLanguagesMatch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRecyclerList((androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.adapters.RecyclerViewItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoLanguagesMatch(androidx.databinding.ObservableBoolean ViewModelNoLanguagesMatch, int fieldId) {
        // Only a whole-value change, field id 0, marks flag 0x1; returning true asks the base
        // class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecyclerList(androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.adapters.RecyclerViewItem>> ViewModelRecyclerList, int fieldId) {
        // Same rule, marking 0x2 for the list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps changes that arrive during the pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a missing model or observable: the flag is false, which gives GONE, and the
        // list is null.
        androidx.databinding.ObservableBoolean viewModelNoLanguagesMatch = null;
        int mboundView3AndroidxDatabindingViewDataBindingSafeUnboxViewModelNoLanguagesMatchVIEWVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.adapters.RecyclerViewItem>> viewModelRecyclerList = null;
        java.util.List<com.belsavia.scanscanner.adapters.RecyclerViewItem> viewModelRecyclerListGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoLanguagesMatch = false;
        com.belsavia.scanscanner.activities.recognize.ui.languages.RecognizeLanguagesListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1. Example: only noLanguagesMatch changed, so the flags are 0x1;
            // 0x1 & 0xd is nonzero and 0x1 & 0xe is zero, so only the visibility is recomputed and
            // the list is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noLanguagesMatch
                        viewModelNoLanguagesMatch = viewModel.getNoLanguagesMatch();
                    }
                    // Re-registers slot 0 on the current model's observable, or on null when there
                    // is no model.
                    updateRegistration(0, viewModelNoLanguagesMatch);


                    if (viewModelNoLanguagesMatch != null) {
                        // read viewModel.noLanguagesMatch.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelNoLanguagesMatch = viewModelNoLanguagesMatch.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelNoLanguagesMatch) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.noLanguagesMatch.get() ? View.VISIBLE : View.GONE
                    mboundView3AndroidxDatabindingViewDataBindingSafeUnboxViewModelNoLanguagesMatchVIEWVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNoLanguagesMatch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                // 0xe = 0x8 | 0x4 | 0x2: the list is reread on a full invalidate, a new model, or
                // a list change.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.recyclerList
                            viewModelRecyclerList = viewModel.getRecyclerList();
                        }
                        // Re-registers slot 1 so later changes to the list reach onFieldChange.
                        updateRegistration(1, viewModelRecyclerList);

                    if (viewModelRecyclerList != null) {
                        // read viewModel.recyclerList.get()
                        viewModelRecyclerListGet = viewModelRecyclerList.get();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidate, so each invalidateAll calls these once; clearIcon
            // and mCallback43 go to BindingAdapters.onTextChanged along with the search field.
            com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.setRecyclerItemDecorator(this.languagesRecycler, R.drawable.history_divider);
            com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.onTextChanged(this.searchLanguage, this.clearIcon, mCallback43);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null list is passed through when there is no model or value.
            com.belsavia.scanscanner.adapters.bindingadapters.RecyclerViewBindingAdapters.setRecyclerView(this.languagesRecycler, viewModelRecyclerListGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // VISIBLE when the model reports no matches; GONE otherwise, or when there is no
            // model.
            this.mboundView3.setVisibility(mboundView3AndroidxDatabindingViewDataBindingSafeUnboxViewModelNoLanguagesMatchVIEWVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackAfterTextChanged(int sourceId , java.lang.String callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.belsavia.scanscanner.activities.recognize.ui.languages.RecognizeLanguagesListViewModel viewModel = mViewModel;



        // viewModel.filterList(callbackArg_0)
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // mViewModel was read once into a local, so the check and the call use the same object;
        // text typed while no model is bound is dropped.
        if (viewModelJavaLangObjectNull) {




            viewModel.filterList(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noLanguagesMatch
        flag 1 (0x2L): viewModel.recyclerList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.noLanguagesMatch ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.noLanguagesMatch ? View.VISIBLE : View.GONE
    flag mapping end*/
}
