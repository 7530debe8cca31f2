/*
 * Holds typed references to the views of the layout_static_eco layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind,
 * which resolves each required child and only then creates an instance. bind can also be called
 * directly on a tree that was inflated elsewhere. The root must be a LinearLayout, and it doubles
 * as llContent.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class LayoutStaticEcoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so there
   * is no separate ll_content lookup that could fail.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txtCo2;

  @NonNull
  public final TextView txtCo2Unit;

  @NonNull
  public final TextView txtCoal;

  @NonNull
  public final TextView txtCoalUnit;

  @NonNull
  public final TextView txtDeforestation;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private LayoutStaticEcoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3,
      @NonNull TextView txtCo2, @NonNull TextView txtCo2Unit, @NonNull TextView txtCoal,
      @NonNull TextView txtCoalUnit, @NonNull TextView txtDeforestation) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txtCo2 = txtCo2;
    this.txtCo2Unit = txtCo2Unit;
    this.txtCoal = txtCoal;
    this.txtCoalUnit = txtCoalUnit;
    this.txtDeforestation = txtDeforestation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStaticEcoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed to false and attaches by hand afterwards, so parent only
   * supplies layout parameters during inflation; attachToParent true with a null parent fails at
   * parent.addView.
   */
  @NonNull
  public static LayoutStaticEcoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_static_eco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStaticEcoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's top element is not a LinearLayout, before any
      // child is checked.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_co2;
      TextView txtCo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCo2 == null) {
        break missingId;
      }

      id = R.id.txt_co2_unit;
      TextView txtCo2Unit = ViewBindings.findChildViewById(rootView, id);
      if (txtCo2Unit == null) {
        break missingId;
      }

      id = R.id.txt_coal;
      TextView txtCoal = ViewBindings.findChildViewById(rootView, id);
      if (txtCoal == null) {
        break missingId;
      }

      id = R.id.txt_coal_unit;
      TextView txtCoalUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtCoalUnit == null) {
        break missingId;
      }

      id = R.id.txt_deforestation;
      TextView txtDeforestation = ViewBindings.findChildViewById(rootView, id);
      if (txtDeforestation == null) {
        break missingId;
      }

      return new LayoutStaticEcoBinding((LinearLayout) rootView, llContent, txt1, txt2, txt3,
          txtCo2, txtCo2Unit, txtCoal, txtCoalUnit, txtDeforestation);
    }
    // id still holds the first id that was not found, since each check leaves the block at once;
    // with txt_co2 and txt_coal both absent, the message names txt_co2 only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
