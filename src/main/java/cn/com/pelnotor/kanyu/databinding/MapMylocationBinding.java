/*
 * Wraps a view tree inflated from map_mylocation, whose FrameLayout root is the only view the
 * holder keeps. bind only checks and casts that root, since no child is looked up, and inflate
 * feeds it the tree it has just built.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class MapMylocationBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootLayout;

	private MapMylocationBinding(@NonNull FrameLayout rootLayout) {
		this.rootLayout = rootLayout;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static MapMylocationBinding bind(@NonNull View rootView) {
		// @NonNull is not enforced at run time, so this check turns a null argument into a
		// NullPointerException with the message "rootView".
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// A root that is not a FrameLayout fails this cast.
		return new MapMylocationBinding((FrameLayout) rootView);
	}

	@NonNull
	public static MapMylocationBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MapMylocationBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot false makes the inflater return the FrameLayout root itself, which is what
		// bind expects.
		View root = inflater.inflate(R.layout.map_mylocation, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
