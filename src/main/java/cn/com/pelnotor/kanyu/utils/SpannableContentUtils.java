/*
 * Turns plain text plus a list of Link records into clickable, styled text. Each link range gets a
 * TouchableSpan whose color depends on the link type and whose click opens a screen chosen by the
 * target type. Some links get an icon drawn over their first character, and type 1 and 92 links
 * get a badge placeholder inserted after them. The topic and named variants first build the linked
 * text through the merged-list builders, then insert a clickable #topic# and a user name at the
 * front, and Spannable insertion shifts the earlier spans along. setupFormattedEditText separately
 * locks a bold prefix at the start of an edit field.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.article.ArticleActivity2;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.books.BookDetailActivity;
import cn.com.pelnotor.kanyu.presentation.classification.ClassificationDetailActivity;
import cn.com.pelnotor.kanyu.presentation.commodity.CommodityDetailActivity;
import cn.com.pelnotor.kanyu.presentation.discover.EnterpriseDetailActivity;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.presentation.question.IdentificationDetailActivity3;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.DiaryDetailsActivity2;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.topic.DiaryTopicPosterTwoActivity;
import cn.com.pelnotor.kanyu.presentation.river.RiverDetailActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.presentation.user.UserActivity;
import cn.com.pelnotor.kanyu.utils.link.LinkUtils;
import cn.com.pelnotor.kanyu.widget.CenteredImageSpan;
import cn.com.pelnotor.kanyu.widget.PasteFormatEditText;
import cn.com.pelnotor.kanyu.widget.spannable.BadgeImageSpan;
import cn.com.pelnotor.kanyu.widget.spannable.TouchableSpan;

import com.blankj.utilcode.util.ConvertUtils;

import emoji.widget.EmojiAtEditText;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.DiaryTopic;
import zenvavik.bean.nest.Link;

public class SpannableContentUtils {

    /**
     * Single character inserted after type 1 and 92 links. A BadgeImageSpan is set over it, and
     * each insertion moves later links right by one.
     */
    public static final String BADGE_PLACEHOLDER = "丨";

    /**
     * The whole range from 0 to end + 1 opens the user's home page, so end is the index of the
     * last clickable character, and end + 1 must not exceed clickText's length or setSpan throws.
     * Example: "Tom：" with end 2 makes "Tom" clickable and leaves the colon plain. Returns null
     * when there is no context or the text is empty.
     */
    public static SpannableString createUserSpan(Context context, String clickText,
                                                 Long userId,int end) {
        if (context == null || TextUtils.isEmpty(clickText)) {
            return null;
        }
        SpannableString spannableString = new SpannableString(clickText);

        spannableString.setSpan(
                new TouchableSpan(context.getResources().getColor(R.color.comments_floor_name),
                        context.getResources().getColor(R.color.comments_floor_name),
                        context.getResources().getColor(R.color.link_text_press_background)) {
                    @Override
                    public void onClick(View widget) {
                        HomePageActivityV2.start(context, userId);
                    }
                }, 0, end+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return spannableString;

    }

    /**
     * 构建带链接的文本
     * @param context 上下文
     * @param originalText 原始文本
     * @param links 链接列表
     * @return 处理了链接样式的SpannableStringBuilder，参数无效时为 null
     */
    public static SpannableStringBuilder buildLinkText(Context context, String originalText, List<Link> links) {
        // Passing -1 as verifyValue means no list index matches, so every link takes the ordinary
        // branch.
        return buildLinkedText(context, originalText, links, -1, -1L);
    }

    /**
     * verifyValue picks one list index whose range opens userId's home page instead, with no icon
     * or badge. Every other link is bounds-checked against the original text, shifted by
     * totalOffset and styled by target type. Returns null when the context, text or link list is
     * missing or empty, and the callers below replace that with plain text.
     */
    public static SpannableStringBuilder buildLinkedText(Context context, String originalText, List<Link> links,
                                                         int verifyValue, long userId) {
        if (context == null || TextUtils.isEmpty(originalText) || links == null || links.size() == 0) {
            return null;
        }
        
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(originalText);
        int totalOffset = 0; // 记录总偏移量，用于处理插入徽标图标后的位置计算

        // 遍历处理每个链接
        for (int i = 0; i < links.size(); i++) {
            Link link = links.get(i);
            if (i == verifyValue) {

                spannableBuilder.setSpan(new TouchableSpan(getLinkColor(context, link),
                                getLinkColor(context, link),
                                context.getResources().getColor(R.color.link_text_press_background)) {
                            @Override
                            public void onClick(View widget) {
                                HomePageActivityV2.start(context, userId);
                            }
                        }, link.getStartPosition(), link.getStartPosition() + link.getText().length() - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Links that would run past the original text are skipped. The check uses original
                // positions, before any badge offset is added.
                if (link.getStartPosition() > originalText.length() || (link.getStartPosition() + link.getText().length() > originalText.length())) {
                    continue;
                }
                // 计算当前链接的实际起始和结束位置
                int adjustedStart = link.getStartPosition() + totalOffset;
                // Example: after one badge totalOffset is 1, so a link at 5 with text length 2
                // maps to the range 6 to 8 in the builder.
                int adjustedEnd = link.getStartPosition() + link.getText().length() + totalOffset;

                // 处理链接显示内容和类型相关的图标
                if (LinkUtils.shouldShowIcon(link)) {
                    // 为符合条件的链接类型添加图标图片
                    Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), getLinkIconRes(link.getTargetType()));
                    // The icon span covers the link's own first character rather than an inserted
                    // one. That character is drawn as the icon, and the clickable range starts one
                    // position later.
                    CenteredImageSpan imageSpan = new CenteredImageSpan(context,
                            scaleBitmap(iconBitmap, ConvertUtils.dp2px(14.0F), ConvertUtils.dp2px(14.0F)));
                    spannableBuilder.setSpan(imageSpan, adjustedStart, adjustedStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    adjustedStart += 1; // 调整后续文字的起始位置，跳过图标
                }

                // 为链接添加点击事件和颜色样式
                TouchableSpan linkSpan = new TouchableSpan(
                        getLinkColor(context, link),
                        getLinkColor(context, link),
                        context.getResources().getColor(R.color.link_text_press_background)
                ) {
                    // The destination is chosen at click time from the captured link's target
                    // type. Types 11 and 12 pass the link text without its first character, and
                    // unlisted types fall through to the url branch.
                    @Override
                    public void onClick(View widget) {
                        // 根据不同的目标类型，跳转到相应的页面
                        if (link.getTargetType() == 4) {
                            // 跳转到文章详情页
                            ArticleActivity2.start3(context, link.getTargetId());
                        } else if (link.getTargetType() == 5) {
                            // 跳转到日记详情页
                            DiaryDetailsActivity2.startById(context, link.getTargetId());
                        } else if (link.getTargetType() == 6) {
                            // 跳转到鉴定详情页
                            IdentificationDetailActivity3.start21(context, link.getTargetId());
                        } else if (link.getTargetType() == 7) {
                            // 跳转到商品详情页
                            CommodityDetailActivity.start(context, link.getTargetId());
                        } else if (link.getTargetType() == 8) {
                            // 跳转到企业详情页
                            EnterpriseDetailActivity.launch(context, link.getTargetId());
                        } else if (link.getTargetType() == 9) {
                            // 跳转到百科详情页
                            String[] arr = link.getText().split("\\|\\|");
                            // Type 9 text is split on "||" and the last piece is opened, only when
                            // there are at least two pieces; "a||b" opens "b".
                            if (arr.length > 1) {
                                BaikeDetailActivity.startAsLink(context, arr[arr.length - 1], true);
                            }
                        } else if (link.getTargetType() == 10) {
                            // 跳转到用户主页
                            HomePageActivityV2.start(context, link.getTargetId());
                        } else if (link.getTargetType() == 11) {
                            // 跳转到分组帖列表
                            UserActivity.openCategory(context, link.getTargetId(), link.getText().substring(1), EmojiAtEditText.USER_TYPE.GROUPS);
                        } else if (link.getTargetType() == 12) {
                            // 跳转到分类帖列表
                            UserActivity.openCategory(context, link.getTargetId(), link.getText().substring(1), EmojiAtEditText.USER_TYPE.CATEGORIES);
                        } else if (link.getTargetType() == 91) {
                            // 跳转到分类详情页
                            ClassificationDetailActivity.start(context, link.getExtra(), link.getTargetId());
                        } else if (link.getTargetType() == 14) {
                            // 跳转到图书详情页
                            BookDetailActivity.start(context, link.getTargetId());
                        } else if (link.getTargetType() == 15) {
                            // 跳转到视频详情页
                            ShowPhotoVideoActivity.startVideo(context, link.getTargetId());
                        } else if (link.getTargetType() == 16) {
                            // 跳转到详情页
                            RiverDetailActivity.start(context, link.getTargetId());
                        } else if (link.getTargetType() == 92) {
                            // 弹出品种对话框
                            DialogUtils.showSpeciesDialogById(link.getText(), link.getLevel(), link.getTargetId());
                        } else {
                            // 其他类型按 url 处理
                            String url = link.getUrl();
                            // A url containing "wiki" logs an event and opens the species dialog
                            // with the link text. One containing "articles" logs an event and
                            // opens the uri. Any other url, or none, does nothing.
                            if (!TextUtils.isEmpty(url) && url.contains("wiki")) {
                                // 埋点
                                UmOnEvent.logEventWithEntries("entry_flower_introduce", new AbstractMap.SimpleEntry<>("路径", "文本标签->详情"));
                                DialogUtils.showSpeciesDialog(link.getText(), "species");
                            } else if (!TextUtils.isEmpty(url) && url.contains("articles")) {
                                // 埋点
                                UmOnEvent.logEventWithEntries("article_entry_event", new AbstractMap.SimpleEntry<>("点击事件", "回答列表"));
                                XingeUtils.openUri(context, Uri.parse(url));
                            }
                        }
                    }
                };

                // 应用文字样式和点击事件
                spannableBuilder.setSpan(linkSpan, adjustedStart, adjustedEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 对类型为 1 或 92 的链接，在末尾添加徽标图标
                if (link.getTargetType() == 1 || link.getTargetType() == 92) {
                    // badgeStart equals the link span's end. Because that span is
                    // EXCLUSIVE_EXCLUSIVE, the placeholder inserted there stays outside it. Later
                    // links then move right by one through totalOffset.
                    int badgeStart = adjustedEnd;

                    spannableBuilder.insert(badgeStart, BADGE_PLACEHOLDER); // 插入徽标图标占位符
                    BadgeImageSpan badgeImageSpan = new BadgeImageSpan(context, R.drawable.search);
                    badgeImageSpan.setSize(ScreenUtil.dp2px(context, 8.0F));
                    badgeImageSpan.setColor(context.getResources().getColor(R.color.main_color));

                    spannableBuilder.setSpan(badgeImageSpan, badgeStart, badgeStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    totalOffset += 1; // 更新总偏移量
                }
            }
        }

        return spannableBuilder;
    }

    // 合并多个链接列表构建文本
    public static SpannableStringBuilder buildMergedLinkText(Context context, String originalText, List<Link> links, List<Link> links1) {
        // 合并两个链接列表
        List<Link> mergedLinks = new ArrayList<>();
        // links1 goes before links. Badge offsets build up in list order, so the combined list
        // must still run in ascending start position for later ranges to land right.
        if (links1 != null) {
            mergedLinks.addAll(links1);
        }
        if (links != null) {
            mergedLinks.addAll(links);
        }

        // 使用合并后的链接列表构建文本
        return buildLinkedText(context, originalText, mergedLinks, -1, -1);
    }

    /**
     * 构建带有话题和链接的文本
     *
     * @param context       上下文
     * @param originalText  原始文本
     * @param links         普通链接列表
     * @param commonLinks   通用链接列表
     * @param diaryTopic    日记话题
     * @return 处理了链接样式的SpannableStringBuilder
     */
    public static SpannableStringBuilder buildTopicLinkText(Context context, String originalText, List<Link> links, List<Link> commonLinks, DiaryTopic diaryTopic) {
        // 如果没有日记话题，直接使用合并的链接构建文本
        if (diaryTopic == null) {
            // Without a topic the merged result is returned as is, so it can be null.
            return buildMergedLinkText(context, originalText, links, commonLinks);
        }

        // 构建带链接的文本
        SpannableStringBuilder spannableBuilder = buildMergedLinkText(context, originalText, links, commonLinks);
        // With a topic, a null result falls back to the unstyled text so the topic can still be
        // put in front.
        if (spannableBuilder == null) {
            spannableBuilder = new SpannableStringBuilder(originalText);
        }

        // 构造话题显示文本
        String topicDisplayText = "#" + diaryTopic.getTitle() + "#";
        // 在文本开头插入话题文本
        spannableBuilder.insert(0, topicDisplayText);

        // 为话题文本添加点击事件和样式
        TouchableSpan topicClickSpan = new TouchableSpan(
                context.getResources().getColor(R.color.link_color),
                context.getResources().getColor(R.color.link_color),
                context.getResources().getColor(R.color.link_text_press_background)
        ) {
            @Override
            public void onClick(View widget) {
                // 跳转到话题详情页
                DiaryTopicPosterTwoActivity.startWithTopic(context, diaryTopic);
            }
        };

        // 应用话题样式和点击事件
        spannableBuilder.setSpan(topicClickSpan, 0, topicDisplayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 添加话题后的空格
        spannableBuilder.insert(topicDisplayText.length(), " ");

        // The result reads "#title# " followed by the linked text. For the title "Spring", the
        // topic span covers 0 to 8, the space sits at 8 outside the span, and every earlier link
        // span has moved right by 9.
        return spannableBuilder;
    }

    public static SpannableStringBuilder buildTopicText(Context context, String originalText, List<Link> links, DiaryTopic diaryTopic) {
        // The links argument is passed as commonLinks and the other list is null, so this is a
        // topic build over a single list.
        return buildTopicLinkText(context, originalText, null, links, diaryTopic);
    }

    public static SpannableStringBuilder buildNamedTopicText(Context context, String originalText, List<Link> links, DiaryTopic diaryTopic, String userName, Long userId) {
        // An empty name or a user id of 0 skips the name prefix.
        if (TextUtils.isEmpty(userName) || userId == 0L) {
            return buildTopicText(context, originalText, links, diaryTopic);
        }

        SpannableStringBuilder spannableBuilder = buildTopicText(context, originalText, links, diaryTopic);
        if (spannableBuilder == null) {
            spannableBuilder = new SpannableStringBuilder(originalText);
        }

        // The name goes in after the topic, so the final order is name, colon, space, #topic#,
        // space, text, and all earlier spans shift right by the prefix plus its space. Example:
        // "Ann" gives "Ann：" clickable over 0 to 4, with the space at 4.
        String userDisplayText = userName + "：";
        spannableBuilder.insert(0, userDisplayText);
        TouchableSpan userClickSpan = new TouchableSpan(
                context.getResources().getColor(R.color.comments_floor_name),
                context.getResources().getColor(R.color.comments_floor_name),
                context.getResources().getColor(R.color.link_text_press_background)
        ) {
            @Override
            public void onClick(View widget) {
                HomePageActivityV2.start(context, userId);
            }
        };
        spannableBuilder.setSpan(userClickSpan, 0, userDisplayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.insert(userDisplayText.length(), " ");
        return spannableBuilder;
    }

    /**
     * Works like buildLinkedText without the verifyValue case, but adds the caller's offset to
     * every range in a builder that holds only originalText. Bounds are checked without the
     * offset, so the shifted range must still fit, or setSpan throws. Badges here are 10 dp rather
     * than 8 dp, and the url branch handles only "wiki" urls.
     */
    public static SpannableStringBuilder buildLinkTextWithOffset(Context context, String originalText, List<Link> links, int offset) {
        if (context == null || TextUtils.isEmpty(originalText) || links == null || links.size() == 0) {
            return null;
        }
        
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(originalText);
        int totalOffset = 0; // 记录总偏移量，用于处理插入徽标图标后的位置计算

        // 遍历处理每个链接
        for (int i = 0; i < links.size(); i++) {
            Link link = links.get(i);

            if (link.getStartPosition() > originalText.length() || (link.getStartPosition() + link.getText().length() > originalText.length())) {
                continue;
            }
            // 计算当前链接的实际起始和结束位置
            int adjustedStart = link.getStartPosition() + offset + totalOffset;
            // Example: with offset 3 and no badges yet, a link at 2 with text length 4 gives the
            // range 5 to 9.
            int adjustedEnd = offset + link.getStartPosition() + link.getText().length() + totalOffset;

            // 处理链接显示内容和类型相关的图标
            if (LinkUtils.shouldShowIcon(link)) {
                // 为符合条件的链接类型添加图标图片
                Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), getLinkIconRes(link.getTargetType()));
                CenteredImageSpan imageSpan = new CenteredImageSpan(context,
                        scaleBitmap(iconBitmap, ConvertUtils.dp2px(14.0F), ConvertUtils.dp2px(14.0F)));
                spannableBuilder.setSpan(imageSpan, adjustedStart, adjustedStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                adjustedStart += 1; // 调整后续文字的起始位置，跳过图标
            }

            // 为链接添加点击事件和颜色样式
            TouchableSpan linkSpan = new TouchableSpan(
                    getLinkColor(context, link),
                    getLinkColor(context, link),
                    context.getResources().getColor(R.color.link_text_press_background)
            ) {
                @Override
                public void onClick(View widget) {
                    // 根据不同的目标类型，跳转到相应的页面
                    if (link.getTargetType() == 4) {
                        // 跳转到文章详情页
                        ArticleActivity2.start3(context, link.getTargetId());
                    } else if (link.getTargetType() == 5) {
                        // 跳转到日记详情页
                        DiaryDetailsActivity2.startById(context, link.getTargetId());
                    } else if (link.getTargetType() == 6) {
                        // 跳转到鉴定详情页
                        IdentificationDetailActivity3.start21(context, link.getTargetId());
                    } else if (link.getTargetType() == 7) {
                        // 跳转到商品详情页
                        CommodityDetailActivity.start(context, link.getTargetId());
                    } else if (link.getTargetType() == 8) {
                        // 跳转到企业详情页
                        EnterpriseDetailActivity.launch(context, link.getTargetId());
                    } else if (link.getTargetType() == 9) {
                        // 跳转到百科详情页
                        String[] arr = link.getText().split("\\|\\|");
                        if (arr.length > 1) {
                            BaikeDetailActivity.startAsLink(context, arr[arr.length - 1], true);
                        }
                    } else if (link.getTargetType() == 10) {
                        // 跳转到用户主页
                        HomePageActivityV2.start(context, link.getTargetId());
                    } else if (link.getTargetType() == 11) {
                        // 跳转到分组帖列表
                        UserActivity.openCategory(context, link.getTargetId(), link.getText().substring(1), EmojiAtEditText.USER_TYPE.GROUPS);
                    } else if (link.getTargetType() == 12) {
                        // 跳转到分类帖列表
                        UserActivity.openCategory(context, link.getTargetId(), link.getText().substring(1), EmojiAtEditText.USER_TYPE.CATEGORIES);
                    } else if (link.getTargetType() == 91) {
                        // 跳转到分类详情页
                        ClassificationDetailActivity.start(context, link.getExtra(), link.getTargetId());
                    } else if (link.getTargetType() == 14) {
                        // 跳转到图书详情页
                        BookDetailActivity.start(context, link.getTargetId());
                    } else if (link.getTargetType() == 15) {
                        // 跳转到视频详情页
                        ShowPhotoVideoActivity.startVideo(context, link.getTargetId());
                    } else if (link.getTargetType() == 16) {
                        // 跳转到详情页
                        RiverDetailActivity.start(context, link.getTargetId());
                    } else if (link.getTargetType() == 92) {
                        // 弹出品种对话框
                        DialogUtils.showSpeciesDialogById(link.getText(), link.getLevel(), link.getTargetId());
                    } else {
                        // 其他类型按 url 处理
                        String url = link.getUrl();
                        if (!TextUtils.isEmpty(url) && url.contains("wiki")) {
                            // 埋点
                            UmOnEvent.logEventWithEntries("entry_flower_introduce", new AbstractMap.SimpleEntry<>("路径", "文本标签->详情"));
                            DialogUtils.showSpeciesDialog(link.getText(), "species");
                        }
                    }
                }
            };

            // 应用文字样式和点击事件
            spannableBuilder.setSpan(linkSpan, adjustedStart, adjustedEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 对类型为 1 或 92 的链接，在末尾添加徽标图标
            if (link.getTargetType() == 1 || link.getTargetType() == 92) {
                // This equals adjustedEnd, because the icon step moves only adjustedStart.
                int badgeStart = offset + link.getStartPosition() + link.getText().length() + totalOffset;

                spannableBuilder.insert(badgeStart, BADGE_PLACEHOLDER); // 插入徽标图标占位符
                BadgeImageSpan badgeImageSpan = new BadgeImageSpan(context, R.drawable.search);
                badgeImageSpan.setSize(ScreenUtil.dp2px(context, 10.0F));
                badgeImageSpan.setColor(context.getResources().getColor(R.color.main_color));

                spannableBuilder.setSpan(badgeImageSpan, badgeStart, badgeStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                totalOffset += 1; // 更新总偏移量
            }
        }

        return spannableBuilder;
    }

    /**
     * commonLinks go before links, in the same order as buildMergedLinkText.
     */
    public static SpannableStringBuilder buildMergedLinkTextWithOffset(Context context, String originalText, List<Link> links, List<Link> commonLinks, int offset) {
        List<Link> combinedLinks = new ArrayList<>();
        if (commonLinks != null) {
            combinedLinks.addAll(commonLinks);
        }
        if (links != null) {
            combinedLinks.addAll(links);
        }
        return buildLinkTextWithOffset(context, originalText, combinedLinks, offset);
    }

    // 根据链接类型获取对应的颜色
    private static int getLinkColor(Context context, Link link) {
        // Type 20 uses the user-name color, and 11 and 12 use their group and category colors.
        // Type 10 and every other type use the standard link color.
        if (link.getTargetType() == 20) {
            return context.getResources().getColor(R.color.comments_floor_name);
        } else if (link.getTargetType() == 10) {
            return context.getResources().getColor(R.color.link_color);
        } else if (link.getTargetType() == 11) {
            return context.getResources().getColor(R.color.at_group_color);
        } else if (link.getTargetType() == 12) {
            return context.getResources().getColor(R.color.at_category_color);
        }
        return context.getResources().getColor(R.color.link_color);
    }

    private static int computeLinkOffset(Link link, List<Link> allLinks, int baseOffset) {
        if (link.getTargetType() == 1) {
            return link.getStartPosition() + baseOffset;
        } else {
            int preOffsetCount = 0;
            for (Link preLink : allLinks) {
                if (preLink.getStartPosition() < link.getStartPosition()) {
                    preOffsetCount++;
                }
            }
            return link.getStartPosition() + preOffsetCount;
        }
    }

    // 位图缩放处理
    public static Bitmap scaleBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        // Each axis is scaled on its own, so the aspect ratio is not kept. A 56x28 bitmap scaled
        // to 14x14 uses factors 0.25 and 0.5, and the filter flag smooths the result.
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        Matrix scaleMatrix = new Matrix();
        float scaleX = (float) targetWidth / originalWidth;
        float scaleY = (float) targetHeight / originalHeight;
        scaleMatrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, scaleMatrix, true);
    }

    /**
     * Shows text as a bold, colored prefix that the user can type after but not edit. The cursor
     * is moved to the prefix's end, any selection reaching into it is pushed back to the end, and
     * Delete presses are swallowed while the cursor is at or before its end. A null editText does
     * nothing, and empty text only sets the hint.
     */
    public static void setupFormattedEditText(PasteFormatEditText editText, String text) {
        if (editText == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            editText.setHint(editText.getContext().getString(R.string.submit_diary_hint));
            return;
        }

        SpannableString style = new SpannableString(text);
        style.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(editText.getContext().getResources().getColor(R.color.main_text_normal_color)), 0,
                text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setMovementMethod(new LinkMovementMethod());
        editText.setText(style);
        editText.setSelection(text.length());
        editText.requestFocus();

        editText.setOnCursorChangedListener(new PasteFormatEditText.OnCursorChangedListener() {
            @Override
            public void onCursorChanged(int start, int end1) {
                // Checking either bound catches both a caret and a selection that starts inside
                // the prefix. Moving the cursor to text.length() keeps input after the prefix.
                if (start < text.length() || end1 < text.length()) {
                    // 当开始位置或结束位置小于文本长度时，将选择设置为文本末尾
                    editText.setSelection(text.length());
                }
            }
        });

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                int end = text.length();
                int start = editText.getSelectionStart();

                // Consuming ACTION_DOWN of KEYCODE_DEL while start is at most the prefix length
                // stops backspace from removing the prefix's last character. Example: with a
                // prefix of length 4, a cursor at 4 is blocked and a cursor at 6 is allowed.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && start <= end) {
                    return true;
                }
                return false;
            }
        });
    }

    // 根据类型获取图标资源
    private static int getLinkIconRes(int targetType) {
        // Types without an entry, such as 1, 10, 11, 12 and 92, fall back to the article icon.
        switch (targetType) {
            case 4:
                return R.mipmap.wenzhangicon;
            case 5:
                return R.mipmap.yujiicon;
            case 6:
                return R.mipmap.jiandingicon;
            case 7:
                return R.mipmap.shangpinicon;
            case 8:
                return R.mipmap.qiyeicon;
            case 9:
                return R.mipmap.baikeicon;
            case 14:
                return R.mipmap.tushuicon;
            case 15:
                return R.mipmap.shipinicon;
            case 16:
                return R.mipmap.shuixi;
            case 91:
                return R.mipmap.fenleiicon;
            default:
                return R.mipmap.wenzhangicon;
        }
    }
}
