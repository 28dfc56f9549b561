/*
 * Concrete binding for the audio player sheet. A static table assigns the thirteen view ids to
 * slots 1 to 13. mapBindings fills a fourteen-slot array from the view tree, with slot 0 holding
 * the root LinearLayout. The constructor casts slots 1 to 13 to their widget types and passes them
 * to the parent's final fields. Nothing is observed or bound from variables, so a rebind only
 * clears the dirty flag.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class BottomSheetAudioPlayerBindingImpl extends BottomSheetAudioPlayerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each slot number is the index the private constructor reads. For example, R.id.progress_bar
    // goes to slot 8, is cast to SeekBar and becomes progressBar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.audio_controller, 1);
    sViewsWithIds.put(R.id.audio_favourite, 2);
    sViewsWithIds.put(R.id.audio_share, 3);
    sViewsWithIds.put(R.id.iv_audio_image, 4);
    sViewsWithIds.put(R.id.iv_fast_forward, 5);
    sViewsWithIds.put(R.id.iv_play, 6);
    sViewsWithIds.put(R.id.iv_rewind, 7);
    sViewsWithIds.put(R.id.progress_bar, 8);
    sViewsWithIds.put(R.id.repeat, 9);
    sViewsWithIds.put(R.id.suffle, 10);
    sViewsWithIds.put(R.id.tv_remaining_time, 11);
    sViewsWithIds.put(R.id.tv_title, 12);
    sViewsWithIds.put(R.id.tv_total_time, 13);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public BottomSheetAudioPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the root plus thirteen mapped views, so it must stay one larger than the highest slot,
    // 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private BottomSheetAudioPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match the view types declared in the layout, or construction throws
    // ClassCastException. The zero means no local observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.SeekBar) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag after mapping, then setRootTag stores this binding so
    // DataBindingUtil.getBinding can return it from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the one dirty bit, and requestRebind schedules executeBindings.
        mDirtyFlags = 0x1L;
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
    // No id is checked or stored, and the answer is always true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only the flag is reset, since no view property is driven by the binding.
        // hasPendingBindings then returns false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
