/*
 * Holds typed references to the root LinearLayout and sixteen TextViews, txtDc1 through txtDc16,
 * of the item_detail_type_combiner_current layout, so callers can set their text without repeated
 * id lookups. Both inflate overloads build the view tree and then pass it to bind. bind looks up
 * every required id beneath the root and either builds the binding or throws, naming the first id
 * it could not find. All fields are final and set once in the private constructor, so a binding
 * always refers to the views of the tree it was built from.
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

/**
 * View binding for the layout res/layout/item_detail_type_combiner_current.xml.
 */
public final class ItemDetailTypeCombinerCurrentBinding implements ViewBinding {
  /**
   * Same object as llRoot, because bind passes the cast root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: this is the root itself cast to LinearLayout, so it is identical to what
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * The TextView fields follow the ids sorted as text (txtDc1, txtDc10 to txtDc16, then txtDc2 to
   * txtDc9), which is also the constructor's argument order and bind's lookup order.
   */
  @NonNull
  public final TextView txtDc1;

  @NonNull
  public final TextView txtDc10;

  @NonNull
  public final TextView txtDc11;

  @NonNull
  public final TextView txtDc12;

  @NonNull
  public final TextView txtDc13;

  @NonNull
  public final TextView txtDc14;

  @NonNull
  public final TextView txtDc15;

  @NonNull
  public final TextView txtDc16;

  @NonNull
  public final TextView txtDc2;

  @NonNull
  public final TextView txtDc3;

  @NonNull
  public final TextView txtDc4;

  @NonNull
  public final TextView txtDc5;

  @NonNull
  public final TextView txtDc6;

  @NonNull
  public final TextView txtDc7;

  @NonNull
  public final TextView txtDc8;

  @NonNull
  public final TextView txtDc9;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemDetailTypeCombinerCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView txtDc1, @NonNull TextView txtDc10,
      @NonNull TextView txtDc11, @NonNull TextView txtDc12, @NonNull TextView txtDc13,
      @NonNull TextView txtDc14, @NonNull TextView txtDc15, @NonNull TextView txtDc16,
      @NonNull TextView txtDc2, @NonNull TextView txtDc3, @NonNull TextView txtDc4,
      @NonNull TextView txtDc5, @NonNull TextView txtDc6, @NonNull TextView txtDc7,
      @NonNull TextView txtDc8, @NonNull TextView txtDc9) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.txtDc1 = txtDc1;
    this.txtDc10 = txtDc10;
    this.txtDc11 = txtDc11;
    this.txtDc12 = txtDc12;
    this.txtDc13 = txtDc13;
    this.txtDc14 = txtDc14;
    this.txtDc15 = txtDc15;
    this.txtDc16 = txtDc16;
    this.txtDc2 = txtDc2;
    this.txtDc3 = txtDc3;
    this.txtDc4 = txtDc4;
    this.txtDc5 = txtDc5;
    this.txtDc6 = txtDc6;
    this.txtDc7 = txtDc7;
    this.txtDc8 = txtDc8;
    this.txtDc9 = txtDc9;
  }

  /**
   * Returns the same LinearLayout object that llRoot holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from XML are not turned into layout
   * params and the view is not attached anywhere.
   */
  @NonNull
  public static ItemDetailTypeCombinerCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's XML layout attributes become layout
   * params suited to that parent; attaching is done separately by addView, so attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static ItemDetailTypeCombinerCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_type_combiner_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and reports only the first missing one; for example, with txt_dc3
   * and txt_dc12 both absent, the exception names txt_dc12, because txt_dc12 is checked before
   * txt_dc3.
   */
  @NonNull
  public static ItemDetailTypeCombinerCurrentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any id is
      // checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.txt_dc1;
      // Searches the whole subtree under rootView, not only its direct children, and yields null
      // when no view has the id.
      TextView txtDc1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDc1 == null) {
        break missingId;
      }

      id = R.id.txt_dc10;
      TextView txtDc10 = ViewBindings.findChildViewById(rootView, id);
      if (txtDc10 == null) {
        break missingId;
      }

      id = R.id.txt_dc11;
      TextView txtDc11 = ViewBindings.findChildViewById(rootView, id);
      if (txtDc11 == null) {
        break missingId;
      }

      id = R.id.txt_dc12;
      TextView txtDc12 = ViewBindings.findChildViewById(rootView, id);
      if (txtDc12 == null) {
        break missingId;
      }

      id = R.id.txt_dc13;
      TextView txtDc13 = ViewBindings.findChildViewById(rootView, id);
      if (txtDc13 == null) {
        break missingId;
      }

      id = R.id.txt_dc14;
      TextView txtDc14 = ViewBindings.findChildViewById(rootView, id);
      if (txtDc14 == null) {
        break missingId;
      }

      id = R.id.txt_dc15;
      TextView txtDc15 = ViewBindings.findChildViewById(rootView, id);
      if (txtDc15 == null) {
        break missingId;
      }

      id = R.id.txt_dc16;
      TextView txtDc16 = ViewBindings.findChildViewById(rootView, id);
      if (txtDc16 == null) {
        break missingId;
      }

      id = R.id.txt_dc2;
      TextView txtDc2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDc2 == null) {
        break missingId;
      }

      id = R.id.txt_dc3;
      TextView txtDc3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDc3 == null) {
        break missingId;
      }

      id = R.id.txt_dc4;
      TextView txtDc4 = ViewBindings.findChildViewById(rootView, id);
      if (txtDc4 == null) {
        break missingId;
      }

      id = R.id.txt_dc5;
      TextView txtDc5 = ViewBindings.findChildViewById(rootView, id);
      if (txtDc5 == null) {
        break missingId;
      }

      id = R.id.txt_dc6;
      TextView txtDc6 = ViewBindings.findChildViewById(rootView, id);
      if (txtDc6 == null) {
        break missingId;
      }

      id = R.id.txt_dc7;
      TextView txtDc7 = ViewBindings.findChildViewById(rootView, id);
      if (txtDc7 == null) {
        break missingId;
      }

      id = R.id.txt_dc8;
      TextView txtDc8 = ViewBindings.findChildViewById(rootView, id);
      if (txtDc8 == null) {
        break missingId;
      }

      id = R.id.txt_dc9;
      TextView txtDc9 = ViewBindings.findChildViewById(rootView, id);
      if (txtDc9 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is passed twice, once as
      // rootView and once as llRoot.
      return new ItemDetailTypeCombinerCurrentBinding((LinearLayout) rootView, llRoot, txtDc1,
          txtDc10, txtDc11, txtDc12, txtDc13, txtDc14, txtDc15, txtDc16, txtDc2, txtDc3, txtDc4,
          txtDc5, txtDc6, txtDc7, txtDc8, txtDc9);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout's lack of a required view surfaces here, at bind time, rather than later when a
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
