/*
 * Holds typed references to the seven required child views of the activity_abount_us layout under
 * its LinearLayout root. Both inflate overloads create the view tree and hand it to bind. bind
 * looks up each child by ID in a fixed order and either builds the holder or throws naming the
 * first absent one.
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
import com.jaldatia.enerview.view.BasicItemView;
import com.jaldatia.enerview.view.HeadView;

public final class ActivityAbountUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BasicItemView contactUs;

  @NonNull
  public final HeadView header;

  @NonNull
  public final BasicItemView privacyPolicy;

  @NonNull
  public final TextView txtUpgrade;

  @NonNull
  public final TextView txtVersion;

  @NonNull
  public final BasicItemView userAgreement;

  @NonNull
  public final BasicItemView website;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityAbountUsBinding(@NonNull LinearLayout rootView,
      @NonNull BasicItemView contactUs, @NonNull HeadView header,
      @NonNull BasicItemView privacyPolicy, @NonNull TextView txtUpgrade,
      @NonNull TextView txtVersion, @NonNull BasicItemView userAgreement,
      @NonNull BasicItemView website) {
    this.rootView = rootView;
    this.contactUs = contactUs;
    this.header = header;
    this.privacyPolicy = privacyPolicy;
    this.txtUpgrade = txtUpgrade;
    this.txtVersion = txtVersion;
    this.userAgreement = userAgreement;
    this.website = website;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbountUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbountUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params. The view is added
    // afterwards only on request, and parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_abount_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbountUsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.contact_us;
      // The generic lookup takes its type from the assignment. A view of another class under this
      // ID therefore throws ClassCastException instead of being reported missing.
      BasicItemView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      BasicItemView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.txt_upgrade;
      TextView txtUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgrade == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      BasicItemView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.website;
      BasicItemView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root is cast, so a root that is not a
      // LinearLayout throws ClassCastException.
      return new ActivityAbountUsBinding((LinearLayout) rootView, contactUs, header, privacyPolicy,
          txtUpgrade, txtVersion, userAgreement, website);
    }
    // id still holds the ID of the failing lookup. For example, if privacy_policy is absent after
    // contact_us and header were found, the message ends in package:id/privacy_policy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
