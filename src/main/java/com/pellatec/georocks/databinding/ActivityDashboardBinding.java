/*
 * Gives typed, non-null references to the views of the activity_dashboard layout, so callers need
 * no per-view lookups. Either inflate overload builds the view tree from
 * R.layout.activity_dashboard and hands its root to bind. bind looks up all sixteen child views by
 * id and passes them, with the root, to the private constructor. bind can also be called directly
 * on a view tree inflated elsewhere. The resulting object holds nothing but these final
 * references, and getRoot returns the top view for the caller to display or attach.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatec.georocks.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts its argument to LinearLayoutCompat, so a layout whose top
   * element has another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field below is final, set once in the constructor, and non-null because bind
   * refuses to build the object if any lookup returns null.
   */
  @NonNull
  public final ContentLoadingProgressBar cProgressBar;

  @NonNull
  public final MaterialCardView cardOffline;

  @NonNull
  public final MaterialCardView cardOnline;

  @NonNull
  public final MaterialCardView cvForm1;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final RelativeLayout relativeMain;

  @NonNull
  public final AppCompatTextView textDraftSurveyCount;

  @NonNull
  public final TextView textProjectName;

  @NonNull
  public final AppCompatTextView tvForm1;

  @NonNull
  public final AppCompatTextView tvFormOnline1;

  @NonNull
  public final AppCompatTextView tvLocal;

  @NonNull
  public final AppCompatTextView tvLocalFormOneCount;

  @NonNull
  public final AppCompatTextView tvOffline;

  @NonNull
  public final AppCompatTextView tvOnline;

  @NonNull
  public final AppCompatTextView tvOnlineCount;

  /**
   * Private, so every instance comes through bind, which has already found every argument; the
   * constructor only stores them.
   */
  private ActivityDashboardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ContentLoadingProgressBar cProgressBar, @NonNull MaterialCardView cardOffline,
      @NonNull MaterialCardView cardOnline, @NonNull MaterialCardView cvForm1,
      @NonNull ImageView ivLogout, @NonNull ImageView navIcon,
      @NonNull RelativeLayout relativeMain, @NonNull AppCompatTextView textDraftSurveyCount,
      @NonNull TextView textProjectName, @NonNull AppCompatTextView tvForm1,
      @NonNull AppCompatTextView tvFormOnline1, @NonNull AppCompatTextView tvLocal,
      @NonNull AppCompatTextView tvLocalFormOneCount, @NonNull AppCompatTextView tvOffline,
      @NonNull AppCompatTextView tvOnline, @NonNull AppCompatTextView tvOnlineCount) {
    this.rootView = rootView;
    this.cProgressBar = cProgressBar;
    this.cardOffline = cardOffline;
    this.cardOnline = cardOnline;
    this.cvForm1 = cvForm1;
    this.ivLogout = ivLogout;
    this.navIcon = navIcon;
    this.relativeMain = relativeMain;
    this.textDraftSurveyCount = textDraftSurveyCount;
    this.textProjectName = textProjectName;
    this.tvForm1 = tvForm1;
    this.tvFormOnline1 = tvFormOnline1;
    this.tvLocal = tvLocal;
    this.tvLocalFormOneCount = tvLocalFormOneCount;
    this.tvOffline = tvOffline;
    this.tvOnline = tvOnline;
    this.tvOnlineCount = tvOnlineCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the returned view is always the layout's own top view; with
   * true, the inflater would return the parent instead. The root still gets the parent's layout
   * params, and it is added to the parent by hand only when attachToParent is set.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child by id in a fixed order and stops at the first one that is
   * missing.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere inside this labelled block skips the constructor call and falls
    // through to the error path, with id still holding the id that failed.
    missingId: {
      // id is reassigned before every lookup so the error message names the exact view that was
      // absent.
      id = R.id.cProgressBar;
      ContentLoadingProgressBar cProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cProgressBar == null) {
        break missingId;
      }

      id = R.id.cardOffline;
      MaterialCardView cardOffline = ViewBindings.findChildViewById(rootView, id);
      if (cardOffline == null) {
        break missingId;
      }

      id = R.id.cardOnline;
      MaterialCardView cardOnline = ViewBindings.findChildViewById(rootView, id);
      if (cardOnline == null) {
        break missingId;
      }

      id = R.id.cvForm1;
      MaterialCardView cvForm1 = ViewBindings.findChildViewById(rootView, id);
      if (cvForm1 == null) {
        break missingId;
      }

      id = R.id.ivLogout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.navIcon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.relativeMain;
      RelativeLayout relativeMain = ViewBindings.findChildViewById(rootView, id);
      if (relativeMain == null) {
        break missingId;
      }

      id = R.id.textDraftSurveyCount;
      AppCompatTextView textDraftSurveyCount = ViewBindings.findChildViewById(rootView, id);
      if (textDraftSurveyCount == null) {
        break missingId;
      }

      id = R.id.textProjectName;
      TextView textProjectName = ViewBindings.findChildViewById(rootView, id);
      if (textProjectName == null) {
        break missingId;
      }

      id = R.id.tvForm1;
      AppCompatTextView tvForm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvForm1 == null) {
        break missingId;
      }

      id = R.id.tvFormOnline1;
      AppCompatTextView tvFormOnline1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFormOnline1 == null) {
        break missingId;
      }

      id = R.id.tvLocal;
      AppCompatTextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tvLocalFormOneCount;
      AppCompatTextView tvLocalFormOneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalFormOneCount == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      AppCompatTextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      AppCompatTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvOnlineCount;
      AppCompatTextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new ActivityDashboardBinding((LinearLayoutCompat) rootView, cProgressBar, cardOffline,
          cardOnline, cvForm1, ivLogout, navIcon, relativeMain, textDraftSurveyCount,
          textProjectName, tvForm1, tvFormOnline1, tvLocal, tvLocalFormOneCount, tvOffline,
          tvOnline, tvOnlineCount);
    }
    // Example: if cardOffline is absent, the cProgressBar lookup succeeds and the cardOffline
    // check breaks. getResourceName then turns R.id.cardOffline into a name such as
    // com.pellatec.georocks:id/cardOffline for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported at bind time as a NullPointerException, not later at a
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
