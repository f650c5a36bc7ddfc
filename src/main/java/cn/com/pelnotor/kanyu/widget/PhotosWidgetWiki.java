/*
 * Shows up to MAX_IMAGE_COUNT media thumbnails as inflated item views in a three-column or
 * two-by-two grid. setImagesCount or setImagesCapacity first create the item views and choose the
 * layout mode. setImageInfo then binds pictures to those views by index, loads each medium URL
 * with Glide and marks video and GIF items. onMeasure gives children exact cell sizes through
 * measureChildWithMargins and derives its own height from the mode and child count; onLayout
 * places children row by row.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.ImageUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.time.Duration;
import java.util.List;

import zenvavik.bean.MineVideoBottomBean;
import zenvavik.bean.nest.PictureInfo;

/**
 * 以网格形式展示图片、视频和GIF缩略图。
 */
public class PhotosWidgetWiki extends ViewGroup implements View.OnLongClickListener {

  private static final String TAG = PhotosWidgetWiki.class.getName();
  /**
   * Shared by the static count helpers: encodeCount adds it and decodeCount subtracts it.
   */
  private static final int OFFSET = 819;

  /**
   * Max image count.
   */
  public static final int MAX_IMAGE_COUNT = 9;
  /**
   * Set by setItemsType. It is null until populateItems runs, and in that state onMeasure uses
   * default measuring and onLayout does nothing.
   */
  private enum ItemsLayoutType {
    //没有图片
    ZERO,

    ONLY_ONE,

    //两排
    JUST_FOUR,

    //其他数量，三列
    NORMAL
  };

  /**
   * Receives taps with the item's inner image view and the index the item was bound at.
   */
  public interface OnPhotoClickListener {
    void onPhotoClick(ViewGroup parent, View clickedView, int clickedViewPosition);
  }

  /**
   * Receives long presses with the child's position in this widget.
   */
  public interface OnPhotoLongClickListener {
    void onPhotoLongClick(ViewGroup parent, View longClickedView, int longClickedViewPosition);
  }

  /**
   * Holds the list from the last setImageInfo call; measureChildWithMargins reads its first entry
   * when the mode is ONLY_ONE.
   */
  private List<PictureInfo> pictures;

  private ItemsLayoutType itemsLayoutType;

  /**
   * Used as spacing: getItemSize removes two gaps from the width, and layoutGrid leaves one gap
   * between neighbouring cells.
   */
  private int imageRadius = getResources()
      .getDimensionPixelSize(R.dimen.image_radius);

  private OnPhotoClickListener photoClickListener;

  private OnPhotoLongClickListener photoLongClickListener;

