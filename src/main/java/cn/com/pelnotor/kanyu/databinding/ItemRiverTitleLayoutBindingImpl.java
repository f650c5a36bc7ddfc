/*
 * Implements the river title binding, where the only variable is a text shown in a TextView. The
 * constructor resolves every view once through mapBindings and then calls invalidateAll. Writes go
 * through setText, which stores the value, sets bit 1 of dirtyFlags and requests a rebind.
 * executeBindings swaps the flags for zero inside a synchronized block and applies the text when
 * bit 1 or bit 2 is set. Reads and writes of dirtyFlags all lock on this object.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;

public class ItemRiverTitleLayoutBindingImpl extends ItemRiverTitleLayoutBinding {

	@Nullable
	private static final IncludedLayouts includedLayouts= null;
	@Nullable
	private static final SparseIntArray viewIds= new SparseIntArray();

	static {
		// Assigns slots 2 to 4 of the bindings array to the title layout, title image and
		// RecyclerView. The constructor casts each slot to that view type.
		viewIds.put(R.id.river_title_layout, 2);
		viewIds.put(R.id.river_title_image, 3);
		viewIds.put(R.id.river_title_rv, 4);

	}

	// views
	@NonNull
	private final LinearLayout boundLayout;
	@NonNull
	private final TextView boundText;

	// variables
	private long dirtyFlags= -1;

	public ItemRiverTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
		
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if(dirtyFlags != 0 ) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags= 2;
		}
	requestRebind();
	}

	@Override
	public boolean setVariable(int id, @Nullable Object variable) {
		boolean updated= true;
		// Id 26 is the one variable this binding knows. Other ids return false and change nothing.
		if(26 == id) {
			setText((String) variable);
		}else {
			updated= false;
		}
		return updated;
	}

	@Override
	public void setText(@Nullable String Text) {
		this.mText= Text;
		synchronized (this) {
			// OR keeps any bit already set. If invalidateAll left 2 pending, setText makes it 3
			// rather than replacing it.
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(26);
	super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags= 0;
		synchronized (this) {
			dirtyFlags= this.dirtyFlags;
			// Clearing inside the lock means a setText that runs after this point sets its bit
			// again, so its text is applied on the next rebind instead of being lost.
			this.dirtyFlags= 0;
		}
		String Text= this.mText;
		if((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.boundText, Text);
		}
	}

	private ItemRiverTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
		super(bindingComponent, root, 0
			,(AppCompatImageView) bindings[3]
			,(LinearLayout) bindings[2]
			,(RecyclerView) bindings[4]
			);
		this.boundLayout= (LinearLayout) bindings[0];
		// Clears the tags so these views no longer carry the markers used to find them.
		this.boundLayout.setTag(null);
		this.boundText= (TextView) bindings[1];
		this.boundText.setTag(null);
		setRootTag(root);
	invalidateAll();
	}
}
