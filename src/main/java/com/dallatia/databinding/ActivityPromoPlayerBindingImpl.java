/*
 * ActivityPromoPlayerBindingImpl is the concrete promo player binding: a static table gives slot
 * numbers 2 to 19 to view ids, mapBindings fills a 20-slot array from the tree, and the private
 * constructor casts each slot into its base-class field. With no variables or observed fields, the
 * binding-cycle methods only set, test and clear one dirty flag under the object lock.
 * Construction ends with invalidateAll, so a rebind is requested before the caller touches the
 * binding.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;
import com.dallatia.views.playercustomview.CustomPlayerView;
import com.dallatia.views.playercustomview.DoubleTapView;

public class ActivityPromoPlayerBindingImpl extends ActivityPromoPlayerBinding {

  /**
   * Null because no included layouts need their own bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Resource id to slot table; slot 0 is the root and slot 1 is mboundView1, both read as such in
   * the constructor rather than listed here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_layout, 2);
    sViewsWithIds.put(R.id.frameLayout, 3);
    sViewsWithIds.put(R.id.player_view, 4);
    sViewsWithIds.put(R.id.doubleTapOverlay, 5);
    sViewsWithIds.put(R.id.app_logo_marker, 6);
    sViewsWithIds.put(R.id.show_promo, 7);
    sViewsWithIds.put(R.id.player_progress_bar, 8);
    sViewsWithIds.put(R.id.iv_heart_status, 9);
    sViewsWithIds.put(R.id.iv_share, 10);
    sViewsWithIds.put(R.id.cl_clap, 11);
    sViewsWithIds.put(R.id.tv_gud_count_image, 12);
    sViewsWithIds.put(R.id.tv_gud_count, 13);
    sViewsWithIds.put(R.id.payment_promo_layout, 14);
    sViewsWithIds.put(R.id.posterImage, 15);
    sViewsWithIds.put(R.id.realtimeBlurView2, 16);
    sViewsWithIds.put(R.id.icon_close, 17);
    sViewsWithIds.put(R.id.network_error_layout, 18);
    sViewsWithIds.put(R.id.frame_layout, 19);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView1;

  public ActivityPromoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 slots cover indices 0 through 19, the highest being R.id.frame_layout; adding a view
    // means raising this count too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivityPromoPlayerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields since nothing is observed; slot 3 (R.id.frameLayout) becomes frameLayout
    // and slot 19 (R.id.frame_layout) becomes frameLayout1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (com.dallatia.views.playercustomview.DoubleTapView) bindings[5]
        , (android.view.View) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[19]
        , (android.widget.ImageView) bindings[17]
        , (com.airbnb.lottie.LottieAnimationView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.ProgressBar) bindings[8]
        , (com.dallatia.views.playercustomview.CustomPlayerView) bindings[4]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[7]
        , (com.google.android.material.textview.MaterialTextView) bindings[13]
        , (android.widget.ImageView) bindings[12]
        );
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    // Clears the lookup tag that mapBindings relied on for this view.
    this.mboundView1.setTag(null);
    // Uses the root field from slot 0; the next line uses the constructor's root parameter
    // instead.
    this.root.setTag(null);
    // Tags the root with this binding so a later bind on the same tree returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Narrows the dirty state to a single bit under the lock that the other flag methods also
        // take.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag value, including the all-ones start value, means bindings are pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for every variable id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field exists, matching the zero local field count.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only resets the flag, so hasPendingBindings stays false until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
