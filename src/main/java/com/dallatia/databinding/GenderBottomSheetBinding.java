/*
 * Wraps the gender_bottom_sheet layout: three MaterialRadioButtons, two AppCompatButtons, two
 * plain Views and a parent ConstraintLayout, each held as a final field. Static inflate and bind
 * factories create the binding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their component twins, which call ViewDataBinding with
 * R.layout.gender_bottom_sheet. The subclass's constructor fixes which view reaches which field.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.dallatia.R;

public abstract class GenderBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton genderCancel;

  @NonNull
  public final MaterialRadioButton genderFemale;

  @NonNull
  public final MaterialRadioButton genderMale;

  @NonNull
  public final AppCompatButton genderOk;

  @NonNull
  public final MaterialRadioButton genderOthers;

  @NonNull
  public final View view18;

  @NonNull
  public final View view19;

  @NonNull
  public final ConstraintLayout viewParentGender;

  /**
   * The types repeat: two buttons, three radio buttons and two Views. A swapped argument of the
   * same type still compiles but wires the wrong view, so the subclass must pass views in exactly
   * this order.
   */
  public GenderBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton genderCancel, MaterialRadioButton genderFemale, MaterialRadioButton genderMale,
      AppCompatButton genderOk, MaterialRadioButton genderOthers, View view18, View view19,
      ConstraintLayout viewParentGender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genderCancel = genderCancel;
    this.genderFemale = genderFemale;
    this.genderMale = genderMale;
    this.genderOk = genderOk;
    this.genderOthers = genderOthers;
    this.view18 = view18;
    this.view19 = view19;
    this.viewParentGender = viewParentGender;
  }

  @NonNull
  public static GenderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the sheet's root is added to root
    // or root only gives layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GenderBottomSheetBinding>inflateInternal(inflater, R.layout.gender_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static GenderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving placement of getRoot() to the caller.
    return ViewDataBinding.<GenderBottomSheetBinding>inflateInternal(inflater, R.layout.gender_bottom_sheet, null, false, component);
  }

  public static GenderBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenderBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view inflated from this layout and casts it to this class.
    return (GenderBottomSheetBinding)bind(component, view, R.layout.gender_bottom_sheet);
  }
}
