/*
 * Holds final references to fourteen views, which the implementing subclass supplies at
 * construction: a button, two cards, two radio buttons, an EditText, a RecyclerView, a
 * CircularCountDownView, three LinearLayouts and three TextViews. Static factories inflate the
 * layout or wrap an existing view. The short overloads add the default component from
 * DataBindingUtil and delegate to deprecated overloads, which pass this layout's resource id to
 * ViewDataBinding.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.R;
import com.dallatia.views.customview.CircularCountDownView;

public abstract class ActivityPhonePeEMandateBinding extends ViewDataBinding {
  /**
   * Each field here is marked non-null, set once in the constructor and never reassigned.
   */
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CardView cardPhonePe;

  @NonNull
  public final CardView cardVpa;

  @NonNull
  public final CircularCountDownView circularCountDown;

  @NonNull
  public final EditText etUpiId;

  @NonNull
  public final LinearLayout layoutUpiInput;

  @NonNull
  public final LinearLayout paymentChooseLayout;

  @NonNull
  public final RadioButton radioPhonePe;

  @NonNull
  public final RadioButton radioVpa;

  /**
   * No adapter or layout manager is set on this list here; callers must supply both before it can
   * show items.
   */
  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView txtOtherApps;

  /**
   * Parameters follow field order. Several share a type (two CardViews, two RadioButtons, three
   * LinearLayouts, three TextViews), so a swapped argument would still compile and bind the wrong
   * view.
   */
  public ActivityPhonePeEMandateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, CardView cardPhonePe, CardView cardVpa,
      CircularCountDownView circularCountDown, EditText etUpiId, LinearLayout layoutUpiInput,
      LinearLayout paymentChooseLayout, RadioButton radioPhonePe, RadioButton radioVpa,
      RecyclerView rvPaymentMethods, LinearLayout timerLayout, TextView tvPlanName,
      TextView tvPlanPrice, TextView txtOtherApps) {
    // The local field count is passed straight through to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.cardPhonePe = cardPhonePe;
    this.cardVpa = cardVpa;
    this.circularCountDown = circularCountDown;
    this.etUpiId = etUpiId;
    this.layoutUpiInput = layoutUpiInput;
    this.paymentChooseLayout = paymentChooseLayout;
    this.radioPhonePe = radioPhonePe;
    this.radioVpa = radioVpa;
    this.rvPaymentMethods = rvPaymentMethods;
    this.timerLayout = timerLayout;
    this.tvPlanName = tvPlanName;
    this.tvPlanPrice = tvPlanPrice;
    this.txtOtherApps = txtOtherApps;
  }

  @NonNull
  public static ActivityPhonePeEMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, then follows the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhonePeEMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<ActivityPhonePeEMandateBinding>inflateInternal(inflater, R.layout.activity_phone_pe_e_mandate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhonePeEMandateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhonePeEMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<ActivityPhonePeEMandateBinding>inflateInternal(inflater, R.layout.activity_phone_pe_e_mandate, null, false, component);
  }

  public static ActivityPhonePeEMandateBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhonePeEMandateBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for this layout on the view and casts it to this type.
    return (ActivityPhonePeEMandateBinding)bind(component, view, R.layout.activity_phone_pe_e_mandate);
  }
}
