/*
 * Exposes the two row views that callers use directly, selectUserView for taps and userNameText.
 * It also declares wikiOwen, the one bindable value, which the implementing class keeps in
 * mWikiOwen. Both views are passed in by the subclass constructor and never change afterwards.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.data.WikiOwen;

/**
 * Data-binding base for item_baike_owen: the owner row of an uploaded picture, with its title and
 * the owner's name inside the tappable selectUserView.
 */
public abstract class ItemBaikeOwenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout selectUserView;

  @NonNull
  public final TextView userNameText;

  @Bindable
  protected WikiOwen mWikiOwen;

  protected ItemBaikeOwenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout selectUserView, TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectUserView = selectUserView;
    this.userNameText = userNameText;
  }

  public abstract void setWikiOwen(@Nullable WikiOwen wikiOwen);
}
