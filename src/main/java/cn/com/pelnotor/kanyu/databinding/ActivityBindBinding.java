/*
 * Binds the activity_bind layout to typed fields for three row containers and their three text
 * views. The rows use the ids rl_bind_phone, rl_bind_qq and rl_bind_wx, and the texts use the
 * matching tv_bind ids. inflate loads the layout and calls bind. bind checks the six ids in order
 * and throws a NullPointerException naming the first missing one; otherwise it returns an
 * immutable binding.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

/**
 * <p>Describes the XML layout {@code activity_bind.xml}</p>
 * @see ActivityBindBinding#inflate(android.view.LayoutInflater) inflate
 * @see ActivityBindBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean) inflate
 * @see ActivityBindBinding#bind(View) bind */
public final class ActivityBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The view with id rl_bind_phone, typed as LinearLayout; a view of another class under that id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout phoneRow;

  @NonNull
  public final LinearLayout qqRow;

  @NonNull
  public final LinearLayout wxRow;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView qqText;

  @NonNull
  public final TextView wxText;

  /**
   * Called only from bind, once all six lookups have returned a view.
   */
  private ActivityBindBinding(@NonNull LinearLayout root, @NonNull LinearLayout phoneRow,
      @NonNull LinearLayout qqRow, @NonNull LinearLayout wxRow, @NonNull TextView phoneText,
      @NonNull TextView qqText, @NonNull TextView wxText) {
    this.root = root;
    this.phoneRow = phoneRow;
    this.qqRow = qqRow;
    this.wxRow = wxRow;
    this.phoneText = phoneText;
    this.qqText = qqText;
    this.wxText = wxText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Rows are checked before texts. If both rl_bind_wx and tv_bind_phone were missing, the
    // message would name rl_bind_wx, the earlier of the two.
    missingId: {
      id = R.id.rl_bind_phone;
      LinearLayout phoneRow = rootView.findViewById(id);
      if (phoneRow == null) {
        break missingId;
      }

      id = R.id.rl_bind_qq;
      LinearLayout qqRow = rootView.findViewById(id);
      if (qqRow == null) {
        break missingId;
      }

      id = R.id.rl_bind_wx;
      LinearLayout wxRow = rootView.findViewById(id);
      if (wxRow == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_bind_qq;
      TextView qqText = rootView.findViewById(id);
      if (qqText == null) {
        break missingId;
      }

      id = R.id.tv_bind_wx;
      TextView wxText = rootView.findViewById(id);
      if (wxText == null) {
        break missingId;
      }

      return new ActivityBindBinding((LinearLayout) rootView, phoneRow, qqRow, wxRow, phoneText,
          qqText, wxText);
    }
    // Resolves the id left by the break into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
