/*
 * Concrete binding for fragment_language. A single mapBindings pass over the root fills a 17-slot
 * array, and the private constructor hands those slots to the abstract parent as typed fields.
 * Slot 0 is the root ConstraintLayout, kept privately; the static table assigns slots 1 to 16 by
 * view id. The layout has no variables and no observed fields, so the dirty flag only records
 * whether the scheduled executeBindings has run.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentLanguageBindingImpl extends FragmentLanguageBinding {

    /**
     * No included layouts need their own binding, so mapBindings receives null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 16 in the order the ids are listed, leaving 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back_press, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.divider_language, 5);
        sViewsWithIds.put(R.id.tv_static_language, 6);
        sViewsWithIds.put(R.id.sp_language, 7);
        sViewsWithIds.put(R.id.cl_select_english, 8);
        sViewsWithIds.put(R.id.iv_select_lang, 9);
        sViewsWithIds.put(R.id.tv_eng, 10);
        sViewsWithIds.put(R.id.divider_eng, 11);
        sViewsWithIds.put(R.id.cl_select_portuguese, 12);
        sViewsWithIds.put(R.id.iv_select_lang_pt, 13);
        sViewsWithIds.put(R.id.tv_portuguese, 14);
        sViewsWithIds.put(R.id.divider_portuguese, 15);
        sViewsWithIds.put(R.id.rv_language_list, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot (16, rv_language_list) plus one; an id added to the table with a
        // new slot needs this count raised to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent's alphabetical parameters. For example,
        // clSelectPortuguese comes third but reads slot 12, and dividerEng comes fourth but reads
        // slot 11. Each cast must match the view type declared at that id.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.Spinner) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is located through its layout tag, so that tag is cleared once the root is
        // captured.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can return this instance for that
        // view.
        setRootTag(root);
        // Sets the dirty flag and schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; while it is set, hasPendingBindings returns true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock that guards every write to mDirtyFlags in this
            // class.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; any id is reported as set and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing the bindings only clears the
            // pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
