/*
 * Shows one promotion record in a RecyclerView row: product summary, review or promotion status,
 * date range and an action button. bindPromotion stores the record and then fills the product,
 * status, time and click listener in that order. bindState sets the button label, and
 * onButtonClick later branches on that label text, so the label must be set before a click. The
 * context comes from the item view in the constructor and is used for colors, image loading and
 * starting activities.
 */
package cn.com.pelnotor.kanyu.presentation.promotion;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.DecimalFormatUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import zenvavik.bean.PictureProduct;
import zenvavik.bean.ProductsInfo;
import zenvavik.bean.PromotionInfo;

import ptr.ptrview.HFRecyclerView;

public class PromotionViewHolder extends HFRecyclerView.HFViewHolder {
    private Context context;

    private PromotionInfo promotionInfo;


    /**
     * The input must match the full pattern, including milliseconds and a zone offset, or parse
     * throws. Only the calendar date in the string's own offset is kept. Its ISO yyyy-MM-dd form
     * has its hyphens replaced by dots.
     */
    private String formatDateString(String dateString) {
        OffsetDateTime dateTime = OffsetDateTime.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault()));
        return dateTime.toLocalDate().toString().replace("-", ".");
    }


    @BindView(R.id.promotion_state_layout)
    LinearLayout mStateLayout;
    @BindView(R.id.promotion_state_tv)
    TextView mStateTv;
    @BindView(R.id.promotion_state_remark)
    TextView mStateRemark;

    @BindView(R.id.commodity_top_iv)
    AppCompatImageView mProductIv;
    @BindView(R.id.commodity_top_detail)
    TextView mDetail;
    @BindView(R.id.commodity_top_price)
    TextView mPrice;
    @BindView(R.id.commodity_top_coin)
    TextView mCoin;

    @BindView(R.id.promotion_time_tv)
    TextView mTime;

    @BindView(R.id.promotion_btn)
    TextView mBtn;


    private void bindClickListener() {
        mBtn.setOnClickListener(this::onButtonClick);
    }

    private void bindProduct() {
        ProductsInfo product = promotionInfo.getProductModel();
        if (product != null) {
            mDetail.setText(product.getBrand());
            mPrice.setText("¥" + product.getPrice());
            // The coin line is hidden when the discount is missing or exactly zero. Otherwise it
            // shows the discount truncated to two decimals.
            if (product.getCoinDiscount() == null || product.getCoinDiscount().floatValue() == 0.0F) {
                mCoin.setVisibility(View.GONE);
            } else {
                mCoin.setVisibility(View.VISIBLE);
                mCoin.setText(String.format("鱼币抵%s元", DecimalFormatUtils.truncateTwoDecimals(product.getCoinDiscount().floatValue())));
            }

            // Only the first big picture is loaded, at its medium URL. clearOnDetach lets the load
            // be cleared when the image view leaves the window.
            List<PictureProduct> pictures = product.getBigPictureList();
            if (pictures != null && pictures.size() > 0) {
                PictureProduct pictureProduct = pictures.get(0);
                if (pictureProduct != null) {
                    NbzGlide.with(context).load(pictureProduct.getMediumUrl()).clearOnDetach().into(mProductIv);
                }
            }
        }
    }

    private void bindState() {
        int status = promotionInfo.getStatus();
        // Status 3 is the only case that shows the remark line, colors the text red and sets a
        // different button label. Status 2 hides the whole state layout. A status not listed here
        // changes none of these views.
        switch (status) {
            case 1:
                mStateLayout.setVisibility(View.VISIBLE);
                mStateRemark.setVisibility(View.GONE);
                mStateTv.setText("·审核中");
                mStateTv.setTextColor(context.getColor(R.color.main_color));
                mBtn.setText("查看海报");
                break;
            case 2:
                mStateLayout.setVisibility(View.GONE);
                mBtn.setText("查看海报");
                break;
            case 3:
                mStateLayout.setVisibility(View.VISIBLE);
                mStateRemark.setVisibility(View.VISIBLE);
                mStateTv.setText("·审核未通过");
                mStateTv.setTextColor(Color.RED);
                mStateRemark.setText("原因：" + promotionInfo.getRemark());
                mBtn.setText("重新发布");
                break;
            case 20:
                mStateLayout.setVisibility(View.VISIBLE);
                mStateRemark.setVisibility(View.GONE);
                mStateTv.setText("·待推广");
                mStateTv.setTextColor(context.getColor(R.color.wait_online));
                mBtn.setText("查看海报");
                break;
            case 21:
                mStateLayout.setVisibility(View.VISIBLE);
                mStateRemark.setVisibility(View.GONE);
                mStateTv.setText("·正在推广");
                mStateTv.setTextColor(context.getColor(R.color.online));
                mBtn.setText("查看海报");
                break;
            case 22:
                mStateLayout.setVisibility(View.VISIBLE);
                mStateRemark.setVisibility(View.GONE);
                mStateTv.setText("·推广结束");
                mStateTv.setTextColor(context.getColor(R.color.offline));
                mBtn.setText("查看海报");
                break;
        }
    }

    /**
     * Both dates go through formatDateString, so a malformed begin or end date throws out of
     * bindPromotion.
     */
    private void bindTime() {
        mTime.setText(String.format("推广时间：%s-%s", formatDateString(promotionInfo.getBeginDate()), formatDateString(promotionInfo.getEndDate())));
    }

    private void onButtonClick(View view) {
        // The branch follows the label set in bindState: the poster label opens the poster viewer,
        // and any other label opens the publish screen for the same product.
        if (mBtn.getText().toString().equals("查看海报")) {
            // Shows the poster's large image with picture recognition turned off and the picture
            // not marked as selected.
            PictureProduct productModel = promotionInfo.getPictureModel();
            PictureBean pictureBean = new PictureBean();
            pictureBean.setDefaultPath(productModel.getLargeUrl());
            pictureBean.setHandleType(PictureBean.HANDLE_TYPE.NO_PICTURE_RECOGNITION);
            pictureBean.setSelected(false);
            ShowPhotoVideoActivity.start26(context, pictureBean);
        } else {
            PromotionPublishActivity.start(context, promotionInfo.getProductModel());
        }
    }

    public PromotionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }


    /**
     * Rebinding the same holder replaces the stored record, and the click handler then reads the
     * new one.
     */
    public void bindPromotion(PromotionInfo promotionInfo) {
        this.promotionInfo = promotionInfo;
        bindProduct();
        bindState();
        bindTime();
        bindClickListener();
    }
}
