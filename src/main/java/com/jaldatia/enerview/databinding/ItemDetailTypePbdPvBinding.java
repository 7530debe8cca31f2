/*
 * Ties the views of the item_detail_type_pbd_pv layout to typed public fields: four TextViews for
 * each of the entries numbered 1 to 5, plus txt_total_pv, with the root exposed both as llRoot and
 * through getRoot. The inflate methods create the layout and forward its root to bind, and bind
 * may also be called on a root inflated elsewhere. bind checks every required ID before the
 * private constructor runs, so a constructed object has no null field, and a missing ID ends in a
 * NullPointerException naming it.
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

public final class ItemDetailTypePbdPvBinding implements ViewBinding {
  /**
   * Same instance as llRoot, since bind hands the single cast root to both constructor parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * The twenty per-entry fields follow one pattern, txtPv<n> plus Current, LCurrent, Power or Vol,
   * each bound from the matching snake-case ID, for example txtPv2LCurrent from
   * R.id.txt_pv2_l_current.
   */
  @NonNull
  public final TextView txtPv1Current;

  @NonNull
  public final TextView txtPv1LCurrent;

  @NonNull
  public final TextView txtPv1Power;

  @NonNull
  public final TextView txtPv1Vol;

  @NonNull
  public final TextView txtPv2Current;

  @NonNull
  public final TextView txtPv2LCurrent;

  @NonNull
  public final TextView txtPv2Power;

  @NonNull
  public final TextView txtPv2Vol;

  @NonNull
  public final TextView txtPv3Current;

  @NonNull
  public final TextView txtPv3LCurrent;

  @NonNull
  public final TextView txtPv3Power;

  @NonNull
  public final TextView txtPv3Vol;

  @NonNull
  public final TextView txtPv4Current;

  @NonNull
  public final TextView txtPv4LCurrent;

  @NonNull
  public final TextView txtPv4Power;

  @NonNull
  public final TextView txtPv4Vol;

  @NonNull
  public final TextView txtPv5Current;

  @NonNull
  public final TextView txtPv5LCurrent;

  @NonNull
  public final TextView txtPv5Power;

  @NonNull
  public final TextView txtPv5Vol;

  @NonNull
  public final TextView txtTotalPv;

  /**
   * Reached only from bind, after all lookups succeeded; it assigns the arguments to fields in
   * declaration order and does no checking of its own.
   */
  private ItemDetailTypePbdPvBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView txtPv1Current, @NonNull TextView txtPv1LCurrent,
      @NonNull TextView txtPv1Power, @NonNull TextView txtPv1Vol, @NonNull TextView txtPv2Current,
      @NonNull TextView txtPv2LCurrent, @NonNull TextView txtPv2Power, @NonNull TextView txtPv2Vol,
      @NonNull TextView txtPv3Current, @NonNull TextView txtPv3LCurrent,
      @NonNull TextView txtPv3Power, @NonNull TextView txtPv3Vol, @NonNull TextView txtPv4Current,
      @NonNull TextView txtPv4LCurrent, @NonNull TextView txtPv4Power, @NonNull TextView txtPv4Vol,
      @NonNull TextView txtPv5Current, @NonNull TextView txtPv5LCurrent,
      @NonNull TextView txtPv5Power, @NonNull TextView txtPv5Vol, @NonNull TextView txtTotalPv) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.txtPv1Current = txtPv1Current;
    this.txtPv1LCurrent = txtPv1LCurrent;
    this.txtPv1Power = txtPv1Power;
    this.txtPv1Vol = txtPv1Vol;
    this.txtPv2Current = txtPv2Current;
    this.txtPv2LCurrent = txtPv2LCurrent;
    this.txtPv2Power = txtPv2Power;
    this.txtPv2Vol = txtPv2Vol;
    this.txtPv3Current = txtPv3Current;
    this.txtPv3LCurrent = txtPv3LCurrent;
    this.txtPv3Power = txtPv3Power;
    this.txtPv3Vol = txtPv3Vol;
    this.txtPv4Current = txtPv4Current;
    this.txtPv4LCurrent = txtPv4LCurrent;
    this.txtPv4Power = txtPv4Power;
    this.txtPv4Vol = txtPv4Vol;
    this.txtPv5Current = txtPv5Current;
    this.txtPv5LCurrent = txtPv5LCurrent;
    this.txtPv5Power = txtPv5Power;
    this.txtPv5Vol = txtPv5Vol;
    this.txtTotalPv = txtTotalPv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; without a parent the inflater creates no
   * layout params for the root.
   */
  @NonNull
  public static ItemDetailTypePbdPvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTypePbdPvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than
    // parent, which keeps the LinearLayout cast in bind valid; parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_detail_type_pbd_pv, parent, false);
    // When attaching is requested, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing view throws while the root is
    // already attached.
    return bind(root);
  }

  /**
   * Casts the root, resolves each required descendant in turn, and breaks out of the labeled block
   * on the first null; only a complete set reaches the constructor.
   */
  @NonNull
  public static ItemDetailTypePbdPvBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // The block's only normal exit is the return at its end; a break leaves id set to the lookup
    // that failed.
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout raises
      // ClassCastException even when views are also missing.
      LinearLayout llRoot = (LinearLayout) rootView;

      // Lookups run entry 1 to 5, and within an entry Current, LCurrent, Power, Vol; if
      // txt_pv3_power and txt_total_pv are both absent, the txt_pv3_power check fails first and is
      // the one reported.
      id = R.id.txt_pv1_current;
      TextView txtPv1Current = ViewBindings.findChildViewById(rootView, id);
      if (txtPv1Current == null) {
        break missingId;
      }

      id = R.id.txt_pv1_l_current;
      TextView txtPv1LCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txtPv1LCurrent == null) {
        break missingId;
      }

      id = R.id.txt_pv1_power;
      TextView txtPv1Power = ViewBindings.findChildViewById(rootView, id);
      if (txtPv1Power == null) {
        break missingId;
      }

      id = R.id.txt_pv1_vol;
      TextView txtPv1Vol = ViewBindings.findChildViewById(rootView, id);
      if (txtPv1Vol == null) {
        break missingId;
      }

      id = R.id.txt_pv2_current;
      TextView txtPv2Current = ViewBindings.findChildViewById(rootView, id);
      if (txtPv2Current == null) {
        break missingId;
      }

      id = R.id.txt_pv2_l_current;
      TextView txtPv2LCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txtPv2LCurrent == null) {
        break missingId;
      }

      id = R.id.txt_pv2_power;
      TextView txtPv2Power = ViewBindings.findChildViewById(rootView, id);
      if (txtPv2Power == null) {
        break missingId;
      }

      id = R.id.txt_pv2_vol;
      TextView txtPv2Vol = ViewBindings.findChildViewById(rootView, id);
      if (txtPv2Vol == null) {
        break missingId;
      }

      id = R.id.txt_pv3_current;
      TextView txtPv3Current = ViewBindings.findChildViewById(rootView, id);
      if (txtPv3Current == null) {
        break missingId;
      }

      id = R.id.txt_pv3_l_current;
      TextView txtPv3LCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txtPv3LCurrent == null) {
        break missingId;
      }

      id = R.id.txt_pv3_power;
      TextView txtPv3Power = ViewBindings.findChildViewById(rootView, id);
      if (txtPv3Power == null) {
        break missingId;
      }

      id = R.id.txt_pv3_vol;
      TextView txtPv3Vol = ViewBindings.findChildViewById(rootView, id);
      if (txtPv3Vol == null) {
        break missingId;
      }

      id = R.id.txt_pv4_current;
      TextView txtPv4Current = ViewBindings.findChildViewById(rootView, id);
      if (txtPv4Current == null) {
        break missingId;
      }

      id = R.id.txt_pv4_l_current;
      TextView txtPv4LCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txtPv4LCurrent == null) {
        break missingId;
      }

      id = R.id.txt_pv4_power;
      TextView txtPv4Power = ViewBindings.findChildViewById(rootView, id);
      if (txtPv4Power == null) {
        break missingId;
      }

      id = R.id.txt_pv4_vol;
      TextView txtPv4Vol = ViewBindings.findChildViewById(rootView, id);
      if (txtPv4Vol == null) {
        break missingId;
      }

      id = R.id.txt_pv5_current;
      TextView txtPv5Current = ViewBindings.findChildViewById(rootView, id);
      if (txtPv5Current == null) {
        break missingId;
      }

      id = R.id.txt_pv5_l_current;
      TextView txtPv5LCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txtPv5LCurrent == null) {
        break missingId;
      }

      id = R.id.txt_pv5_power;
      TextView txtPv5Power = ViewBindings.findChildViewById(rootView, id);
      if (txtPv5Power == null) {
        break missingId;
      }

      id = R.id.txt_pv5_vol;
      TextView txtPv5Vol = ViewBindings.findChildViewById(rootView, id);
      if (txtPv5Vol == null) {
        break missingId;
      }

      // Checked last, so a missing txt_total_pv is reported only when all twenty per-entry views
      // were found.
      id = R.id.txt_total_pv;
      TextView txtTotalPv = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPv == null) {
        break missingId;
      }

      // All locals are non-null here; the root is cast again and is the same object passed as
      // llRoot.
      return new ItemDetailTypePbdPvBinding((LinearLayout) rootView, llRoot, txtPv1Current,
          txtPv1LCurrent, txtPv1Power, txtPv1Vol, txtPv2Current, txtPv2LCurrent, txtPv2Power,
          txtPv2Vol, txtPv3Current, txtPv3LCurrent, txtPv3Power, txtPv3Vol, txtPv4Current,
          txtPv4LCurrent, txtPv4Power, txtPv4Vol, txtPv5Current, txtPv5LCurrent, txtPv5Power,
          txtPv5Vol, txtTotalPv);
    }
    // Resolves to the full resource name, for example "com.jaldatia.enerview:id/txt_pv1_current".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by this exception, never by a null return, so a caller cannot end up
    // with a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
