/*
 * Gives direct, typed access to the views of the layout_static_eco_light layout, whose bind checks
 * the same ids with the same view types as the layout_static_eco binding. Inflation goes through
 * inflate, which passes the new tree to bind. bind checks every required child in turn and either
 * returns a filled instance or throws. The root view serves twice, as the value of getRoot and as
 * llContent.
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

public final class LayoutStaticEcoLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child lookup: bind stores the root LinearLayout here too, so llContent and getRoot
   * return the same object.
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

  private LayoutStaticEcoLightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txtCo2, @NonNull TextView txtCo2Unit,
      @NonNull TextView txtCoal, @NonNull TextView txtCoalUnit,
      @NonNull TextView txtDeforestation) {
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

  /**
   * Convenience form with no parent: the root gets no layout parameters from a parent and is left
   * unattached.
   */
  @NonNull
  public static LayoutStaticEcoLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while forcing attachToRoot to false lets the inflater derive the root's layout
   * parameters from parent, and addView then attaches only on request. A null parent with
   * attachToParent true throws NullPointerException.
   */
  @NonNull
  public static LayoutStaticEcoLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_static_eco_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStaticEcoLightBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before any child lookup runs.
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

      return new LayoutStaticEcoLightBinding((LinearLayout) rootView, llContent, txt1, txt2, txt3,
          txtCo2, txtCo2Unit, txtCoal, txtCoalUnit, txtDeforestation);
    }
    // getResourceName gives the package-qualified entry name of the failing id, so the exception
    // text identifies, say, txt3 when txt1 and txt2 were found but txt3 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
