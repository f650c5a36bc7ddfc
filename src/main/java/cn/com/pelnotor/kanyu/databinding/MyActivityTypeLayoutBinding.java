/*
 * Wraps a view tree inflated from my_activity_type_layout: a LinearLayout root holding two more
 * LinearLayouts and a TextView. inflate builds the tree, attaches it when asked, and passes it to
 * bind. bind finds the three children by ID and returns a holder with typed references, or throws
 * with the resource name of the first ID it cannot find. getRoot returns the outer root, which is
 * a separate field from the two nested layouts.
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

public final class MyActivityTypeLayoutBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final LinearLayout myActivityMainLayout;

	@NonNull
	public final TextView myActivityTypeDiaryTv;

	@NonNull
	public final LinearLayout myActivityTypeLy;

	private MyActivityTypeLayoutBinding(@NonNull LinearLayout rootLayout,
			@NonNull LinearLayout myActivityMainLayout, @NonNull TextView myActivityTypeDiaryTv,
			@NonNull LinearLayout myActivityTypeLy) {
		this.rootLayout = rootLayout;
		this.myActivityMainLayout = myActivityMainLayout;
		this.myActivityTypeDiaryTv = myActivityTypeDiaryTv;
		this.myActivityTypeLy = myActivityTypeLy;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static MyActivityTypeLayoutBinding bind(@NonNull View rootView) {
		// On the first missing view, id holds its resource ID for the error message.
		int id;
		// The three lookups run in the order below; with my_activity_type_diary_tv and
		// my_activity_type_ly both absent, only my_activity_type_diary_tv is reported.
		missingId: {
			id = R.id.my_activity_main_layout;
			// The view under my_activity_main_layout must be a LinearLayout; a different ViewGroup
			// with that ID throws ClassCastException.
			LinearLayout myActivityMainLayout = (LinearLayout) rootView.findViewById(id);
			if (myActivityMainLayout == null) {
				break missingId;
			}

			id = R.id.my_activity_type_diary_tv;
			TextView myActivityTypeDiaryTv = (TextView) rootView.findViewById(id);
			if (myActivityTypeDiaryTv == null) {
				break missingId;
			}

			id = R.id.my_activity_type_ly;
			LinearLayout myActivityTypeLy = (LinearLayout) rootView.findViewById(id);
			if (myActivityTypeLy == null) {
				break missingId;
			}

			// Reached only when all three lookups succeed, so none of the fields can be null.
			return new MyActivityTypeLayoutBinding((LinearLayout) rootView, myActivityMainLayout,
					myActivityTypeDiaryTv, myActivityTypeLy);
		}
		// getResourceName gives the "package:id/name" form of the ID that was stored last, which
		// is the one that failed.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static MyActivityTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflating without a parent leaves the root without layout params until a container adds
		// it.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MyActivityTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.my_activity_type_layout, parent, false);
		if (attachToParent) {
			// attachToParent true needs a non-null parent, since addView is called on it.
			parent.addView(root);
		}
		return bind(root);
	}
}
