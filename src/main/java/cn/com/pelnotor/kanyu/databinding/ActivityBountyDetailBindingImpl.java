/*
 * Fills the bounty detail views from a single BountyInfo. setBountyInfo and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock, derives each display string and visibility from the BountyInfo, its user and its
 * identifyHead, and writes them to the views. No observable fields are tracked, so a change inside
 * a BountyInfo is shown only after setBountyInfo or invalidateAll is called again.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import common.ui.widget.LoadStateView;

import zenvavik.bean.BountyInfo;
import zenvavik.bean.IdentifyHead;
import zenvavik.bean.UserBaseInfo;

public class ActivityBountyDetailBindingImpl extends ActivityBountyDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bounty_detail_iv, 11);
    sViewsWithIds.put(R.id.bounty_tv, 12);
    sViewsWithIds.put(R.id.status_tv, 13);
    sViewsWithIds.put(R.id.btn_submit, 14);
    sViewsWithIds.put(R.id.load_view, 15);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final RoundRectImageView mboundView1;
  @NonNull
  private final TextView mboundView10;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final TextView mboundView6;
  @NonNull
  private final TextView mboundView7;
  @NonNull
  private final TextView mboundView8;
  @NonNull
  private final AppCompatImageView mboundView9;

  public ActivityBountyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and returns a 16-entry Object array indexed as above; the
    // private constructor then casts each slot to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityBountyDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means nothing observable is tracked, which is why onFieldChange always
    // reports no change.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[11]
        , (TextView) bindings[12]
        , (Button) bindings[14]
        , (LoadStateView) bindings[15]
        , (TextView) bindings[13]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // The tag only served to locate this view during mapBindings and is cleared so the view keeps
    // no leftover marker.
    this.mboundView0.setTag(null);
    this.mboundView1 = (RoundRectImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (AppCompatImageView) bindings[9];
    this.mboundView9.setTag(null);
    // setRootTag records this binding on the root so later lookups of the root find this instance.
    setRootTag(root);
    // Sets flag 0x2 and requests a rebind, so the views are filled once even before any BountyInfo
    // is set.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock the setters use; mDirtyFlags starts with every bit set, so this
    // returns true before the first binding pass.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2L is flag 1, which passes the 0x3 test in executeBindings and forces every view to be
        // recomputed.
        mDirtyFlags = 2L;
    }
    requestRebind();
}

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the variable id of bountyInfo
    if (4 == variableId) {
      setBountyInfo((BountyInfo) variable);
    }
    else {
      // Any other id is reported back as false, so the caller knows the variable does not belong
      // to this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBountyInfo(@Nullable BountyInfo bountyInfo) {
    // The field is written before the lock is taken, and then flag 0x1 marks it dirty;
    // notifyPropertyChanged(4) informs property listeners about bountyInfo, and requestRebind
    // schedules executeBindings.
    this.mBountyInfo = bountyInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setBountyInfo arriving during this pass sets
      // fresh bits and gets its own later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    float bountyInfoExtraCoin = 0f;
    IdentifyHead bountyInfoIdentifyHead = null;
    String bountyInfoDescription = null;
    long bountyInfoCreateTime = 0;
    String bountyInfoPriceWithSymbol = null;
    float bountyInfoPrice = 0f;
    String bountyInfoExtraCoinCastString = null;
    boolean bountyInfoExtraCoinPositive = false;
    int bountyInfoExtraCoinVisibility = 0;
    int bountyInfoDeadling = 0;
    boolean bountyInfoPricePositive = false;
    // Reading the field once into a local keeps all derived values from the same object even if it
    // is replaced during the pass.
    BountyInfo bountyInfo = mBountyInfo;
    String bountyInfoPriceCastString = null;
    String bountyInfoDeadlingCastStringDeadling = null;
    int bountyInfoPriceVisibility = 0;
    String bountyInfoCreateTimeString = null;
    String bountyInfoIdentifyHeadProductName = null;
    String bountyInfoUserNickname = null;
    String bountyInfoIdentifyHeadUserNickname = null;
    UserBaseInfo bountyInfoIdentifyHeadUser = null;
    String bountyInfoUserAvatar = null;
    long bountyInfoUserUserId = 0;
    UserBaseInfo bountyInfoUser = null;

    // With bountyInfo null every value keeps its default. Price and extraCoin are 0f, so both are
    // hidden, createTime 0 still goes to TimeFormatUtils.formatTime, and the remaining texts stay null.
    if ((dirtyFlags & 0x3L) != 0) {



        // Nested objects are read only through non-null parents, so a null user or identifyHead
        // leaves its derived texts null and the user id 0.
        if (bountyInfo != null) {
          // read bountyInfo.extraCoin
          bountyInfoExtraCoin = bountyInfo.getExtraCoin();
          // read bountyInfo.identifyHead
          bountyInfoIdentifyHead = bountyInfo.getIdentifyHead();
          // read bountyInfo.description
          bountyInfoDescription = bountyInfo.getDescription();
          // read bountyInfo.createTime
          bountyInfoCreateTime = bountyInfo.getCreateTime();
          // read bountyInfo.price
          bountyInfoPrice = bountyInfo.getPrice();
          // read bountyInfo.deadline
          bountyInfoDeadling = bountyInfo.getDeadline();
          // read bountyInfo.user
          bountyInfoUser = bountyInfo.getUser();
        }


        // read (bountyInfo.extraCoin) > (0f)
        bountyInfoExtraCoinPositive = (bountyInfoExtraCoin) > (0f);
        // read String.valueOf(bountyInfo.extraCoin)
        bountyInfoExtraCoinCastString = String.valueOf(bountyInfoExtraCoin);
        // read TimeFormatUtils.formatTime(bountyInfo.createTime)
        bountyInfoCreateTimeString = TimeFormatUtils.formatTime(bountyInfoCreateTime);
        // read (bountyInfo.price) > (0f)
        bountyInfoPricePositive = (bountyInfoPrice) > (0f);
        // read String.valueOf(bountyInfo.price)
        bountyInfoPriceCastString = String.valueOf(bountyInfoPrice);
        // read String.valueOf(bountyInfo.deadline)
        bountyInfoDeadlingCastStringDeadling = String.valueOf(bountyInfoDeadling);
        // Bits 0x4 to 0x20 record which branch of each visibility choice was taken; they are set
        // on the local copy only.
        if((dirtyFlags & 0x3L) != 0) {
          if(bountyInfoExtraCoinPositive) {
                  dirtyFlags |= 0x8L;
              }
              else {
                  dirtyFlags |= 0x4L;
              }
        }
        // read (bountyInfo.extraCoin) > (0f) ? View.VISIBLE : View.GONE
        bountyInfoExtraCoinVisibility = ((bountyInfoExtraCoinPositive) ? (View.VISIBLE) : (View.GONE));
        // Example: price 12.5f gives the text "¥12.5" and View.VISIBLE, while a price of 0f or
        // below gives GONE, though the text is still built, as "¥0.0".
        if((dirtyFlags & 0x3L) != 0) {
          if(bountyInfoPricePositive) {
                  dirtyFlags |= 0x20L;
              }
              else {
                  dirtyFlags |= 0x10L;
              }
        }
        // read (bountyInfo.price) > (0f) ? View.VISIBLE : View.GONE
        bountyInfoPriceVisibility = ((bountyInfoPricePositive) ? (View.VISIBLE) : (View.GONE));
        // read "¥" + String.valueOf(bountyInfo.price)
        bountyInfoPriceWithSymbol = "¥" + bountyInfoPriceCastString;
        // read String.valueOf(bountyInfo.deadline) + "天内"
        bountyInfoDeadlingCastStringDeadling = bountyInfoDeadlingCastStringDeadling + "天内";


        // identifyHead supplies the product name for mboundView4 and its user's nickname for
        // mboundView5; the nickname also needs identifyHead.user to be non-null.
        if (bountyInfoIdentifyHead != null) {
          // read bountyInfo.identifyHead.user
          bountyInfoIdentifyHeadUser = bountyInfoIdentifyHead.getUser();
          // read bountyInfo.identifyHead.productName
          bountyInfoIdentifyHeadProductName = bountyInfoIdentifyHead.getProductName();
        }
        // Avatar, nickname and userId come from the bounty's own user, not from identifyHead.user.
        if (bountyInfoUser != null) {
          // read bountyInfo.user.avatar
          bountyInfoUserAvatar = bountyInfoUser.getAvatar();
          // read bountyInfo.user.nickname
          bountyInfoUserNickname = bountyInfoUser.getNickname();
          // read bountyInfo.user.userId
          bountyInfoUserUserId = bountyInfoUser.getUserId();
        }




        if (bountyInfoIdentifyHeadUser != null) {
          // read bountyInfo.identifyHead.user.nickname
          bountyInfoIdentifyHeadUserNickname = bountyInfoIdentifyHeadUser.getNickname();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null user this passes a null avatar and user id 0.
        UserUtils.bindAvatarAndUserId(this.mboundView1, bountyInfoUserAvatar, bountyInfoUserUserId);
        // Example: deadline 3 gives "3天内"; a null bountyInfo leaves the deadline at 0 and gives
        // "0天内".
        TextViewBindingAdapter.setText(this.mboundView10, bountyInfoDeadlingCastStringDeadling);
        TextViewBindingAdapter.setText(this.mboundView2, bountyInfoUserNickname);
        TextViewBindingAdapter.setText(this.mboundView3, bountyInfoCreateTimeString);
        TextViewBindingAdapter.setText(this.mboundView4, bountyInfoIdentifyHeadProductName);
        TextViewBindingAdapter.setText(this.mboundView5, bountyInfoIdentifyHeadUserNickname);
        TextViewBindingAdapter.setText(this.mboundView6, bountyInfoDescription);
        TextViewBindingAdapter.setText(this.mboundView7, bountyInfoPriceWithSymbol);
        this.mboundView7.setVisibility(bountyInfoPriceVisibility);
        // The extraCoin text is String.valueOf of the float, so 5f shows as "5.0" with no currency
        // sign, unlike the price.
        TextViewBindingAdapter.setText(this.mboundView8, bountyInfoExtraCoinCastString);
        this.mboundView8.setVisibility(bountyInfoExtraCoinVisibility);
        // mboundView9 shares the extraCoin visibility, so it appears and disappears together with
        // the extraCoin text.
        this.mboundView9.setVisibility(bountyInfoExtraCoinVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bountyInfo
      flag 1 (0x2L): null
      flag 2 (0x4L): bountyInfo.extraCoin > 0f ? View.VISIBLE : View.GONE
      flag 3 (0x8L): bountyInfo.extraCoin > 0f ? View.VISIBLE : View.GONE
      flag 4 (0x10L): bountyInfo.price > 0f ? View.VISIBLE : View.GONE
      flag 5 (0x20L): bountyInfo.price > 0f ? View.VISIBLE : View.GONE
    flag mapping end*/
}
