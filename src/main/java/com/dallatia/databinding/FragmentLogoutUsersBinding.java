/*
 * Gives typed access to the views of the logout-users layout. Each of the twelve view references
 * is a public final field, set once by the constructor, which a subclass calls with views it has
 * found in the inflated tree. The static inflate and bind methods are the ways to obtain an
 * instance. Every overload ends in inflateInternal or the library's bind with the
 * fragment_logout_users layout id, and the overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

/**
 * Abstract, so instances come only from a subclass produced through inflate or bind.
 */
public abstract class FragmentLogoutUsersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final MaterialTextView changePhoneText;

  @NonNull
  public final MaterialTextView changeText;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final LinearLayout llCurrentPhoneNumber;

  @NonNull
  public final LinearLayout loginRestrictionText;

  @NonNull
  public final TextView logoutAllDevicesText;

  @NonNull
  public final MaterialTextView logoutHeaderText;

  @NonNull
  public final MaterialTextView logoutUserDescriptionText;

  @NonNull
  public final CoordinatorLayout parentLogin;

  @NonNull
  public final RecyclerView rvLoggedInUsers;

  @NonNull
  public final RelativeLayout signoutContinue;

  /**
   * Parameters arrive in the same order the fields are declared. Each one is stored once, so the
   * fields cannot be reassigned later.
   */
  public FragmentLogoutUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView2, MaterialTextView changePhoneText,
      MaterialTextView changeText, ImageView iconClose, LinearLayout llCurrentPhoneNumber,
      LinearLayout loginRestrictionText, TextView logoutAllDevicesText,
      MaterialTextView logoutHeaderText, MaterialTextView logoutUserDescriptionText,
      CoordinatorLayout parentLogin, RecyclerView rvLoggedInUsers, RelativeLayout signoutContinue) {
    // The superclass receives the component, the root view and the count of observed local fields
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView2 = appCompatImageView2;
    this.changePhoneText = changePhoneText;
    this.changeText = changeText;
    this.iconClose = iconClose;
    this.llCurrentPhoneNumber = llCurrentPhoneNumber;
    this.loginRestrictionText = loginRestrictionText;
    this.logoutAllDevicesText = logoutAllDevicesText;
    this.logoutHeaderText = logoutHeaderText;
    this.logoutUserDescriptionText = logoutUserDescriptionText;
    this.parentLogin = parentLogin;
    this.rvLoggedInUsers = rvLoggedInUsers;
    this.signoutContinue = signoutContinue;
  }

  @NonNull
  public static FragmentLogoutUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true and root is non-null, the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogoutUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, so the returned object's fields correspond to
    // views of fragment_logout_users.
    return ViewDataBinding.<FragmentLogoutUsersBinding>inflateInternal(inflater, R.layout.fragment_logout_users, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogoutUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is not attached anywhere and the caller must add its root to
    // the hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogoutUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, which means no layout parameters from a
    // parent are applied.
    return ViewDataBinding.<FragmentLogoutUsersBinding>inflateInternal(inflater, R.layout.fragment_logout_users, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view should be the root of fragment_logout_users so
   * the cast in the two-argument bind fits.
   */
  public static FragmentLogoutUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogoutUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // The library lookup is keyed by the layout id, and its result is cast to this type.
    return (FragmentLogoutUsersBinding)bind(component, view, R.layout.fragment_logout_users);
  }
}
