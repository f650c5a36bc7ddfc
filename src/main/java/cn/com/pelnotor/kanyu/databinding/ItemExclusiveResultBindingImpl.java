/*
 * Renders one ExclusiveResult into the item_exclusive_result layout: the publisher's avatar, name
 * and publish time, and the product head's picture, name, owner avatar, owner name and medal. It
 * also shows the answering user's avatar, name and time, and hides the status layout when there is
 * no answer. The constructor gives mapped slots 13–21, the id-only views, to the superclass and
 * keeps slots 0–12 as private fields. setResult sets bit 0x1 and invalidateAll sets the value 2;
 * both request a rebind. executeBindings snapshots the flags, walks result to answer, publisher
 * and product and then to their users with null or 0 defaults, and writes every view in one block.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.text.TextUtils;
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
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.LinkTouchTextView;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import zenvavik.bean.ExclusiveAnswer;
import zenvavik.bean.ExclusiveProduct;
import zenvavik.bean.ExclusiveResult;
import zenvavik.bean.UserBaseInfo;
import zenvavik.bean.UserLevel;
import zenvavik.bean.nest.PictureInfo;

public class ItemExclusiveResultBindingImpl extends ItemExclusiveResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 is a new result and 0x2 is invalidateAll. executeBindings ORs in bits 0x4–0x20 to
     * record which branch a choice took, but it tests only 0x3.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RoundRectImageView publisherAvatar;
    @NonNull
    private final RoundRectImageView answerAvatar;
    @NonNull
    private final TextView answerUserName;
    @NonNull
    private final TextView answerTimeText;
    @NonNull
    private final TextView publisherName;
    @NonNull
    private final TextView publishTimeText;
    @NonNull
    private final AppCompatImageView productImage;
    @NonNull
    private final TextView productNameText;
    @NonNull
    private final RoundRectImageView productOwnerAvatar;
    @NonNull
    private final TextView productOwnerNameText;
    @NonNull
    private final AppCompatImageView medalImage;
    @NonNull
    private final LinearLayout statusLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 13–21 hold the views that have ids but no bound data; mapBindings must be sized at
        // least 22 to reach slot 21.
        sViewsWithIds.put(R.id.exclusive_title_layout, 13);
        sViewsWithIds.put(R.id.exclusive_title_iv, 14);
        sViewsWithIds.put(R.id.exclusive_title_tv, 15);
        sViewsWithIds.put(R.id.product_layout, 16);
        sViewsWithIds.put(R.id.price_tv, 17);
        sViewsWithIds.put(R.id.status_tv, 18);
        sViewsWithIds.put(R.id.order_form_tv, 19);
        sViewsWithIds.put(R.id.answer_content_etv, 20);
        sViewsWithIds.put(R.id.photoswidget, 21);
    }

    public ItemExclusiveResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 22,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private ItemExclusiveResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinkTouchTextView) bindings[20]
                , (AppCompatImageView) bindings[14]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[19]
                , (PhotosWidget) bindings[21]
                , (TextView) bindings[17]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[18]
        );
        // Slots 0–12 are exactly the views that executeBindings writes.
        rootLayout = ((LinearLayout) bindings[0]);
        rootLayout.setTag(null);
        publisherAvatar = ((RoundRectImageView) bindings[1]);
        publisherAvatar.setTag(null);
        answerAvatar = ((RoundRectImageView) bindings[10]);
        answerAvatar.setTag(null);
        answerUserName = ((TextView) bindings[11]);
        answerUserName.setTag(null);
        answerTimeText = ((TextView) bindings[12]);
        answerTimeText.setTag(null);
        publisherName = ((TextView) bindings[2]);
        publisherName.setTag(null);
        publishTimeText = ((TextView) bindings[3]);
        publishTimeText.setTag(null);
        productImage = ((AppCompatImageView) bindings[4]);
        productImage.setTag(null);
        productNameText = ((TextView) bindings[5]);
        productNameText.setTag(null);
        productOwnerAvatar = ((RoundRectImageView) bindings[6]);
        productOwnerAvatar.setTag(null);
        productOwnerNameText = ((TextView) bindings[7]);
        productOwnerNameText.setTag(null);
        medalImage = ((AppCompatImageView) bindings[8]);
        medalImage.setTag(null);
        statusLayout = ((LinearLayout) bindings[9]);
        statusLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs any pending 0x1; the 0x3 mask in executeBindings still
            // triggers a full rebind.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 19 is the only accepted variable id, and setResult notifies with the same id.
        if (19 == variableId) {
            setResult((ExclusiveResult) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResult(@Nullable ExclusiveResult result) {
        this.result = result;
        synchronized (this) {
            // OR keeps any bit already pending from invalidateAll.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a setResult arriving mid-pass
            // leaves a fresh bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExclusiveResult result = this.result;

        // Every extracted value starts at null, 0 or false, so any missing link in the result
        // chain leaves the matching view empty.
        int medalLevel = 0;
        int rootVisiable = 0;
        String answerNickname = null;
        long answerId = 0;
        String answerAvatar = null;
        String answerTime = null;

        long publisherUserId = 0;
        String publisherAvatar = null;
        String publisherName = null;
        String publishTime = null;

        String productName = null;
        PictureInfo modelImage = null;

        long productOwnerUserId = 0;
        String productOwnerAvatar = null;
        ExclusiveAnswer answer = null;
        UserBaseInfo publisher = null;
        long publishTimeV = 0;
        ExclusiveProduct product = null;
        UserLevel level = null;
        UserBaseInfo user = null;
        UserBaseInfo productUser = null;
        boolean answerNull = false;
        long answerTime0 = 0;
        boolean userNameEmpty = false;
        String productUserName = null;

        if ((dirtyFlags & 0x3) != 0) {
            if (result != null) {
                answer = result.getAnswer();
                publisher = result.getPublisher();
                // With a null result, the time stays 0 and is still formatted. The publish-time
                // text then shows whatever TimeFormatUtils.formatTime returns for 0, and the same applies
                // to the answer time.
                publishTimeV = result.getPublishTime();
                product = result.getProductHead();
            }
            // Computed even when result is null, so a null result also counts as having no answer.
            answerNull = answer == null;
            publishTime = TimeFormatUtils.formatTime(publishTimeV);
            if ((dirtyFlags & 0x3) != 0) {
                if (answerNull) {
                    // 0x20 and 0x10 only record which branch was taken; nothing later in this
                    // method reads them.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE. Example: a result whose answer is null hides
            // statusLayout, while one with an answer shows it.
            rootVisiable = answerNull ? 8 : 0;
            if (answer != null) {
                answerTime0 = answer.getCreationTime();
                user = answer.getUser();
            }
            answerTime = TimeFormatUtils.formatTime(answerTime0);
            if (publisher != null) {
                publisherUserId = publisher.getUserId();
                publisherAvatar = publisher.getAvatar();
                publisherName = publisher.getNickname();
            }
            if (product != null) {
                level = product.getUserLevel();
                productName = product.getProductName();
                productUser = product.getUser();
                modelImage = product.getModelImage();
            }
            // user is non-null only when answer was non-null, so the answerer's name, id and
            // avatar stay null or 0 without an answer.
            if (user != null) {
                answerNickname = user.getNickname();
                answerId = user.getUserId();
                answerAvatar = user.getAvatar();
            }
            if (level != null) {
                medalLevel = level.getMedalLevel();
            }
            if (productUser != null) {
                productUserName = productUser.getNickname();
                productOwnerUserId = productUser.getUserId();
                productOwnerAvatar = productUser.getAvatar();
            }
            // TextUtils.isEmpty treats null and "" alike, so both a missing product user and an
            // empty nickname lead to the placeholder.
            userNameEmpty = TextUtils.isEmpty(productUserName);
            if ((dirtyFlags & 0x3) != 0) {
                if (userNameEmpty) {
                    // 0x8 and 0x4 only mark the branch, like 0x20 and 0x10 above.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        String productOwnerName_tmp;
        // Example: an owner nickname "" or null gives "--"; a nickname "abc" is shown as "abc".
        if ((dirtyFlags & 0x3) != 0) {
            if (userNameEmpty) {
                productOwnerName_tmp = "--";
            } else {
                productOwnerName_tmp = productUserName;
            }
        } else {
            // Reached only when no 0x3 bit is set, and then the write block below is skipped as
            // well.
            productOwnerName_tmp = null;
        }
        if ((dirtyFlags & 0x3) != 0) {
            // With a null publisher, this receives a null avatar and user id 0; the same holds for
            // the answerer and product owner below.
            UserUtils.bindAvatarAndUserId(this.publisherAvatar, publisherAvatar, publisherUserId);
            UserUtils.bindAvatarAndUserId(this.answerAvatar, answerAvatar, answerId);
            TextViewBindingAdapter.setText(this.answerUserName, answerNickname);
            TextViewBindingAdapter.setText(this.answerTimeText, answerTime);
            TextViewBindingAdapter.setText(this.publisherName, publisherName);
            TextViewBindingAdapter.setText(this.publishTimeText, publishTime);
            ExclusiveProduct.prePictureInfo(this.productImage, modelImage);
            TextViewBindingAdapter.setText(this.productNameText, productName);
            UserUtils.bindAvatarAndUserId(this.productOwnerAvatar, productOwnerAvatar, productOwnerUserId);
            TextViewBindingAdapter.setText(this.productOwnerNameText, productOwnerName_tmp);
            UserUtils.setHonorMedal(medalImage, medalLevel);
            // rootVisiable is applied to statusLayout, not to the root layout.
            this.statusLayout.setVisibility(rootVisiable);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change can
        // request a rebind.
        return false;
    }
}
