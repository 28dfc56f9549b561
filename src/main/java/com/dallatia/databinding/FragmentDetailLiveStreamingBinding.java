/*
 * Declares the binding type for the live-streaming detail layout, with one public final reference
 * per bound view, set once in the constructor. Callers get an instance from the static inflate
 * methods, which build the view tree from R.layout.fragment_detail_live_streaming, or from bind,
 * which wraps a view that is already inflated. FragmentDetailLiveStreamingBindingImpl is the
 * concrete subclass that supplies the views. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class FragmentDetailLiveStreamingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clTvLive;

  @NonNull
  public final RelativeLayout cvShare;

  /**
   * Unlike most fields here, this view has no id entry in the subclass's map; the subclass takes
   * it from slot 4 and clears its tag.
   */
  @NonNull
  public final CardView cvWatchFree;

  @NonNull
  public final RelativeLayout cvWatchLater;

  @NonNull
  public final View dumpSpace;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView exoBullet;

  @NonNull
  public final TextView exoLive;

  @NonNull
  public final MaterialTextView headerShoDetail;

  @NonNull
  public final MaterialTextView headerStoryPlotSummary;

  @NonNull
  public final ImageView ivPosterImage;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWatchLater;

  /**
   * Held only as a plain View, so reaching its children needs a cast or findViewById.
   */
  @NonNull
  public final View layoutSheduleTimer;

  /**
   * Filled by the subclass from slot 1, which has no id entry, after which its tag is cleared.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView rvLiveMore;

  @NonNull
  public final RecyclerView rvShoSeriesBasicDetails;

  @NonNull
  public final ShimmerFrameLayout shimmerBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerHeader;

  @NonNull
  public final MaterialTextView tvAbout;

  @NonNull
  public final MaterialTextView tvFollowingState;

  @NonNull
  public final MaterialTextView tvInfoDescription;

  @NonNull
  public final TextView tvMovieInfo;

  @NonNull
  public final TextView tvScheduleOn;

  @NonNull
  public final MaterialTextView tvStoryPlotSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialTextView tvTitleName;

  /**
   * Each argument is stored in the field of the same name, so parameter order is the contract with
   * the subclass. Passing views of matching types in a different order would put them in the wrong
   * fields without any error.
   */
  public FragmentDetailLiveStreamingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ConstraintLayout clMain, ConstraintLayout clTvLive,
      RelativeLayout cvShare, CardView cvWatchFree, RelativeLayout cvWatchLater, View dumpSpace,
      View emptyView, ImageView exoBullet, TextView exoLive, MaterialTextView headerShoDetail,
      MaterialTextView headerStoryPlotSummary, ImageView ivPosterImage, ImageView ivShare,
      ImageView ivWatchLater, View layoutSheduleTimer, ConstraintLayout parent,
      RecyclerView rvLiveMore, RecyclerView rvShoSeriesBasicDetails, ShimmerFrameLayout shimmerBanner,
      ShimmerFrameLayout shimmerHeader, MaterialTextView tvAbout, MaterialTextView tvFollowingState,
      MaterialTextView tvInfoDescription, TextView tvMovieInfo, TextView tvScheduleOn,
      MaterialTextView tvStoryPlotSummary, TextView tvTitle, MaterialTextView tvTitleName) {
    // The base class tracks that many observable fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clMain = clMain;
    this.clTvLive = clTvLive;
    this.cvShare = cvShare;
    this.cvWatchFree = cvWatchFree;
    this.cvWatchLater = cvWatchLater;
    this.dumpSpace = dumpSpace;
    this.emptyView = emptyView;
    this.exoBullet = exoBullet;
    this.exoLive = exoLive;
    this.headerShoDetail = headerShoDetail;
    this.headerStoryPlotSummary = headerStoryPlotSummary;
    this.ivPosterImage = ivPosterImage;
    this.ivShare = ivShare;
    this.ivWatchLater = ivWatchLater;
    this.layoutSheduleTimer = layoutSheduleTimer;
    this.parent = parent;
    this.rvLiveMore = rvLiveMore;
    this.rvShoSeriesBasicDetails = rvShoSeriesBasicDetails;
    this.shimmerBanner = shimmerBanner;
    this.shimmerHeader = shimmerHeader;
    this.tvAbout = tvAbout;
    this.tvFollowingState = tvFollowingState;
    this.tvInfoDescription = tvInfoDescription;
    this.tvMovieInfo = tvMovieInfo;
    this.tvScheduleOn = tvScheduleOn;
    this.tvStoryPlotSummary = tvStoryPlotSummary;
    this.tvTitle = tvTitle;
    this.tvTitleName = tvTitleName;
  }

  @NonNull
  public static FragmentDetailLiveStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailLiveStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it, typed by the
    // generic argument.
    return ViewDataBinding.<FragmentDetailLiveStreamingBinding>inflateInternal(inflater, R.layout.fragment_detail_live_streaming, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailLiveStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the overload below, which inflates with no
    // parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailLiveStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater has no container to build LayoutParams from the top
    // view's XML layout attributes.
    return ViewDataBinding.<FragmentDetailLiveStreamingBinding>inflateInternal(inflater, R.layout.fragment_detail_live_streaming, null, false, component);
  }

  public static FragmentDetailLiveStreamingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailLiveStreamingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind builds the binding for the view from this layout id. The cast holds only if
    // that id resolves to this type.
    return (FragmentDetailLiveStreamingBinding)bind(component, view, R.layout.fragment_detail_live_streaming);
  }
}
