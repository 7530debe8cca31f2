/*
 * Binds an item_time_slot layout whose root is a LinearLayout, exposing its edit field, image,
 * text views, containers and bottom line as typed fields. inflate creates the layout and calls
 * bind. bind checks each required child in order and throws a NullPointerException naming the
 * first id it cannot find. Unlike the other children, llRoot is not looked up at all: it is the
 * root view itself.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class ItemTimeSlotBinding implements ViewBinding {
  /**
   * Root of the layout as a LinearLayout. It is the same object exposed through llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editPower;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final LinearLayout llAllContainer;

  @NonNull
  public final LinearLayout llPowerContainer;

  /**
   * Set from rootView in bind, so llRoot == getRoot() always holds for a constructed binding.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTimeContainer;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtStartTime;

  @NonNull
  public final View viewBottomLine;

  private ItemTimeSlotBinding(@NonNull LinearLayout rootView, @NonNull EditText editPower,
      @NonNull ImageView imgTime, @NonNull LinearLayout llAllContainer,
      @NonNull LinearLayout llPowerContainer, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llTimeContainer, @NonNull TextView txtEndTime,
      @NonNull TextView txtNumber, @NonNull TextView txtStartTime, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.editPower = editPower;
    this.imgTime = imgTime;
    this.llAllContainer = llAllContainer;
    this.llPowerContainer = llPowerContainer;
    this.llRoot = llRoot;
    this.llTimeContainer = llTimeContainer;
    this.txtEndTime = txtEndTime;
    this.txtNumber = txtNumber;
    this.txtStartTime = txtStartTime;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params fit parent. Attaching, when
    // requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeSlotBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // The first failed lookup breaks out with id still set to its resource id. All later lookups
    // are then skipped.
    missingId: {
      id = R.id.edit_power;
      EditText editPower = ViewBindings.findChildViewById(rootView, id);
      if (editPower == null) {
        break missingId;
      }

      id = R.id.img_time;
      ImageView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
        break missingId;
      }

      id = R.id.ll_all_container;
      LinearLayout llAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAllContainer == null) {
        break missingId;
      }

      id = R.id.ll_power_container;
      LinearLayout llPowerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPowerContainer == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, since a descendant search would not
      // return rootView itself. The cast throws ClassCastException if the root is not a
      // LinearLayout. id is left unchanged here because this step cannot fail by returning null.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_time_container;
      LinearLayout llTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimeContainer == null) {
        break missingId;
      }

      id = R.id.txt_end_time;
      TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_start_time;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. rootView is passed both as the root and as
      // llRoot.
      return new ItemTimeSlotBinding((LinearLayout) rootView, editPower, imgTime, llAllContainer,
          llPowerContainer, llRoot, llTimeContainer, txtEndTime, txtNumber, txtStartTime,
          viewBottomLine);
    }
    // Builds the exception text from the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
