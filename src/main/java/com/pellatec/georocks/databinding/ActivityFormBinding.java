/*
 * Gives typed, non-null references to the views of the activity_form layout: a button, six text
 * input fields, two AwesomeSpinner views, an image and a text view. inflate builds the tree from
 * R.layout.activity_form and passes its root to bind. bind finds the eleven children by id and
 * hands them, with the root, to the private constructor. bind works the same way on a tree
 * inflated elsewhere, and getRoot returns that top view.
 */
package com.pellatec.georocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatec.georocks.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.isapanah.awesomespinner.AwesomeSpinner;

public final class ActivityFormBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts its argument to LinearLayoutCompat, so the layout must have
   * that type at its top.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etAltitude;

  @NonNull
  public final TextInputEditText etBHNumber;

  @NonNull
  public final TextInputEditText etEmployeeId;

  @NonNull
  public final TextInputEditText etLatitude;

  @NonNull
  public final TextInputEditText etLongitude;

  @NonNull
  public final TextInputEditText etRigId;

  /**
   * mySpinner is found through R.id.my_spinner and mySpinnerr through R.id.my_spinnerr; the field
   * names differ from the layout ids in case and underscores.
   */
  @NonNull
  public final AwesomeSpinner mySpinner;

  @NonNull
  public final AwesomeSpinner mySpinnerr;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final TextView textProjectName;

  /**
   * Only stores the views bind has already found; private so instances come solely from bind.
   */
  private ActivityFormBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton btnNext,
      @NonNull TextInputEditText etAltitude, @NonNull TextInputEditText etBHNumber,
      @NonNull TextInputEditText etEmployeeId, @NonNull TextInputEditText etLatitude,
      @NonNull TextInputEditText etLongitude, @NonNull TextInputEditText etRigId,
      @NonNull AwesomeSpinner mySpinner, @NonNull AwesomeSpinner mySpinnerr,
      @NonNull ImageView navIcon, @NonNull TextView textProjectName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAltitude = etAltitude;
    this.etBHNumber = etBHNumber;
    this.etEmployeeId = etEmployeeId;
    this.etLatitude = etLatitude;
    this.etLongitude = etLongitude;
    this.etRigId = etRigId;
    this.mySpinner = mySpinner;
    this.mySpinnerr = mySpinnerr;
    this.navIcon = navIcon;
    this.textProjectName = textProjectName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left unattached.
   */
  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the returned view is the layout's own root even when a parent
   * is given. It then attaches that root by hand only when attachToParent is true.
   */
  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in field order, stopping at the first id with no matching view.
   */
  @NonNull
  public static ActivityFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block bypasses the constructor; id then holds the id whose lookup
    // returned null.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.etEmployeeId;
      TextInputEditText etEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (etEmployeeId == null) {
        break missingId;
      }

      id = R.id.etLatitude;
      TextInputEditText etLatitude = ViewBindings.findChildViewById(rootView, id);
      if (etLatitude == null) {
        break missingId;
      }

      id = R.id.etLongitude;
      TextInputEditText etLongitude = ViewBindings.findChildViewById(rootView, id);
      if (etLongitude == null) {
        break missingId;
      }

      id = R.id.etRigId;
      TextInputEditText etRigId = ViewBindings.findChildViewById(rootView, id);
      if (etRigId == null) {
        break missingId;
      }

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

      id = R.id.navIcon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.textProjectName;
      TextView textProjectName = ViewBindings.findChildViewById(rootView, id);
      if (textProjectName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views.
      return new ActivityFormBinding((LinearLayoutCompat) rootView, btnNext, etAltitude,
          etBHNumber, etEmployeeId, etLatitude, etLongitude, etRigId, mySpinner, mySpinnerr,
          navIcon, textProjectName);
    }
    // For example, if the form lacks btnNext, the very first check breaks, id equals R.id.btnNext,
    // and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
