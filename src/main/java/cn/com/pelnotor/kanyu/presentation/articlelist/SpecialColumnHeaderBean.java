/*
 * Holds the picture, title and summary of a special column. It is built from the column response
 * and bound into the header row of ArticleListAdapterWithHeader.
 */
package cn.com.pelnotor.kanyu.presentation.articlelist;

import zenvavik.bean.nest.PictureInfo;

public class SpecialColumnHeaderBean {
    final PictureInfo pictureInfo;
    public final String title;
    final String summary;

    SpecialColumnHeaderBean(PictureInfo pictureInfo, String title, String summary) {
        this.pictureInfo = pictureInfo;
        this.title = title;
        this.summary = summary;
    }
}
