/*
 * Holds typed references to the views of layout_report_studio and offers static inflate and bind
 * factories for that layout. The views are a RecyclerView, a ShimmerFrameLayout, a
 * NestedScrollView, two AppCompatButtons, two MaterialTextViews and two plain Views. Overloads
 * that omit a component use DataBindingUtil's default one. Inflation goes through
 * ViewDataBinding.inflateInternal, and binding goes through ViewDataBinding's bind with the layout
 * resource id. The subclass created for the layout supplies every view through the constructor,
 * and all fields are declared @NonNull.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class LayoutReportStudioBinding extends ViewDataBinding {
  @NonNull
  public final View dividerReport;

  @NonNull
  public final AppCompatButton dumpSpaceReport;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library.
   */
  @NonNull
  public final ShimmerFrameLayout followerShimmer;

  @NonNull
  public final View lineViewReport;

  @NonNull
  public final NestedScrollView nestedScrollviewReport;

  @NonNull
  public final AppCompatButton reportStudioButton;

  @NonNull
  public final MaterialTextView reportSubTitle;

  @NonNull
  public final MaterialTextView reportTitle;

  @NonNull
  public final RecyclerView rvReport;

  /**
   * Parameters come in alphabetical field order and are stored without change. _localFieldCount is
   * forwarded to ViewDataBinding.
   */
  public LayoutReportStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerReport, AppCompatButton dumpSpaceReport, ShimmerFrameLayout followerShimmer,
      View lineViewReport, NestedScrollView nestedScrollviewReport,
      AppCompatButton reportStudioButton, MaterialTextView reportSubTitle,
      MaterialTextView reportTitle, RecyclerView rvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerReport = dividerReport;
    this.dumpSpaceReport = dumpSpaceReport;
    this.followerShimmer = followerShimmer;
    this.lineViewReport = lineViewReport;
    this.nestedScrollviewReport = nestedScrollviewReport;
    this.reportStudioButton = reportStudioButton;
    this.reportSubTitle = reportSubTitle;
    this.reportTitle = reportTitle;
    this.rvReport = rvReport;
  }

  @NonNull
  public static LayoutReportStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReportStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // layout_report_studio selects both the layout to inflate and the binding type created for it.
    return ViewDataBinding.<LayoutReportStudioBinding>inflateInternal(inflater, R.layout.layout_report_studio, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReportStudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReportStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach leave placing the root view to the caller.
    return ViewDataBinding.<LayoutReportStudioBinding>inflateInternal(inflater, R.layout.layout_report_studio, null, false, component);
  }

  public static LayoutReportStudioBinding bind(@NonNull View view) {
    // Use this for a view already inflated from layout_report_studio.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReportStudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of layout_report_studio.
    return (LayoutReportStudioBinding)bind(component, view, R.layout.layout_report_studio);
  }
}
