/*
 * Exposes the views of the fragment_invite_friends layout as typed, final fields, so callers reach
 * them without findViewById. Every static inflate and bind overload ends in the data binding
 * library's inflateInternal or bind, called with this layout id. The library returns the concrete
 * subclass, which has already mapped the views. The short overloads supply the default binding
 * component when the caller gives none. Each field is assigned once in the constructor and never
 * reassigned.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class FragmentInviteFriendsBinding extends ViewDataBinding {
  /**
   * allowPermission, emptyInvitesFriends and viewParent are typed as plain View, so only View
   * methods are available on them without a cast.
   */
  @NonNull
  public final View allowPermission;

  @NonNull
  public final ConstraintLayout clInviteMore;

  @NonNull
  public final View emptyInvitesFriends;

  @NonNull
  public final AppCompatImageView ivCloseFriends;

  @NonNull
  public final AppCompatImageView ivEmail;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivMessenger;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivWhatsapp;

  @NonNull
  public final RecyclerView rvContactSync;

  @NonNull
  public final ShimmerFrameLayout shimmerContact;

  @NonNull
  public final MaterialTextView tvInviteFriendsSubHeader;

  @NonNull
  public final MaterialTextView tvInviteHeader;

  @NonNull
  public final MaterialTextView tvMail;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvMessanger;

  @NonNull
  public final MaterialTextView tvWhatsapp;

  @NonNull
  public final View viewParent;

  /**
   * Parameters follow the alphabetical order of the field names. A subclass must pass the views in
   * exactly this order: six parameters are MaterialTextView and six are AppCompatImageView, so
   * swapping two of the same type would still compile but wire the wrong view.
   */
  public FragmentInviteFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View allowPermission, ConstraintLayout clInviteMore, View emptyInvitesFriends,
      AppCompatImageView ivCloseFriends, AppCompatImageView ivEmail, AppCompatImageView ivMessage,
      AppCompatImageView ivMessenger, AppCompatImageView ivMore, AppCompatImageView ivWhatsapp,
      RecyclerView rvContactSync, ShimmerFrameLayout shimmerContact,
      MaterialTextView tvInviteFriendsSubHeader, MaterialTextView tvInviteHeader,
      MaterialTextView tvMail, MaterialTextView tvMessage, MaterialTextView tvMessanger,
      MaterialTextView tvWhatsapp, View viewParent) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes zero,
    // so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.allowPermission = allowPermission;
    this.clInviteMore = clInviteMore;
    this.emptyInvitesFriends = emptyInvitesFriends;
    this.ivCloseFriends = ivCloseFriends;
    this.ivEmail = ivEmail;
    this.ivMessage = ivMessage;
    this.ivMessenger = ivMessenger;
    this.ivMore = ivMore;
    this.ivWhatsapp = ivWhatsapp;
    this.rvContactSync = rvContactSync;
    this.shimmerContact = shimmerContact;
    this.tvInviteFriendsSubHeader = tvInviteFriendsSubHeader;
    this.tvInviteHeader = tvInviteHeader;
    this.tvMail = tvMail;
    this.tvMessage = tvMessage;
    this.tvMessanger = tvMessanger;
    this.tvWhatsapp = tvWhatsapp;
    this.viewParent = viewParent;
  }
  /**
   * Deprecated form that lets the caller choose the parent and whether to attach; with
   * attachToRoot true the inflated layout is added to root, as with LayoutInflater.
   */
  @Deprecated
  @NonNull
  public static FragmentInviteFriendsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteFriendsBinding>inflateInternal(inflater, R.layout.fragment_invite_friends, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout params are not resolved against a container
    // and nothing is attached; the caller must add the root view itself.
    return ViewDataBinding.<FragmentInviteFriendsBinding>inflateInternal(inflater, R.layout.fragment_invite_friends, null, false, component);
  }
  @NonNull
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated two-argument form, filling in the library's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same chaining as above, but keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * bind wraps a view that is already inflated instead of inflating a new one, and takes the same
   * default-component path as inflate.
   */
  public static FragmentInviteFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentInviteFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout id; the cast relies on the view
    // having been inflated from fragment_invite_friends.
    return (FragmentInviteFriendsBinding)bind(component, view, R.layout.fragment_invite_friends);
  }
}
