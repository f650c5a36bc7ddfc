/*
 * Binds the collection_money_layout layout, whose root is a LinearLayout, to two TextView and four
 * EditText fields. inflate builds the view tree and passes its root to bind. bind can also be
 * called on a tree that was already inflated; it finds each child by ID and either returns an
 * instance with every field set or throws naming the first ID it could not find. An instance only
 * holds references, so its fields stay tied to the tree it was bound from.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class CollectionMoneyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addAddressSave;

  @NonNull
  public final TextView banksAccountType;

  @NonNull
  public final EditText banksCard;

  @NonNull
  public final EditText banksFullName;

  @NonNull
  public final EditText banksName;

  @NonNull
  public final EditText banksUserName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CollectionMoneyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addAddressSave, @NonNull TextView banksAccountType,
      @NonNull EditText banksCard, @NonNull EditText banksFullName, @NonNull EditText banksName,
      @NonNull EditText banksUserName) {
    this.rootView = rootView;
    this.addAddressSave = addAddressSave;
    this.banksAccountType = banksAccountType;
    this.banksCard = banksCard;
    this.banksFullName = banksFullName;
    this.banksName = banksName;
    this.banksUserName = banksUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionMoneyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters and the
   * root is added by hand below. Passing true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static CollectionMoneyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collection_money_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionMoneyLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.add_address_save;
      TextView addAddressSave = rootView.findViewById(id);
      if (addAddressSave == null) {
        break missingId;
      }

      id = R.id.banks_account_type;
      TextView banksAccountType = rootView.findViewById(id);
      if (banksAccountType == null) {
        break missingId;
      }

      id = R.id.banks_card;
      EditText banksCard = rootView.findViewById(id);
      if (banksCard == null) {
        break missingId;
      }

      id = R.id.banks_full_name;
      EditText banksFullName = rootView.findViewById(id);
      if (banksFullName == null) {
        break missingId;
      }

      id = R.id.banks_name;
      EditText banksName = rootView.findViewById(id);
      if (banksName == null) {
        break missingId;
      }

      id = R.id.banks_user_name;
      EditText banksUserName = rootView.findViewById(id);
      if (banksUserName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding a root of any other type
      // gets this far and then throws ClassCastException.
      return new CollectionMoneyLayoutBinding((LinearLayout) rootView, addAddressSave,
          banksAccountType, banksCard, banksFullName, banksName, banksUserName);
    }
    // id still holds the last ID tried, which is the one that failed. For example, a missing
    // banks_card gives a resource name of the form package:id/banks_card in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
