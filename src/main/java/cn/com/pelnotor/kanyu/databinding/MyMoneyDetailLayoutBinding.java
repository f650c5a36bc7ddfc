/*
 * Wraps a view tree inflated from my_money_detail_layout: a LinearLayout root with one FrameLayout
 * child, contentContainer. inflate builds the tree, adds it to the parent when asked, and passes
 * it to bind. bind finds the child by ID and returns a holder that references it, or throws with
 * that ID's resource name if it is absent.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class MyMoneyDetailLayoutBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final FrameLayout contentContainer;

	private MyMoneyDetailLayoutBinding(@NonNull LinearLayout rootLayout,
			@NonNull FrameLayout contentContainer) {
		this.rootLayout = rootLayout;
		this.contentContainer = contentContainer;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static MyMoneyDetailLayoutBinding bind(@NonNull View rootView) {
		// On the first missing view, id holds its resource ID for the error message.
		int id;
		// With a single required child, the block holds one check, and any error message always
		// names contentContainer.
		missingId: {
			id = R.id.contentContainer;
			// The view under contentContainer must be a FrameLayout, or this cast throws
			// ClassCastException.
			FrameLayout contentContainer = (FrameLayout) rootView.findViewById(id);
			if (contentContainer == null) {
				break missingId;
			}

			// The root must be a LinearLayout for this cast to succeed.
			return new MyMoneyDetailLayoutBinding((LinearLayout) rootView, contentContainer);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static MyMoneyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MyMoneyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent builds layout params only, because attachToRoot is false here; attaching
		// is done below.
		View root = inflater.inflate(R.layout.my_money_detail_layout, parent, false);
		if (attachToParent) {
			// parent must be non-null when attachToParent is true.
			parent.addView(root);
		}
		return bind(root);
	}
}
