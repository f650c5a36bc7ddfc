/*
 * Wraps a view tree inflated from mo_ban_item_try: a LinearLayout root with a RoundRectImageView,
 * an ImageView and two TextViews. inflate builds the tree, adds it to the parent when asked, and
 * passes it to bind. bind finds the four children by ID, in order, and returns a holder with typed
 * references, or throws naming the first ID it could not find. getRoot returns the same root view
 * that bind was given.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class MoBanItemTryBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final RoundRectImageView moBanCheck;

	@NonNull
	public final TextView moBanCheckTv;

	@NonNull
	public final ImageView moBanImage;

	@NonNull
	public final TextView moBanName;

	private MoBanItemTryBinding(@NonNull LinearLayout rootLayout,
			@NonNull RoundRectImageView moBanCheck, @NonNull TextView moBanCheckTv,
			@NonNull ImageView moBanImage, @NonNull TextView moBanName) {
		this.rootLayout = rootLayout;
		this.moBanCheck = moBanCheck;
		this.moBanCheckTv = moBanCheckTv;
		this.moBanImage = moBanImage;
		this.moBanName = moBanName;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static MoBanItemTryBinding bind(@NonNull View rootView) {
		// On the first missing view, id holds its resource ID for the error message.
		int id;
		// Order matters only for the error: with mo_ban_image and mo_ban_name both absent,
		// mo_ban_image is the one reported.
		missingId: {
			id = R.id.mo_ban_check;
			// The view under mo_ban_check must be a RoundRectImageView; any other type with that
			// ID throws ClassCastException here rather than the missing-view error.
			RoundRectImageView moBanCheck = (RoundRectImageView) rootView.findViewById(id);
			if (moBanCheck == null) {
				break missingId;
			}

			id = R.id.mo_ban_check_tv;
			TextView moBanCheckTv = (TextView) rootView.findViewById(id);
			if (moBanCheckTv == null) {
				break missingId;
			}

			id = R.id.mo_ban_image;
			ImageView moBanImage = (ImageView) rootView.findViewById(id);
			if (moBanImage == null) {
				break missingId;
			}

			id = R.id.mo_ban_name;
			TextView moBanName = (TextView) rootView.findViewById(id);
			if (moBanName == null) {
				break missingId;
			}

			// Reached only after all four lookups succeed, so every public field of the new holder
			// is non-null.
			return new MoBanItemTryBinding((LinearLayout) rootView, moBanCheck, moBanCheckTv,
					moBanImage, moBanName);
		}
		// getResourceName maps the int ID back to its "package:id/name" form for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static MoBanItemTryBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MoBanItemTryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent, which may be null, is used only to build layout params; attaching is left to
		// the addView call below.
		View root = inflater.inflate(R.layout.mo_ban_item_try, parent, false);
		if (attachToParent) {
			// parent must be non-null when attachToParent is true, or this call throws.
			parent.addView(root);
		}
		return bind(root);
	}
}
