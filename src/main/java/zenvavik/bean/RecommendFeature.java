/*
 * Groups the several content lists of one recommendation block, plus a single advertisement. Any
 * list the payload omits stays null, so callers must check each list before iterating it.
 * Advertising and WikiEdit come from the post package, and every other element type resolves in
 * this package.
 */
package zenvavik.bean;

import zenvavik.bean.post.Advertising;
import zenvavik.bean.post.WikiEdit;

import java.io.Serializable;
import java.util.List;

/**
 * 精选页的一组推荐内容
 */
public class RecommendFeature implements Serializable {
    private List<Diary> diaries;
    private List<Article> articles;
    private List<Question> questions;
    private List<WikiEdit> wikiEditInfos;
    private List<ProductsInfo> productModels;
    /**
     * The element type is ContributionRecommend even though the field name says picture infos.
     */
    private List<ContributionRecommend> featurePictureInfos;
    private List<SpeciesClassify> spClassifyInfos;
    private Advertising advertisement;

    public List<Diary> getDiaries() {
        return diaries;
    }

    public List<Article> getArticles() {
        return articles;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public List<WikiEdit> getWikiEditInfos() {
        return wikiEditInfos;
    }

    public List<ProductsInfo> getProductModels() {
        return productModels;
    }

    public List<ContributionRecommend> getFeaturePictureInfos() {
        return featurePictureInfos;
    }

    public List<SpeciesClassify> getSpClassifyInfos() {
        return spClassifyInfos;
    }

    public Advertising getAdvertisement() {
        return advertisement;
    }
}
