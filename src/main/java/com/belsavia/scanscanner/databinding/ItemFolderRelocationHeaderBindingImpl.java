/*
 * Binds a header row's single text view to a TextListItemViewModel. Setting the model or
 * invalidating ORs or sets a bit in mDirtyFlags under the object's lock and requests a rebind.
 * executeBindings later reads the model's string resource and writes it into headerText. Bit 0x1
 * marks a new model and 0x2 a full refresh, and both are cleared on each binding pass.
 */
package com.belsavia.scanscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.activities.recognize.ui.languages.item.TextListItemViewModel;

public class ItemFolderRelocationHeaderBindingImpl extends ItemFolderRelocationHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemFolderRelocationHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root ConstraintLayout and slot 1 is
        // the header text view handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemFolderRelocationHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, so onFieldChange never has anything to report and
        // only setViewModel or invalidateAll schedule work.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.headerText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root gets a fixed string tag instead of null, unlike headerText, so anything that
        // reads the root's tag sees that value.
        this.mboundView0.setTag("no_decorator");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits, which is harmless because
            // 0x2 already lies inside the 0x3 mask that executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false so the caller knows the variable is
        // not part of this layout.
        if (3 == variableId) {
            setViewModel((TextListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TextListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStringResource = 0;
        TextListItemViewModel viewModel = mViewModel;

        // Mask 0x3 covers both bits, so either a new model or a full refresh rereads the string
        // resource and rewrites the text in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.stringResource
                    viewModelStringResource = viewModel.getStringResource();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.headerText.setText(viewModelStringResource);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
