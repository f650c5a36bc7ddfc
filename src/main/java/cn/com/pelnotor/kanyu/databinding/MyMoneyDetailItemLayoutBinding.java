/*
 * Wraps a view tree inflated from my_money_detail_item_layout, keeping only its RelativeLayout
 * root and no child references. bind checks the root for null and casts it, and inflate builds the
 * tree, optionally adds it to a parent, then calls bind.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class MyMoneyDetailItemLayoutBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootLayout;

	private MyMoneyDetailItemLayoutBinding(@NonNull RelativeLayout rootLayout) {
		this.rootLayout = rootLayout;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static MyMoneyDetailItemLayoutBinding bind(@NonNull View rootView) {
		// @NonNull is only an annotation, so this check gives a NullPointerException with the
		// message "rootView" when null is passed.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// A root that is not a RelativeLayout fails this cast.
		return new MyMoneyDetailItemLayoutBinding((RelativeLayout) rootView);
	}

	@NonNull
	public static MyMoneyDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MyMoneyDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// With attachToRoot false, the inflater returns the layout root, which is the view bind
		// casts.
		View root = inflater.inflate(R.layout.my_money_detail_item_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
