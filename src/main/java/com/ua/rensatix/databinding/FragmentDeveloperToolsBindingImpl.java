package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.paypal.pyplcheckout.R;

/**
 * Binding for a layout of 64 id-mapped views with no data variables; only view references are
 * held.
 */
public class FragmentDeveloperToolsBindingImpl extends FragmentDeveloperToolsBinding  {

        @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = new android.util.SparseIntArray();
            // The toolbar takes slot 1; the other entries fill slots 2 to 64 without gaps or
            // repeats, as mapBindings expects.
            sViewsWithIds.put(R.id.toolbar, 1);
            sViewsWithIds.put(2131362515, 2);
            sViewsWithIds.put(2131362520, 3);
            sViewsWithIds.put(2131362519, 4);
            sViewsWithIds.put(2131362521, 5);
            sViewsWithIds.put(2131362516, 6);
            sViewsWithIds.put(2131362517, 7);
            sViewsWithIds.put(2131362518, 8);
            sViewsWithIds.put(2131363138, 9);
            sViewsWithIds.put(2131363139, 10);
            sViewsWithIds.put(2131362250, 11);
            sViewsWithIds.put(2131362253, 12);
            sViewsWithIds.put(2131362252, 13);
            sViewsWithIds.put(2131362254, 14);
            sViewsWithIds.put(2131362251, 15);
            sViewsWithIds.put(2131362245, 16);
            sViewsWithIds.put(2131362249, 17);
            sViewsWithIds.put(2131361911, 18);
            sViewsWithIds.put(2131362360, 19);
            sViewsWithIds.put(2131363910, 20);
            sViewsWithIds.put(2131363913, 21);
            sViewsWithIds.put(2131363914, 22);
            sViewsWithIds.put(2131363912, 23);
            sViewsWithIds.put(2131363911, 24);
            sViewsWithIds.put(2131361912, 25);
            sViewsWithIds.put(2131363230, 26);
            sViewsWithIds.put(2131363681, 27);
            sViewsWithIds.put(2131363455, 28);
            sViewsWithIds.put(2131363893, 29);
            sViewsWithIds.put(2131362044, 30);
            sViewsWithIds.put(2131363427, 31);
            sViewsWithIds.put(2131363859, 32);
            sViewsWithIds.put(2131363594, 33);
            sViewsWithIds.put(2131363448, 34);
            sViewsWithIds.put(2131363426, 35);
            sViewsWithIds.put(2131363413, 36);
            sViewsWithIds.put(2131363858, 37);
            sViewsWithIds.put(2131363593, 38);
            sViewsWithIds.put(2131363414, 39);
            sViewsWithIds.put(2131363408, 40);
            sViewsWithIds.put(2131362860, 41);
            sViewsWithIds.put(2131363857, 42);
            sViewsWithIds.put(2131362863, 43);
            sViewsWithIds.put(2131363526, 44);
            sViewsWithIds.put(2131363861, 45);
            sViewsWithIds.put(2131363528, 46);
            sViewsWithIds.put(2131363450, 47);
            sViewsWithIds.put(2131363860, 48);
            sViewsWithIds.put(2131363592, 49);
            sViewsWithIds.put(2131363595, 50);
            sViewsWithIds.put(2131363449, 51);
            sViewsWithIds.put(2131363410, 52);
            sViewsWithIds.put(2131363409, 53);
            sViewsWithIds.put(2131363415, 54);
            sViewsWithIds.put(2131363412, 55);
            sViewsWithIds.put(2131363411, 56);
            sViewsWithIds.put(2131363597, 57);
            sViewsWithIds.put(2131363599, 58);
            sViewsWithIds.put(2131363598, 59);
            sViewsWithIds.put(2131361964, 60);
            sViewsWithIds.put(2131361963, 61);
            sViewsWithIds.put(2131362817, 62);
            sViewsWithIds.put(2131363453, 63);
            sViewsWithIds.put(2131363452, 64);
        }
        @NonNull
        private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

        public FragmentDeveloperToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // The size 65 is the root in slot 0 plus 64 mapped views, so it must match the highest
            // slot plus one.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
        }
        private FragmentDeveloperToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Arguments follow the field order of the parent class, not slot order, so each cast
            // must stay matched to its slot number.
            super(bindingComponent, root, 0
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[18]
                , (android.view.View) bindings[25]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[61]
                , (android.widget.LinearLayout) bindings[60]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[30]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[16]
                , (android.view.View) bindings[17]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[11]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourRadioButton) bindings[15]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourRadioButton) bindings[13]
                , (android.widget.RadioGroup) bindings[12]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourRadioButton) bindings[14]
                , (android.view.View) bindings[19]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[2]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourRadioButton) bindings[6]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourRadioButton) bindings[7]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourRadioButton) bindings[8]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourRadioButton) bindings[4]
                , (android.widget.RadioGroup) bindings[3]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourRadioButton) bindings[5]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[62]
                , (android.view.View) bindings[41]
                , (com.ua.rensatix.misc.ui.DevToolsCountEditText) bindings[43]
                , (com.ua.rensatix.common.ui.view.UrlEditText) bindings[9]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[10]
                , (android.widget.Switch) bindings[26]
                , (com.ua.rensatix.misc.ui.DevToolsCountEditText) bindings[40]
                , (android.widget.RelativeLayout) bindings[53]
                , (android.view.View) bindings[52]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[56]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[55]
                , (android.view.View) bindings[36]
                , (com.ua.rensatix.misc.ui.DevToolsCountEditText) bindings[39]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[54]
                , (com.ua.rensatix.misc.ui.DevToolsCountEditText) bindings[35]
                , (android.view.View) bindings[31]
                , (com.ua.rensatix.misc.ui.DevToolsCountEditText) bindings[34]
                , (com.ua.rensatix.misc.ui.DevToolsCountEditText) bindings[51]
                , (android.view.View) bindings[47]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[64]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[63]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[28]
                , (android.view.View) bindings[44]
                , (com.ua.rensatix.misc.ui.DevToolsCountEditText) bindings[46]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[49]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[38]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[33]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[50]
                , (android.widget.RelativeLayout) bindings[57]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[59]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[58]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[27]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[42]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[37]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[32]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[48]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[45]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[29]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView) bindings[20]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourRadioButton) bindings[24]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourRadioButton) bindings[23]
                , (android.widget.RadioGroup) bindings[21]
                , (com.ua.zenvenix.ecomm.components.common.ui.view.ArmourRadioButton) bindings[22]
                );
            // The root is kept in slot 0 and is not passed to the parent.
            this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
            this.mboundView0.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Sets only bit 0; starting from all ones until the first call means bindings
                    // are pending from construction on.
                    mDirtyFlags = 0x1l;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Any set bit means a rebind is still due.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Reports every variable id as set, though none is kept.
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
            synchronized(this) {
                // Nothing is bound from data, so clearing the flags is the whole pass.
                mDirtyFlags = 0;
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
    }