  public PhotosWidgetWiki(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * decodeCount(824) gives 5. No range check happens here; isCountValid adds one.
   */
  public static int decodeCount(int encodedCount) {
    return encodedCount - OFFSET;
  }

  /**
   * 最多9张图片，encodedCount - OFFSET的限定范围为[0, MAX_IMAGE_COUNT]
   * @param encodedCount size + OFFSET
   * @return Valid
   */
  public static boolean isCountValid(int encodedCount) {
    // With MAX_IMAGE_COUNT at 9, the accepted encoded values are 819 through 828.
    return decodeCount(encodedCount) >= 0 && decodeCount(encodedCount) <= MAX_IMAGE_COUNT;
  }

  public static int encodeCount(int count) {
    int encoded = OFFSET;
    // Clamps instead of rejecting, so encodeCount(20) and encodeCount(9) both give 828.
    if (count > MAX_IMAGE_COUNT) {
      count = MAX_IMAGE_COUNT;
    }
    encoded += count;
    return encoded;
  }

  /**
   * Returns the resource dimension whatever side length is passed.
   */
  private int getImageRadius(int sideLength) {
    return imageRadius;
  }

  /**
   * 每个ImageView的边长
   */
  private int getItemSize(int imageViewWidth) {
    //首先考虑相对父布局的左右Padding(没有)
    return (imageViewWidth - getImageRadius(imageViewWidth) * 2) / 3;
  }

  /**
   * Must run after the children are measured. The ONLY_ONE case reads the first child's measured
   * height and uses two cells when that height is 0.
   */
  private int getContentHeight(int imageViewWidth) {
    int itemHeight = 0;
    switch (itemsLayoutType) {
      case ZERO:
        itemHeight = 0;
        break;
      case NORMAL:
        int columnCount = 3;
        // Rounds the row count up: 7 children give 3 rows, so 3 * 352 + 2 * 12 = 1080. With no
        // children this gives 0 rows and a height of 0.
        int rowCount = (getChildCount() + columnCount - 1) / columnCount;
        itemHeight = rowCount == 0 ? 0 : rowCount * getItemSize(imageViewWidth)
                + (rowCount - 1) * getImageRadius(imageViewWidth);
        break;
      case JUST_FOUR:
        // Two rows plus one gap: a 720 px width with a 12 px gap gives 2 * 232 + 12 = 476.
        itemHeight = 2 * getItemSize(imageViewWidth) + getImageRadius(imageViewWidth);
        break;
      case ONLY_ONE:
        //暂时不管，留给求宽度的方法处理
        itemHeight = getChildAt(0).getMeasuredHeight() == 0
                ? 2 * getItemSize(imageViewWidth) : getChildAt(0).getMeasuredHeight();
        break;
      default:
        break;
    }
    return itemHeight;
  }

  /**
   * Rebuilds the item views from scratch, dropping anything bound to or added on the old ones.
   * Outside debug mode the constant 2 selects NORMAL, so four items form a row of three and a row
   * of one. In debug mode the child count decides, and 4 selects the two-by-two grid.
   */
  private void populateItems(int imagesCount, boolean isDebug) {

    if (getChildCount() > 0) {
      removeAllViews();
    }

    // Inflates one item for one debug image. setItemsType(1) yields NORMAL here, so the item fills
    // a single top-left cell.
    if (imagesCount == 1 && isDebug) {
      addView(LayoutInflater.from(getContext()).inflate(R.layout.photos_item, null));
      setItemsType(getChildCount());
      return;
    }

    int count = MAX_IMAGE_COUNT;

    // Caps the inflated items at MAX_IMAGE_COUNT, so 12 images create 9 items.
    if (count > imagesCount) {
      count = imagesCount;
    }

    for ( int i = 0; i < count; i++ ) {
      addView(LayoutInflater.from(getContext()).inflate(R.layout.photos_item, null));
    }

    if (isDebug) {
      setItemsType(getChildCount());
    } else {
      setItemsType(2);
    }

  }

  /**
   * Listeners receive the inner image view and the index; the itemView argument is not passed on.
   */
  private void dispatchPhotoClick(AppCompatImageView clickedImageView, int index, View itemView) {
    if (photoClickListener != null) {
      photoClickListener.onPhotoClick(this, clickedImageView, index);
    }
  }

  /**
   * Places the first child at the top-left at its measured size.
   */
  private void layoutSingleItem() {
    int mediumWidth = getChildAt(0).getMeasuredWidth();
    int mediumHeight = getChildAt(0).getMeasuredHeight();
    getChildAt(0).layout(0, 0, mediumWidth, mediumHeight);
  }

  /**
   * Each step to the next column or row is one cell plus one gap. With three columns, 232 px cells
   * and a 12 px gap, item 5 spans (488, 244) to (720, 476).
   */
  private void layoutGrid(int columnCount) {
    int radius = getImageRadius(getWidth());
    int itemSize = getItemSize(getWidth());
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      int left = (i % columnCount) * (radius + itemSize);
      int top = (i / columnCount) * (radius + itemSize);
      int right = left + itemSize;
      int bottom = top + itemSize;
      child.layout(left, top, right, bottom);
    }
  }

  /**
   * Returns the ImageUtils.isImageEmpty result for an ImageView and false for anything else.
   */
  private boolean isGifView(View view) {
    if (view instanceof ImageView) {
      return ImageUtils.isImageEmpty((ImageView) view);
    }
    return false;
  }

  /**
   * Expects each item layout to contain the image view, play icon, duration label and GIF badge.
   * Video items show the icon and an mm:ss duration, and GIF items show the badge. A click goes to
   * dispatchPhotoClick with this index, and a long press goes to onLongClick.
   */
  private void bindPictureItem(PictureInfo pictureInfo, View itemView, int index) {
    AppCompatImageView imageView = itemView.findViewById(R.id.photos_item_image);
    ImageView videoPlay = itemView.findViewById(R.id.photos_item_video_play);
    TextView videoTime = itemView.findViewById(R.id.photos_item_video_time);
    TextView gifFlag = itemView.findViewById(R.id.photos_item_gif);
    //粗糙的判断
    if ("VIDEO".equals(pictureInfo.getExtraType())) {
      videoPlay.setVisibility(View.VISIBLE);
      videoTime.setVisibility(View.VISIBLE);
      MineVideoBottomBean videoBean = pictureInfo.getVideo();
      if (videoBean != null) {
        // The % 60 on minutes discards hours: 4000 seconds is 66 minutes 40 seconds and shows as
        // 06:40.
        Duration duration = Duration.ofSeconds((int) videoBean.getDuration());
        long minutes = duration.toMinutes() % 60;
        long seconds = duration.getSeconds() % 60;
        StringBuilder sb = new StringBuilder();
        if (minutes < 10) {
          sb.append("0").append(minutes);
        } else {
          sb.append(minutes);
        }
        sb.append(":");
        if (seconds < 10) {
          sb.append("0").append(seconds);
        } else {
          sb.append(seconds);
        }
        videoTime.setText(sb.toString());
      }
    } else  if ("GIF".equals(pictureInfo.getExtraType())) {
      gifFlag.setVisibility(View.VISIBLE);
    }

    itemView.setOnClickListener(
        (View view) -> {
          dispatchPhotoClick(imageView, index, view);
        }
    );
    itemView.setOnLongClickListener(this);
    Glide.with(MainApplication.getInstance())
            .load(pictureInfo.getMediumUrl())
            .into(imageView);
  }

