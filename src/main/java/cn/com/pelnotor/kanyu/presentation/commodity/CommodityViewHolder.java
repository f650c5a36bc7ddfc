/*
 * Renders one product row of a list and handles its clicks. bindData stores the ProductsInfo and
 * runs the bind steps in order, each reading the stored product and setting its own views, so the
 * holder can be reused for another row by calling bindData again. Click and long-click listeners
 * are set separately by the caller: a click opens either the draft editor or the detail page, and
 * a long click offers a delete menu. Products with status 1 or 3 show an extra layout whose button
 * and reason text lead to editing, to relisting through a server call, or to a remark dialog.
 * Server changes are announced by posting ProductUpdateEvent on the default EventBus.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.ProductUpdateEvent;
import cn.com.pelnotor.kanyu.presentation.publish.PublishCommodityActivity;
import cn.com.pelnotor.kanyu.presentation.publish.PublishDraftBoxActivity;
import cn.com.pelnotor.kanyu.utils.DecimalFormatUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.SpannableContentUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CenteredImageSpan;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;

import com.blankj.utilcode.util.ConvertUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.PictureProduct;
import zenvavik.bean.ProductsInfo;
import zenvavik.bean.nest.User;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;

/**
 * 商品列表item
 */
public class CommodityViewHolder extends HFRecyclerView.HFViewHolder {
    @BindView(R.id.commodity_iv)
    ImageView mImageView;
    @BindView(R.id.etv_commodity_content)
    TextView mContent;
    @BindView(R.id.commodity_price)
    TextView mPrice;
    @BindView(R.id.commodity_deduction_coin_layout)
    LinearLayout mDeductionLayout;
    @BindView(R.id.commodity_deduction_coin)
    TextView mDeduction;
    @BindView(R.id.commodity_user_avatar)
    CircleImageView mUserAvatar;
    @BindView(R.id.commodity_user_name)
    TextView mUserName;
    @BindView(R.id.ll_see_count_container)
    LinearLayout mSeeContainerLayout;
    @BindView(R.id.tv_commodity_see_count)
    TextView mSeeContainerCount;
    @BindView(R.id.commodity_the_end_layout)
    FrameLayout mTheEndLayout;
    @BindView(R.id.commodity_the_end_btn)
    TextView mTheEndBtn;
    @BindView(R.id.commodity_the_end_reasons)
    TextView mTheEndReasons;

    /**
     * The product last passed to bindData. Every handler reads it at click time, so a recycled
     * holder acts on its current row.
     */
    private ProductsInfo productInfo;
    /**
     * Taken from the item view once, and used for resources, dialogs and starting activities.
     */
    private Context context;

