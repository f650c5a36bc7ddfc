/*
 * Renders identification results in a RecyclerView list, one card per ExclusiveResult. bindItem
 * fetches the item at a position and hands its parts to the view holder's bind methods: answer
 * text with tappable links, a photo grid that opens a full-screen viewer, a status label, a price
 * line, an order button and a title label. The adapter-level resultType (1 for bounty, 0 for
 * exclusive, per the comment in bindTypeLabel) selects between two sets of wording and colours. A
 * positive bountyId makes a bounty card's product area open the bounty detail page.
 */
package cn.com.pelnotor.kanyu.presentation.exclusive;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.base.BaseRecyclerAdapter;
import cn.com.pelnotor.kanyu.base.BaseRecyclerViewHolder;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.databinding.ItemExclusiveResultBinding;
import cn.com.pelnotor.kanyu.presentation.bounty.BountyDetailActivity;
import cn.com.pelnotor.kanyu.presentation.orderform.OrderFormDetailActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.NumberToChineseUtils;
import cn.com.pelnotor.kanyu.utils.SpannableContentUtils;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.deform.ImageViewInfo;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;
import cn.com.pelnotor.kanyu.widget.spannable.LinkTouchMovementMethod;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.ExclusiveAnswer;
import zenvavik.bean.ExclusiveProduct;
import zenvavik.bean.ExclusiveResult;
import zenvavik.bean.nest.PictureInfo;

/**
 * 鉴定结果的 Adapter
 */
public class ExclusiveResultAdapter extends BaseRecyclerAdapter<ExclusiveResult, ExclusiveResultAdapter.ExclusiveResultViewHolder> {

    /**
     * 专属鉴定 悬赏
     */
    private int resultType;

    /**
     * Bounty whose detail page the product area opens; it is used only when it is above zero and
     * resultType is 1.
     */
    private long bountyId;

    /**
     * Stores the list through setData along with the two values shared by every row, so one
     * resultType applies to all rows.
     */
    public ExclusiveResultAdapter(List<ExclusiveResult> exclusiveResults, int resultType, long bountyId) {
        this.setData(exclusiveResults);
        this.resultType = resultType;
        this.bountyId = bountyId;
    }

    public class ExclusiveResultViewHolder extends BaseRecyclerViewHolder<ItemExclusiveResultBinding> {

        public ExclusiveResultViewHolder(ItemExclusiveResultBinding binding) {
            super(binding);
        }

        /**
         * Prefers a span-built version of the description that carries links to other items. When
         * the helper returns null it falls back to the plain description, and only the span
         * version gets LinkTouchMovementMethod, which makes its link spans react to taps.
         */
        public void bindAnswer(final ExclusiveAnswer answer) {
            if (answer == null) { return; }
            SpannableStringBuilder sb = SpannableContentUtils.buildLinkText(itemView.getContext(), answer.getDescription(), answer.getLinkOthers());
            if (sb == null) {
                getBinding().answerContent.setText(answer.getDescription());
            } else {
                getBinding().answerContent.setText(sb);
                getBinding().answerContent.setMovementMethod(new LinkTouchMovementMethod());
            }
        }

        /**
         * Shows the photo grid sized to the picture count, or hides it when the list is null or
         * empty; the click listener is set either way.
         */
        public void bindPictures(final ExclusiveAnswer answer) {
            if (answer == null) { return; }
            final List<PictureInfo> pictureInfoList = answer.getPictures();
            if (pictureInfoList != null && pictureInfoList.size() > 0) {
                getBinding().photosWidget.setVisibility(View.VISIBLE);
                getBinding().photosWidget.setImagesCount(pictureInfoList.size(), false);
                getBinding().photosWidget.setImageInfo(pictureInfoList);
            } else {
                getBinding().photosWidget.setVisibility(View.GONE);
            }
            getBinding().photosWidget.setPhotoClickListener(new PhotosWidget.OnPhotoClickListener() {
                @Override
                public void onPhotoClick(ViewGroup parent, View view, int index) {
                    // Collects a view info for every thumbnail in the grid in child order, so each
                    // entry lines up by index with answer.getPictures() when the two are paired
                    // below.
                    List<ImageViewInfo> imageViewList = new ArrayList<>();
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        View itemView = parent.getChildAt(i).findViewById(R.id.photos_item_image);
                        imageViewList.add(PhotoUtil.buildViewInfo((ImageView) itemView));
                    }
                    ArrayList<PictureBean> pictures = PictureBeanUtil.fromPictureInfosWithViews(answer.getPictures(), imageViewList);
                    // index is the tapped thumbnail, so the viewer opens on that picture.
                    ShowPhotoVideoActivity.start(parent.getContext(), pictures, index, 2, 0L);
                }
            });
        }

