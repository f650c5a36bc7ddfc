/*
 * Supplies the pages of the diary top banner from a list of BannerBean items. setData passes the
 * list to the library base adapter and keeps the same reference for getView. getView inflates a
 * new page on each call, loads the first thumbnail and fills the tag label. A tag on a type 3
 * banner becomes a fixed topic-history link that opens ThemeActivity. Any other tag is shown as
 * plain text with no click action.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary.topbanner;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.theme.ThemeActivity;
import cn.com.pelnotor.kanyu.utils.GlideUtils;

import com.bumptech.glide.Glide;
import com.github.wanglu1209.bannerlibrary.BannerPagerAdapter;

import java.util.List;

import zenvavik.bean.BannerBean;

public class DiaryTopBannerAdapter extends BannerPagerAdapter {
    private Context context;
    private List<BannerBean> banners;

    public DiaryTopBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position) {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.diary_top_banner_adapter_item, null);
        AppCompatImageView imageView = view.findViewById(R.id.diary_top_banner_adapter_item_image);
        TextView textView = view.findViewById(R.id.diary_top_banner_adapter_item_type);
        // Loads the image only when a first thumbnail exists and has a medium URL. Otherwise the
        // view keeps the layout's default.
        if (banners.get(position).getThumbnailPictureInfos() != null &&
                banners.get(position).getThumbnailPictureInfos().size() > 0 &&
                banners.get(position).getThumbnailPictureInfos().get(0) != null &&
                banners.get(position).getThumbnailPictureInfos().get(0).getMediumUrl() != null) {
            Glide.with(context)
                    .load(banners.get(position).getThumbnailPictureInfos().get(0).getUrl())
                    .apply(GlideUtils.getDefaultOptions())
                    .into(imageView);
        }
        // A banner with an empty tag leaves the label as inflated, with no text or listener,
        // whatever its type.
        if (!TextUtils.isEmpty(banners.get(position).getTag())) {
            if (banners.get(position).getType() == 3) {
                //更多话题
                textView.setText(R.string.topic_history);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ThemeActivity.startForDiaryPost(v.getContext());
                    }
                });
            } else {
                textView.setText(banners.get(position).getTag());
                textView.setOnClickListener(null);
            }
        }

        return view;
    }

    @Override
    public void setData(List data) {
        super.setData(data);
        // getView reads this field, so setData must be called before any page is requested.
        banners = data;
    }
}