    public CommodityViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        // Fills the @BindView fields, which stay null until this runs, so it must come before any
        // bind call.
        ButterKnife.bind(this, itemView);
    }

    /**
     * The lambda captures isDraftBox, so the caller decides once per holder whether clicks open
     * the draft editor or the detail page.
     */
    public void setItemClickListener(boolean isDraftBox) {
        itemView.setOnClickListener(v -> onItemClick(isDraftBox, v));
    }

    public void setItemLongClickListener() {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showMenuDialog();
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });
    }

    /**
     * width is used to derive the image height in pixels. The remaining steps each set their own
     * views, so every step must cover all of its cases to overwrite what a reused row showed
     * before.
     */
    public void bindData(ProductsInfo productInfo, int width) {
        this.productInfo = productInfo;
        bindImage(width);
        bindBrand();
        bindPrice();
        bindUserInfo();
        bindSeeCount();
        bindClickListeners();
        bindEndState();
    }

    private void bindImage(int width) {
        List<PictureProduct> bigPictureList = productInfo.getBigPictureList();
        // Only the first big picture is used. A null or empty list, or a null first entry, falls
        // through to the placeholder.
        if (bigPictureList != null && bigPictureList.size() > 0 && bigPictureList.get(0) != null) {
            PictureProduct pictureProduct = bigPictureList.get(0);
            // A zero width or height would break the aspect-ratio division below, so such pictures
            // also get the placeholder.
            if (pictureProduct != null && pictureProduct.getHeight() != 0 && pictureProduct.getWidth() != 0) {
                // Keeps the picture's aspect ratio with integer math. For example, width 540 and
                // an 800x1200 picture give 540*1200/800 = 810; multiplying first keeps precision
                // until the single division.
                int height = width * pictureProduct.getHeight() / pictureProduct.getWidth();
                // Integer division can round a very wide picture down to zero, for example width 1
                // with a 1000x1 picture, so 100 is used instead.
                if (height == 0) {
                    height = 100;
                }
                // The width is MATCH_PARENT, so the image spans the row and only the height varies.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
                mImageView.setLayoutParams(layoutParams);

                // Holders are reused, so the view is cleared before the medium-size URL is loaded
                // into it.
                NbzGlide.clear(mImageView);
                NbzGlide.with(context).load(pictureProduct.getMediumUrl()).clearOnDetach().into(mImageView);
                // Returning here skips the placeholder below.
                return;
            }
        }

        // 没有图片，展示默认
        mImageView.setImageResource(R.drawable.image_back);
        // The placeholder is square, because its height equals the passed width.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, width);
        mImageView.setLayoutParams(layoutParams);
    }

    private void bindBrand() {
        // A null or empty brand sets empty text, so a reused row shows no earlier brand.
        if (TextUtils.isEmpty(productInfo.getBrand())) {
            mContent.setText("");
        } else {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(productInfo.getBrand());
            // Each badge is a one-character placeholder at index 0, covered by an image span and
            // followed by a space. The recommend badge goes in first and the top badge is then
            // inserted in front of it, so with both flags brand abc becomes 顶 荐 abc, with the top
            // badge leftmost.
            if (productInfo.isRecommend()) {
                spannableString.insert(0, "荐");
                Bitmap bitma = BitmapFactory.decodeResource(context.getResources(), R.mipmap.tuijian);
                // The icon is scaled to 18dp square. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted
                // at the span's edges outside it, so the later inserts at index 0 and 1 shift the
                // span rather than widen it.
                spannableString.setSpan(new CenteredImageSpan(context, SpannableContentUtils.scaleBitmap(bitma, ConvertUtils.dp2px(18.0F), ConvertUtils.dp2px(18.0F))), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The space is inserted after the span is set, so it stays outside the image span.
                spannableString.insert(1, " ");
            }
            if (productInfo.isTop()) {
                spannableString.insert(0, "顶");
                Bitmap bitma = BitmapFactory.decodeResource(context.getResources(), R.mipmap.zhiding);
                spannableString.setSpan(new CenteredImageSpan(context, SpannableContentUtils.scaleBitmap(bitma, ConvertUtils.dp2px(18.0F), ConvertUtils.dp2px(18.0F))), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.insert(1, " ");
            }

            mContent.setText(spannableString);
        }
    }

    private void bindPrice() {
        // A null or zero price shows a dash and always hides the coin deduction, whatever the
        // discount is.
        if (productInfo.getPrice() == null || productInfo.getPrice().floatValue() == 0) {
            mPrice.setText("¥--");
            mDeductionLayout.setVisibility(View.GONE);
        } else {
            mPrice.setText("¥" + productInfo.getPrice());

            if (productInfo.getCoinDiscount() == null || productInfo.getCoinDiscount().floatValue() == 0) {
                mDeductionLayout.setVisibility(View.GONE);
            } else {
                mDeductionLayout.setVisibility(View.VISIBLE);
                // The deduction row shows only for a discount above 0.01. For example, 0.005 hides
                // it, while 2.5 shows the text with the value passed through
                // DecimalFormatUtils.truncateTwoDecimals.
                if (productInfo.getCoinDiscount().floatValue() > 0.01) {
                    mDeduction.setText(String.format("鱼币抵扣%s元",
                            DecimalFormatUtils.truncateTwoDecimals(productInfo.getCoinDiscount().floatValue())));
                } else {
                    mDeductionLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    private void bindUserInfo() {
        User userInfo = productInfo.getUserInfo();
        if (userInfo != null) {
            UserUtils.bindAvatarAndUserId(mUserAvatar, userInfo.getAvatar(), userInfo.getId());
            UserUtils.bindNicknameAndUserId(mUserName, userInfo.getNickname(), userInfo.getId());
        }
    }

    private void bindSeeCount() {
        // A null view count shows 0.
        mSeeContainerCount.setText(productInfo.getViewCount() != null ? productInfo.getViewCount().toString() : "0");
    }

    private void onItemClick(boolean isDraftBox, View v) {
        // Draft rows open the draft editor and other rows open the detail page; both pass only the
        // product id.
        if (isDraftBox) {
            PublishDraftBoxActivity.launch(context, productInfo.getId());
        } else {
            if (productInfo != null) {
                CommodityDetailActivity.start(context, productInfo.getId());
            }
        }
    }

    private void bindClickListeners() {
        // These are set on every bind. The method references read productInfo when clicked, so
        // they follow whichever product is bound.
        mTheEndBtn.setOnClickListener(this::onEndButtonClick);
        mTheEndReasons.setOnClickListener(this::onEndReasonClick);
    }

    private void onEndButtonClick(View view) {
        // Status 3 is the case bindEndState labels for relisting. Relisting needs stock, so a null
        // or non-positive inventory stops here with an error toast before any dialog.
        if (productInfo.getStatus() == 3) {
            if (productInfo.getInventory() == null || productInfo.getInventory() <= 0) {
                ToastUtils.showError("商品没有库存，不能重新上架");
                return;
            }
            // With stock present, the confirmation dialog decides whether the request is sent.
            confirmRelist();
        } else if (productInfo.getStatus() == 1) {
            // Status 1 opens the publish screen in edit mode with the whole product.
            PublishCommodityActivity.startForEdit(context, productInfo);
        }
    }

    private void onEndReasonClick(View view) {
        // Both statuses show the product remark; only the dialog title differs.
        if (productInfo.getStatus() == 3) {
            DialogUtils.showTipDialog("下架原因", productInfo.getRemark());
        } else if (productInfo.getStatus() == 1) {
            DialogUtils.showTipDialog("审核未通过", productInfo.getRemark());
        }
    }

    private void confirmRelist() {
        // reapplyProduct runs as the dialog's confirm callback and is called from nowhere else in
        // this class.
        DialogUtils.showAlertFragment("确认上架", "重新上架该宝贝还需要再次进行审核，是否继续？", () -> reapplyProduct());
    }

    private void reapplyProduct() {
        // Asks the server to resubmit this product id. On success a toast is shown and a
        // ProductUpdateEvent is posted so subscribers can reload; failures are handed to
        // NetWorkErrorUtils.
        Services.productsService.reapplyProducts(productInfo.getId()).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                ToastUtils.showSuccess("已重新提交审核");
                EventBus.getDefault().post(new ProductUpdateEvent());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Runs after bindClickListeners and decides whether those buttons are visible and what they
     * say. Null is checked first because the later == comparisons unbox the status.
     */
    private void bindEndState() {
        if (productInfo.getStatus() == null) {
            mTheEndLayout.setVisibility(View.GONE);
        } else if (productInfo.getStatus() == 3 || productInfo.getStatus() == 1) {
            mTheEndLayout.setVisibility(View.VISIBLE);
            if (productInfo.getStatus() == 3) {
                mTheEndBtn.setText("重新上架");
                mTheEndReasons.setText("下架原因 >");
            } else if (productInfo.getStatus() == 1) {
                mTheEndBtn.setText("重新编辑");
                mTheEndReasons.setText("未通过原因 >");
            }
        } else {
            // 其它状态不展示
            mTheEndLayout.setVisibility(View.GONE);
        }
    }

    private void showMenuDialog() {
        // The menu holds one entry, delete, and the handler matches the tapped title text rather
        // than its position.
        ArrayList<String> titles = new ArrayList<>();
        titles.add(context.getString(R.string.delete));

        DialogUtils.createMenuListDialog(context, titles)
                .setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                    @Override
                    public void onClickMenuItem(int position) {
                        String title = titles.get(position);
                        if (title.equals(context.getString(R.string.delete))) {
                            deleteDraft();
                        }
                    }
                })
                .show();
    }

    private void deleteDraft() {
        // Deletes the draft by product id; on success it posts ProductUpdateEvent, as
        // reapplyProduct does.
        Services.productsService.deleteProductDraftBox(productInfo.getId())
                .enqueue(new ListenerCallback<Response<Object>>() {

                    @Override
                    public void onResponse(Response<Object> response) {
                        EventBus.getDefault().post(new ProductUpdateEvent());
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {

                    }
                });
    }
}
