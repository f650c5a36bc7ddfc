/*
 * Binds the single grid field of an ArticleVHTypes holder. The constructor finds the required
 * NestGridView by id in the row view and throws if it is missing or of another class. unbind
 * clears the field once and throws on a repeated call.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.article;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;

public class ArticleVHTypes_ViewBinding implements Unbinder {
    private ArticleVHTypes target;

    @UiThread
    public ArticleVHTypes_ViewBinding(ArticleVHTypes target, View source) {
        this.target = target;

        target.nestGridView = Utils.findRequiredViewAsType(source, R.id.article_categories_item_gv, "field 'nestGridView'", NestGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleVHTypes target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nestGridView = null;
    }
}