  /**
   * Loads URL strings with center crop and 10 dp rounded corners, casting children straight to
   * AppCompatImageView. A single path also requests layout, while a longer list fills at most 9
   * children.
   */
  private void setImagePath(List<String> imagePath) {
    RequestOptions mRequestOptions = new RequestOptions().centerCrop()
            .transform(new RoundedCorners(ScreenUtil.dp2px(getContext(), 10f)));
    if (imagePath.size() == 1) {
      AppCompatImageView mLoadImageView = (AppCompatImageView) getChildAt(0);
      Glide.with(MainApplication.getInstance())
              .load(imagePath.get(0))
              .apply(mRequestOptions)
              .into(mLoadImageView);
      requestLayout();
    } else {
      for (int i = 0; i < imagePath.size() && i < 9; i++) {
        AppCompatImageView mLoadImageView = (AppCompatImageView) getChildAt(i);
        Glide.with(MainApplication.getInstance())
                .load(imagePath.get(i))
                .apply(mRequestOptions)
                .into(mLoadImageView);
      }
    }
  }

  /**
   * A count of 1 yields NORMAL here, as do 2, 3 and 5 or more; only 0 and 4 get their own modes.
   */
  private void setItemsType(int imagesCount) {
    if (imagesCount == 0) {
      itemsLayoutType = ItemsLayoutType.ZERO;
    } else if (imagesCount == 1) {
      itemsLayoutType = ItemsLayoutType.NORMAL;
    } else if (imagesCount == 4) {
      itemsLayoutType = ItemsLayoutType.JUST_FOUR;
    } else {
      itemsLayoutType = ItemsLayoutType.NORMAL;
    }
  }

  /**
   * Passes each item view to NbzGlide.clear.
   */
  public void clearGlide() {
    for (int i = 0; i < getChildCount(); i++) {
      View page = getChildAt(i);
      NbzGlide.clear(page);
    }
  }

  /**
   * Inflated items have no params, so addView assigns the defaults from
   * generateDefaultLayoutParams, which satisfy this check.
   */
  @Override
  protected boolean checkLayoutParams(LayoutParams p) {
    //相对于ViewGroup默认的测量Child的方式，暂时不知道有其他更多的用处
    return p instanceof MarginLayoutParams;
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  /**
   * Ignores margins and used sizes and gives each grid child an exact square spec one cell wide.
   * With EXACTLY as the parent spec and a non-negative size, getChildMeasureSpec returns an
   * EXACTLY spec of exactly that size.
   */
  @Override
  protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                         int parentHeightMeasureSpec, int heightUsed) {

    int size = MeasureSpec.getSize(parentWidthMeasureSpec);
    int itemSize = getItemSize(size);

    //重新计算父布局对子View的宽度要求
    final int childWidthSpec = getChildMeasureSpec(MeasureSpec.EXACTLY, 0, itemSize);

    //重新计算父布局对子View的高度要求
    final int childHeightSpec = getChildMeasureSpec(MeasureSpec.EXACTLY, 0, itemSize);

    // Under ONLY_ONE, the picture keeps its own size unless a side exceeds half the screen width.
    // Then that side is cut to half the screen width, and the other side follows a ratio capped at
    // 1.43. A 900 x 1800 picture on a 1080 px screen becomes 377 x 540.
    if (itemsLayoutType == ItemsLayoutType.ONLY_ONE) {
      PictureInfo info = pictures.get(0);
      // A null entry is measured as a square two cells wide.
      if (info == null) {
        final int childWidthSpecSingleException = getChildMeasureSpec(
                MeasureSpec.EXACTLY, 0, itemSize * 2);
        child.measure(childWidthSpecSingleException, childWidthSpecSingleException);
        return;
      }

      int w = info.getWidth();
      int h = info.getHeight();
      int maxWidth = (int) (ScreenUtil.getScreenRect().width() * 0.5);
      //宽高比，最大1.43
      float wh = 1.43f;

      // If either side is 0, the ratio stays at 1.43.
      if (w != 0 && h != 0) {
        wh = Math.max(w, h) / (float) Math.min(w, h);
        if (wh > 1.43f) {
          wh = 1.43f;
        }
      }

      if (w > h) {
        if (w > maxWidth) {
          w = maxWidth;
          h = (int) ((float) maxWidth / wh);
        }
      } else {
        if (h > maxWidth) {
          h = maxWidth;
          w = (int) ((float) maxWidth / wh);
        }
      }

      final int childWidthSpecSingle = getChildMeasureSpec(MeasureSpec.EXACTLY, 0, w);
      final int childHeightSpecSingle = getChildMeasureSpec(MeasureSpec.EXACTLY, 0, h);
      child.measure(childWidthSpecSingle, childHeightSpecSingle);

    } else {
      child.measure(childWidthSpec, childHeightSpec);
    }
  }

