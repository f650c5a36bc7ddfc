/*
 * Fills the leaderboard row from a SpeciesRanking. setRanking, or setVariable with the matching
 * id, records the object, marks a dirty bit under the object's lock and requests a rebind;
 * executeBindings later copies the ranking's fields into the views. mDirtyFlags is the state
 * shared between the setters and executeBindings, which snapshots and clears it under the same
 * lock before touching any view. The constructor maps the six views by index and calls
 * invalidateAll so that the first pass runs.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSpeciesLeaderboardLayoutBindingImpl extends ItemSpeciesLeaderboardLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemSpeciesLeaderboardLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views with no includes and no extra id table. The private
        // constructor reads them as slot 0 root, 1 rank text, 2 picture, 3 name, 4 alternate name
        // and 5 count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSpeciesLeaderboardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.com.pelnotor.kanyu.widget.RoundRectImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Each mapped view has its tag cleared once it has been captured into a field.
        this.picture.setTag(null);
        this.root.setTag(null);
        this.name.setTag(null);
        this.altName.setTag(null);
        this.count.setTag(null);
        this.rankingView.setTag(null);
        // Stores this binding on the root view so that the view can be resolved back to this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // mDirtyFlags starts as all ones, so this reports pending work until the first
                // executeBindings clears it.
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces any pending bits. 0x2 alone still falls inside the 0x3
            // mask checked in executeBindings, so every view is refreshed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted. Any other id changes nothing and returns false, so the
        // caller learns that the layout has no such variable.
        if (22 == variableId) {
            setRanking((zenvavik.bean.SpeciesRanking) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRanking(@Nullable zenvavik.bean.SpeciesRanking Ranking) {
        this.mRanking = Ranking;
        synchronized(this) {
            // The bit is OR-ed in, so a full-rebind bit that is already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable ranking property are notified before the rebind is queued.
        notifyPropertyChanged(22);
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
            // The flags are copied and zeroed in one locked step. A setter that runs during the
            // view updates therefore sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rankingCount = 0;
        java.lang.String rankingCountJavaLangStringValueOfRankingCount = null;
        int rankingRanking = 0;
        java.lang.String rankingPicture = null;
        java.lang.String rankingRankingJavaLangStringValueOfRankingRanking = null;
        zenvavik.bean.SpeciesRanking ranking = mRanking;
        java.lang.String rankingNameLt = null;
        java.lang.String rankingName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null ranking every local keeps its default, so name and alternate name
                // get null text. Count and rank show "0" because String.valueOf(0) is still
                // computed.
                if (ranking != null) {
                    // read ranking.count
                    rankingCount = ranking.getCount();
                    // read ranking.picture
                    rankingPicture = ranking.getPicture();
                    // read ranking.ranking
                    rankingRanking = ranking.getRanking();
                    // read ranking.nameLt
                    rankingNameLt = ranking.getNameLt();
                    // read ranking.name
                    rankingName = ranking.getName();
                }

                // read String.valueOf(ranking.count)
                rankingCountJavaLangStringValueOfRankingCount = java.lang.String.valueOf(rankingCount);
                // read String.valueOf(ranking.ranking)
                rankingRankingJavaLangStringValueOfRankingRanking = java.lang.String.valueOf(rankingRanking);
        }
        // Both checks use the same mask, so any dirty bit rewrites all five views together. For
        // example, setRanking sets 0x1, 0x1 & 0x3 is nonzero, and the picture, name, alternate
        // name, count and rank are all rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // Loading the picture is delegated to SpeciesRanking.prePicture, which receives a null
            // URL when no ranking is set.
            zenvavik.bean.SpeciesRanking.prePicture(this.picture, rankingPicture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, rankingName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.altName, rankingNameLt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, rankingCountJavaLangStringValueOfRankingCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingView, rankingRankingJavaLangStringValueOfRankingRanking);
        }
    }
    // Dirty flags: 0x1L = ranking changed, 0x2L = full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
