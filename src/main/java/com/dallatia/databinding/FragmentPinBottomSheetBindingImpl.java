/*
 * Fills the PIN bottom sheet fields from its inflated view tree. A static table gives 18 view ids
 * the slots 1 to 18, and the library fills a 19-slot array whose slot 0 is the root. That root
 * becomes parentLogin, so no separate root field is kept. No variables or watched fields exist, so
 * the dirty flag only records that a rebind is pending until executeBindings clears it.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentPinBottomSheetBindingImpl extends FragmentPinBottomSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null: no included layouts are mapped.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each entry is id to slot. An id missing from this table is not captured, and its field would
    // receive null.
    sViewsWithIds.put(R.id.nestedScrollview, 1);
    sViewsWithIds.put(R.id.password_screen, 2);
    sViewsWithIds.put(R.id.login_header_text, 3);
    sViewsWithIds.put(R.id.sub_text, 4);
    sViewsWithIds.put(R.id.edit_otp, 5);
    sViewsWithIds.put(R.id.resend_lay, 6);
    sViewsWithIds.put(R.id.tv_resend_code, 7);
    sViewsWithIds.put(R.id.timeout_phone_otp, 8);
    sViewsWithIds.put(R.id.phone_resend_otp, 9);
    sViewsWithIds.put(R.id.mail_otp_toggle, 10);
    sViewsWithIds.put(R.id.show_passwrd, 11);
    sViewsWithIds.put(R.id.hide_passwrd, 12);
    sViewsWithIds.put(R.id.guideline_deletepause, 13);
    sViewsWithIds.put(R.id.button_verify_otp, 14);
    sViewsWithIds.put(R.id.passwrd_success, 15);
    sViewsWithIds.put(R.id.success_img, 16);
    sViewsWithIds.put(R.id.pin_succ_subtxt, 17);
    sViewsWithIds.put(R.id.pin_succ_txt, 18);
  }

  public FragmentPinBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the root at slot 0 plus the 18 ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private FragmentPinBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent constructor's parameter order, not slot order; for example,
    // bindings[14] goes first as buttonVerifyOtp. parentLogin reads bindings[0], the root itself.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[14]
        , (com.vplayed.otpcustomview.otpedittext.OtpTextView) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[13]
        , (android.widget.LinearLayout) bindings[12]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[10]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (com.google.android.material.textview.MaterialTextView) bindings[9]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[11]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.airbnb.lottie.LottieAnimationView) bindings[16]
        , (com.google.android.material.textview.MaterialTextView) bindings[8]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
    );
    // Because the root is a public field here, its tag is cleared through parentLogin. setRootTag
    // then marks the root with this binding.
    this.parentLogin.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags from its all-ones initial value to 0x1 and requests the first bind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps flag writes here consistent with reads in hasPendingBindings and
    // executeBindings.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and returns true for any id or value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no watched fields, no change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flag, since there are no expressions to evaluate.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
