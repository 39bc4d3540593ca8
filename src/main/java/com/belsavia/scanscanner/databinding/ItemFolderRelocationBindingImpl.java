/*
 * Binds one folder row of the relocation list to a FolderItemViewModel: the folder name, its
 * document count formatted through the R.string.items resource, and its last-modified date. A
 * click on the row calls onFolderClick. The values come from the model's FolderDB and are read
 * once per bind. Nothing is observed, so mDirtyFlags changes only through setFolderItem (0x1) and
 * invalidateAll (0x2), and executeBindings applies the branches those bits select.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsavia.scanscanner.R;

public class ItemFolderRelocationBindingImpl extends ItemFolderRelocationBinding implements com.belsavia.scanscanner.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon and the text container carry ids but no bound values, so they are looked up by
        // id into slots 4 and 5 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.history_adapter_folder_icon, 4);
        sViewsWithIds.put(R.id.history_adapter_folder_text_container, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemFolderRelocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: 0 root, 1 name, 2 date, 3 count, 4 icon and 5 text container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFolderRelocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Tags are cleared only on the three bound text views and the root; the icon and
        // container, found by id, are left untouched.
        this.historyAdapterFolderCount.setTag(null);
        this.historyAdapterFolderDate.setTag(null);
        this.historyAdapterFolderName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 1);
        // The row's click wrapper carries source id 1. invalidateAll sets 0x2, which both the 0x3
        // and the 0x2 masks cover, so the first pass fills the texts and attaches that listener to
        // the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted here; other ids return false.
        if (2 == variableId) {
            setFolderItem((com.belsavia.scanscanner.activities.relocation.item.FolderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFolderItem(@Nullable com.belsavia.scanscanner.activities.relocation.item.FolderItemViewModel FolderItem) {
        this.mFolderItem = FolderItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never request a rebind; a changed
        // FolderDB appears only after setFolderItem or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String historyAdapterFolderCountAndroidStringItemsHistoryAdapterFolderCount = null;
        com.belsavia.scanscanner.utils.dbutils.FolderDB folderItemFolderDB = null;
        java.lang.Long folderItemFolderDBGetLastModified = null;
        java.lang.String javaLangStringHistoryAdapterFolderCount = null;
        int javaLangStringHistoryAdapterFolderCountInt = 0;
        com.belsavia.scanscanner.activities.relocation.item.FolderItemViewModel folderItem = mFolderItem;
        long folderItemFolderDBGetLastModifiedLong = 0;
        java.lang.String folderItemFolderDBGetName = null;
        android.content.res.Resources historyAdapterFolderCountAndroidResources = null;

        // A single branch covers all three texts, so a new item or a full invalidation recomputes
        // the name, date and count together.
        if ((dirtyFlags & 0x3L) != 0) {



                if (folderItem != null) {
                    // read folderItem.folderDB
                    folderItemFolderDB = folderItem.getFolderDB();
                }


                // With a null item or a null FolderDB the defaults remain: the name is null,
                // lastModified is null and the count is 0.
                if (folderItemFolderDB != null) {
                    // read folderItem.folderDB.lastModified
                    folderItemFolderDBGetLastModified = folderItemFolderDB.getLastModified();
                    // read folderItem.folderDB.name
                    folderItemFolderDBGetName = folderItemFolderDB.getName();
                    // read folderItem.folderDB.documentsCount
                    javaLangStringHistoryAdapterFolderCountInt = folderItemFolderDB.getDocumentsCount();
                }


                // read java.lang.Integer.toString(folderItem.folderDB.documentsCount)
                javaLangStringHistoryAdapterFolderCount = java.lang.Integer.toString(javaLangStringHistoryAdapterFolderCountInt);


                // read androidx.databinding.ViewDataBinding.safeUnbox(folderItem.folderDB.lastModified)
                folderItemFolderDBGetLastModifiedLong = androidx.databinding.ViewDataBinding.safeUnbox(folderItemFolderDBGetLastModified);


                // read historyAdapterFolderCount.getResources()
                historyAdapterFolderCountAndroidResources = historyAdapterFolderCount.getResources();


                // read historyAdapterFolderCount.getResources().getString(R.string.items, javaLangStringHistoryAdapterFolderCount)
                historyAdapterFolderCountAndroidStringItemsHistoryAdapterFolderCount = historyAdapterFolderCountAndroidResources.getString(R.string.items, javaLangStringHistoryAdapterFolderCount);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a documentsCount of 7 becomes "7" through Integer.toString and is passed as
            // the format argument of R.string.items, resolved from the count view's resources;
            // with no FolderDB the argument is "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.historyAdapterFolderCount, historyAdapterFolderCountAndroidStringItemsHistoryAdapterFolderCount);
            // safeUnbox turned a null lastModified into 0, so setDateFromLong receives 0 when
            // there is no date.
            com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.setDateFromLong(this.historyAdapterFolderDate, folderItemFolderDBGetLastModifiedLong);
            // The name passed here is null when there is no FolderDB.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.historyAdapterFolderName, folderItemFolderDBGetName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached only on a full invalidation; later setFolderItem calls keep
            // it, because it reads mFolderItem at click time.
            this.mboundView0.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // folderItem
        com.belsavia.scanscanner.activities.relocation.item.FolderItemViewModel folderItem = mFolderItem;
        // folderItem != null
        boolean folderItemJavaLangObjectNull = false;



        folderItemJavaLangObjectNull = (folderItem) != (null);
        // sourceId is not checked because callback 1 is the only one; a null item ignores the tap.
        if (folderItemJavaLangObjectNull) {



            folderItem.onFolderClick();
        }
    }

}
