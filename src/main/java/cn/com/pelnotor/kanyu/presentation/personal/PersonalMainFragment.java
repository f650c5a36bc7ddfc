/*
 * An empty Fragment subclass that adds no behaviour of its own.
 */
package cn.com.pelnotor.kanyu.presentation.personal;

import androidx.fragment.app.Fragment;

public class PersonalMainFragment extends Fragment {
}
