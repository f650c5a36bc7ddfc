/*
 * Implements the member item binding. It maps the inflated views into nine slots, keeps the root,
 * avatar, name and role views privately, and renders the bound TeamUser. setUser and invalidateAll
 * mark bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and writes the avatar, nickname and role visibility. Access to mDirtyFlags after
 * construction happens inside blocks synchronized on this object.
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
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import zenvavik.bean.TeamUser;
import zenvavik.bean.nest.User;

public class ItemMemberLayoutBindingImpl extends ItemMemberLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.user_item_level, 4);
        sViewsWithIds.put(R.id.user_item_honor, 5);
        sViewsWithIds.put(R.id.user_item_concern_layout, 6);
        sViewsWithIds.put(R.id.user_item_concern_iv, 7);
        sViewsWithIds.put(R.id.user_item_concern_tv, 8);
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
     * clears it. Bit 0x1 marks a new user and bit 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RoundRectImageView avatarImage;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView roleText;

    public ItemMemberLayoutBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, includes, sViewsWithIds));
    }

    private ItemMemberLayoutBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatImageView) bindings[7], (LinearLayout) bindings[6], (TextView) bindings[8], (AppCompatImageView) bindings[5], (TextView) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        avatarImage = (RoundRectImageView) bindings[1];
        avatarImage.setTag(null);
        nameText = (TextView) bindings[2];
        nameText.setTag(null);
        roleText = (TextView) bindings[3];
        roleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setUser(@Nullable TeamUser user) {
        mUser = user;
        synchronized (this) {
            // The bit is ORed rather than assigned, so a pending full invalidation (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamUser user = mUser;
        boolean userRoleIsParty = false;
        java.lang.String userUserInfoAvatar = null;
        int userRole = 0;
        zenvavik.bean.nest.User userUserInfo = null;
        java.lang.String userUserInfoNickname = null;
        // The 0x3 mask covers both the user bit and the invalidate bit, so either change reloads
        // the values. With a null user, role stays 0 and the info stays null, so the avatar and
        // name receive null and roleText is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if (user != null) {
                userRole = user.getRole();
                userUserInfo = user.getUserInfo();
            }
            // Only role 1 shows roleText. For example, a user with role 2 gets GONE.
            userRoleIsParty = (userRole == 1);
            if (userRoleIsParty) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
            if (userUserInfo != null) {
                userUserInfoAvatar = userUserInfo.getAvatar();
                userUserInfoNickname = userUserInfo.getNickname();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TeamUser.preAvatar(this.avatarImage, userUserInfoAvatar);
            TextViewBindingAdapter.setText(this.nameText, userUserInfoNickname);
            this.roleText.setVisibility(userRoleIsParty ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed, so it replaces a pending 0x1 bit. Nothing is lost,
            // because 0x2 alone makes executeBindings refresh every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int offset) {
        // The local field count passed to the superclass is 0, so there are no observed fields to
        // react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean result = true;
        // 15 is the same variable id that setUser notifies. Any other id returns false so the
        // caller knows it was not handled, and an object that is not a TeamUser fails the cast.
        if (15 == variableId) {
            setUser((zenvavik.bean.TeamUser) object);
        } else {
            result = false;
        }
        return result;
    }

}
