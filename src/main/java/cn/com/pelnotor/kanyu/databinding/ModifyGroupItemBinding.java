/*
 * Wraps a view tree inflated from modify_group_item: a LinearLayout root with an
 * AppCompatImageView and a TextView. inflate builds and optionally attaches the tree, then bind
 * finds both children by ID and returns a holder with typed references. If either child is
 * missing, bind throws with the resource name of the first ID not found.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ModifyGroupItemBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final AppCompatImageView modifyGroupIv;

	@NonNull
	public final TextView modifyGroupName;

	private ModifyGroupItemBinding(@NonNull LinearLayout rootLayout,
			@NonNull AppCompatImageView modifyGroupIv, @NonNull TextView modifyGroupName) {
		this.rootLayout = rootLayout;
		this.modifyGroupIv = modifyGroupIv;
		this.modifyGroupName = modifyGroupName;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ModifyGroupItemBinding bind(@NonNull View rootView) {
		// On the first missing view, id holds its resource ID for the error message.
		int id;
		// modify_group_iv is checked before modify_group_name, so when both are absent the message
		// names modify_group_iv.
		missingId: {
			id = R.id.modify_group_iv;
			// The view under modify_group_iv must be an AppCompatImageView or a subclass of it; a
			// plain ImageView fails this cast.
			AppCompatImageView modifyGroupIv = (AppCompatImageView) rootView.findViewById(id);
			if (modifyGroupIv == null) {
				break missingId;
			}

			id = R.id.modify_group_name;
			TextView modifyGroupName = (TextView) rootView.findViewById(id);
			if (modifyGroupName == null) {
				break missingId;
			}

			// The root must be a LinearLayout, or this cast throws ClassCastException.
			return new ModifyGroupItemBinding((LinearLayout) rootView, modifyGroupIv, modifyGroupName);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ModifyGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
		// The no-parent form never attaches, so the caller must add getRoot to a container itself.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ModifyGroupItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false, so the returned view is the layout root, the only kind
		// bind can cast.
		View root = inflater.inflate(R.layout.modify_group_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
