/*
 * Implements the river layout binding with a single variable, the text, which is shown in a
 * TextView inside the root layout. setText and invalidateAll set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock, then copies the
 * stored text into the view when either bit is set. The views are located once in the constructor
 * through mapBindings and kept in final fields.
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

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;

public class ItemRiverLayoutBindingImpl extends ItemRiverLayoutBinding {

	@Nullable
	private static final IncludedLayouts includedLayouts= null;
	@Nullable
	private static final SparseIntArray viewIds= new SparseIntArray();

	static {
		// Maps view ids to their slots in the bindings array given to the private constructor.
		// Slots 0 and 1, not listed here, hold the root layout and the text view.
		viewIds.put(R.id.river_title_layout, 2);
		viewIds.put(R.id.river_title_image, 3);
		viewIds.put(R.id.river_gv, 4);

	}

	// views
	@NonNull
	private final LinearLayout boundLayout;
	@NonNull
	private final TextView boundText;

	// variables
	private long dirtyFlags= -1;

	public ItemRiverLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Five slots is one more than the highest index, 4, used in viewIds.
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
		// Only variable id 26 is accepted. Any other id leaves the binding untouched and returns
		// false, so the caller can tell the variable was ignored.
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
			this.dirtyFlags= 0;
		}
		String Text= this.mText;
		// The mask 0x3 covers bit 1 from setText and bit 2 from invalidateAll. For example, a
		// setText after a finished bind gives flags 1; 1 & 3 = 1, so the text is pushed.
		if((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.boundText, Text);
		}
	}

	private ItemRiverLayoutBindingImpl(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
		super(bindingComponent, root, 0
			,(NestGridView) bindings[4]
			,(AppCompatImageView) bindings[3]
			,(LinearLayout) bindings[2]
			);
		this.boundLayout= (LinearLayout) bindings[0];
		this.boundLayout.setTag(null);
		this.boundText= (TextView) bindings[1];
		this.boundText.setTag(null);
		setRootTag(root);
	// Marks the binding dirty, so the text is written on the first bind even if setText is never
	// called.
	invalidateAll();
	}
}
