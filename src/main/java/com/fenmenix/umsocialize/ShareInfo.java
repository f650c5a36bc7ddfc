/*
 * Builds the payload for one social share: a title, a description capped at 140 characters, a
 * link, and an optional thumbnail URL, local bitmap or icon resource. Each constructor or static
 * factory maps one kind of content onto those fields. Links are built from the host or share base
 * URL in BusinessConstants plus a path segment and an id, usually followed by a caller-supplied
 * query string. Fields a constructor does not set keep their initial values, so the link defaults
 * to the share_app page and the icon to the logo. SocialShare.share2 reads the getters and fills
 * in a default title, description and thumbnail where they are empty.
 */
package com.fenmenix.umsocialize;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Locale;

import zenvavik.bean.Article;
import zenvavik.bean.Book;
import zenvavik.bean.Diary;
import zenvavik.bean.DiaryTopic;
import zenvavik.bean.EnterpriseDetail;
import zenvavik.bean.MineVideoBottomBean;
import zenvavik.bean.PictureProduct;
import zenvavik.bean.PlantPhoto;
import zenvavik.bean.ProductsInfo;
import zenvavik.bean.Question;
import zenvavik.bean.WikiDetail;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.post.Advertising;
import zenvavik.network.BusinessConstants;

public class ShareInfo {
    private static final int logoResId = R.drawable.ic_logo;
    /**
     * Platforms offered in the share panel; SocialShare.create passes this array as the
     * ShareAction display list, and the success handler gives each of these five a save code.
     */
    public static final SHARE_MEDIA[] shareMedias = {
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.SINA,
            SHARE_MEDIA.QZONE,
    };
    private Bitmap bitmap;
    private String description = "";
    //页面标题
    private String title = "";
    /**
     * Field initializers run before every constructor body, so a constructor that never assigns
     * url keeps this share_app link, and the icon/source constructor appends its query to it.
     */
    private String url = getShareAppUrl();
    /**
     * May stay null; getThumbnailUrl2 turns null into "" so that share2 falls back to the icon.
     */
    private String thumbnailUrl;
    /**
     * When true, SocialShare skips the success toast for this share.
     */
    private boolean silent = false;
    /**
     * Set by the React Native pages; SocialShare records every successful share with the server
     * (SaveShareUtil), so the flag only marks that this share wants a record.
     */
    private boolean saveShare = false;
    /**
     * share2 uses this icon as the thumbnail only when thumbnailUrl is empty and the id is
     * positive.
     */
    private int iconResId = logoResId;

    /**
     * Wiki share with an explicit link: the title is the "百科：" prefix plus class_type, and no
     * thumbnail is set, so share2 shows the icon.
     */
    public ShareInfo(String class_type,String description,String url){

        title ="百科："+class_type;
        this.description = description;
        this.url = url;
        System.out.println("");
    }

    private static final String getShareAppUrl() {
        return BusinessConstants.HOST + "/mobile/wechat/share_app.html";
    }

    /**
     * Each path helper below appends a segment and a trailing slash to this base, so callers only
     * concatenate an id, e.g. "/articles/" + 42.
     */
    private static final String getShareBaseUrl() {
        return BusinessConstants.SHARE_URL;
    }

    private static final String getAdUrl() {
        return getShareBaseUrl() + "/ad" + "/";
    }

    private static final String getArticlesUrl() {
        return getShareBaseUrl() + "/articles" + "/";
    }

    private static final String getBooksUrl() {
        return getShareBaseUrl() + "/books" + "/";
    }

    private static final String getDiariesUrl() {
        return getShareBaseUrl() + "/diaries" + "/";
    }

    /**
     * The %s is filled with a species id by the bitmap constructors. They add further parameters
     * with "&" because the template already holds "?".
     */
    private static final String getShareUrlTemplate() {
        return BusinessConstants.HOST + "/mobile/wechat/share.html?id=%s";
    }

    private static final String getOrgsUrl() {
        return getShareBaseUrl() + "/orgs" + "/";
    }

    private static final String getProductsUrl() {
        return getShareBaseUrl() + "/products" + "/";
    }

