/*
 * Collects seventeen views of the add-profile screen as final fields of a binding. They include a
 * name input, several image views, a toolbar with its title and a SwitchButton from
 * com.dallatia.views.customview. Instances come from inflating fragment_add_profile_view or from
 * binding a view already inflated from it. The factories without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those pass the layout id to
 * ViewDataBinding, which builds the concrete binding and fills the fields through this
 * constructor.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;
import com.dallatia.views.customview.SwitchButton;

public abstract class FragmentAddProfileViewBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText addUserName;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final View divider5;

  @NonNull
  public final LinearLayout editNameLayout;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final ConstraintLayout pinLayer;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView selectPicture;

  @NonNull
  public final SwitchButton swAddPin;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final MaterialTextView tvPinSetting;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayout uploadProfile;

  /**
   * The seventeen view parameters follow the alphabetical order of the field names. Several share
   * a type: four ImageViews, three LinearLayouts, two ConstraintLayouts and two MaterialTextViews.
   * divider5 accepts any View. A subclass that misorders these arguments still compiles but points
   * fields at the wrong views.
   */
  public FragmentAddProfileViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText addUserName, AppBarLayout appBarLayout,
      ImageView background, ConstraintLayout clProfile, View divider5, LinearLayout editNameLayout,
      ImageView ivBackPress, LinearLayout llConfirm, ConstraintLayout pinLayer,
      ImageView profileImage, ImageView selectPicture, SwitchButton swAddPin, Toolbar toolbar,
      MaterialTextView toolbarTitle, MaterialTextView tvPinSetting, TextView tvPrice,
      LinearLayout uploadProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addUserName = addUserName;
    this.appBarLayout = appBarLayout;
    this.background = background;
    this.clProfile = clProfile;
    this.divider5 = divider5;
    this.editNameLayout = editNameLayout;
    this.ivBackPress = ivBackPress;
    this.llConfirm = llConfirm;
    this.pinLayer = pinLayer;
    this.profileImage = profileImage;
    this.selectPicture = selectPicture;
    this.swAddPin = swAddPin;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvPinSetting = tvPinSetting;
    this.tvPrice = tvPrice;
    this.uploadProfile = uploadProfile;
  }

  @NonNull
  public static FragmentAddProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated screen is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddProfileViewBinding>inflateInternal(inflater, R.layout.fragment_add_profile_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so a DataBindingComponent installed through DataBindingUtil
    // applies here too.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller gets a detached root to attach or return itself.
    return ViewDataBinding.<FragmentAddProfileViewBinding>inflateInternal(inflater, R.layout.fragment_add_profile_view, null, false, component);
  }

  public static FragmentAddProfileViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddProfileViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists, and the layout id tells ViewDataBinding which binding to
    // build.
    return (FragmentAddProfileViewBinding)bind(component, view, R.layout.fragment_add_profile_view);
  }
}
