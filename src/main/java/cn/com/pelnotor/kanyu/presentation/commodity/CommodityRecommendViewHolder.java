/*
 * Holds one product row of a recycler list and fills its views from a ProductsInfo. bind stores
 * the product and then runs the bind helpers in turn; each helper reads the stored product and
 * writes one group of views. bindItemClick and bindVoteClick attach listeners separately and read
 * the stored product when the click happens, so they depend on bind having set it first. A vote
 * click sends a request that is tracked in a NetWorkCallManager. The response updates the model of
 * the product that was clicked, and it refreshes the views only if the holder still shows that
 * product.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.manager.NetWorkCallManager;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.address.AddressMapActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.DecimalFormatUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.SpannableContentUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CenteredImageSpan;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.LinkTouchTextView;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.VotePoraitList;
import cn.com.pelnotor.kanyu.widget.deform.ImageViewInfo;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.ProductsInfo;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;

import retrofit.Call;

public class CommodityRecommendViewHolder extends HFRecyclerView.HFViewHolder {
   private static final String TAG = "DetailViewHolder";

   private Context context;
   private NetWorkCallManager netWorkCallManager;    // 管理所有的请求，以防万一
   
   /**
    * Last product passed to bind; the helpers and click handlers read it, and the vote callback
    * compares against it.
    */
   private ProductsInfo product;
   
   // 开始绑定content相关的字段
   private CircleImageView hostPhoto;
   private TextView hostName;
   private TextView seeCountView;
   private TextView voteCountView;
   private TextView commentCountView;
   private TextView dateView;
   private LinkTouchTextView contentView;
   private TextView titleView;
   private TextView locationView;
   private LinearLayout voteContainer;
   private LinearLayout commentContainer;
   private PhotosWidget photosWidget;
   private final LikeButton likeButton;
   private ImageView voteIcon;
   private VotePoraitList voteList;
   private TextView hostLevelView;
   private AppCompatImageView hostMedalView;
   private TextView priceView;
   private LinearLayout coinDiscountLayout;
   private TextView coinDiscountView;
   private TextView categoryView;
   private TextView showAllView;
   private LinearLayout postFeeLayout;
   private TextView postFeeView;
   // 绑定content相关的字段结束

   public CommodityRecommendViewHolder(View itemView) {
      super(itemView);
      context = itemView.getContext();
      netWorkCallManager = new NetWorkCallManager();
      hostPhoto = itemView.findViewById(R.id.product_detail_host_photo_civ);
      hostName = itemView.findViewById(R.id.product_detail_host_name_tv);
      seeCountView = itemView.findViewById(R.id.tv_product_see_count);
      voteCountView = itemView.findViewById(R.id.tv_product_vote_count);
      commentCountView = itemView.findViewById(R.id.tv_product_comment_count);
      dateView = itemView.findViewById(R.id.product_detail_date_tv);
      contentView = itemView.findViewById(R.id.product_detail_content_etv);
      titleView = itemView.findViewById(R.id.tv_commodity_title);
      locationView = itemView.findViewById(R.id.product_detail_location_tv);
      voteContainer = itemView.findViewById(R.id.ll_vote_count_container);
      commentContainer = itemView.findViewById(R.id.ll_comment_count_container);
      photosWidget = itemView.findViewById(R.id.pw_product_detail);
      likeButton = itemView.findViewById(R.id.like_button);
      voteIcon = itemView.findViewById(R.id.iv_product_vote);
      voteList = itemView.findViewById(R.id.vpl_vote_identify);
      hostLevelView = itemView.findViewById(R.id.product_detail_host_level);
      hostMedalView = itemView.findViewById(R.id.product_detail_host_medal);
      priceView = itemView.findViewById(R.id.product_price);
      coinDiscountLayout = itemView.findViewById(R.id.product_coin_discount_layout);
      coinDiscountView = itemView.findViewById(R.id.product_coin_discount);
      categoryView = itemView.findViewById(R.id.categories_name);
      showAllView = itemView.findViewById(R.id.show_all);
      postFeeLayout = itemView.findViewById(R.id.tv_commodity_post_fee_layout);
      postFeeView = itemView.findViewById(R.id.tv_commodity_post_fee);
   }

   public void onViewAttached() {

   }

   public void onViewRecycled() {
   }

   /**
    * 计算content的文字是否超过content的总显示容量
    */
   private boolean isContentOverflowing() {
      // Returns true when the laid-out text has more than three lines, or when its measured
      // single-line width is more than three inner widths. For example, with an inner width of
      // 300px and text measuring 950px, 950 > 900 gives true. Before layout getWidth is 0, so any
      // non-empty text reports overflow.
      TextPaint paint = contentView.getPaint();
      CharSequence text = contentView.getText();
      int width = contentView.getWidth() - contentView.getPaddingLeft() - contentView.getPaddingRight();
      float textWidth = paint.measureText(text.toString());
      return contentView.getLineCount() > 3 || textWidth > ( width * 3 );
   }
   
   private void openProductDetail(View v) {
      // Opens the detail screen by the stored product's id, whichever view was passed in.
      CommodityDetailActivity.start(itemView.getContext(), product.getId());
   }

   private void bindCategory() {
      if (TextUtils.isEmpty(product.getCategoryName())) {
         // An empty or null category name shows only the generic label, with no name inside it.
         categoryView.setText("-商品-");
      } else {
         categoryView.setText(String.format("-商品 %s-", product.getCategoryName()));
      }
   }

   private void bindContent() {
      // Badge characters are added at the front, and each one is replaced by an 18dp image span.
      // Top is inserted after recommend, so it ends up first: "abc" on a product that is both
      // recommended and top becomes "顶 荐 abc".
      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(product.getDetail());
      if (product.isRecommend()) {
         spannableStringBuilder.insert(0, "荐");
         Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.tuijian);
         spannableStringBuilder.setSpan(new CenteredImageSpan(context,
               SpannableContentUtils.scaleBitmap(bitmap, ConvertUtils.dp2px(18f), ConvertUtils.dp2px(18f))), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         // The space is inserted after the span is set. Because the span is exclusive at its end,
         // inserting at index 1 leaves the space outside the image.
         spannableStringBuilder.insert(1, " ");
      }
      if (product.isTop()) {
         spannableStringBuilder.insert(0, "顶");
         Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.zhiding);
         spannableStringBuilder.setSpan(new CenteredImageSpan(context,
               SpannableContentUtils.scaleBitmap(bitmap, ConvertUtils.dp2px(18f), ConvertUtils.dp2px(18f))), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         spannableStringBuilder.insert(1, " ");
      }
      contentView.setText(spannableStringBuilder);
      // Deferred so that the line count and width are read after the new text has had a chance to
      // be laid out.
      contentView.postDelayed(new Runnable() {
         @Override
         public void run() {
            showAllView.setVisibility(isContentOverflowing() ? View.VISIBLE : View.GONE);
         }
      }, 10);
      // 内容加载完成之后，计算一下是否显示查看全部
   }

   private void bindVote() {
      // Without a vote object, none of the counts in this block are written, including the view
      // count.
      if (product.getVote() == null) return;
      Vote vote = product.getVote();
      likeButton.setVote(vote.isVoted());
      voteCountView.setSelected(vote.isVoted());
      seeCountView.setText(NumFormatUtils.formatInt(product.getViewCount().intValue()));
      voteCountView.setText(NumFormatUtils.formatInt(vote.getTotalPoints()));
      commentCountView.setText(NumFormatUtils.formatInt(vote.getTotalCommentsNum()));
   }

   private void bindDateAndLocation() {
      if (!TextUtils.isEmpty(product.getCreationTime())) {
         // The creation time is parsed as epoch milliseconds and shown relative to now; a
         // non-numeric value makes parseLong throw.
         dateView.setText(TimeFormatUtils.formatRelativeTime(Long.parseLong(product.getCreationTime()), System.currentTimeMillis()));
      }
      // Hidden first, so the view only appears when the POI has a name. The click listener is
      // attached only in that case.
      locationView.setVisibility(View.GONE);
      if (product.getPoi() != null && !TextUtils.isEmpty(product.getPoi().getName())) {
         locationView.setVisibility(View.VISIBLE);
         if (product.getPoi().getCity() != null && !product.getPoi().getCity().isEmpty()) {
            // The city is a prefix joined by "·", e.g. city "Hangzhou" and name "West Lake" give
            // "Hangzhou·West Lake".
            locationView.setText(product.getPoi().getCity() + "" + "·" + product.getPoi().getName());
         } else {
            locationView.setText(product.getPoi().getName());
         }
         locationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               AddressMapActivity.start(context, product.getPoi());
            }
         });
      }
   }

   private void bindPhotos() {
      // A null or empty picture list hides the photo widget.
      if (product.getBigPictureList() == null || product.getBigPictureList().size() == 0) {
         photosWidget.setVisibility(View.GONE);
      }
      if (product.getBigPictureList() != null && product.getBigPictureList().size() > 0) {
         photosWidget.setVisibility(View.VISIBLE);
         photosWidget.setImagesCapacity(product.getBigPictureList().size());
         photosWidget.setImageInfo(PictureBeanUtil.productsToPictureInfos(product.getBigPictureList()));
         photosWidget.setPhotoClickListener(new PhotosWidget.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ViewGroup container, View ownerView, int position) {
               // Collects view info for each visible thumbnail's image, in child order, and pairs
               // it with the picture list re-read from the product at click time, so the viewer
               // starts at the tapped position.
               List<ImageViewInfo> imgInfolist = new ArrayList<>();
               for (int i = 0; i < container.getChildCount(); i++) {
                  imgInfolist.add(PhotoUtil.buildViewInfo((ImageView) container.getChildAt(i).findViewById(R.id.photos_item_image)));
               }
               ArrayList<PictureBean> pictures = PictureBeanUtil.fromPictureInfosWithViews(PictureBeanUtil.productsToPictureInfos(product.getBigPictureList()), imgInfolist);
               ShowPhotoVideoActivity.start(container.getContext(), pictures, position, 2, product.getId());
            }
         });
      }
   }

   private void bindPrice() {
      // The price is shown as-is after the currency sign, with no formatting.
      priceView.setText("¥" + product.getPrice());
      // Only a discount above 0.01 is shown. A null, zero, negative or very small discount such as
      // 0.005 hides the layout.
      if (product.getCoinDiscount() == null || product.getCoinDiscount().floatValue() == 0) {
         coinDiscountLayout.setVisibility(View.GONE);
      } else if (product.getCoinDiscount().floatValue() > 0.01) {
         coinDiscountLayout.setVisibility(View.VISIBLE);
         coinDiscountView.setText(String.format("鱼币抵扣%s元", DecimalFormatUtils.truncateTwoDecimals(product.getCoinDiscount().floatValue())));
      } else {
         coinDiscountLayout.setVisibility(View.GONE);
      }
      if (product.getPostFee() != null) {
         postFeeView.setText("¥" + product.getPostFee());
      } else {
         // A missing post fee is shown as zero rather than hidden.
         postFeeView.setText("¥0");
      }
   }

   private void bindTitle(){
      // The title view shows the product's brand field.
      titleView.setText(product.getBrand());
   }

   private void bindUser() {
      User user = product.getUserInfo();
      // With no user info the host views keep whatever they showed before.
      if (user != null) {
         UserUtils.bindAvatarAndUserId(hostPhoto, user.getAvatar(), user.getId());
         UserUtils.bindNicknameAndUserId(hostName, user.getNickname(), user.getId());
         UserUtils.setLevelBadge(hostLevelView, user.getScoreName(), user.getScoreLevel());
         UserUtils.setHonorMedal(hostMedalView, user.getMedalLevel());
      }
   }

   private void bindVoteUsers() {
      // Skipped when there is no vote, because the total points come from the vote object.
      if (product.getVote() == null) return;
      voteList.showVoters(product.getVoteUsers(), product.getVote().getTotalPoints(), product.getId(), 10);
   }

   public void bindItemClick() {
      // Must run after bind, because with no product yet no listener is attached.
      if (product == null) return;
      itemView.setOnClickListener((view) -> {
         openProductDetail(view);
      });
   }

   public void bindVoteClick() {
      ClickUtils.applySingleDebouncing(voteContainer, new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // A user who is not logged in gets the login dialog and no request is sent.
            if (!UserUtils.isStoredFlagEnabled()) {
               DialogUtils.showLoginNecessaryDialog(v.getContext());
               return;
            }
            // A product already voted on is not sent again; only a toast is shown. A missing vote
            // counts as not voted yet.
            if (product.getVote() == null) {
               // Creates an empty vote so the voted check and the callback's updates have an
               // object to work on.
               product.setVote(new Vote());
            }
            if (product.getVote().isVoted()){
               ToastUtils.showShort(R.string.already_voted);
               return;
            }
            // The like animation plays before the request is sent, without waiting for the server.
            likeButton.like();
            // Cancels any request this holder still has pending before the new one is added under
            // the same key.
            netWorkCallManager.cancelAll();
            // Captured so the callback updates the product that was actually clicked, even if the
            // holder is rebound to another product before the response arrives.
            final ProductsInfo votedProduct = product;
            Call<Response<String>> call = Services.yProductsService.publishVoteToProduct(product.getId());
            call.enqueue(new ListenerCallback<Response<String>>() {
               @Override
               public void onResponse(Response<String> response) {
                  votedProduct.getVote().setVoted(true);
                  // Updates the model locally: it marks the vote, adds one point and puts the
                  // current user at the front of the voter list, creating the list when it is
                  // missing.
                  votedProduct.getVote().setTotalPoints(votedProduct.getVote().getTotalPoints() + 1);
                  User user = new User();
                  user.setId(AccountCenter.getInstance().getUserId());
                  user.setNickname(UserUtils.getNickname());
                  // An empty avatar string is used when there is no current user object.
                  user.setAvatar(UserUtils.getCurrentUser() == null ? "" : UserUtils.getCurrentUser().getAvatar());
                  if (votedProduct.getVoteUsers() == null) {
                     ArrayList<User> voteUsers = new ArrayList<>();
                     votedProduct.setVoteUsers(voteUsers);
                  }
                  votedProduct.getVoteUsers().add(0, user);
                  // Views are refreshed only if this holder still shows the voted product;
                  // otherwise only the model changed.
                  if (product == votedProduct) {
                     voteIcon.setSelected(true);
                     voteCountView.setText(NumFormatUtils.formatInt(votedProduct.getVote().getTotalPoints()));
                     voteCountView.setSelected(true);
                     likeButton.setVote(true);
                     bindVoteUsers();
                  }
                  // An optional server message in the response extra is shown as a global toast.
                  if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText()))
                     BaseActivity.showGlobalToast(response.getExtra().getText());
               }

               @Override
               public void onErrorResponse(InvocationError error) {
                  // On failure the model is left unchanged and the error is passed to the shared
                  // handler.
                  NetWorkErrorUtils.handleError(error);
               }
            });
            netWorkCallManager.addCall("productVoteUp", call);
         }
      });
   }


   public void bind(ProductsInfo product) {
      // A null product is ignored, so the holder keeps showing the previous product.
      if (product != null) {
         this.product = product;

         bindCategory();
         bindTitle();
         bindContent();
         bindUser();
         bindPrice();
         bindDateAndLocation();
         bindPhotos();
         bindVote();
         bindVoteUsers();
      }
   }
}
