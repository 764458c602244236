/*
 * Holds direct references to the views of the activity_form_details layout: a set of text inputs,
 * three AwesomeSpinner pickers, buttons, a MaterialButtonToggleGroup, a LinearProgressIndicator,
 * image views and text views. The inflate overloads build the view tree from
 * R.layout.activity_form_details and hand its root to bind. bind looks up each child view by id in
 * a fixed order and passes them all to the private constructor. An instance exists only once every
 * lookup has succeeded, so each public field is set once and never null; if any view is absent,
 * bind throws instead of returning a partial binding.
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
import com.isapanah.awesomespinner.AwesomeSpinner;

/**
 * Callers reach views only through the public fields and getRoot; the constructor is private, so
 * bind is the only way to obtain an instance.
 */
public final class ActivityFormDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to LinearLayoutCompat, so the
   * layout's top element must be of that type.
   */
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
  public final TextInputEditText etAltitude;

  @NonNull
  public final TextInputEditText etBHNumber;

  @NonNull
  public final TextInputEditText etCoarse;

  @NonNull
  public final TextInputEditText etColor;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final TextInputEditText etEmployeeId;

  @NonNull
  public final TextInputEditText etFine;

  @NonNull
  public final TextInputEditText etFrom;

  @NonNull
  public final TextInputEditText etLatitude;

  @NonNull
  public final TextInputEditText etLithoCode;

  @NonNull
  public final TextInputEditText etLongitude;

  @NonNull
  public final TextInputEditText etMedium;

  @NonNull
  public final TextInputEditText etRigId;

  @NonNull
  public final TextInputEditText etRun;

  @NonNull
  public final TextInputEditText etSampleId;

  @NonNull
  public final TextInputEditText etSampleWeight;

  @NonNull
  public final TextInputEditText etTo;

  @NonNull
  public final TextInputEditText etWeight;

  @NonNull
  public final ImageView imageSmartTV;

  @NonNull
  public final LinearProgressIndicator indicator;

  /**
   * Each spinner field is tied to its id in bind: mySpinner to R.id.my_spinner, mySpinnerr to
   * R.id.my_spinnerr and mySpinnerrrr to R.id.my_spinnerrrr. The pairing is by id, not by field
   * position.
   */
  @NonNull
  public final AwesomeSpinner mySpinner;

  @NonNull
  public final AwesomeSpinner mySpinnerr;

  @NonNull
  public final AwesomeSpinner mySpinnerrrr;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final TextView textPercentage;

  @NonNull
  public final TextView textProjectName;

  @NonNull
  public final TextView textSampleStatus;

  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  /**
   * Receives views that bind has already checked for null and only stores them. Many neighbouring
   * parameters share the type TextInputEditText, so the argument order must match the fields
   * exactly; a swap would still compile but would wire the wrong input.
   */
  private ActivityFormDetailsBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnNo,
      @NonNull MaterialButton btnSubmit, @NonNull Button btnYes,
      @NonNull CardView cardSampleDetails, @NonNull TextInputEditText etAltitude,
      @NonNull TextInputEditText etBHNumber, @NonNull TextInputEditText etCoarse,
      @NonNull TextInputEditText etColor, @NonNull TextInputEditText etDate,
      @NonNull EditText etDescription, @NonNull TextInputEditText etEmployeeId,
      @NonNull TextInputEditText etFine, @NonNull TextInputEditText etFrom,
      @NonNull TextInputEditText etLatitude, @NonNull TextInputEditText etLithoCode,
      @NonNull TextInputEditText etLongitude, @NonNull TextInputEditText etMedium,
      @NonNull TextInputEditText etRigId, @NonNull TextInputEditText etRun,
      @NonNull TextInputEditText etSampleId, @NonNull TextInputEditText etSampleWeight,
      @NonNull TextInputEditText etTo, @NonNull TextInputEditText etWeight,
      @NonNull ImageView imageSmartTV, @NonNull LinearProgressIndicator indicator,
      @NonNull AwesomeSpinner mySpinner, @NonNull AwesomeSpinner mySpinnerr,
      @NonNull AwesomeSpinner mySpinnerrrr, @NonNull ImageView navIcon,
      @NonNull TextView textPercentage, @NonNull TextView textProjectName,
      @NonNull TextView textSampleStatus, @NonNull MaterialButtonToggleGroup toggleButton) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnSubmit = btnSubmit;
    this.btnYes = btnYes;
    this.cardSampleDetails = cardSampleDetails;
    this.etAltitude = etAltitude;
    this.etBHNumber = etBHNumber;
    this.etCoarse = etCoarse;
    this.etColor = etColor;
    this.etDate = etDate;
    this.etDescription = etDescription;
    this.etEmployeeId = etEmployeeId;
    this.etFine = etFine;
    this.etFrom = etFrom;
    this.etLatitude = etLatitude;
    this.etLithoCode = etLithoCode;
    this.etLongitude = etLongitude;
    this.etMedium = etMedium;
    this.etRigId = etRigId;
    this.etRun = etRun;
    this.etSampleId = etSampleId;
    this.etSampleWeight = etSampleWeight;
    this.etTo = etTo;
    this.etWeight = etWeight;
    this.imageSmartTV = imageSmartTV;
    this.indicator = indicator;
    this.mySpinner = mySpinner;
    this.mySpinnerr = mySpinnerr;
    this.mySpinnerrrr = mySpinnerrrr;
    this.navIcon = navIcon;
    this.textPercentage = textPercentage;
    this.textProjectName = textProjectName;
    this.textSampleStatus = textSampleStatus;
    this.toggleButton = toggleButton;
  }

  /**
   * Returns the same LinearLayoutCompat passed to bind, typed narrower than the View the
   * ViewBinding interface declares, so callers can use layout methods on it without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and is not attached, so
   * the caller must place it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityFormDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the layout's own root
    // rather than parent. When parent is given, it still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_form_details, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and a NullPointerException is thrown before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root may already be a child of
    // parent when the exception escapes.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, such as by setContentView, as well as the one from inflate.
   * Each findChildViewById result is cast to the declared local type, so a view found under a
   * right id but of another class throws ClassCastException rather than being skipped.
   */
  @NonNull
  public static ActivityFormDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the return straight to the throw below,
    // so the constructor is reached only when all thirty-three lookups succeed.
    missingId: {
      // Lookups run in alphabetical order of field name, and only the first missing one is
      // reported. If etCoarse and etDate are both absent, the message names etCoarse, and etDate
      // surfaces only after etCoarse is restored to the layout.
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

      id = R.id.etAltitude;
      TextInputEditText etAltitude = ViewBindings.findChildViewById(rootView, id);
      if (etAltitude == null) {
        break missingId;
      }

      id = R.id.etBHNumber;
      TextInputEditText etBHNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBHNumber == null) {
        break missingId;
      }

      id = R.id.etCoarse;
      TextInputEditText etCoarse = ViewBindings.findChildViewById(rootView, id);
      if (etCoarse == null) {
        break missingId;
      }

      id = R.id.etColor;
      TextInputEditText etColor = ViewBindings.findChildViewById(rootView, id);
      if (etColor == null) {
        break missingId;
      }

      id = R.id.etDate;
      TextInputEditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      // etDescription is a plain EditText, unlike the TextInputEditText fields around it. A
      // TextInputEditText in the layout would still assign here, since that class extends
      // EditText, but the reverse would fail the cast.
      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etEmployeeId;
      TextInputEditText etEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (etEmployeeId == null) {
        break missingId;
      }

      id = R.id.etFine;
      TextInputEditText etFine = ViewBindings.findChildViewById(rootView, id);
      if (etFine == null) {
        break missingId;
      }

      id = R.id.etFrom;
      TextInputEditText etFrom = ViewBindings.findChildViewById(rootView, id);
      if (etFrom == null) {
        break missingId;
      }

      id = R.id.etLatitude;
      TextInputEditText etLatitude = ViewBindings.findChildViewById(rootView, id);
      if (etLatitude == null) {
        break missingId;
      }

      id = R.id.etLithoCode;
      TextInputEditText etLithoCode = ViewBindings.findChildViewById(rootView, id);
      if (etLithoCode == null) {
        break missingId;
      }

      id = R.id.etLongitude;
      TextInputEditText etLongitude = ViewBindings.findChildViewById(rootView, id);
      if (etLongitude == null) {
        break missingId;
      }

      id = R.id.etMedium;
      TextInputEditText etMedium = ViewBindings.findChildViewById(rootView, id);
      if (etMedium == null) {
        break missingId;
      }

      id = R.id.etRigId;
      TextInputEditText etRigId = ViewBindings.findChildViewById(rootView, id);
      if (etRigId == null) {
        break missingId;
      }

      id = R.id.etRun;
      TextInputEditText etRun = ViewBindings.findChildViewById(rootView, id);
      if (etRun == null) {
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

      id = R.id.etTo;
      TextInputEditText etTo = ViewBindings.findChildViewById(rootView, id);
      if (etTo == null) {
        break missingId;
      }

      id = R.id.etWeight;
      TextInputEditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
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

      // Resource ids here use underscores, as in my_spinner, while the locals do not; only the ids
      // have to match the layout.
      id = R.id.my_spinner;
      AwesomeSpinner mySpinner = ViewBindings.findChildViewById(rootView, id);
      if (mySpinner == null) {
        break missingId;
      }

      id = R.id.my_spinnerr;
      AwesomeSpinner mySpinnerr = ViewBindings.findChildViewById(rootView, id);
      if (mySpinnerr == null) {
        break missingId;
      }

      id = R.id.my_spinnerrrr;
      AwesomeSpinner mySpinnerrrr = ViewBindings.findChildViewById(rootView, id);
      if (mySpinnerrrr == null) {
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

      id = R.id.textProjectName;
      TextView textProjectName = ViewBindings.findChildViewById(rootView, id);
      if (textProjectName == null) {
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

      // Assumes rootView is a LinearLayoutCompat; any other root type throws ClassCastException
      // even after every child lookup has passed.
      return new ActivityFormDetailsBinding((LinearLayoutCompat) rootView, btnNo, btnSubmit, btnYes,
          cardSampleDetails, etAltitude, etBHNumber, etCoarse, etColor, etDate, etDescription,
          etEmployeeId, etFine, etFrom, etLatitude, etLithoCode, etLongitude, etMedium, etRigId,
          etRun, etSampleId, etSampleWeight, etTo, etWeight, imageSmartTV, indicator, mySpinner,
          mySpinnerr, mySpinnerrrr, navIcon, textPercentage, textProjectName, textSampleStatus,
          toggleButton);
    }
    // id still holds the first lookup that failed. getResourceName turns it into
    // package:type/entry form, e.g. com.pellatec.georocks:id/btnNo.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind never returns null, callers of inflate or bind need no null check on the
    // result. They must, however, expect this exception whenever the layout and this class
    // disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
