/*
 * Binds the views of activity_form_three, which shares many ids with the details form, such as
 * btnNo, btnYes, btnSubmit, toggleButton, indicator and the sample text inputs, and adds a nested
 * LinearLayoutCompat, llSmartTvImage. inflate creates the tree and passes its root to bind. bind
 * finds all seventeen child views in alphabetical field order and passes them to the private
 * constructor, or throws NullPointerException naming the first missing id. Every field is final
 * and set once, so an instance always holds its full set of views.
 */
package com.pellatec.georocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatec.georocks.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds a subset of the details binding's fields plus llSmartTvImage. The two classes share no
 * type beyond ViewBinding, so code written against one cannot take the other.
 */
public final class ActivityFormThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final CardView cardSampleDetails;

  @NonNull
  public final TextInputEditText etCoarse;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final TextInputEditText etFine;

  @NonNull
  public final TextInputEditText etMedium;

  @NonNull
  public final TextInputEditText etSampleId;

  @NonNull
  public final TextInputEditText etSampleWeight;

  @NonNull
  public final ImageView imageSmartTV;

  @NonNull
  public final LinearProgressIndicator indicator;

  /**
   * A LinearLayoutCompat nested inside the root, distinct from rootView even though both have this
   * type; getRoot returns the outer one.
   */
  @NonNull
  public final LinearLayoutCompat llSmartTvImage;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final TextView textPercentage;

  @NonNull
  public final TextView textSampleStatus;

  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  /**
   * Only stores views that bind has already verified. The adjacent TextInputEditText parameters
   * must stay in field order, since swapping two would still compile.
   */
  private ActivityFormThreeBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnNo,
      @NonNull MaterialButton btnSubmit, @NonNull Button btnYes,
      @NonNull CardView cardSampleDetails, @NonNull TextInputEditText etCoarse,
      @NonNull EditText etDescription, @NonNull TextInputEditText etFine,
      @NonNull TextInputEditText etMedium, @NonNull TextInputEditText etSampleId,
      @NonNull TextInputEditText etSampleWeight, @NonNull ImageView imageSmartTV,
      @NonNull LinearProgressIndicator indicator, @NonNull LinearLayoutCompat llSmartTvImage,
      @NonNull ImageView navIcon, @NonNull TextView textPercentage,
      @NonNull TextView textSampleStatus, @NonNull MaterialButtonToggleGroup toggleButton) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnSubmit = btnSubmit;
    this.btnYes = btnYes;
    this.cardSampleDetails = cardSampleDetails;
    this.etCoarse = etCoarse;
    this.etDescription = etDescription;
    this.etFine = etFine;
    this.etMedium = etMedium;
    this.etSampleId = etSampleId;
    this.etSampleWeight = etSampleWeight;
    this.imageSmartTV = imageSmartTV;
    this.indicator = indicator;
    this.llSmartTvImage = llSmartTvImage;
    this.navIcon = navIcon;
    this.textPercentage = textPercentage;
    this.textSampleStatus = textSampleStatus;
    this.toggleButton = toggleButton;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, giving callers the
   * LinearLayoutCompat without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater give the root parent's layout
    // params while still returning the layout root itself; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_form_three, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null, this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose descendants carry these ids, whether it came from inflate or from
   * elsewhere. Each found view is cast to its declared type, so a view of the wrong class under a
   * right id throws ClassCastException.
   */
  @NonNull
  public static ActivityFormThreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // If etCoarse and textPercentage are both missing, id equals R.id.etCoarse when the break
    // fires, because lookups stop at the first null; textPercentage is never checked.
    missingId: {
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cardSampleDetails;
      CardView cardSampleDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardSampleDetails == null) {
        break missingId;
      }

      id = R.id.etCoarse;
      TextInputEditText etCoarse = ViewBindings.findChildViewById(rootView, id);
      if (etCoarse == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etFine;
      TextInputEditText etFine = ViewBindings.findChildViewById(rootView, id);
      if (etFine == null) {
        break missingId;
      }

      id = R.id.etMedium;
      TextInputEditText etMedium = ViewBindings.findChildViewById(rootView, id);
      if (etMedium == null) {
        break missingId;
      }

      id = R.id.etSampleId;
      TextInputEditText etSampleId = ViewBindings.findChildViewById(rootView, id);
      if (etSampleId == null) {
        break missingId;
      }

      id = R.id.etSampleWeight;
      TextInputEditText etSampleWeight = ViewBindings.findChildViewById(rootView, id);
      if (etSampleWeight == null) {
        break missingId;
      }

      id = R.id.imageSmartTV;
      ImageView imageSmartTV = ViewBindings.findChildViewById(rootView, id);
      if (imageSmartTV == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearProgressIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.llSmartTvImage;
      LinearLayoutCompat llSmartTvImage = ViewBindings.findChildViewById(rootView, id);
      if (llSmartTvImage == null) {
        break missingId;
      }

      id = R.id.navIcon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.textPercentage;
      TextView textPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textPercentage == null) {
        break missingId;
      }

      id = R.id.textSampleStatus;
      TextView textSampleStatus = ViewBindings.findChildViewById(rootView, id);
      if (textSampleStatus == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      MaterialButtonToggleGroup toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // The root cast needs a LinearLayoutCompat root; any other type throws ClassCastException
      // even though every child was found.
      return new ActivityFormThreeBinding((LinearLayoutCompat) rootView, btnNo, btnSubmit, btnYes,
          cardSampleDetails, etCoarse, etDescription, etFine, etMedium, etSampleId, etSampleWeight,
          imageSmartTV, indicator, llSmartTvImage, navIcon, textPercentage, textSampleStatus,
          toggleButton);
    }
    // Reached only through a break. getResourceName turns id back into its full name, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
