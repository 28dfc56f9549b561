/*
 * Builds the audio player binding by walking an inflated view tree once. It collects the views
 * whose ids appear in sViewsWithIds into an array, indexed by the numbers in that table, and hands
 * them to the base constructor in that order. The binding has no variables or observed fields, so
 * its rebind cycle only moves a dirty flag. invalidateAll sets the flag and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentAudioPlayerBindingImpl extends FragmentAudioPlayerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each view id maps to its slot in the bindings array. Slot 0 is kept for the root, so the
    // numbers run from 1 to 9 and must match the indexes the private constructor reads.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.artist_name, 1);
    sViewsWithIds.put(R.id.exo_play_pause, 2);
    sViewsWithIds.put(R.id.iv_close, 3);
    sViewsWithIds.put(R.id.iv_favourite, 4);
    sViewsWithIds.put(R.id.master_name, 5);
    sViewsWithIds.put(R.id.next, 6);
    sViewsWithIds.put(R.id.playback_progress, 7);
    sViewsWithIds.put(R.id.preview_image, 8);
    sViewsWithIds.put(R.id.previous, 9);
  }
  // views
  public FragmentAudioPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length of 10 is the highest slot, 9, plus one for slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentAudioPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields because nothing is observed. Each cast must match the view type
    // declared in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.SeekBar) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        );
    // The root ConstraintLayout arrives in slot 0 and serves as parentLayout. Its tag is what
    // mapBindings used to recognise it, and it is cleared once the view is found.
    this.parentLayout.setTag(null);
    // Stores this binding on the root so that a later lookup from that view returns this same
    // instance.
    setRootTag(root);
    // The dirty field starts with every bit set. This call narrows it to the one bit used here and
    // schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending. Here a single bit is enough because there is
        // nothing finer-grained to track.
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it, so a concurrent update is not missed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so nothing is stored, yet the method reports true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields there is nothing to observe, so no field change ever triggers a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is the whole rebind, since no view takes its value from a variable.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
