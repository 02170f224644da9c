/*
 * Binds the sign-up screen's widgets into the eight view fields of SignUpActivity, and clears them
 * again. inject looks each layout id up through the ButterKnife Finder and casts the result to the
 * field's declared widget type. The quoted field description is passed along so that a missing
 * view can be reported by name. inject must run after the layout is in place, and reset nulls
 * exactly the fields that inject set.
 */
package com.online.achieverscareeracademy.login;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.online.achieverscareeracademy.R;
import com.online.achieverscareeracademy.helper.CustomEditTextMedium;
import com.online.achieverscareeracademy.helper.CustomTextMedium;

public class SignUpActivity$$ViewInjector {
  /**
   * Each cast assumes the layout uses that id for a compatible widget class, so a mismatch fails
   * with a ClassCastException here, at bind time, rather than later.
   */
  public static void inject(ButterKnife.Finder finder, final SignUpActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_login, "field 'loginButton'");
    target.loginButton = (Button) view;
    view = finder.findRequiredView(source, R.id.input_password, "field 'passwordCustomEditTextMedium'");
    target.passwordCustomEditTextMedium = (CustomEditTextMedium) view;
    view = finder.findRequiredView(source, R.id.input_email, "field 'emailCustomEditTextMedium'");
    target.emailCustomEditTextMedium = (CustomEditTextMedium) view;
    view = finder.findRequiredView(source, R.id.txtSignIn, "field 'txtSignIn'");
    target.txtSignIn = (CustomTextMedium) view;
    view = finder.findRequiredView(source, R.id.input_name, "field 'nameCustomEditTextMedium'");
    target.nameCustomEditTextMedium = (CustomEditTextMedium) view;
    view = finder.findRequiredView(source, R.id.confirm_password, "field 'confirm_password'");
    target.confirm_password = (CustomEditTextMedium) view;
    view = finder.findRequiredView(source, R.id.input_mobile, "field 'mobileCustomEditTextMedium'");
    target.mobileCustomEditTextMedium = (CustomEditTextMedium) view;
    view = finder.findRequiredView(source, R.id.spinner_batch, "field 'spinner_batch'");
    target.spinner_batch = (Spinner) view;
  }

  /**
   * Drops the activity's references to its views; the fields must not be used again until inject
   * runs once more.
   */
  public static void reset(SignUpActivity target) {
    target.loginButton = null;
    target.passwordCustomEditTextMedium = null;
    target.emailCustomEditTextMedium = null;
    target.txtSignIn = null;
    target.nameCustomEditTextMedium = null;
    target.confirm_password = null;
    target.mobileCustomEditTextMedium = null;
    target.spinner_batch = null;
  }
}
