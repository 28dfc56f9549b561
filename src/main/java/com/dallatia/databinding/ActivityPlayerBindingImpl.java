/*
 * ActivityPlayerBindingImpl is the concrete player screen binding: a static table maps view ids to
 * slot numbers, mapBindings fills a 27-slot array from the inflated tree, and the private
 * constructor casts each slot into the matching base-class field. The layout has no variables or
 * observed fields, so the binding-cycle methods only track a single dirty flag. The constructor
 * ends with invalidateAll, which marks the binding dirty and requests a rebind; executeBindings
 * then just clears the flag.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;
import com.dallatia.views.playercustomview.CustomPlayerView;
import com.dallatia.views.playercustomview.DoubleTapView;

public class ActivityPlayerBindingImpl extends ActivityPlayerBinding {

  /**
   * Null because this layout pulls in no included layouts that need their own bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view resource id to its slot in the bindings array, using slots 2 to 26; slot 0 (the
   * root) and slot 1 (mboundView1) are not listed and are read as root and mboundView1 in the
   * constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_layout, 2);
    sViewsWithIds.put(R.id.frameLayout, 3);
    sViewsWithIds.put(R.id.tv_sho_geo_restriction_text, 4);
    sViewsWithIds.put(R.id.player_view, 5);
    sViewsWithIds.put(R.id.doubleTapOverlay, 6);
    sViewsWithIds.put(R.id.app_logo_marker, 7);
    sViewsWithIds.put(R.id.show_promo, 8);
    sViewsWithIds.put(R.id.player_progress_bar, 9);
    sViewsWithIds.put(R.id.payment_promo_layout, 10);
    sViewsWithIds.put(R.id.posterImage, 11);
    sViewsWithIds.put(R.id.realtimeBlurView2, 12);
    sViewsWithIds.put(R.id.ib_back, 13);
    sViewsWithIds.put(R.id.next_episode_layout, 14);
    sViewsWithIds.put(R.id.next_up, 15);
    sViewsWithIds.put(R.id.cancel, 16);
    sViewsWithIds.put(R.id.next_episode_image, 17);
    sViewsWithIds.put(R.id.geo_restricted_parent_layout, 18);
    sViewsWithIds.put(R.id.back, 19);
    sViewsWithIds.put(R.id.player_geo_thumbnail, 20);
    sViewsWithIds.put(R.id.rtblurView, 21);
    sViewsWithIds.put(R.id.cv_request_release, 22);
    sViewsWithIds.put(R.id.tv_request_release, 23);
    sViewsWithIds.put(R.id.frame_layout, 24);
    sViewsWithIds.put(R.id.feeler_fragment, 25);
    sViewsWithIds.put(R.id.network_error_layout, 26);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView1;

  public ActivityPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 is the array size, one more than the highest slot 26 in the id table; a new slot needs
    // both a table entry and a larger count here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private ActivityPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The zero is the local field count, since nothing is observed; each cast must match the view
    // type at its slot, for example slot 3 is R.id.frameLayout for frameLayout while slot 24 is
    // R.id.frame_layout for frameLayout1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageButton) bindings[19]
        , (android.widget.TextView) bindings[16]
        , (androidx.cardview.widget.CardView) bindings[22]
        , (com.dallatia.views.playercustomview.DoubleTapView) bindings[6]
        , (android.view.View) bindings[2]
        , (android.widget.FrameLayout) bindings[25]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (android.widget.ImageButton) bindings[13]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ProgressBar) bindings[9]
        , (com.dallatia.views.playercustomview.CustomPlayerView) bindings[5]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.TextView) bindings[8]
        , (com.google.android.material.textview.MaterialTextView) bindings[23]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    // Clears the tag that mapBindings used to locate this view.
    this.mboundView1.setTag(null);
    // Here root is the ConstraintLayout field from slot 0, not the constructor parameter, which is
    // used on the next line.
    this.root.setTag(null);
    // Stores this binding on the root view so later bind calls on the same tree can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Setting the flag to 1 under the lock keeps it consistent with hasPendingBindings and
    // executeBindings, which read and clear it under the same lock.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value, including the initial all-ones value, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored; the method reports true for every id and value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field changes are handled, consistent with the local field count of 0 passed to the base
    // constructor.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the only work, so hasPendingBindings returns false until the next
        // invalidateAll.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
