/*
 * Binds the adapter_question_identification layout, whose LinearLayout root must contain a
 * PlantIdentificationView under user_list. inflate builds the tree, and bind resolves that single
 * view or throws naming the id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.label.PlantIdentificationView;

public final class AdapterQuestionIdentificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById's generic result is cast to PlantIdentificationView. A different view class under
   * user_list therefore throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final PlantIdentificationView userList;

  private AdapterQuestionIdentificationBinding(@NonNull LinearLayout rootView,
      @NonNull PlantIdentificationView userList) {
    this.rootView = rootView;
    this.userList = userList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuestionIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Either way the returned binding wraps the
   * inflated root, not the parent.
   */
  @NonNull
  public static AdapterQuestionIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_question_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuestionIdentificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.user_list;
      PlantIdentificationView userList = rootView.findViewById(id);
      if (userList == null) {
        break missingId;
      }

      // Requires a LinearLayout root. With only one lookup, the exception path is reached only
      // when user_list is absent.
      return new AdapterQuestionIdentificationBinding((LinearLayout) rootView, userList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