  /**
   * Call this before setImageInfo so that the children it binds into exist.
   */
  public void setImagesCount(int imagesCount, boolean isDebug) {
    populateItems(imagesCount, isDebug);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // A null mode means populateItems has not run. ZERO falls into the default branch and lays out
    // nothing as well.
    if (itemsLayoutType == null) {
      return;
    }
    switch (itemsLayoutType) {
      case ONLY_ONE:
        layoutSingleItem();
        break;
      case JUST_FOUR:
        layoutGrid(2);
        break;
      case NORMAL:
        layoutGrid(3);
        break;
      default:
        break;
    }
  }

  /**
   * Binds pictures to existing children by index, up to MAX_IMAGE_COUNT of them; pictures past the
   * cap get no item and are not shown. Each picture's thumbnail loading URL is set to its medium
   * URL first. A null list is stored, and nothing is bound.
   */
  public void setImageInfo(List<PictureInfo> pictureInfo) {

    this.pictures = pictureInfo;

    if (pictures == null) {
      return;
    }

    if (pictures.size() == 1) {
      PictureInfo onlyPic = pictureInfo.get(0);
      onlyPic.setThumbnailLoadingUrl(onlyPic.getMediumUrl());
    }

    if (pictureInfo.size() == 1) {
      PictureInfo info = pictureInfo.get(0);
      info.setThumbnailLoadingUrl(info.getMediumUrl());
      bindPictureItem(info, getChildAt(0), 0);
    } else {
      for (int i = 0; i < pictureInfo.size() && i < MAX_IMAGE_COUNT; i++) {
        PictureInfo info = pictureInfo.get(i);
        info.setThumbnailLoadingUrl(info.getMediumUrl());
        bindPictureItem(info, getChildAt(i), i);
      }
    }

  }

  /**
   * Maps the pressed child to its index for the listener and returns false. That leaves the long
   * press unconsumed, so the framework still delivers the item's click on release.
   */
  @Override
  public boolean onLongClick(View view) {
    for ( int i = 0; i < getChildCount(); i++ ) {
      if (getChildAt(i) == view) {
        if (photoLongClickListener != null) {
          photoLongClickListener.onPhotoLongClick(this, view, i);
        }
        return false;
      }
    }
    return false;
  }

  /**
   * Populates in debug mode, so the layout mode follows the real item count.
   */
  public void setImagesCapacity(int imagesCount) {
    populateItems(imagesCount, true);
  }

  /**
   * Measures the children first, then takes the width spec's size as its width and computes its
   * height from the mode.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (itemsLayoutType == null) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }
    int imageViewWidth = MeasureSpec.getSize(widthMeasureSpec);

    for (int i = 0; i < getChildCount(); i++) {
      measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0,
              heightMeasureSpec, 0);
    }
    int selfHeight = getContentHeight(imageViewWidth);

    int selfWidth = resolveSize(imageViewWidth, widthMeasureSpec);
    setMeasuredDimension(selfWidth, resolveSize(selfHeight, heightMeasureSpec));
  }

  public void setPhotoClickListener(OnPhotoClickListener photoClickListener) {
    this.photoClickListener = photoClickListener;
  }

  public void setPhotoLongClickListener(OnPhotoLongClickListener photoLongClickListener) {
    this.photoLongClickListener = photoLongClickListener;
  }
}
