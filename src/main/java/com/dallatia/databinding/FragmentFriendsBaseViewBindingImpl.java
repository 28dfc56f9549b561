/*
 * Maps the friends screen layout onto FragmentFriendsBaseViewBinding's twenty-two view fields. The
 * public constructor has mapBindings fill a 23-slot array from the root LinearLayout and the ids
 * in sViewsWithIds. The private constructor then casts slots 1 to 22, in order, into the
 * superclass constructor. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the instance lock; with no bound variables, a rebind just clears it.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentFriendsBaseViewBindingImpl extends FragmentFriendsBaseViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Index order is the contract with the super call below. R.id.iv_contact_sync is 6, so
    // bindings[6] becomes the sixth view argument, an AppCompatImageView. Inserting an id means
    // renumbering every id after it and raising the count passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 1);
    sViewsWithIds.put(R.id.constraintLayout12, 2);
    sViewsWithIds.put(R.id.divider_friendsbase, 3);
    sViewsWithIds.put(R.id.empty_following_friends, 4);
    sViewsWithIds.put(R.id.iv_back_press, 5);
    sViewsWithIds.put(R.id.iv_contact_sync, 6);
    sViewsWithIds.put(R.id.iv_facebook_sync, 7);
    sViewsWithIds.put(R.id.iv_invite, 8);
    sViewsWithIds.put(R.id.iv_sync_contact_success, 9);
    sViewsWithIds.put(R.id.iv_sync_facebook_success, 10);
    sViewsWithIds.put(R.id.iv_sync_twitter_success, 11);
    sViewsWithIds.put(R.id.iv_twitter_sync, 12);
    sViewsWithIds.put(R.id.materialTextView4, 13);
    sViewsWithIds.put(R.id.rv_myfriends, 14);
    sViewsWithIds.put(R.id.rv_shocial_friends, 15);
    sViewsWithIds.put(R.id.shimmer_myfriends, 16);
    sViewsWithIds.put(R.id.toolbar, 17);
    sViewsWithIds.put(R.id.toolbar_title, 18);
    sViewsWithIds.put(R.id.tv_fiends_header, 19);
    sViewsWithIds.put(R.id.tv_messanger, 20);
    sViewsWithIds.put(R.id.tv_my_friends_count, 21);
    sViewsWithIds.put(R.id.view_parent, 22);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentFriendsBaseViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 is the 22 mapped ids plus the root. A count of 22 or less would leave no slot for
    // R.id.view_parent at index 22.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private FragmentFriendsBaseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (com.google.android.material.textview.MaterialTextView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
        , (androidx.appcompat.widget.Toolbar) bindings[17]
        , (com.google.android.material.textview.MaterialTextView) bindings[18]
        , (com.google.android.material.textview.MaterialTextView) bindings[19]
        , (com.google.android.material.textview.MaterialTextView) bindings[20]
        , (com.google.android.material.textview.MaterialTextView) bindings[21]
        , (android.view.View) bindings[22]
        );
    // Slot 0 always holds the layout's root, which is kept privately rather than exposed as a
    // superclass field.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first rebind, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            // Any set bit counts as pending. After construction, the only non-zero value ever
            // stored is 0x1.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered (the super call passes 0), so change notifications are
    // never accepted.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Java does not guarantee that writes to a non-volatile long are atomic. The lock stops
        // another thread from seeing a half-written value while invalidateAll and this reset race.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
