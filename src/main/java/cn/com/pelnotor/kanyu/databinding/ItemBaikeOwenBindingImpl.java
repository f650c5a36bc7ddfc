/*
 * Binds one WikiOwen to an owner row. mapBindings finds four views; the constructor passes the
 * user-name text and select_user_view up to the base class and keeps the root and the title for
 * itself. setWikiOwen stores the row, sets bit 0x1 and requests a rebind. executeBindings then
 * writes the title and the user's name, reading through nulls so that a missing row or user blanks
 * the text. invalidateAll sets 0x2 so the first pass draws both texts.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.WikiOwen;

import zenvavik.bean.PictureBaike;

/**
 * Shows wikiOwen.title and the name of wikiOwen.user.
 */
public class ItemBaikeOwenBindingImpl extends ItemBaikeOwenBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // select_user_view carries no expression, so it is found by id into slot 3. Slots 0 to 2
        // hold the root, the title and the user name.
        sViewsWithIds.put(R.id.select_user_view, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBaikeOwenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBaikeOwenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // The tags were only needed to find the views, so every bound view has its tag cleared,
        // including the one held in the base class.
        this.userNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 27 is the id setWikiOwen notifies with; any other id returns false.
        if (27 == variableId) {
            setWikiOwen((WikiOwen) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWikiOwen(@Nullable WikiOwen WikiOwen) {
        this.mWikiOwen = WikiOwen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WikiOwen wikiOwen = mWikiOwen;
        String wikiOwenTitle = null;
        PictureBaike.User wikiOwenUser = null;
        String wikiOwenUserUserName = null;

        // 0x3 combines the wikiOwen bit and rebind-everything, so either one refreshes both texts;
        // the row has no finer split.
        if ((dirtyFlags & 0x3L) != 0) {
            if (wikiOwen != null) {
                // read wikiOwen.title
                wikiOwenTitle = wikiOwen.getTitle();
                // read wikiOwen.user
                wikiOwenUser = wikiOwen.getUser();
            }
            // Checked separately because a row may have a title but no user. The name text is then
            // cleared while the title still shows.
            if (wikiOwenUser != null) {
                // read wikiOwen.user.userName
                wikiOwenUserUserName = wikiOwenUser.getUserName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, wikiOwenTitle);
            TextViewBindingAdapter.setText(this.userNameText, wikiOwenUserUserName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): wikiOwen
        flag 1 (0x2L): rebind everything
    flag mapping end*/
}
