/*
 * Fills the four view fields of a BookAdapter.BookViewHolder from its item view by id, and clears
 * them again in unbind. Each lookup uses findRequiredViewAsType, which throws if the id is missing
 * or the view has another type; the quoted field name is used in that error. unbind works only
 * once, because it nulls its own target before it clears the fields.
 */
package cn.com.pelnotor.kanyu.presentation.books;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public class BookAdapter$BookViewHolder_ViewBinding implements Unbinder {
  private BookAdapter.BookViewHolder target;

  @UiThread
  public BookAdapter$BookViewHolder_ViewBinding(BookAdapter.BookViewHolder target, View source) {
    this.target = target;

    target.mCover = Utils.findRequiredViewAsType(source, R.id.item_book_cover, "field 'mCover'", RoundRectImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_book_name, "field 'mName'", TextView.class);
    target.mAuthor = Utils.findRequiredViewAsType(source, R.id.item_book_author, "field 'mAuthor'", TextView.class);
    target.mSeeCount = Utils.findRequiredViewAsType(source, R.id.tv_question_see_count, "field 'mSeeCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookAdapter.BookViewHolder target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCover = null;
    target.mName = null;
    target.mAuthor = null;
    target.mSeeCount = null;
  }
}
