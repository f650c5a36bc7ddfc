/*
 * Wraps a view tree inflated from map_hot_top_plants_item_layout: a LinearLayout root holding a
 * CircleImageView, a TextView and a plain View. inflate builds the tree, attaches it to the parent
 * if asked, and passes it to bind. bind looks up each child by ID and returns a holder whose
 * public fields give typed access without further lookups, or it throws naming the first ID it
 * could not find.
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
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public final class MapHotTopPlantsItemLayoutBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final CircleImageView ivHotTopPlant;

	@NonNull
	public final TextView tvName;

	@NonNull
	public final View vLine;

	private MapHotTopPlantsItemLayoutBinding(@NonNull LinearLayout rootLayout,
			@NonNull CircleImageView ivHotTopPlant, @NonNull TextView tvName, @NonNull View vLine) {
		this.rootLayout = rootLayout;
		this.ivHotTopPlant = ivHotTopPlant;
		this.tvName = tvName;
		this.vLine = vLine;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static MapHotTopPlantsItemLayoutBinding bind(@NonNull View rootView) {
		// On the first missing view, id holds its resource ID for the error message.
		int id;
		// Lookups run in field order and each break skips the rest, so if both tv_name and v_line
		// are absent the message names only tv_name.
		missingId: {
			id = R.id.iv_hot_top_plant;
			CircleImageView ivHotTopPlant = (CircleImageView) rootView.findViewById(id);
			if (ivHotTopPlant == null) {
				break missingId;
			}

			id = R.id.tv_name;
			TextView tvName = (TextView) rootView.findViewById(id);
			if (tvName == null) {
				break missingId;
			}

			id = R.id.v_line;
			View vLine = rootView.findViewById(id);
			if (vLine == null) {
				break missingId;
			}

			// The cast assumes the layout root is a LinearLayout; any other root type fails here
			// with ClassCastException instead of the missing-view message.
			return new MapHotTopPlantsItemLayoutBinding((LinearLayout) rootView, ivHotTopPlant,
					tvName, vLine);
		}
		// getResourceName turns the int ID into a "package:type/entry" string, so a tree without
		// v_line gives a message ending in "id/v_line".
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static MapHotTopPlantsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MapHotTopPlantsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent lets the inflater build layout params for the root from its layout_
		// attributes, while attachToRoot false makes it return the root itself rather than the
		// parent.
		View root = inflater.inflate(R.layout.map_hot_top_plants_item_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