    private static final String getQuestionDetailUrl() {
        return getShareBaseUrl() + "/questions" + "/";
    }

    private static final String getQuestionsUrl() {
        return getShareBaseUrl() + "/questions" + "/";
    }

    private static final String getSpeciesUrl() {
        return getShareBaseUrl() + "/species" + "/";
    }

    private static final String getThemesUrl() {
        return getShareBaseUrl() + "/themes" + "/";
    }


    /**
     * 百科分享
     *
     * @param class_type  : 标题内容
     * @param speciesName : 描述
     * @return 分享对象
     */
    public static ShareInfo createWikiShare(String class_type,String speciesName,String thumbnailUrl,String url) {

        // Goes through the four-string constructor, so url and thumbnail are taken as given, and
        // the title set there is replaced by the prefixed one.
        ShareInfo shareInfo = new ShareInfo(class_type,speciesName,url,thumbnailUrl);

        shareInfo.title = "百科：" + class_type;
        System.out.println("");
        return shareInfo;
    }

    /**
     * 拍照识别结果分享
     *
     * @param species : 分享页面id
     * @param nameCn  : 描述
     * @return 分享对象
     */
    public static ShareInfo createPhotoRecognitionShare(Bitmap bitmap, String species, String nameCn,String speciesIdValue, String tag) {

        // Arguments map to (bitmap, speciesId, description, query): species fills the id in the
        // share template, nameCn becomes the description and speciesIdValue is appended as the
        // query. With an empty species the link stays the share_app page and speciesIdValue is
        // dropped.
        ShareInfo shareInfo = new ShareInfo(bitmap ,species,nameCn,speciesIdValue);

        shareInfo.title = "拍照识别结果：" + tag;
        System.out.println("");
        return shareInfo;
    }

    public static ShareInfo createPhotoRecognitionShareExtra(Bitmap bitmap, String speciesIdValue,String  autoId,String nameCn, String species, String tag) {

        // Maps to (bitmap, speciesId, uuid, description, query): speciesIdValue fills the id,
        // autoId goes into the uuid parameter, nameCn is the description and species is appended
        // last as the query.
        ShareInfo shareInfo = new ShareInfo(bitmap ,speciesIdValue,autoId,nameCn,species);

        shareInfo.title = "拍照识别结果：" + tag;
        System.out.println("");
        return shareInfo;
    }
    /**
     * @param content 内容
     * @return 最多140个字符，为空时返回空字符串
     */
    private String truncateSummary(String content) {
        // Null and empty input both yield "", so callers get "" rather than null.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // Length counts UTF-16 chars; a 200-char summary keeps chars 0 to 139.
        if (content.length() > 140) {
            return content.substring(0, 140);
        }

        return content;
    }

