/*
 * Fills the wiki identification item's views from one NeedIdentify value. setIdentify or
 * invalidateAll sets bits in dirtyFlags and requests a rebind. Later, executeBindings takes and
 * clears those bits under the object lock, reads the fields it needs from the NeedIdentify, and
 * writes text, icons and visibility into the views captured at construction. The setter path and
 * the binding pass both touch dirtyFlags, so every access to it is synchronized.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.pelnotor.kanyu.utils.DateUtils;
import cn.com.pelnotor.kanyu.utils.StatusUtil;
import cn.com.pelnotor.kanyu.widget.SquareWImageView;

import zenvavik.bean.NeedIdentify;
import zenvavik.bean.nest.PictureInfo;

public class ItemWikiIdentificationLayoutBindingImpl extends ItemWikiIdentificationLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sparseIntArray;

  /**
   * Bit 0x1 marks a new identify value and bit 0x2 a full invalidation; executeBindings acts when
   * either is set (mask 0x3). Starting at -1 sets every bit, so a binding pass is pending from
   * construction.
   */
  private long dirtyFlags = -1;
  @NonNull
  private final LinearLayout container;
  @NonNull
  private final SquareWImageView pictureImage;
  @NonNull
  private final AppCompatImageView statusImage;
  @NonNull
  private final TextView nicknameText;
  @NonNull
  private final TextView timeText;
  @NonNull
  private final TextView nameText;

  static {
    includedLayouts = null;
    sparseIntArray = null;
  }

  public ItemWikiIdentificationLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and collects the layout's views into a 7-slot array whose indexes the
    // private constructor reads; no included layouts and no id map are used.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sparseIntArray));
  }

  private ItemWikiIdentificationLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]);
    // The tag of each captured view is cleared after it is read, and setRootTag then attaches this
    // binding to the root view.
    this.imageView.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.pictureImage = (SquareWImageView) bindings[1];
    this.pictureImage.setTag(null);
    this.statusImage = (AppCompatImageView) bindings[2];
    this.statusImage.setTag(null);
    this.nicknameText = (TextView) bindings[4];
    this.nicknameText.setTag(null);
    this.timeText = (TextView) bindings[5];
    this.timeText.setTag(null);
    this.nameText = (TextView) bindings[6];
    this.nameText.setTag(null);
    setRootTag(root);
    // Sets bit 0x2, so the first executeBindings writes every view even before identify is set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, which drops a pending 0x1 bit; any bit in 0x3 leads to the same
      // full rebind, so no update is lost.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the binding observes no fields: a local field count of 0 was passed to
    // super.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 13 is the id this binding accepts for identify, the same id setIdentify passes to
    // notifyPropertyChanged; any other id is ignored and reported back as false.
    if (13 == variableId) {
      setIdentify((NeedIdentify) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIdentify(@Nullable NeedIdentify Identify) {
    this.identify = Identify;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Observers are notified before the rebind request, so they can already read the new value
    // through getIdentify.
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed in one locked step, so a setIdentify that arrives during the
    // pass sets fresh bits and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // These defaults apply when identify is null: status 0, creation time 0, no picture info, null
    // texts, and the multi-picture image hidden.
    int age = 0;
    java.lang.String descripString = null;
    zenvavik.bean.NeedIdentify identify = this.identify;
    java.lang.String creationTimeConverString = null;
    java.lang.String nameCN = null;
    PictureInfo pictureInfo = null;
    zenvavik.bean.NeedIdentify.UserInfo userInfo = null;
    boolean identifyMultiPicture = false;
    long creationtime = 0;
    int pictureView = 0;

    // Either dirty bit enters this block; when identify is null the reads are skipped, but
    // DateUtils.formatDashDate still runs with creation time 0.
    if ((dirtyFlags & 0x3L) != 0) {



        if (identify != null) {
          // read identify.multiPicture
          identifyMultiPicture = identify.isMultiPicture();
          // read identify.creationTime
          creationtime = identify.getCreationTime();
          // read identify.nameCn
          nameCN = identify.getNameCn();
          // read identify.userInfo
          userInfo = identify.getUserInfo();
          // read identify.status
          age = identify.getStatus();
          // read identify.pictureInfo
          pictureInfo = identify.getPictureInfo();
        }


        if ((dirtyFlags & 0x3L) != 0) {
          if (identifyMultiPicture) {
            dirtyFlags |= 0x8L;
          }
          else {
            dirtyFlags |= 0x4L;
          }
        }


        // format identify.creationTime
        creationTimeConverString = DateUtils.formatDashDate(creationtime);
        // read identify.userInfo.nickname
        if (userInfo != null) {
          // The nickname stays null when identify or its userInfo is null, and that null is then
          // passed to the nickname text.
          descripString = userInfo.getNickname();
        }
        // Example: multiPicture true gives VISIBLE for imageView; false, or a null identify, gives
        // GONE, which also removes the view from layout.
        pictureView = identifyMultiPicture ? View.VISIBLE : View.GONE;
    }
    // All six target views are written together on any dirty bit; no single field is skipped.
    if ((dirtyFlags & 0x3L) != 0) {

      this.imageView.setVisibility(pictureView);
      // The picture info and status come straight from identify, so a null identify passes null
      // picture info and status 0 to these helpers.
      NeedIdentify.preIdentificationImage(this.pictureImage, pictureInfo);
      StatusUtil.setPreStatusIcon(this.statusImage, age);
      TextViewBindingAdapter.setText(this.nicknameText, descripString);
      TextViewBindingAdapter.setText(this.timeText, creationTimeConverString);
      TextViewBindingAdapter.setText(this.nameText, nameCN);
    }
  }
}
