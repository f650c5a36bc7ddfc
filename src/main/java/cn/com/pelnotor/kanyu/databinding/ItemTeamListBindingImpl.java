/*
 * Renders a Team into a team list row: the avatar image, formatted post and member counts, and the
 * name. setTeam, or setVariable with the matching id, stores the team, sets a dirty bit under the
 * object's lock and requests a rebind. executeBindings later takes and clears those bits and
 * writes all four views. The constructor maps six views, keeping the root, avatar and two count
 * views as private fields while the logo and name go to the parent class, then invalidates
 * everything so that the first pass runs.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;

public class ItemTeamListBindingImpl extends ItemTeamListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // team_logo is mapped to slot 5 by its id. executeBindings never writes it; it is reached
        // only through the public logo field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.team_logo, 5);
    }
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final cn.com.pelnotor.kanyu.widget.RoundRectImageView avatar;
    @NonNull
    private final android.widget.TextView postCount;
    @NonNull
    private final android.widget.TextView memberCount;

    public ItemTeamListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots, read by the constructor as 0 root, 1 avatar, 2 post count,
        // 3 member count, 4 name and 5 logo.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTeamListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.avatar = (cn.com.pelnotor.kanyu.widget.RoundRectImageView) bindings[1];
        this.avatar.setTag(null);
        this.postCount = (android.widget.TextView) bindings[2];
        this.postCount.setTag(null);
        this.memberCount = (android.widget.TextView) bindings[3];
        this.memberCount.setTag(null);
        // Every mapped view except the logo has its tag cleared here.
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Starts out true, because mDirtyFlags begins as all ones.
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the bits with 0x2 alone, which still intersects the 0x3 mask, so the next
            // executeBindings rewrites all four bound views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 18 is the only variable this layout accepts; any other id returns false with no side
        // effects.
        if (18 == variableId) {
            setTeam((zenvavik.bean.Team) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeam(@Nullable zenvavik.bean.Team Team) {
        this.mTeam = Team;
        synchronized(this) {
            // OR-ing keeps a pending full-rebind bit intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock, so bits set by setTeam
            // after this point schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teamMemberCountText = null;
        int teamMemberCount = 0;
        java.lang.Integer teamPostCount = null;
        java.lang.Integer teamMemberCount1 = null;
        int teamPostCount2 = 0;
        java.lang.String teamAvatarUrl = null;
        java.lang.String teamName = null;
        java.lang.String teamPostCountText = null;
        zenvavik.bean.Team team = mTeam;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null team the reads are skipped, so the name and avatar URL stay null and
                // both counts stay null Integers. safeUnbox then turns a null Integer into 0, so
                // the counts are formatted from 0 rather than throwing. For example, a team whose
                // getPostCount returns null still shows NumFormatUtils.formatLong(0).
                if (team != null) {
                    // read team.postCount
                    teamPostCount = team.getPostCount();
                    // read team.avatarUrl
                    teamAvatarUrl = team.getAvatarUrl();
                    // read team.name
                    teamName = team.getName();
                    // read team.memberCount
                    teamMemberCount1 = team.getMemberCount();
                }

                // read (teamPostCount.intValue())
                teamPostCount2 = androidx.databinding.ViewDataBinding.safeUnbox(teamPostCount);
                // read (teamMemberCount.intValue())
                teamMemberCount = androidx.databinding.ViewDataBinding.safeUnbox(teamMemberCount1);
                // read NumFormatUtils.formatLong(teamPostCount2)
                teamPostCountText = NumFormatUtils.formatLong(teamPostCount2);
                // read NumFormatUtils.formatLong(teamMemberCount)
                teamMemberCountText = NumFormatUtils.formatLong(teamMemberCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Loading the avatar is handed to Team.preTeamAvatar with the URL, which is null when
            // no team is set. Because the mask matches the one above, any dirty bit refreshes the
            // avatar, both counts and the name together.
            zenvavik.bean.Team.preTeamAvatar(this.avatar, teamAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postCount, teamPostCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberCount, teamMemberCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, teamName);
        }
    }
    // Dirty flags: 0x1L = team changed, 0x2L = full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
