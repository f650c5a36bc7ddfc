/*
 * Shows the fragment_user_list layout with no further setup. newInstance attaches the bundle as
 * arguments only when it is not null, and newDefaultInstance passes an empty bundle, so fragments
 * made through it always have arguments. onCreateView keeps the inflated root in rootView.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;

public class UserListFragment extends BaseFragment {
  private View rootView;

  public static UserListFragment newInstance(Bundle bundle) {
    UserListFragment fragment = new UserListFragment();
    if (bundle != null) {
      fragment.setArguments(bundle);
    }
    return fragment;
  }

  public static UserListFragment newDefaultInstance() {
    Bundle bundle = new Bundle();
    return newInstance(bundle);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_user_list, container, false);
    return rootView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }
}
