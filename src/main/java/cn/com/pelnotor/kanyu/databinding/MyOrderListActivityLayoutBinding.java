/*
 * Wraps a view tree inflated from my_order_list_activity_layout: a LinearLayout root with one
 * FrameLayout child, contentContainer. inflate builds the tree, optionally attaches it, and calls
 * bind. bind looks the child up by ID and returns a holder with a typed reference to it, or throws
 * naming the ID if the lookup fails.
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

public final class MyOrderListActivityLayoutBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final FrameLayout contentContainer;

	private MyOrderListActivityLayoutBinding(@NonNull LinearLayout rootLayout,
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
	public static MyOrderListActivityLayoutBinding bind(@NonNull View rootView) {
		// On the first missing view, id holds its resource ID for the error message.
		int id;
		// Only contentContainer is required, so this block either builds the holder or falls
		// through to the throw for that one ID.
		missingId: {
			id = R.id.contentContainer;
			// The R.id.contentContainer value is shared by every layout that declares that ID;
			// findViewById searches only this root's own tree.
			FrameLayout contentContainer = (FrameLayout) rootView.findViewById(id);
			if (contentContainer == null) {
				break missingId;
			}

			// A root that is not a LinearLayout fails this cast with ClassCastException.
			return new MyOrderListActivityLayoutBinding((LinearLayout) rootView, contentContainer);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static MyOrderListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		// The one-argument form never attaches, so the caller must add getRoot to a container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MyOrderListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot false makes inflate return the layout root, the view bind expects.
		View root = inflater.inflate(R.layout.my_order_list_activity_layout, parent, false);
		if (attachToParent) {
			// When attachToParent is true, a null parent throws here.
			parent.addView(root);
		}
		return bind(root);
	}
}
