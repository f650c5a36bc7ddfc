/*
 * Gives typed access to the fragment_serverip_setting layout, whose LinearLayout root must contain
 * an EditText, a TextView and a Button with the IDs server_ip, server_ip_build_version and
 * server_ip_save. inflate creates the view tree, and bind resolves the three views by ID. If any
 * of them is absent, bind throws a NullPointerException naming the first one not found.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class FragmentServeripSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buildVersionText;

  @NonNull
  public final EditText serverIp;

  @NonNull
  public final Button serverIpSave;

  private FragmentServeripSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buildVersionText, @NonNull EditText serverIp,
      @NonNull Button serverIpSave) {
    this.rootView = rootView;
    this.buildVersionText = buildVersionText;
    this.serverIp = serverIp;
    this.serverIpSave = serverIpSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServeripSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServeripSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the returned view is the layout root. It is added to
    // parent only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_serverip_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServeripSettingBinding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Views are looked up in the order server_ip, server_ip_build_version, server_ip_save. If
    // several are missing, id holds the first of them when the block is left, and that is the one
    // reported.
    missingId: {
      id = R.id.server_ip;
      EditText serverIp = rootView.findViewById(id);
      if (serverIp == null) {
        break missingId;
      }

      id = R.id.server_ip_build_version;
      TextView buildVersionText = rootView.findViewById(id);
      if (buildVersionText == null) {
        break missingId;
      }

      id = R.id.server_ip_save;
      Button serverIpSave = rootView.findViewById(id);
      if (serverIpSave == null) {
        break missingId;
      }

      // Lookup order and constructor argument order differ, but each value goes to its matching
      // field, so only the error message depends on the lookup order. The cast requires a
      // LinearLayout root.
      return new FragmentServeripSettingBinding((LinearLayout) rootView, buildVersionText, serverIp,
          serverIpSave);
    }
    // For example, a layout lacking server_ip_save yields a message whose name ends in
    // id/server_ip_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
