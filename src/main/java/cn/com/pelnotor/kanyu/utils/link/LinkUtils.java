/*
 * Shows, opens, builds addresses for and copies links whose numeric target type points at app
 * content. The type decides the label via getTypeName, the page opened by openLink, and the web
 * address built by buildLinkUrl. toLinkText joins label, title and address. Wiki links carry their
 * name in the link text rather than in the target id, so those paths parse the text with the "||"
 * separator instead.
 */
package cn.com.pelnotor.kanyu.utils.link;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.presentation.article.ArticleActivity2;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.books.BookDetailActivity;
import cn.com.pelnotor.kanyu.presentation.classification.ClassificationDetailActivity;
import cn.com.pelnotor.kanyu.presentation.commodity.CommodityDetailActivity;
import cn.com.pelnotor.kanyu.presentation.discover.EnterpriseDetailActivity;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.presentation.question.IdentificationDetailActivity3;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.DiaryDetailsActivity2;
import cn.com.pelnotor.kanyu.presentation.river.RiverDetailActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.XingeUtils;
import zenvavik.bean.nest.Link;
import zenvavik.network.BusinessConstants;

/**
 * 引用帖（内容中指向文章、鱼迹、鉴定等的链接）的显示、打开和复制。
 * 目标类型：4 文章，5 鱼迹，6 鉴定，7 商品，8 企业，9 百科，10 用户，14 图书，15 视频，16 水系，91 分类。
 * 百科链接的文字为“百科||作者||名称”，以最后一段为百科名称。
 */
public class LinkUtils {

    /**
     * Regex for a literal "||"; the pipes are escaped because String.split takes a regular
     * expression.
     */
    private static final String SEPARATOR = "\\|\\|";

    /**
     * 是否为引用帖：指向有详情页的帖子（文章、鱼迹、鉴定、商品、企业、百科、图书、视频、水系、分类）
     */
    public static boolean isPostLink(Link link) {
        // Type 10 has no name here, so such links are not treated as post links even though
        // openLink and buildLinkUrl handle them.
        return link != null && !TextUtils.isEmpty(getTypeName(link.getTargetType()));
    }

    /**
     * 正文中的引用帖前面画类型图标
     */
    public static boolean shouldShowIcon(Link link) {
        // Currently exactly the post-link rule; a separate method lets the icon rule change on its
        // own.
        return isPostLink(link);
    }

    /**
     * 类型名称，如“文章”；不是引用帖的类型为空串
     */
    private static String getTypeName(int targetType) {
        // Types missing here (including 10) return "", which isPostLink reads as not a post link.
        switch (targetType) {
            case 4:
                return "文章";
            case 5:
                return "鱼迹";
            case 6:
                return "鉴定";
            case 7:
                return "商品";
            case 8:
                return "企业";
            case 9:
                return "百科";
            case 14:
                return "图书";
            case 15:
                return "视频";
            case 16:
                return "水系";
            case 91:
                return "分类";
            default:
                return "";
        }
    }

    public static void setTargetTypeText(TextView textView, int targetType) {
        if (textView != null) {
            textView.setText(getTypeName(targetType));
        }
    }

    /**
     * 打开链接的目标页；未列出的类型按 url 由 XingeUtils 打开，没有 url 时不处理
     */
    public static void openLink(Context context, Link link) {
        // A null context or link is ignored.
        if (context == null || link == null) {
            return;
        }
        switch (link.getTargetType()) {
            case 4:
                ArticleActivity2.start3(context, link.getTargetId());
                break;
            case 5:
                DiaryDetailsActivity2.startById(context, link.getTargetId());
                break;
            case 6:
                IdentificationDetailActivity3.start21(context, link.getTargetId());
                break;
            case 7:
                CommodityDetailActivity.start(context, link.getTargetId());
                break;
            case 8:
                EnterpriseDetailActivity.launch(context, link.getTargetId());
                break;
            case 9:
                // Wiki pages are opened by name taken from the link text, not by id; without a
                // name nothing opens.
                String name = getWikiName(link);
                if (!TextUtils.isEmpty(name)) {
                    BaikeDetailActivity.startAsLink(context, name, true);
                }
                break;
            case 10:
                HomePageActivityV2.start(context, link.getTargetId());
                break;
            case 14:
                BookDetailActivity.start(context, link.getTargetId());
                break;
            case 15:
                ShowPhotoVideoActivity.startVideo(context, link.getTargetId());
                break;
            case 16:
                RiverDetailActivity.start(context, link.getTargetId());
                break;
            case 91:
                // Classification needs the extra value as well as the id, matching the address
                // built for type 91.
                ClassificationDetailActivity.start(context, link.getExtra(), link.getTargetId());
                break;
            default:
                // Any other type, known or not, opens its url if present; without one the click
                // does nothing.
                if (!TextUtils.isEmpty(link.getUrl())) {
                    XingeUtils.openUri(context, Uri.parse(link.getUrl()));
                }
                break;
        }
    }

    private static String getWikiName(Link link) {
        if (TextUtils.isEmpty(link.getText())) {
            return null;
        }
        // E.g. "百科||作者||名称" gives "名称"; text without a separator yields a single part, so the
        // result is null.
        String[] parts = link.getText().split(SEPARATOR);
        return parts.length > 1 ? parts[parts.length - 1] : null;
    }

    /**
     * 链接目标的网页地址（插入富文本时使用）；链接本身带 url 时直接用它
     */
    public static String buildLinkUrl(Link link) {
        // A stored url always wins over the address built from type and id.
        if (!TextUtils.isEmpty(link.getUrl())) {
            return link.getUrl();
        }
        // Every built address is this base plus a mobile path for the type.
        String base = BusinessConstants.FLOWER_BASE_URL;
        long id = link.getTargetId();
        switch (link.getTargetType()) {
            case 4:
                return base + "/m/articles/" + id;
            case 5:
                return base + "/m/diaries/" + id;
            case 6:
                return base + "/m/questions/" + id;
            case 7:
                return base + "/m/products/" + id;
            case 8:
                return base + "/m/orgs/" + id;
            case 9:
                return base + "/m/wiki/" + getWikiName(link);
            case 10:
                return base + "/m/user/" + id;
            case 14:
                return base + "/m/books/" + id;
            case 15:
                return base + "/m/videos/" + id;
            case 16:
                return base + "/m/watershed/" + id;
            case 91:
                // Classification address nests the extra value before the id, e.g.
                // /m/wiki/tree/{extra}/{id}.
                return base + "/m/wiki/tree/" + link.getExtra() + "/" + id;
            default:
                // Unknown types build no address, so toLinkText ends with a bare space.
                return "";
        }
    }

    /**
     * 复制到剪贴板的文字：“【类型】标题 网址”，标题取链接文字的最后一段
     */
    public static String toLinkText(Link link) {
        // Unlike getWikiName, text without a separator is used whole as the title, and null text
        // becomes an empty title.
        String title = link.getText() == null ? "" : link.getText();
        String[] parts = title.split(SEPARATOR);
        title = parts.length > 0 ? parts[parts.length - 1] : "";
        // E.g. an article with text "标题" and no url gives "【文章】标题 " followed by
        // base/m/articles/{id}.
        return "【" + getTypeName(link.getTargetType()) + "】" + title + " " + buildLinkUrl(link);
    }
}
