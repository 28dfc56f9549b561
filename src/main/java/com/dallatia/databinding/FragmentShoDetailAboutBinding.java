/*
 * Declares the public view fields for the fragment_sho_detail_about layout and the static entry
 * points that create a binding for it, either by inflating the layout or by attaching to a view
 * already inflated from it. Each inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, and that twin makes the actual
 * call into ViewDataBinding. A concrete subclass supplies the views through the constructor, which
 * stores each one once in a final field.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class FragmentShoDetailAboutBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final MaterialTextView headerShoDetail;

  @NonNull
  public final MaterialTextView headerShoMakers;

  @NonNull
  public final MaterialTextView headerStoryPlotSummary;

  @NonNull
  public final ImageView icMore;

  @NonNull
  public final LinearLayoutCompat llRelatedThisParent;

  @NonNull
  public final RecyclerView rvLeadStars;

  @NonNull
  public final RecyclerView rvRelatedSho;

  @NonNull
  public final RecyclerView rvShoMakers;

  @NonNull
  public final RecyclerView rvShoSeriesBasicDetails;

  @NonNull
  public final RelativeLayout titleHeader;

  @NonNull
  public final MaterialTextView tvStoryPlotSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialTextView tvTitleLeadStar;

  /**
   * Views arrive in the same alphabetical order as the fields are declared; callers must keep that
   * order exactly, because the four dividers share View and the four lists share RecyclerView, so
   * a swap would still compile.
   */
  public FragmentShoDetailAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, View divider2, View divider3, View divider4, MaterialTextView headerShoDetail,
      MaterialTextView headerShoMakers, MaterialTextView headerStoryPlotSummary, ImageView icMore,
      LinearLayoutCompat llRelatedThisParent, RecyclerView rvLeadStars, RecyclerView rvRelatedSho,
      RecyclerView rvShoMakers, RecyclerView rvShoSeriesBasicDetails, RelativeLayout titleHeader,
      MaterialTextView tvStoryPlotSummary, TextView tvTitle, MaterialTextView tvTitleLeadStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.headerShoDetail = headerShoDetail;
    this.headerShoMakers = headerShoMakers;
    this.headerStoryPlotSummary = headerStoryPlotSummary;
    this.icMore = icMore;
    this.llRelatedThisParent = llRelatedThisParent;
    this.rvLeadStars = rvLeadStars;
    this.rvRelatedSho = rvRelatedSho;
    this.rvShoMakers = rvShoMakers;
    this.rvShoSeriesBasicDetails = rvShoSeriesBasicDetails;
    this.titleHeader = titleHeader;
    this.tvStoryPlotSummary = tvStoryPlotSummary;
    this.tvTitle = tvTitle;
    this.tvTitleLeadStar = tvTitleLeadStar;
  }

  @NonNull
  public static FragmentShoDetailAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShoDetailAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attachToRoot; component may be null and is forwarded as
    // given.
    return ViewDataBinding.<FragmentShoDetailAboutBinding>inflateInternal(inflater, R.layout.fragment_sho_detail_about, null, false, component);
  }

  @NonNull
  public static FragmentShoDetailAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the root and attachToRoot choices reach the shared
    // inflation path unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShoDetailAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShoDetailAboutBinding>inflateInternal(inflater, R.layout.fragment_sho_detail_about, root, attachToRoot, component);
  }

  /**
   * Meant for a view already inflated from fragment_sho_detail_about, so the binding is built over
   * existing views instead of new ones.
   */
  public static FragmentShoDetailAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoDetailAboutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding; the layout
    // id selects which binding is created.
    return (FragmentShoDetailAboutBinding)bind(component, view, R.layout.fragment_sho_detail_about);
  }
}
