/*
 * Binds the activity_form_list layout: a RelativeLayout root holding a ContentLoadingProgressBar,
 * an ImageView, an AppCompatImageView, a RecyclerView and a TextView. inflate builds the tree and
 * calls bind, which finds the five children by id in alphabetical field order. bind either returns
 * a binding with every field set or throws, naming the first missing id.
 */
package com.pellatec.georocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatec.georocks.R;

/**
 * The private constructor leaves bind as the only factory, so all five public fields are non-null
 * for any instance.
 */
public final class ActivityFormListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar cProgressBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivNoRecords;

  @NonNull
  public final RecyclerView rvFormList;

  @NonNull
  public final TextView tvFormTitle;

  private ActivityFormListBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentLoadingProgressBar cProgressBar, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivNoRecords, @NonNull RecyclerView rvFormList,
      @NonNull TextView tvFormTitle) {
    this.rootView = rootView;
    this.cProgressBar = cProgressBar;
    this.ivBack = ivBack;
    this.ivNoRecords = ivNoRecords;
    this.rvFormList = rvFormList;
    this.tvFormTitle = tvFormTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_form_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break skips the return and lands at the throw with id set to the failed lookup. For
    // example, id is R.id.rvFormList if the RecyclerView is missing after the progress bar and
    // both images were found.
    missingId: {
      id = R.id.cProgressBar;
      ContentLoadingProgressBar cProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cProgressBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNoRecords;
      AppCompatImageView ivNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (ivNoRecords == null) {
        break missingId;
      }

      id = R.id.rvFormList;
      RecyclerView rvFormList = ViewBindings.findChildViewById(rootView, id);
      if (rvFormList == null) {
        break missingId;
      }

      id = R.id.tvFormTitle;
      TextView tvFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFormTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityFormListBinding((RelativeLayout) rootView, cProgressBar, ivBack,
          ivNoRecords, rvFormList, tvFormTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
