/*
 * Shows an article's category list as a grid inside a recycler row. bindArticle takes the category
 * list from the article and builds a fresh ArticleCategoriesAdapter over it. It then attaches a
 * click listener that opens ArticlesWithTypeActivity with the tapped category's id and title.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.article;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.article.ArticlesWithTypeActivity;
import cn.com.pelnotor.kanyu.widget.NestGridView;

import java.util.List;

import zenvavik.bean.Article;

import ptr.ptrview.HFRecyclerView;

public class ArticleVHTypes extends HFRecyclerView.HFViewHolder {
    @BindView(R.id.article_categories_item_gv)
    NestGridView nestGridView;
    private ArticleCategoriesAdapter adapter;
    private List<Article> articles;
    private final int spanCount = 5;
    private Context context;

    public ArticleVHTypes(View itemView) {
        super(itemView);
        context = this.itemView.getContext();
        // Fills nestGridView through ArticleVHTypes_ViewBinding, and must come before any
        // bindArticle call, because that call uses the grid.
        ButterKnife.bind(this, this.itemView);
    }

    private void bindItemClick() {
        nestGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the articles field at click time, so after a rebind it indexes the latest
                // list; positions line up because the adapter was built from that same list.
                Article item = articles.get(position);
                ArticlesWithTypeActivity.start(itemView.getContext(), item.getId(), item.getTitle());
            }
        });
    }

    private void setupAdapter() {
        adapter = new ArticleCategoriesAdapter(context, articles);
        nestGridView.setAdapter(adapter);
        bindItemClick();
    }

    /**
     * Each call replaces the adapter and the click listener instead of updating them in place.
     */
    public void bindArticle(Article article) {
        articles = article.getArticleTypes();
        setupAdapter();
    }
}