        public void bindStatus(int status) {

            // Reset to the default background first because only status 3 changes it; without
            // this, a recycled row that last showed status 3 would keep its highlight.
            getBinding().statusText.setBackgroundResource(R.drawable.exclusive_status0);

            // Codes 0 to 5 map to fixed labels; any other value leaves the text as it was.
            switch (status) {
                case 0:
                    getBinding().statusText.setText("待支付");
                    break;
                case 1:
                    getBinding().statusText.setText("待认领");
                    break;
                case 2:
                    getBinding().statusText.setText("待鉴定");
                    break;
                case 3:
                    getBinding().statusText.setText("已鉴定");
                    getBinding().statusText.setBackgroundResource(R.drawable.exclusive_status1);
                    break;
                case 4:
                    getBinding().statusText.setText("已取消");
                    break;
                case 5:
                    getBinding().statusText.setText("已完成");
                    break;
            }
        }

        /**
         * Uses the passed resultType, which bindItem takes from the adapter field. Exclusive rows
         * get a numbered title: position 0 passes 1 to NumberToChineseUtils, so the first card is
         * counted from one.
         */
        public void bindTypeLabel(int position, int resultType) {
            //resultType 1-悬赏 0-专属
            if (resultType == 1) {
                getBinding().titleText.setText("悬赏鉴定");
                // Eight hex digits are parsed as ARGB, so 0x42 is the alpha and the tint is partly
                // transparent; the exclusive branch uses the same alpha.
                getBinding().titleLayout.setBackgroundColor(Color.parseColor("#4200C1F2"));
                getBinding().titleIcon.setImageResource(R.mipmap.xuanshang);
            } else {
                getBinding().titleText.setText("专属鉴定（" + NumberToChineseUtils.toChinese(position + 1) + "）");
                getBinding().titleLayout.setBackgroundColor(Color.parseColor("#429479FF"));
                getBinding().titleIcon.setImageResource(R.mipmap.zhuanshu);
            }
        }

        /**
         * A null product clears the price text instead of leaving a recycled value.
         */
        public void bindPrice(ExclusiveProduct exclusiveProduct) {
            if (exclusiveProduct == null) {
                getBinding().priceText.setText("");
                return;
            }
            StringBuilder priceSB = new StringBuilder();
            // Trace with price 50 and coin 10: exclusive (0) gives "¥50,鱼币抵扣10元" and bounty gives
            // "悬赏50元,10鱼币". A coin of zero or less drops the part after the comma.
            if (resultType == 0) {
                priceSB.append("¥");
                priceSB.append(exclusiveProduct.getPrice());
                if (exclusiveProduct.getCoin() > 0) {
                    priceSB.append(",");
                    priceSB.append("鱼币抵扣").append(exclusiveProduct.getCoin()).append("元");
                }
            } else {
                priceSB.append("悬赏").append(exclusiveProduct.getPrice()).append("元");
                if (exclusiveProduct.getCoin() > 0) {
                    priceSB.append(",");
                    priceSB.append(exclusiveProduct.getCoin()).append("鱼币");
                }
            }
            getBinding().priceText.setText(priceSB.toString());
        }


        /**
         * Shows the order button to the publisher and to the user of the head product, comparing
         * their user ids with the logged-in account; everyone else gets it hidden.
         */
        public void bindPublisherAction(final ExclusiveResult exclusiveResult) {
            long userId = AccountCenter.getInstance().getUserId();
            if (userId == exclusiveResult.getPublisher().getUserId()) {
                getBinding().orderFormText.setVisibility(View.VISIBLE);
            } else {
                ExclusiveProduct product = exclusiveResult.getProductHead();
                if (product != null && product.getUser() != null && userId == product.getUser().getUserId()) {
                    getBinding().orderFormText.setVisibility(View.VISIBLE);
                } else {
                    getBinding().orderFormText.setVisibility(View.GONE);
                }
            }
            getBinding().orderFormText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The third argument is true when the viewer is someone other than the
                    // publisher.
                    OrderFormDetailActivity.start(v.getContext(), exclusiveResult.getOrderId(), userId != exclusiveResult.getPublisher().getUserId());
                }
            });
        }
    }

    @Override
    public ExclusiveResultViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates item_exclusive_result into its data binding.
        ItemExclusiveResultBinding binding = inflateBinding(parent, R.layout.item_exclusive_result);
        return new ExclusiveResultViewHolder(binding);
    }

    @Override
    public void bindItem(ExclusiveResultViewHolder holder, int position) {
        // Null entries are skipped with nothing bound. The reward load in ExclusiveResultFragment
        // can put one here when its payload is null.
        ExclusiveResult result = getData().get(position);
        if (result != null) {
            // setResult feeds the layout's data-binding variable, and the bind methods below fill
            // the parts that need logic.
            holder.getBinding().setResult(result);
            holder.bindAnswer(result.getAnswer());
            holder.bindPictures(result.getAnswer());
            holder.bindStatus(result.getStatus());
            holder.bindPrice(result.getProductHead());
            holder.bindPublisherAction(result);
            holder.bindTypeLabel(position, resultType);

            // The product area opens the bounty page only for bounty rows with a positive id; the
            // fragment's default of -1 leaves no listener attached here.
            if (resultType == 1 && bountyId > 0) {
                holder.getBinding().productLayout.setOnClickListener(v -> openBountyDetail(v));
            }
        }
    }

    /**
     * 到悬赏详情页
     */
    private void openBountyDetail(View view) {
        // Uses the adapter's bountyId, not any value from the clicked row.
        BountyDetailActivity.launch(view.getContext(), bountyId);
    }
}
