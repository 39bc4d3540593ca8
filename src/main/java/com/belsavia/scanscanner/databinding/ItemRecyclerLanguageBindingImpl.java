/*
 * Binds one language row to a LanguageListItemViewModel: it shows the check icon when the model's
 * selected flag is true, sets the language icon, passes the language name and the current search
 * key to a highlighting text helper, and sends row taps to the model's onItemClick. Pending work
 * is kept as bits in mDirtyFlags: 0x1 search key changed, 0x2 selected flag changed, 0x4 view
 * model replaced, 0x8 full invalidation. setViewModel, invalidateAll and the two observable-change
 * handlers set bits and request a rebind. executeBindings takes and clears the bits under the
 * instance lock, then updates only the views whose masks match.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsavia.scanscanner.R;

public class ItemRecyclerLanguageBindingImpl extends ItemRecyclerLanguageBinding implements com.belsavia.scanscanner.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // circleBackground is found by id and lands in slot 4 of the five-slot bindings array that
        // mapBindings fills; nothing in executeBindings writes to it.
        sViewsWithIds.put(R.id.circleBackground, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // androidx.databinding library's internal. DO NOT USE.
    private long mDirtyFlags = -1L;

    public ItemRecyclerLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRecyclerLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding watches: slot 0 for the search key
        // and slot 1 for the selected flag, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.checkedIcon.setTag(null);
        this.languageIcon.setTag(null);
        this.languageTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // One listener object wraps this binding with source id 1; _internalCallbackOnClick
        // ignores the id because this class creates no other callback.
        mCallback1 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 1);
        // 0x8 is inside every mask tested in executeBindings, so the first pass sets all four
        // bound views and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // It assigns instead of ORing because 0x8 alone already makes every view update,
                // so older bits add nothing.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id this layout accepts, and it is the id passed to
        // notifyPropertyChanged in setViewModel; any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.activities.recognize.ui.languages.item.LanguageListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.recognize.ui.languages.item.LanguageListItemViewModel ViewModel) {
        // A null model is allowed. executeBindings then uses null name, null key and icon 0, and
        // hides the check icon.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.belsavia.scanscanner.activities.recognize.ui.languages.item.LanguageListItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read at click time, so a tap with no model set does nothing and a replaced
        // model gets the tap.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClick();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result means a dirty bit
        // was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchKey((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchKey(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchKey, int fieldId) {
        // The handler acts only on field id 0, the id an Observable reports when its whole value
        // changes, as ObservableField.set and ObservableBoolean.set do.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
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
            // Copying and zeroing under the lock means changes that arrive while views are being
            // written set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLanguageDataName = null;
        com.peldatec.languageslist.database.LanguageInfoApp viewModelLanguageData = null;
        int languageDataIcon = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchKey = null;
        com.belsavia.scanscanner.activities.recognize.ui.languages.item.LanguageListItemViewModel viewModel = mViewModel;
        boolean viewModelIsSelectedGet = false;
        java.lang.String viewModelSearchKeyGet = null;
        androidx.databinding.ObservableBoolean viewModelIsSelected = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is key (0x1), model (0x4) or full (0x8), because the title needs both the
                // language data and the search key.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.searchKey
                            viewModelSearchKey = viewModel.getSearchKey();
                            // read viewModel.languageData
                            viewModelLanguageData = viewModel.getLanguageData();
                        }
                        // This re-points slot 0 at the current model's search-key field, so later
                        // set calls on it mark bit 0x1. A null model clears the registration.
                        updateRegistration(0, viewModelSearchKey);


                        if (viewModelSearchKey != null) {
                            // read viewModel.searchKey.get()
                            viewModelSearchKeyGet = viewModelSearchKey.get();
                        }


                        if (viewModelLanguageData != null) {
                            // read viewModel.languageData.name
                            viewModelLanguageDataName = viewModelLanguageData.getName();
                        }
                    // The icon depends only on language data, so the mask 0xc leaves out the key
                    // bit. Example: with flags 0x1, 0x1 & 0xd is nonzero and the title is
                    // refreshed, but 0x1 & 0xc is 0 and the icon is not reset.
                    if ((dirtyFlags & 0xcL) != 0) {



                            if (viewModelLanguageData != null) {
                                // read viewModel.languageData.icon
                                languageDataIcon = viewModelLanguageData.getIcon();
                            }
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isSelected
                            viewModelIsSelected = viewModel.isSelected();
                        }
                        // This re-points slot 1 at the current model's selected flag, so toggling
                        // it marks bit 0x2.
                        updateRegistration(1, viewModelIsSelected);


                        if (viewModelIsSelected != null) {
                            // read viewModel.isSelected.get()
                            viewModelIsSelectedGet = viewModelIsSelected.get();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelIsSelectedGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The check icon is GONE unless the flag reads true, which covers a null model and a
            // null flag.
            this.checkedIcon.setVisibility(((viewModelIsSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With no language data the icon resource passed here is 0.
            this.languageIcon.setImageResource(languageDataIcon);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The name and key go to the helper as read, either one possibly null.
            com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.setTextWithHighlightKey(this.languageTitle, viewModelLanguageDataName, viewModelSearchKeyGet);
        }
        // The listener object never changes, so it is set only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
}
