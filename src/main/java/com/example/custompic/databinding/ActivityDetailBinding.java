/*
 * Gives typed access to the views of the activity_detail layout, so callers reach each widget
 * through a field instead of looking it up by id. Static inflate methods build a new view tree
 * from that layout, while bind wraps a view tree that already exists; both return an instance
 * whose fields are set once in the constructor. Overloads without a component argument pass
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one
 * explicitly.
 */
package com.example.custompic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.custompic.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView hvCat;

  @NonNull
  public final RecyclerView hvLang;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivCrossVideo;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final LinearLayout llAdview;

  @NonNull
  public final LinearLayout lvFn;

  /**
   * Holds a binding object for a nested layout rather than a single view, so its own fields reach
   * the placeholder's widgets.
   */
  @NonNull
  public final DetailPlaceholderBinding place;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPost;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TabItem tabImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabItem tabVideo;

  /**
   * Like place, this is a nested binding, here for the toolbar's views.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, RecyclerView hvCat, RecyclerView hvLang, ImageView ivCross,
      ImageView ivCrossVideo, ImageView ivPlayVideo, ImageView ivShow, LinearLayout llAdview,
      LinearLayout lvFn, DetailPlaceholderBinding place, ProgressBar progressBar,
      RecyclerView rvPost, ShimmerFrameLayout shimmerViewContainer, TabItem tabImage,
      TabLayout tabLayout, TabItem tabVideo, ToolbarLayoutBinding toolbar) {
    // The superclass keeps the root view, the binding component and the local field count; the
    // fields below are final, so each must be assigned here exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.hvCat = hvCat;
    this.hvLang = hvLang;
    this.ivCross = ivCross;
    this.ivCrossVideo = ivCrossVideo;
    this.ivPlayVideo = ivPlayVideo;
    this.ivShow = ivShow;
    this.llAdview = llAdview;
    this.lvFn = lvFn;
    this.place = place;
    this.progressBar = progressBar;
    this.rvPost = rvPost;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tabImage = tabImage;
    this.tabLayout = tabLayout;
    this.tabVideo = tabVideo;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_detail and returns its binding typed as
    // ActivityDetailBinding.
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the new root detached and without parent layout
    // parameters, so the caller must attach it, for example with setContentView.
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, null, false, component);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with the layout id; the cast assumes the view is the
    // root of an activity_detail tree.
    return (ActivityDetailBinding)bind(component, view, R.layout.activity_detail);
  }
}
