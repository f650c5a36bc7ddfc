/*
 * Binds one ExclusiveProduct to a list-item layout: the product picture, product name, owner
 * nickname and honor medal. The public constructor maps six views from the root, and the private
 * constructor casts slots 0–4 into fields and hands slot 5, the user_avatar view, to the
 * superclass. It then queues a first full bind. setProduct stores the product, sets dirty bit 0x1
 * and requests a rebind. executeBindings later snapshots and clears mDirtyFlags under the object's
 * lock, and writes all four views whenever bit 0x1 or 0x2 is set.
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
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import zenvavik.bean.ExclusiveProduct;
import zenvavik.bean.UserBaseInfo;
import zenvavik.bean.UserLevel;
import zenvavik.bean.nest.PictureInfo;

public class ItemExclusiveCommodityBindingImpl extends ItemExclusiveCommodityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 means a new product was set and bit 0x2 means invalidateAll ran. The constructor's
     * invalidateAll call overwrites this starting value with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout productLayout;
    @NonNull
    private final AppCompatImageView avatarImage;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView nickNameText;
    @NonNull
    private final AppCompatImageView medalImage;

    static {
        sViewsWithIds = new SparseIntArray();
        // user_avatar lands in slot 5 of the array mapBindings returns, which the private
        // constructor passes to the superclass.
        sViewsWithIds.put(R.id.user_avatar, 5);
    }

    public ItemExclusiveCommodityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array: slots 0–4 for the views bound here and slot 5 for
        // user_avatar.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private ItemExclusiveCommodityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundRectImageView) bindings[5]
        );
        productLayout = ((LinearLayout) bindings[0]);
        // Clearing each tag removes the marker mapBindings used to find the view, freeing the tag
        // for other uses.
        productLayout.setTag(null);
        avatarImage = ((AppCompatImageView) bindings[1]);
        avatarImage.setTag(null);
        nameText = ((TextView) bindings[2]);
        nameText.setTag(null);
        nickNameText = ((TextView) bindings[3]);
        nickNameText.setTag(null);
        medalImage = ((AppCompatImageView) bindings[4]);
        medalImage.setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the first rebind is queued only once every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or setProduct until executeBindings resets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending 0x1 bit instead of OR-ing it; executeBindings tests
            // the mask 0x3, so either bit still causes a full rebind.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the only variable id this binding accepts; any other id returns false so the caller
        // knows the value was not consumed.
        if (6 == variableId) {
            setProduct((ExclusiveProduct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable ExclusiveProduct product) {
        this.mProduct = product;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        // Uses the same id 6 that setVariable checks, so property listeners see the product
        // change.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setProduct that races with this pass
            // sets a fresh bit and queues another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExclusiveProduct product = this.mProduct;
        String productName = null;
        PictureInfo modelImage = null;
        int medalLevel = 0;
        String nickName = null;

        // If product is null, or its level or user is null, the defaults stay: null picture, null
        // texts, medal level 0.
        if ((dirtyFlags & 0x3) != 0) {
            if (product != null) {
                UserLevel level = product.getUserLevel();
                productName = product.getProductName();
                UserBaseInfo user = product.getUser();
                modelImage = product.getModelImage();
                if (level != null) {
                    medalLevel = level.getMedalLevel();
                }
                if (user != null) {
                    nickName = user.getNickname();
                }
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            // Example: a product whose user is null still shows its picture and name, while
            // nickNameText gets null text.
            ExclusiveProduct.prePictureInfo(this.avatarImage, modelImage);
            TextViewBindingAdapter.setText(this.nameText, productName);
            TextViewBindingAdapter.setText(this.nickNameText, nickName);
            UserUtils.setHonorMedal(medalImage, medalLevel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
