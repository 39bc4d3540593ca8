/*
 * Concrete binding that pushes a SimpleTabViewModel's title, text size, background, selection
 * state and text colour into the tab TextView, and forwards its clicks to the model. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes those bits and refreshes only the view properties tied to them. The one observed field is
 * the model's isItemSelected ObservableBoolean, which is registered in listener slot 0 so that its
 * changes come back through onFieldChange. Clicks go through a generated callback with source id 1
 * into _internalCallbackOnClick.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters;
import com.belsavia.scanscanner.adapters.bindingadapters.SimpleTabViewModel;

public class SimpleTabLayoutBindingImpl extends SimpleTabLayoutBinding implements com.belsavia.scanscanner.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views; the
     * only bound view is the root TextView at bindings[0].
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks an isItemSelected change, 0x2 a new view model, and 0x4 a full invalidate;
     * bits 0x8 and 0x10 are only set inside executeBindings, to choose the default or selected
     * colour.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public SimpleTabLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The first 1 sizes the bindings array for the single view; the 1 passed to super below is
        // the one observable slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SimpleTabLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        // Clearing the tag stops the layout's binding tag from staying on the view after it has
        // been mapped.
        this.subscriptionBannerCustomTabText.setTag(null);
        setRootTag(root);
        // The id 1 given here comes back as sourceId when the callback calls
        // _internalCallbackOnClick.
        mCallback41 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidate bit so the first executeBindings applies every property and
        // also installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the flags with 0x4 is enough, because every refresh branch in
                // executeBindings checks a mask that includes 0x4.
                mDirtyFlags = 0x4L;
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
        // Variable id 3 is the one setViewModel announces through notifyPropertyChanged; any other
        // id is rejected with false.
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.adapters.bindingadapters.SimpleTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.belsavia.scanscanner.adapters.bindingadapters.SimpleTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the title, size, background, selection state and
            // colour from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the isItemSelected ObservableBoolean; changes
        // from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsItemSelected(androidx.databinding.ObservableBoolean ViewModelIsItemSelected, int fieldId) {
        // Only fieldId 0 marks the selection dirty; any other field id leaves the flags unchanged
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive while bindings run
        // set fresh bits and cause another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTabTextSize = 0;
        boolean viewModelIsItemSelected = false;
        Integer viewModelBackground = null;
        ObservableBoolean viewModelIsItemSelected1 = null;
        String viewModelTitle = null;
        Integer viewModelSelectedTextColor = null;
        Integer viewModelDefaultTextColor = null;
        int subscriptionBannerCustomTabTextColor = 0;
        SimpleTabViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // A selection change on its own (0x1) skips these reads, because title, size and
            // background depend only on which model is set.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tabTextSize
                    viewModelTabTextSize = viewModel.getTabTextSize();
                    // read viewModel.background
                    viewModelBackground = viewModel.getBackground();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if (viewModel != null) {
                // read viewModel.isItemSelected()
                viewModelIsItemSelected1 = viewModel.isItemSelected();
            }
            // Re-registering slot 0 moves the listener to the current model's observable, so a
            // replaced model's boolean stops triggering rebinds; a null value leaves the slot
            // without an observable.
            updateRegistration(0, viewModelIsItemSelected1);

            if (viewModelIsItemSelected1 != null) {
                // read viewModel.isItemSelected().get()
                viewModelIsItemSelected = viewModelIsItemSelected1.get();
            }
            // Example: dirty 0x1 with the tab selected becomes 0x11, so only getSelectedTextColor
            // is called below and getDefaultTextColor is skipped.
            if(viewModelIsItemSelected) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSelectedTextColor()
                    viewModelSelectedTextColor = viewModel.getSelectedTextColor();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getDefaultTextColor()
                    viewModelDefaultTextColor = viewModel.getDefaultTextColor();
                }
        }

        // The ternary follows the same selection value as the 0x8/0x10 bits, so it always uses the
        // colour that was just read; safeUnbox turns a null Integer into 0 before Context.getColor
        // resolves it.
        if ((dirtyFlags & 0x7L) != 0) {
            // resolve the color resource picked by the selection state
            subscriptionBannerCustomTabTextColor = getRoot().getContext().getColor(ViewDataBinding.safeUnbox(viewModelIsItemSelected ? viewModelSelectedTextColor : viewModelDefaultTextColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindTextSize(this.subscriptionBannerCustomTabText, viewModelTabTextSize);
            BindingAdapters.setViewBackground(this.subscriptionBannerCustomTabText, viewModelBackground);
            TextViewBindingAdapter.setText(this.subscriptionBannerCustomTabText, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setSelected(this.subscriptionBannerCustomTabText, viewModelIsItemSelected);
            this.subscriptionBannerCustomTabText.setTextColor(subscriptionBannerCustomTabTextColor);
        }
        // The callback object never changes, so the listener is installed only on a full
        // invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.subscriptionBannerCustomTabText.setOnClickListener(mCallback41);
        }
    }
    /**
     * sourceId is not checked because this binding registers only one callback; mViewModel is read
     * once into a local so the null check and the onTabClick call use the same reference, and a
     * click does nothing while no model is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.belsavia.scanscanner.adapters.bindingadapters.SimpleTabViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onTabClick();
        }
    }
}
