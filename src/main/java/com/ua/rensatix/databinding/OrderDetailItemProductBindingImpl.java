package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ua.rensatix.R;

public class OrderDetailItemProductBindingImpl extends OrderDetailItemProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot in the bindings array where mapBindings puts the view with that
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_caption_start, 1);
        sViewsWithIds.put(R.id.text_custom_caption, 2);
        sViewsWithIds.put(R.id.text_customization_name, 3);
        sViewsWithIds.put(R.id.text_detail_caption, 4);
        sViewsWithIds.put(R.id.text_detail, 5);
        sViewsWithIds.put(R.id.text_name, 6);
        sViewsWithIds.put(R.id.text_sku, 7);
        sViewsWithIds.put(R.id.text_original_price_caption, 8);
        sViewsWithIds.put(R.id.text_original_price, 9);
        sViewsWithIds.put(R.id.text_price_caption, 10);
        sViewsWithIds.put(R.id.text_price, 11);
        sViewsWithIds.put(R.id.text_quantity, 12);
        sViewsWithIds.put(R.id.line_caption_end, 13);
        sViewsWithIds.put(R.id.line_text_end, 14);
        sViewsWithIds.put(R.id.line_text_start, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderDetailItemProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 is the root at slot 0 plus the 15 id slots mapped above, so it must grow
        // with any new id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private OrderDetailItemProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot numbers, so each cast
        // must match the slot type that its id was put in.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[8]
            , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[9]
            , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[12]
            , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[10]
            , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[11]
            , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[6]
            , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[7]
            , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[4]
            , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[5]
            , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root tag stops this view from being taken as a tagged binding view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so this one bit stands for the whole layout being dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this is true from construction until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound here; clearing the flags is the whole pass and ends any pending
        // state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
