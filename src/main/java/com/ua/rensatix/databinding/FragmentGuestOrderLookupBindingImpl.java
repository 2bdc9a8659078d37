package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.paypal.pyplcheckout.R;

/**
 * Binding for the lookup form: two inputs, a button, a loading view, three texts and a toolbar,
 * with no variables.
 */
public class FragmentGuestOrderLookupBindingImpl extends FragmentGuestOrderLookupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 8 follow the map order; slot 0 stays the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131363128, 2);
        sViewsWithIds.put(2131363126, 3);
        sViewsWithIds.put(2131363127, 4);
        sViewsWithIds.put(2131362740, 5);
        sViewsWithIds.put(2131362737, 6);
        sViewsWithIds.put(2131363125, 7);
        sViewsWithIds.put(2131362840, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGuestOrderLookupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root plus eight mapped views; mismatches here leave slots out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentGuestOrderLookupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's constructor parameter order, so slot 6 comes first; reordering
        // either side breaks the casts.
        super(bindingComponent, root, 0
            , (com.ua.zenvenix.ecomm.components.common.ui.view.EmailEditText) bindings[6]
            , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourEditText) bindings[5]
            , (com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView) bindings[8]
            , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourButton) bindings[7]
            , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[3]
            , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[4]
            , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root tag is cleared so later binding passes do not treat the root as unbound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one dirty bit before requestRebind so the scheduled pass sees work to do.
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers so a pending flag is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing ever asks for a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
