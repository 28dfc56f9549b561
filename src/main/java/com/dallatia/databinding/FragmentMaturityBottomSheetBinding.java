/*
 * Holds typed references to the views of the fragment_maturity_bottom_sheet layout and offers
 * static factories that inflate that layout or attach to an already inflated root of it. The
 * overloads without a component pass DataBindingUtil's default component to their deprecated
 * siblings, which hand this layout's id to ViewDataBinding. The class is abstract, so each
 * returned instance is the library's concrete subclass, which sets every view field once through
 * the constructor.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class FragmentMaturityBottomSheetBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only in the constructor, so it refers to the same view for
   * the binding's whole life.
   */
  @NonNull
  public final AppCompatButton buttonVerifyOtp;

  @NonNull
  public final MaterialTextView loginHeaderText;

  @NonNull
  public final RecyclerView maturityRecyclerView;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final CoordinatorLayout parentLogin;

  @NonNull
  public final ConstraintLayout passwordScreen;

  /**
   * Views arrive by position in the same order as the fields, so the argument order and the
   * assignments below must stay in step.
   */
  public FragmentMaturityBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonVerifyOtp, MaterialTextView loginHeaderText,
      RecyclerView maturityRecyclerView, NestedScrollView nestedScrollview,
      CoordinatorLayout parentLogin, ConstraintLayout passwordScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonVerifyOtp = buttonVerifyOtp;
    this.loginHeaderText = loginHeaderText;
    this.maturityRecyclerView = maturityRecyclerView;
    this.nestedScrollview = nestedScrollview;
    this.parentLogin = parentLogin;
    this.passwordScreen = passwordScreen;
  }

  @NonNull
  public static FragmentMaturityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with a null root there is no
    // parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMaturityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMaturityBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_maturity_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMaturityBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMaturityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new tree detached, so the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentMaturityBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_maturity_bottom_sheet, null, false, component);
  }

  public static FragmentMaturityBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMaturityBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_maturity_bottom_sheet, since the
    // cast assumes the library returns this binding type for that layout id.
    return (FragmentMaturityBottomSheetBinding)bind(component, view, R.layout.fragment_maturity_bottom_sheet);
  }
}
