/*
 * Wraps a view tree inflated from my_flower_layout: a RelativeLayout root with a FrameLayout and
 * an EditText. inflate builds the tree, optionally adds it to a parent, and calls bind. bind finds
 * both children by ID and returns a holder with typed references, or throws naming the first
 * missing ID.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class MyFlowerLayoutBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootLayout;

	@NonNull
	public final FrameLayout contentContainer;

	@NonNull
	public final EditText etFlower;

	private MyFlowerLayoutBinding(@NonNull RelativeLayout rootLayout,
			@NonNull FrameLayout contentContainer, @NonNull EditText etFlower) {
		this.rootLayout = rootLayout;
		this.contentContainer = contentContainer;
		this.etFlower = etFlower;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static MyFlowerLayoutBinding bind(@NonNull View rootView) {
		// On the first missing view, id holds its resource ID for the error message.
		int id;
		// contentContainer is looked up before et_flower, so if both are missing the message names
		// contentContainer.
		missingId: {
			id = R.id.contentContainer;
			FrameLayout contentContainer = (FrameLayout) rootView.findViewById(id);
			if (contentContainer == null) {
				break missingId;
			}

			id = R.id.et_flower;
			// The view under et_flower must be an EditText or a subclass of it, or this cast
			// throws.
			EditText etFlower = (EditText) rootView.findViewById(id);
			if (etFlower == null) {
				break missingId;
			}

			// Unlike most roots here, this one is cast to RelativeLayout; a root of another type
			// throws ClassCastException.
			return new MyFlowerLayoutBinding((RelativeLayout) rootView, contentContainer, etFlower);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static MyFlowerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MyFlowerLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot false returns the RelativeLayout root itself rather than the parent.
		View root = inflater.inflate(R.layout.my_flower_layout, parent, false);
		if (attachToParent) {
			// A true attachToParent with a null parent throws here.
			parent.addView(root);
		}
		return bind(root);
	}
}
