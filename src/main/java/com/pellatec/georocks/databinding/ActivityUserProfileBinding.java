/*
 * Looks up the sixteen views of the user profile layout once and keeps them as final fields: three
 * buttons, one progress bar, two cards, three password inputs and seven text views. Both inflate
 * overloads build the layout and pass its root to bind. bind fetches the views in a fixed order
 * and either returns a binding in which no field is null, or throws naming the first missing id.
 * The screen reaches the layout through getRoot and these fields only.
 */
package com.pellatec.georocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatec.georocks.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of R.layout.activity_user_profile: the profile details card, the change password
 * card and the two buttons that switch between them.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the root, so the layout root must be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * btnChangePassword and btnChangePwd are two separate ids and two separate buttons. bind
   * requires both, and renaming either in the layout breaks binding.
   */
  @NonNull
  public final MaterialButton btnChangePassword;

  @NonNull
  public final MaterialButton btnChangePwd;

  @NonNull
  public final MaterialButton btnProfile;

  /**
   * Uses the same id name, cProgressBar, as in the login layout. Each binding looks it up only
   * inside its own root.
   */
  @NonNull
  public final ContentLoadingProgressBar cProgressBar;

  /**
   * The change password card and the profile details card are both bound every time. Which one is
   * shown is decided by the screen, not here.
   */
  @NonNull
  public final MaterialCardView cardChangePassword;

  @NonNull
  public final MaterialCardView cardProfileDetails;

  /**
   * The three password inputs are TextInputEditText, so their contents are read as text. Any
   * comparison between new and confirm values is left to the screen.
   */
  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etCurrentPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  /**
   * The seven profile values are plain TextViews, filled in by the screen. This class only holds
   * the references.
   */
  @NonNull
  public final TextView textDepartment;

  @NonNull
  public final TextView textDesignation;

  @NonNull
  public final TextView textEmailId;

  @NonNull
  public final TextView textEmployeeId;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhoneNumber;

  @NonNull
  public final TextView textProjectName;

  /**
   * Called only from bind, after all sixteen lookups have succeeded. The parameter order must
   * match the order of the arguments in bind, because several neighbouring parameters share a type
   * and a swap would compile without error.
   */
  private ActivityUserProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnChangePassword, @NonNull MaterialButton btnChangePwd,
      @NonNull MaterialButton btnProfile, @NonNull ContentLoadingProgressBar cProgressBar,
      @NonNull MaterialCardView cardChangePassword, @NonNull MaterialCardView cardProfileDetails,
      @NonNull TextInputEditText etConfirmPassword, @NonNull TextInputEditText etCurrentPassword,
      @NonNull TextInputEditText etNewPassword, @NonNull TextView textDepartment,
      @NonNull TextView textDesignation, @NonNull TextView textEmailId,
      @NonNull TextView textEmployeeId, @NonNull TextView textName,
      @NonNull TextView textPhoneNumber, @NonNull TextView textProjectName) {
    // Each field is assigned once here and never reassigned, since all the fields are final.
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.btnChangePwd = btnChangePwd;
    this.btnProfile = btnProfile;
    this.cProgressBar = cProgressBar;
    this.cardChangePassword = cardChangePassword;
    this.cardProfileDetails = cardProfileDetails;
    this.etConfirmPassword = etConfirmPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.textDepartment = textDepartment;
    this.textDesignation = textDesignation;
    this.textEmailId = textEmailId;
    this.textEmployeeId = textEmployeeId;
    this.textName = textName;
    this.textPhoneNumber = textPhoneNumber;
    this.textProjectName = textProjectName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means bind always gets the layout's own
    // root. An attaching inflate would return the parent instead, and the cast in bind would then
    // apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break anywhere inside this labelled block jumps over the return to the code after it. At
    // that point id holds the lookup that failed.
    missingId: {
      id = R.id.btnChangePassword;
      MaterialButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnChangePwd;
      MaterialButton btnChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePwd == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      MaterialButton btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      // The lookups follow the constructor's parameter order, which is alphabetical by field name.
      id = R.id.cProgressBar;
      ContentLoadingProgressBar cProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cProgressBar == null) {
        break missingId;
      }

      id = R.id.cardChangePassword;
      MaterialCardView cardChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (cardChangePassword == null) {
        break missingId;
      }

      id = R.id.cardProfileDetails;
      MaterialCardView cardProfileDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardProfileDetails == null) {
        break missingId;
      }

      // The three password fields are looked up in the order confirm, current, new. That is the
      // order in which a missing one is reported.
      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etCurrentPassword;
      TextInputEditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      // From here on, the lookups cover the seven TextViews that show the profile values.
      id = R.id.textDepartment;
      TextView textDepartment = ViewBindings.findChildViewById(rootView, id);
      if (textDepartment == null) {
        break missingId;
      }

      id = R.id.textDesignation;
      TextView textDesignation = ViewBindings.findChildViewById(rootView, id);
      if (textDesignation == null) {
        break missingId;
      }

      id = R.id.textEmailId;
      TextView textEmailId = ViewBindings.findChildViewById(rootView, id);
      if (textEmailId == null) {
        break missingId;
      }

      id = R.id.textEmployeeId;
      TextView textEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (textEmployeeId == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPhoneNumber;
      TextView textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textProjectName;
      TextView textProjectName = ViewBindings.findChildViewById(rootView, id);
      if (textProjectName == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayoutCompat.
      return new ActivityUserProfileBinding((LinearLayoutCompat) rootView, btnChangePassword,
          btnChangePwd, btnProfile, cProgressBar, cardChangePassword, cardProfileDetails,
          etConfirmPassword, etCurrentPassword, etNewPassword, textDepartment, textDesignation,
          textEmailId, textEmployeeId, textName, textPhoneNumber, textProjectName);
    }
    // Reports the first missing view as a NullPointerException carrying its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if cardProfileDetails is missing, the six views before it have already been
    // found. The nine after it are never searched, and the message ends with the resource name of
    // R.id.cardProfileDetails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
