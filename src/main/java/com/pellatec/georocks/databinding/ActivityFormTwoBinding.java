/*
 * Looks up the ten views of the run data layout once and keeps them as final fields, so the screen
 * can reach them without repeated findViewById calls. Both inflate overloads build the layout and
 * pass its root to bind. bind fetches each view by id in a fixed order, then either returns a
 * complete binding or throws naming the first id it could not find. getRoot returns the
 * LinearLayoutCompat root, ready for setContentView.
 */
package com.pellatec.georocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatec.georocks.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.isapanah.awesomespinner.AwesomeSpinner;

/**
 * Holds the views of R.layout.activity_form_two, the run data step. The id my_spinner maps to the
 * field mySpinner.
 */
public final class ActivityFormTwoBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot. Because bind casts to it, the layout's root must
   * be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etColor;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etFrom;

  @NonNull
  public final TextInputEditText etLithoCode;

  @NonNull
  public final TextInputEditText etRun;

  @NonNull
  public final TextInputEditText etTo;

  @NonNull
  public final TextInputEditText etWeight;

  /**
   * A third-party spinner. bind requires it to be present just like the text fields.
   */
  @NonNull
  public final AwesomeSpinner mySpinner;

  @NonNull
  public final ImageView navIcon;

  private ActivityFormTwoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnNext, @NonNull TextInputEditText etColor,
      @NonNull TextInputEditText etDate, @NonNull TextInputEditText etFrom,
      @NonNull TextInputEditText etLithoCode, @NonNull TextInputEditText etRun,
      @NonNull TextInputEditText etTo, @NonNull TextInputEditText etWeight,
      @NonNull AwesomeSpinner mySpinner, @NonNull ImageView navIcon) {
    // Every field is assigned exactly once here. Only bind calls this constructor, and only after
    // all lookups have succeeded, so no field is ever null.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etColor = etColor;
    this.etDate = etDate;
    this.etFrom = etFrom;
    this.etLithoCode = etLithoCode;
    this.etRun = etRun;
    this.etTo = etTo;
    this.etWeight = etWeight;
    this.mySpinner = mySpinner;
    this.navIcon = navIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root afterwards. That way bind always
    // receives the layout's own root rather than the parent, which an attaching inflate would
    // return. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_form_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break out of this labelled block skips the return and lands on the throw, with id still
    // holding the failed lookup.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.etFrom;
      TextInputEditText etFrom = ViewBindings.findChildViewById(rootView, id);
      if (etFrom == null) {
        break missingId;
      }

      id = R.id.etLithoCode;
      TextInputEditText etLithoCode = ViewBindings.findChildViewById(rootView, id);
      if (etLithoCode == null) {
        break missingId;
      }

      id = R.id.etRun;
      TextInputEditText etRun = ViewBindings.findChildViewById(rootView, id);
      if (etRun == null) {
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

      // The one lookup whose resource id, my_spinner, is spelled differently from its field,
      // mySpinner.
      id = R.id.my_spinner;
      AwesomeSpinner mySpinner = ViewBindings.findChildViewById(rootView, id);
      if (mySpinner == null) {
        break missingId;
      }

      id = R.id.navIcon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The layout root must be a
      // LinearLayoutCompat.
      return new ActivityFormTwoBinding((LinearLayoutCompat) rootView, btnNext, etColor, etDate,
          etFrom, etLithoCode, etRun, etTo, etWeight, mySpinner, navIcon);
    }
    // id still holds the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the layout has no etRun, the lookups stop there and later views such as etTo
    // are never searched. The message then ends with the resource name of R.id.etRun.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