    public String getThumbnailUrl2() {
        return thumbnailUrl == null ? "" : thumbnailUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public boolean isSilent() {
        return silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setSaveShare(boolean saveShare) {
        this.saveShare = saveShare;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 文章分享
     *
     * @param article
     * @param source
     */
    public ShareInfo(@NonNull Article article, String source) {
        // @NonNull is only an annotation; a null article returns here with the default empty
        // title, empty description and share_app link.
        if(article == null){
            return;
        }
        title = "文章：" + article.getTitle();
        description = truncateSummary(article.getSummary());
        url = getArticlesUrl() + article.getId();
        thumbnailUrl = article.getHeaderPicture().getMediumUrl();
        // source is joined with "?", so id 42 and source "from=app" give the articles base +
        // "42?from=app".
        url = url + "?" + source;
        System.out.println("");
    }

    /**
     * 鱼企分享
     *
     * @param orgDetail
     * @param source
     */
    public ShareInfo(@NonNull EnterpriseDetail orgDetail, String source) {
        // As with articles, a null detail leaves all defaults in place.
        if(orgDetail == null){
            return;
        }
        title = "企业介绍：" + orgDetail.getName();
        description = truncateSummary(orgDetail.getSummary());
        url = getOrgsUrl() + orgDetail.getId();
        thumbnailUrl = orgDetail.getCoverPicture().getMediumUrl();
        url = url + "?" + source;
        System.out.println("");
    }

    /**
     * 垂钓日记分享
     *
     * @param diary
     */
    public ShareInfo(@NonNull Diary diary) {
        // Truncation happens before the topic tag is prefixed, so the final description can exceed
        // 140 chars by the length of the tag.
        description = truncateSummary(diary.getContents());
        DiaryTopic topic = diary.getTheme();
        if (topic != null && !TextUtils.isEmpty(topic.getTitle())) {
            // E.g. topic title "Spring" and contents "text" give "#Spring# text".
            String topicTitle = "#" + topic.getTitle() + "#";
            description = topicTitle + " " + description;
        }
        // The title repeats the tagged description after the prefix.
        title = "鱼迹：" + description;
        // Diary links carry no source query.
        url = getDiariesUrl() + diary.getId();
        // 分享日记
        if (diary.getPictureInfos() != null && diary.getPictureInfos().size() > 0) {
            // Only the first picture's thumbnail is used; without pictures thumbnailUrl stays null
            // and share2 shows the icon.
            thumbnailUrl = (diary.getPictureInfos().get(0)).getThumbnailUrl();
        }
    }

    /**
     * 分类检索分享
     *
     * @param wikiDetail
     */
    public ShareInfo(@NonNull WikiDetail wikiDetail,String species,Long speciesIdValue) {
        title = "分类检索：" + wikiDetail.getNameCn();
        description = truncateSummary(wikiDetail.getDescription());
        // Species "fish" and id 7 give the species base + "fish/7".
        url = getSpeciesUrl() + species+"/" +speciesIdValue;
        PlantPhoto pictureInfo = wikiDetail.getPictureInfo();
        if (pictureInfo != null) {
            thumbnailUrl = pictureInfo.getThumbnail_path();
        }
    }

    /**
     * 图书分享
     *
     * @param book
     */
    public ShareInfo(@NonNull Book book) {
        title = "丛书：" + book.getName();
        description = truncateSummary(book.getSummary());
        url = getBooksUrl() + book.getId();
        // An empty cover leaves thumbnailUrl null, which share2 treats the same as "".
        String coverUrl = book.getCoverUrl();
        if (!TextUtils.isEmpty(coverUrl)) {
            thumbnailUrl = coverUrl;
        }
    }

    /**
     * 商品分享
     *
     * @param product
     */
    public ShareInfo(@NonNull ProductsInfo product) {
        // The truncated brand serves as both the title suffix and the description.
        String brand = truncateSummary(product.getBrand());
        title = "商品：" + brand;
        description = brand;
        url = getProductsUrl() + product.getId();
        List<PictureProduct> BigPictureList = product.getBigPictureList();
        if (BigPictureList != null && BigPictureList.size() > 0) {
            String smalUrl = BigPictureList.get(0).getSmallUrl();
            if (!TextUtils.isEmpty(smalUrl)) {
                thumbnailUrl = smalUrl;
            }
        }
    }
    //视频分享
    public ShareInfo(@NonNull MineVideoBottomBean bean) {
            title = "视频："+bean.getTitle();
            description=truncateSummary(bean.getDescription());
            // The bean supplies the full share link, so no base path or source is added.
            url =bean.getShareUrl();
            thumbnailUrl = bean.getCoverPictureInfo().getLargeUrl();
    }

    /**
     * 鉴定分享
     *
     * @param question
     */
    public ShareInfo(@NonNull Question question) {
        // The local variable shadows the field, hence the this.description assignment; title and
        // description share the same truncated text.
        String description = truncateSummary(question.getDescription());
        title = "鉴定：" + description;
        this.description = description;
        url = getQuestionsUrl() + question.getId();
        // This variant reads PictureInfo objects and takes the small URL of the first one,
        // skipping a null first entry.
        if (question.getPictureInfos() != null && question.getPictureInfos().size() > 0) {
            PictureInfo pictureInfo = question.getPictureInfos().get(0);
            if (pictureInfo != null) {
                thumbnailUrl = pictureInfo.getSmallUrl();
            }
        }
    }

    /**
     * 鉴定分享
     *
     * @param question
     */
    public ShareInfo(@NonNull Question question, String source) {
        if(question == null){
            return;
        }
        String description = truncateSummary(question.getDescription());
        this.title = "鉴定：" + description;
        this.description = description;
        // Unlike the one-argument form, it appends source and takes the first raw picture string
        // as the thumbnail.
        this.url = getQuestionDetailUrl() + question.getId() + "?" + source;
        if (question.getPictures() != null && question.getPictures().size() > 0) {
            String pic = question.getPictures().get(0);
            thumbnailUrl = pic;
        }
    }

    /**
     * 广告分享
     *
     * @param advertising
     */
    public ShareInfo(@NonNull Advertising advertising, String source) {
        title = advertising.getTitle();
        description = truncateSummary(advertising.getSummary());
        // An empty summary falls back to the advertisement title.
        if (TextUtils.isEmpty(description)) {
            description = title;
        }
        url = getAdUrl() + advertising.getId();
        url = url + "?" + source;
        if (advertising.getThumbnailPictureInfos() != null && advertising.getThumbnailPictureInfos().size() > 0) {
            thumbnailUrl = advertising.getThumbnailPictureInfos().get(0).getSmallUrl();
        }
    }

    /**
     * 热门话题分享
     */
    public ShareInfo(@NonNull DiaryTopic topic, String source) {
        // Two spaces separate the type name from the topic title.
        title = "话题：" + topic.getTypeName() + "  " + topic.getTitle();
        description = truncateSummary(topic.getIntroduction());
        if (TextUtils.isEmpty(description)) {
            description = title;
        }
        url = getThemesUrl() + topic.getId();
        url = url + "?" + source;
        // 1.优先取用bannerUrl
        String bannerCoverUrl = topic.getBannerCoverUrl();
        if (!TextUtils.isEmpty(bannerCoverUrl)) {
            thumbnailUrl = bannerCoverUrl;
        } else {
            // 2.其次使用分享图片地址
            thumbnailUrl = topic.getShareImage();
        }
    }
    /**
     * 分类列表的时候使用
     *
     * @param iconResId
     * @param description
     * @param source
     */
    public ShareInfo(int iconResId, String description, String source) {
        // Title stays "", so share2 substitutes its default title; the link becomes the share_app
        // page plus "?" + source.
        this.iconResId = iconResId;
        this.description = description;
        this.url = this.url + "?" + source;
    }
    /**
     * @param title        标题
     * @param description  描述
     * @param url          分享链接
     * @param imgUrl       网络图片路径
     * @param source       链接参数
     */
    public ShareInfo(String title, String description, String url, String imgUrl, String source) {
        this.title = title;
        this.description = description;
        // source is always appended with "?".
        this.url = url + "?" + source;
        this.thumbnailUrl = imgUrl;
    }


    public ShareInfo(String title, String description, String url, String imgUrl) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.thumbnailUrl = imgUrl;
    }
    /**
     * @param bitmap      识别图片
     * @param speciesId   分享页面id
     * @param description 描述
     * @param query       链接参数
     */
    public ShareInfo(Bitmap bitmap, String speciesId, String description, String query) {
        this.bitmap = bitmap;
        if (!TextUtils.isEmpty(speciesId)) {
            // Only a non-empty speciesId builds the species link; otherwise url keeps the
            // share_app default and query is not used.
            url = String.format(Locale.CHINA, getShareUrlTemplate(), speciesId);
            url = url + "&" + query;
        }
        this.description = description;

    }

    public ShareInfo(Bitmap bitmap, String speciesId, String uuid, String description, String query) {
        this.bitmap = bitmap;
        if (!TextUtils.isEmpty(speciesId)) {
            url = String.format(Locale.CHINA,getShareUrlTemplate(), speciesId);
            // uuid goes before query: id 12, uuid "a1" and query "s=x" give
            // share.html?id=12&uuid=a1&s=x.
            url = url + "&uuid=" + uuid + "&" + query;
        }
        this.description = description;

    }
}
