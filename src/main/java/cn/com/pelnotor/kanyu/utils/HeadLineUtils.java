/*
 * Maps a headline's numeric type, 1 through 19, to three things: a label with its formatted count,
 * an icon set through data binding, and the screen a tap opens. The three switches use the same
 * type numbers, so adding a type means adding a case in each. A type with no case gets an empty
 * label, leaves the icon as it was and opens nothing.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.addplant.AddPlantActivity2;
import cn.com.pelnotor.kanyu.presentation.baikeidentification.WikiIdentificationActivity;
import cn.com.pelnotor.kanyu.presentation.books.BookActivity;
import cn.com.pelnotor.kanyu.presentation.books.BookDetailActivity;
import cn.com.pelnotor.kanyu.presentation.classification.MainClassificationActivity;
import cn.com.pelnotor.kanyu.presentation.contributing.ContributingActivity;
import cn.com.pelnotor.kanyu.presentation.similar.SimilarActivity;
import cn.com.pelnotor.kanyu.presentation.socialcontact.SocialContactActivity;
import cn.com.pelnotor.kanyu.presentation.team.TeamActivity;
import cn.com.pelnotor.kanyu.presentation.videolist.VideoListActivity;
import cn.com.pelnotor.kanyu.presentation.wikiclaimant.WikiClaimantActivity;

import zenvavik.bean.Headline;

public class HeadLineUtils {

    /**
     * Each label is a fixed prefix and a colon followed by the total count passed through
     * NumFormatUtils.formatLong; for an unmatched type the result is the empty string, with no
     * count.
     */
    public static String getHeadlineText(Headline headline) {
        String newStr;
        switch (headline.getType()) {

            // Going by the label text, types 1 to 19 map in order to recognitions,
            // identifications, fish traces, articles, videos, species added and changed, wiki
            // identification, species comparison, categories added and changed, contributed
            // images, book series, goods, companies, users, teams, official notices and wiki
            // claims.
            case 1:
                newStr = "识别:" + NumFormatUtils.formatLong(headline.getTotalCount());
                break;
            case 2:
                newStr = "鉴定:" + NumFormatUtils.formatLong(headline.getTotalCount());
                break;
            case 3:
                newStr = "鱼迹:" + NumFormatUtils.formatLong(headline.getTotalCount());
                break;
            case 4:
                newStr = "文章:" + NumFormatUtils.formatLong(headline.getTotalCount());
                break;
            case 5:
                newStr = "视频:" + NumFormatUtils.formatLong(headline.getTotalCount());
                break;
            case 6:
                newStr = "新增物种:" + NumFormatUtils.formatLong(headline.getTotalCount());
                break;
            case 7:
                newStr = "修改物种:" + NumFormatUtils.formatLong(headline.getTotalCount());
                break;
            case 8:
                newStr = "百科鉴别:" + NumFormatUtils.formatLong(headline.getTotalCount());
                break;
            case 9:
                newStr = "物种比较:" + NumFormatUtils.formatLong(headline.getTotalCount());
                break;
            case 10:
                newStr = "新增分类:" + NumFormatUtils.formatLong(headline.getTotalCount());
                break;
            case 11:
                newStr = "修改分类:" + NumFormatUtils.formatLong(headline.getTotalCount());
                break;

            case 12:
                newStr = "贡献图片:" + NumFormatUtils.formatLong(headline.getTotalCount());
                break;
            case 13:
                newStr = "系列丛书:" + NumFormatUtils.formatLong(headline.getTotalCount());
                break;
            case 14:
                newStr = "商品:" + NumFormatUtils.formatLong(headline.getTotalCount());
                break;
            case 15:
                newStr = "企业:" + NumFormatUtils.formatLong(headline.getTotalCount());
                break;
            case 16:
                newStr = "用户:" + NumFormatUtils.formatLong(headline.getTotalCount());
                break;
            case 17:
                newStr = "小队:" + NumFormatUtils.formatLong(headline.getTotalCount());
                break;

            case 18:
                newStr = "官方通知:" + NumFormatUtils.formatLong(headline.getTotalCount());
                break;
            case 19:
                newStr = "百科认领:" + NumFormatUtils.formatLong(headline.getTotalCount());
                break;
            default:
                newStr = "";
                break;
        }
        return newStr;
    }

    /**
     * Layouts bind this through the preHeadLineIcon attribute; type N uses the headlineN icon, and
     * with no default case an unknown type keeps whatever image the view already shows.
     */
    @BindingAdapter("preHeadLineIcon")
    public static void setHeadlineIcon(ImageView imageView, int type) {
        switch (type) {

            case 1:
                imageView.setImageResource(R.mipmap.headline1);
                break;

            case 2:
                imageView.setImageResource(R.mipmap.headline2);
                break;
            case 3:
                imageView.setImageResource(R.mipmap.headline3);
                break;

            case 4:
                imageView.setImageResource(R.mipmap.headline4);
                break;
            case 5:
                imageView.setImageResource(R.mipmap.headline5);
                break;
            case 6:
                imageView.setImageResource(R.mipmap.headline6);
                break;

            case 7:
                imageView.setImageResource(R.mipmap.headline7);
                break;
            case 8:
                imageView.setImageResource(R.mipmap.headline8);
                break;

            case 9:
                imageView.setImageResource(R.mipmap.headline9);
                break;

            case 10:
                imageView.setImageResource(R.mipmap.headline10);
                break;

            case 11:
                imageView.setImageResource(R.mipmap.headline11);
                break;

            case 12:
                imageView.setImageResource(R.mipmap.headline12);
                break;
            case 13:
                imageView.setImageResource(R.mipmap.headline13);
                break;

            case 14:
                imageView.setImageResource(R.mipmap.headline14);
                break;
            case 15:
                imageView.setImageResource(R.mipmap.headline15);
                break;
            case 16:
                imageView.setImageResource(R.mipmap.headline16);
                break;

            case 17:
                imageView.setImageResource(R.mipmap.headline17);
                break;
            case 18:
                imageView.setImageResource(R.mipmap.headline18);
                break;
            case 19:
                imageView.setImageResource(R.mipmap.headline19);
                break;
        }
    }

    /**
     * Each screen is started from the passed context through that activity's static starter.
     */
    public static void openHeadline(Context context, Headline headline) {
        switch (headline.getType()) {

            case 1:
                // Types 1, 14 and 15 open MainActivity through startWithTabType with 2, 3 and 1,
                // while types 2, 3 and 4 use startWithIndex with 2, 1 and 3; these are separate
                // starters, so equal numbers in the two groups need not pick the same screen.
                MainActivity.startWithTabType(context, 2);
                break;

            case 2:
                MainActivity.startWithIndex(context, 2);
                break;
            case 3:
                MainActivity.startWithIndex(context, 1);
                break;

            case 4:
                MainActivity.startWithIndex(context, 3);
                break;
            case 5:
                VideoListActivity.start(context);
                break;
            case 6:
                // Types 6 and 7 open the same screen and differ only by the mode string add or
                // modify.
                AddPlantActivity2.start(context, "add");
                break;

            case 7:
                AddPlantActivity2.start(context, "modify");
                break;
            case 8:
                WikiIdentificationActivity.start(context);
                break;

            case 9:
                SimilarActivity.start(context);
                break;

            case 10:
                // Types 10 and 11 open the classification screen with 4 and 7 respectively.
                MainClassificationActivity.start(context, 4);
                break;

            case 11:
                MainClassificationActivity.start(context, 7);
                break;
            case 12:
                ContributingActivity.start(context);
                break;
            case 13:
                BookActivity.start(context);
                break;

            case 14:
                MainActivity.startWithTabType(context, 3);
                break;
            case 15:
                MainActivity.startWithTabType(context, 1);
                break;
            case 16:
                // Passes 0 and 0L as the two extra arguments for every user headline.
                SocialContactActivity.launch(context, 0, 0L);
                break;

            case 17:
                TeamActivity.start(context);
                break;
            case 18:
                // Every official-notice headline opens the book detail for the fixed id 34,
                // whatever the headline holds.
                BookDetailActivity.start(context, 34L);
                break;
            case 19:
                // Type 19 is the last case; any higher type leaves the switch without starting
                // anything.
                WikiClaimantActivity.start(context);
                break;
        }
    }
}
