/*
 * Binds three SpeciesRanking values, one per slot, to that slot's image, count, name, NameLt text
 * and clickable layout. Each setter stores its ranking, ORs one bit into mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears the bits under the object's lock and refreshes
 * only the slots whose own bit, or the all-slots bit 0x8, is set. The constructor gets eighteen
 * views from mapBindings, clears their tags and calls invalidateAll, so the first pass fills every
 * slot even with no ranking set.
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
import cn.com.pelnotor.kanyu.presentation.user.SpeciesAdapter;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import zenvavik.bean.SpeciesRanking;

public class ItemTopSpeciesLayoutBindingImpl extends ItemTopSpeciesLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the two notes views are found by resource id, at binding indices 16 and 17; indices 0
    // to 15 are not listed in this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.leaderboard_notes_layout, 16);
    sViewsWithIds.put(R.id.leaderboard_notes_tv, 17);
  }

  /**
   * The root LinearLayout at index 0 is kept here because the base class has no field for it.
   */
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemTopSpeciesLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ItemTopSpeciesLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passing 0 local fields means no observable fields are tracked. The indices group by slot:
    // 1–5 are the second slot's layout, image, name, NameLt and count, 6–10 are the first slot's,
    // and 11–15 are the third slot's.
    super(bindingComponent, root, 0
        , (cn.com.pelnotor.kanyu.widget.RoundRectImageView) bindings[7]
        , (cn.com.pelnotor.kanyu.widget.RoundRectImageView) bindings[2]
        , (cn.com.pelnotor.kanyu.widget.RoundRectImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[14]
        );
    // Clears the tag on each view found by tag; notesLayout and notesText were found by id, so
    // they are left alone.
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    this.thirdImage.setTag(null);
    this.firstCount.setTag(null);
    this.secondCount.setTag(null);
    this.thirdCount.setTag(null);
    this.firstLayout.setTag(null);
    this.secondLayout.setTag(null);
    this.thirdLayout.setTag(null);
    this.firstName.setTag(null);
    this.secondName.setTag(null);
    this.thirdName.setTag(null);
    this.firstNameLt.setTag(null);
    this.secondNameLt.setTag(null);
    this.thirdNameLt.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass with every slot marked dirty, so each count shows "0" until a
    // ranking arrives.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero bit, including the 0x8 set by invalidateAll, means executeBindings still has
      // work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x8 alone already makes every slot mask in
      // executeBindings nonzero.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches by variable id: 25 goes to third, 23 to first and 24 to second, the same ids each
    // setter passes to notifyPropertyChanged. Any other id returns false. A non-null variable that
    // is not a SpeciesRanking throws ClassCastException at the cast.
    boolean variableSet = true;
    if (25 == variableId) {
      setThirdRanking((SpeciesRanking) variable);
    }
    else if (23 == variableId) {
      setFirstRanking((SpeciesRanking) variable);
    }
    else if (24 == variableId) {
      setSecondRanking((SpeciesRanking) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setThirdRanking(@Nullable SpeciesRanking ThirdRanking) {
    // Order: store the value, set bit 0x1 under the lock, notify listeners of id 25, then request
    // the rebind that reads mThirdRanking.
    this.mThirdRanking = ThirdRanking;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setFirstRanking(@Nullable SpeciesRanking FirstRanking) {
    this.mFirstRanking = FirstRanking;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  @Override
  public void setSecondRanking(@Nullable SpeciesRanking SecondRanking) {
    this.mSecondRanking = SecondRanking;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshot and reset happen in one locked step. A setter that runs during this pass therefore
    // sets its bit again and causes another pass, so its update is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    SpeciesRanking thirdRanking = mThirdRanking;
    SpeciesRanking firstRanking = mFirstRanking;
    SpeciesRanking secondRanking = mSecondRanking;

    // 0x9 is the third-slot bit 0x1 plus 0x8. Example: after only setFirstRanking, dirtyFlags is
    // 0x2, so 0x9 & 0x2 = 0 while 0xa & 0x2 = 0x2, and only the first slot is recomputed and
    // applied.
    long thirdRankingDirty = dirtyFlags & 0x9L;
    String thirdRankingPicture;
    String thirdRankingNameLt;
    String thirdRankingName;
    String thirdRankingCountString;
    if (thirdRankingDirty != 0L) {
      int thirdRankingCount;
      // A null ranking gives count 0, shown as "0", along with a null picture, name and NameLt.
      if (thirdRanking != null) {
        thirdRankingPicture = thirdRanking.getPicture();
        thirdRankingNameLt = thirdRanking.getNameLt();
        thirdRankingName = thirdRanking.getName();
        thirdRankingCount = thirdRanking.getCount();
      } else {
        thirdRankingCount = 0;
        thirdRankingPicture = null;
        thirdRankingNameLt = null;
        thirdRankingName = null;
      }
      thirdRankingCountString = String.valueOf(thirdRankingCount);
    } else {
      thirdRankingCountString = null;
      thirdRankingPicture = null;
      thirdRankingNameLt = null;
      thirdRankingName = null;
    }

    // 0xa is the first-slot bit 0x2 plus 0x8.
    long firstRankingDirty = dirtyFlags & 0xaL;
    String firstRankingName;
    String firstRankingCountString;
    String firstRankingNameLt;
    String firstRankingPicture;
    if (firstRankingDirty != 0L) {
      int firstRankingCount;
      if (firstRanking != null) {
        firstRankingCount = firstRanking.getCount();
        firstRankingNameLt = firstRanking.getNameLt();
        firstRankingPicture = firstRanking.getPicture();
        firstRankingName = firstRanking.getName();
      } else {
        firstRankingName = null;
        firstRankingCount = 0;
        firstRankingNameLt = null;
        firstRankingPicture = null;
      }
      firstRankingCountString = String.valueOf(firstRankingCount);
    } else {
      firstRankingName = null;
      firstRankingNameLt = null;
      firstRankingPicture = null;
      firstRankingCountString = null;
    }

    // 0xc is the second-slot bit 0x4 plus 0x8.
    long secondRankingDirty = dirtyFlags & 0xcL;
    String secondRankingNameLt;
    String secondRankingName;
    String secondRankingCountString;
    String secondRankingPicture;
    if (secondRankingDirty != 0L) {
      int secondRankingCount;
      if (secondRanking != null) {
        secondRankingCount = secondRanking.getCount();
        secondRankingPicture = secondRanking.getPicture();
        secondRankingNameLt = secondRanking.getNameLt();
        secondRankingName = secondRanking.getName();
      } else {
        secondRankingNameLt = null;
        secondRankingName = null;
        secondRankingCount = 0;
        secondRankingPicture = null;
      }
      secondRankingCountString = String.valueOf(secondRankingCount);
    } else {
      secondRankingPicture = null;
      secondRankingCountString = null;
      secondRankingNameLt = null;
      secondRankingName = null;
    }

    // Views are written only for slots whose mask matched. The slot's name goes both to its name
    // TextView and, with its layout, to SpeciesAdapter.setOnItemClick, and the picture goes with
    // its image to SpeciesRanking.prePicture.
    if (firstRankingDirty != 0L) {
        SpeciesRanking.prePicture(this.firstImage, firstRankingPicture);
        TextViewBindingAdapter.setText(this.firstCount, firstRankingCountString);
        SpeciesAdapter.setOnItemClick(this.firstLayout, firstRankingName);
        TextViewBindingAdapter.setText(this.firstName, firstRankingName);
        TextViewBindingAdapter.setText(this.firstNameLt, firstRankingNameLt);
    }
    if (secondRankingDirty != 0L) {
        SpeciesRanking.prePicture(this.secondImage, secondRankingPicture);
        TextViewBindingAdapter.setText(this.secondCount, secondRankingCountString);
        SpeciesAdapter.setOnItemClick(this.secondLayout, secondRankingName);
        TextViewBindingAdapter.setText(this.secondName, secondRankingName);
        TextViewBindingAdapter.setText(this.secondNameLt, secondRankingNameLt);
    }
    if (thirdRankingDirty != 0L) {
        SpeciesRanking.prePicture(this.thirdImage, thirdRankingPicture);
        TextViewBindingAdapter.setText(this.thirdCount, thirdRankingCountString);
        SpeciesAdapter.setOnItemClick(this.thirdLayout, thirdRankingName);
        TextViewBindingAdapter.setText(this.thirdName, thirdRankingName);
        TextViewBindingAdapter.setText(this.thirdNameLt, thirdRankingNameLt);
    }
  }
  /* flag mapping
      flag 0 (0x1L): ThirdRanking
      flag 1 (0x2L): FirstRanking
      flag 2 (0x4L): SecondRanking
      flag 3 (0x8L): null
    flag mapping end*/
}
