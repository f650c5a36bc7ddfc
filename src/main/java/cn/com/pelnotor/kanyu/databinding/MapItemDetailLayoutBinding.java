/*
 * Wraps a view tree inflated from map_item_detail_layout: a LinearLayout root with a
 * CircleImageView, an ImageView and four TextViews. A holder comes either from inflate, which
 * builds the tree and hands it to bind, or from bind called directly on a tree that already
 * exists. In both cases all six children must be found, or bind throws before any holder is built.
 * After that the public final fields keep the same view references for the life of the holder.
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
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public final class MapItemDetailLayoutBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final CircleImageView ivAvatar;

	@NonNull
	public final ImageView ivPic;

	@NonNull
	public final TextView tvLoc;

	@NonNull
	public final TextView tvNickname;

	@NonNull
	public final TextView tvTime;

	@NonNull
	public final TextView tvTitle;

	private MapItemDetailLayoutBinding(@NonNull LinearLayout rootLayout,
			@NonNull CircleImageView ivAvatar, @NonNull ImageView ivPic, @NonNull TextView tvLoc,
			@NonNull TextView tvNickname, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
		this.rootLayout = rootLayout;
		this.ivAvatar = ivAvatar;
		this.ivPic = ivPic;
		this.tvLoc = tvLoc;
		this.tvNickname = tvNickname;
		this.tvTime = tvTime;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static MapItemDetailLayoutBinding bind(@NonNull View rootView) {
		// On the first missing view, id holds its resource ID for the error message.
		int id;
		// The six lookups run in the order below, and the first null one ends the block, so the
		// error names the earliest missing ID; a tree lacking both iv_pic and tv_title reports
		// iv_pic.
		missingId: {
			id = R.id.iv_avatar;
			// The view stored under iv_avatar must be a CircleImageView; a plain ImageView with
			// that ID fails this cast with ClassCastException.
			CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
			if (ivAvatar == null) {
				break missingId;
			}

			id = R.id.iv_pic;
			ImageView ivPic = (ImageView) rootView.findViewById(id);
			if (ivPic == null) {
				break missingId;
			}

			id = R.id.tv_loc;
			TextView tvLoc = (TextView) rootView.findViewById(id);
			if (tvLoc == null) {
				break missingId;
			}

			id = R.id.tv_nickname;
			TextView tvNickname = (TextView) rootView.findViewById(id);
			if (tvNickname == null) {
				break missingId;
			}

			id = R.id.tv_time;
			TextView tvTime = (TextView) rootView.findViewById(id);
			if (tvTime == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = (TextView) rootView.findViewById(id);
			if (tvTitle == null) {
				break missingId;
			}

			// Reached only when every lookup returned a view, so each field of the holder is
			// non-null, as its annotation says.
			return new MapItemDetailLayoutBinding((LinearLayout) rootView, ivAvatar, ivPic, tvLoc,
					tvNickname, tvTime, tvTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static MapItemDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the inflater builds no layout params for the root, so its layout_
		// attributes take effect only once a container adds it with its own params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MapItemDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.map_item_detail_layout, parent, false);
		// attachToParent true requires a non-null parent, because addView is then called on it
		// directly.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
