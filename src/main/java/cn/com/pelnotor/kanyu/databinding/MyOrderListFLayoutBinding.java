/*
 * Wraps a view tree inflated from my_order_list_f_layout: a LinearLayout root holding an
 * OrderPageIndicator and a ViewPager. inflate builds the tree, adds it to the parent when asked,
 * and passes it to bind. bind finds both children by ID and returns a holder with typed
 * references, or throws with the resource name of the first ID it cannot find.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.OrderPageIndicator;

public final class MyOrderListFLayoutBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final OrderPageIndicator indicator;

	@NonNull
	public final ViewPager viewPager;

	private MyOrderListFLayoutBinding(@NonNull LinearLayout rootLayout,
			@NonNull OrderPageIndicator indicator, @NonNull ViewPager viewPager) {
		this.rootLayout = rootLayout;
		this.indicator = indicator;
		this.viewPager = viewPager;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static MyOrderListFLayoutBinding bind(@NonNull View rootView) {
		// On the first missing view, id holds its resource ID for the error message.
		int id;
		// indicator is checked before vp, so when both are absent the message names indicator.
		missingId: {
			id = R.id.indicator;
			// The view under indicator must be an OrderPageIndicator; any other type with that ID
			// fails this cast.
			OrderPageIndicator indicator = (OrderPageIndicator) rootView.findViewById(id);
			if (indicator == null) {
				break missingId;
			}

			// The view pager is found under the ID vp but stored in the field viewPager, so the
			// layout must use vp.
			id = R.id.vp;
			ViewPager viewPager = (ViewPager) rootView.findViewById(id);
			if (viewPager == null) {
				break missingId;
			}

			// Reached only when both lookups succeed; the root must be a LinearLayout, or this
			// cast throws.
			return new MyOrderListFLayoutBinding((LinearLayout) rootView, indicator, viewPager);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static MyOrderListFLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MyOrderListFLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot false returns the layout root itself rather than the parent.
		View root = inflater.inflate(R.layout.my_order_list_f_layout, parent, false);
		if (attachToParent) {
			// attachToParent true needs a non-null parent, because addView is called on it.
			parent.addView(root);
		}
		return bind(root);
	}
}
