/*
 * Binds the views of the activity_add_or_update_station layout to final, typed fields so callers
 * can reach them without repeated id lookups. Callers use one of the inflate overloads, which
 * inflate the layout and hand its root to bind, or they call bind directly on a tree that is
 * already inflated. bind looks up eighteen child ids in a fixed order and builds the object only
 * when every one of them is found. Otherwise it throws and names the first missing id. getRoot
 * then returns the RelativeLayout at the top of that tree.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.view.EditView;
import com.jaldatia.enerview.view.HeadView;

public final class ActivityAddOrUpdateStationBinding implements ViewBinding {
  /**
   * Top of the inflated layout. bind casts its argument to RelativeLayout, so a tree with any
   * other root type fails with ClassCastException once all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor, with a view that bind has already
   * checked for null, so readers need no null checks.
   */
  @NonNull
  public final EditView etStationName;

  @NonNull
  public final EditView etStationType;

  @NonNull
  public final EditView evAddress;

  @NonNull
  public final EditView evCountry;

  @NonNull
  public final EditView evDate;

  @NonNull
  public final EditView evLat;

  @NonNull
  public final EditView evLon;

  @NonNull
  public final EditView evTimeZone;

  @NonNull
  public final HeadView header;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgStation;

  @NonNull
  public final LinearLayout llStation1;

  @NonNull
  public final LinearLayout llStation2;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView txtAddPic;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtImgName;

  @NonNull
  public final TextView txtOk;

  /**
   * Private, so instances come only from bind, which passes views that were all found under the
   * same rootView and are all non-null.
   */
  private ActivityAddOrUpdateStationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditView etStationName, @NonNull EditView etStationType, @NonNull EditView evAddress,
      @NonNull EditView evCountry, @NonNull EditView evDate, @NonNull EditView evLat,
      @NonNull EditView evLon, @NonNull EditView evTimeZone, @NonNull HeadView header,
      @NonNull ImageView imgClose, @NonNull ImageView imgStation, @NonNull LinearLayout llStation1,
      @NonNull LinearLayout llStation2, @NonNull RelativeLayout rlImg, @NonNull TextView txtAddPic,
      @NonNull TextView txtAddress, @NonNull TextView txtImgName, @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.etStationName = etStationName;
    this.etStationType = etStationType;
    this.evAddress = evAddress;
    this.evCountry = evCountry;
    this.evDate = evDate;
    this.evLat = evLat;
    this.evLon = evLon;
    this.evTimeZone = evTimeZone;
    this.header = header;
    this.imgClose = imgClose;
    this.imgStation = imgStation;
    this.llStation1 = llStation1;
    this.llStation2 = llStation2;
    this.rlImg = rlImg;
    this.txtAddPic = txtAddPic;
    this.txtAddress = txtAddress;
    this.txtImgName = txtImgName;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOrUpdateStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrUpdateStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. A given parent only supplies layout params for the root.
    // Attaching is done separately below, so bind always receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_add_or_update_station, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrUpdateStationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before the lookup. When a lookup returns null and breaks out, id
    // still holds the id of that view. The return inside the block runs only if all eighteen are
    // found.
    missingId: {
      id = R.id.et_station_name;
      // findChildViewById searches below rootView and returns null when nothing matches. Ids are
      // checked in this order, and only the first missing one is reported.
      EditView etStationName = ViewBindings.findChildViewById(rootView, id);
      if (etStationName == null) {
        break missingId;
      }

      id = R.id.et_station_type;
      EditView etStationType = ViewBindings.findChildViewById(rootView, id);
      if (etStationType == null) {
        break missingId;
      }

      id = R.id.ev_address;
      EditView evAddress = ViewBindings.findChildViewById(rootView, id);
      if (evAddress == null) {
        break missingId;
      }

      id = R.id.ev_country;
      EditView evCountry = ViewBindings.findChildViewById(rootView, id);
      if (evCountry == null) {
        break missingId;
      }

      id = R.id.ev_date;
      EditView evDate = ViewBindings.findChildViewById(rootView, id);
      if (evDate == null) {
        break missingId;
      }

      id = R.id.ev_lat;
      EditView evLat = ViewBindings.findChildViewById(rootView, id);
      if (evLat == null) {
        break missingId;
      }

      id = R.id.ev_lon;
      EditView evLon = ViewBindings.findChildViewById(rootView, id);
      if (evLon == null) {
        break missingId;
      }

      id = R.id.ev_time_zone;
      EditView evTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (evTimeZone == null) {
        break missingId;
      }

      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_station;
      ImageView imgStation = ViewBindings.findChildViewById(rootView, id);
      if (imgStation == null) {
        break missingId;
      }

      id = R.id.ll_station1;
      LinearLayout llStation1 = ViewBindings.findChildViewById(rootView, id);
      if (llStation1 == null) {
        break missingId;
      }

      id = R.id.ll_station2;
      LinearLayout llStation2 = ViewBindings.findChildViewById(rootView, id);
      if (llStation2 == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.txt_add_pic;
      TextView txtAddPic = ViewBindings.findChildViewById(rootView, id);
      if (txtAddPic == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_img_name;
      TextView txtImgName = ViewBindings.findChildViewById(rootView, id);
      if (txtImgName == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      // Reached only with every lookup non-null, which is what the constructor's non-null
      // parameters require.
      return new ActivityAddOrUpdateStationBinding((RelativeLayout) rootView, etStationName,
          etStationType, evAddress, evCountry, evDate, evLat, evLon, evTimeZone, header, imgClose,
          imgStation, llStation1, llStation2, rlImg, txtAddPic, txtAddress, txtImgName, txtOk);
    }
    // Example: if ev_date is absent but the earlier ids resolve, the block breaks with id equal to
    // R.id.ev_date. getResourceName turns it into a name of the form package:id/ev_date for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with a null field, makes a layout that lacks
    // any id fail at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
