/*
 * Looks up the login layout's button, progress bar and two text inputs once, and keeps them as
 * final fields for the login screen. Both inflate overloads pass the new root to bind. bind either
 * finds all four views and builds the binding, or throws naming the first one missing.
 */
package com.pellatec.georocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatec.georocks.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Typed view references for R.layout.activity_login. The id btn_login maps to the field btnLogin.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind's cast requires the root to be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final ContentLoadingProgressBar cProgressBar;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUserId;

  /**
   * Only bind reaches this constructor, after every lookup has succeeded, so none of the four
   * fields is ever null.
   */
  private ActivityLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnLogin, @NonNull ContentLoadingProgressBar cProgressBar,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etUserId) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cProgressBar = cProgressBar;
    this.etPassword = etPassword;
    this.etUserId = etUserId;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here and the root is added afterwards, so bind receives the layout's
    // root and not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The resource id btn_login differs in spelling from the field btnLogin. The lookups run in
      // the same order as the constructor's parameters.
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cProgressBar;
      ContentLoadingProgressBar cProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cProgressBar == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUserId;
      TextInputEditText etUserId = ViewBindings.findChildViewById(rootView, id);
      if (etUserId == null) {
        break missingId;
      }

      // The root of activity_login is a LinearLayoutCompat. Any other root fails this cast.
      return new ActivityLoginBinding((LinearLayoutCompat) rootView, btnLogin, cProgressBar,
          etPassword, etUserId);
    }
    // Only the first missing view is reported, by its package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without etPassword stops the search there. etUserId is never looked
    // up, and the message names R.id.etPassword.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
