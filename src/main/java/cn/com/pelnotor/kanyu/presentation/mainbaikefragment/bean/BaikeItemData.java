/*
 * A multi-item list entry that carries an optional Title and up to seven typed lists of beans,
 * each of which may be null. Callers fill only the parts that the entry shows. Getters and setters
 * do no checking, and each setter stores the list reference exactly as it is given.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment.bean;

import java.util.List;

import zenvavik.bean.Book;
import zenvavik.bean.ContributingGallery;
import zenvavik.bean.MultiItemBean;
import zenvavik.bean.NeedIdentify;
import zenvavik.bean.NewSpeciesClassify;
import zenvavik.bean.Similar;
import zenvavik.bean.WikiClaimant;
import zenvavik.bean.WikiList;

public class BaikeItemData extends MultiItemBean {


    private Title title;

    private List<Book> bookList;

    private List<NewSpeciesClassify> newSpeciesClassifyList;

    private List<ContributingGallery> contributingGalleryList;

    private List<WikiClaimant> wikiClaimantList;

    private List<WikiList> wikiList;

    private List<Similar> similarList;

    private List<NeedIdentify> needIdentifyList;

    public List<NeedIdentify> getNeedIdentifyList() {
        return needIdentifyList;
    }

    public List<Similar> getSimilarList() {
        return similarList;
    }

    public Title getTitle() {
        return title;
    }

    public List<Book> getBookList() {
        return bookList;
    }

    public List<NewSpeciesClassify> getNewSpeciesClassifyList() {
        return newSpeciesClassifyList;
    }

    public List<ContributingGallery> getContributingGalleryList() {
        return contributingGalleryList;
    }

    public List<WikiClaimant> getWikiClaimantList() {
        return wikiClaimantList;
    }

    public List<WikiList> getWikiList() {
        return wikiList;
    }

    public void setNeedIdentifyList(List<NeedIdentify> needIdentifyList) {
        this.needIdentifyList = needIdentifyList;
    }

    public void setSimilarList(List<Similar> similarList) {
        this.similarList = similarList;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    public void setBookList(List<Book> bookList) {
        this.bookList = bookList;
    }

    public void setNewSpeciesClassifyList(List<NewSpeciesClassify> newSpeciesClassifyList) {
        this.newSpeciesClassifyList = newSpeciesClassifyList;
    }

    public void setContributingGalleryList(List<ContributingGallery> contributingGalleryList) {
        this.contributingGalleryList = contributingGalleryList;
    }

    public void setWikiClaimantList(List<WikiClaimant> wikiClaimantList) {
        this.wikiClaimantList = wikiClaimantList;
    }

    public void setWikiList(List<WikiList> wikiList) {
        this.wikiList = wikiList;
    }

    /**
     * Header for an entry: a display name plus a checked flag that callers can toggle. The flag
     * defaults to false until setChecked is called.
     */
    public static class Title {
        private String name;
        private boolean checked;

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
