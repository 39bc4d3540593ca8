/*
 * Shows one string resource from a TextListItemViewModel in a TextView inside a FrameLayout root.
 * setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings clears both under
 * the lock and, when either was set, reads the resource id and applies it. Nothing is observed, so
 * a change inside the model only shows up after setViewModel or invalidateAll.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRecyclerTextBindingImpl extends ItemRecyclerTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final android.widget.TextView textView;

    // androidx.databinding library's internal. DO NOT USE.
    private long mDirtyFlags = -1L;

    public ItemRecyclerTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRecyclerTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange just returns false.
        super(bindingComponent, root, 0
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        // The root gets the literal tag "no_decorator" here, while textView's tag is cleared.
        this.container.setTag("no_decorator");
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 together with 0x1 forms the 0x3 mask used in executeBindings, so either bit
                // triggers the text update.
                mDirtyFlags = 0x2L;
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
        // 3 is the only accepted variable id; other ids leave the binding unchanged and return
        // false.
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.activities.recognize.ui.languages.item.TextListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.recognize.ui.languages.item.TextListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 3 matches the id setVariable accepts, so observers of the binding hear about the new
        // model.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps a setViewModel that runs during this pass from losing
            // its bit.
            mDirtyFlags = 0;
        }
        int viewModelStringResource = 0;
        com.belsavia.scanscanner.activities.recognize.ui.languages.item.TextListItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the resource id stays 0 and that value is passed to setText.
                if (viewModel != null) {
                    // read viewModel.stringResource
                    viewModelStringResource = viewModel.getStringResource();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.textView.setText(viewModelStringResource);
        }
    }
}
