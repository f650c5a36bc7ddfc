/*
 * Typed binding for the item_similar_detail layout that holds one bindable SimilarItem and the two
 * image views similarImage and imageDefault. The static bind and inflate overloads all reach the
 * binding library with R.layout.item_similar_detail and cast the result.
 * ItemSimilarDetailBindingImpl supplies the view fields and the setSimilarItem that schedules the
 * text refresh. It matches ItemSimilarDetail2Binding except for the item type.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;

import zenvavik.bean.SimilarItem;

public abstract class ItemSimilarDetailBinding extends ViewDataBinding {

  /**
   * Written by setSimilarItem together with a dirty bit; a direct assignment leaves the views
   * unchanged until another rebind.
   */
  @Bindable
  protected SimilarItem mSimilarItem;

  @NonNull
  public final AppCompatImageView imageDefault;

  @NonNull
  public final AppCompatImageView similarImage;

  protected ItemSimilarDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageDefault, AppCompatImageView similarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDefault = imageDefault;
    this.similarImage = similarImage;
  }

  /**
   * Binds an already inflated view, using whatever default DataBindingComponent DataBindingUtil
   * holds, which may be null.
   */
  public static ItemSimilarDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimilarDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSimilarDetailBinding) bind(component, view, R.layout.item_similar_detail);
  }

  @NonNull
  public static ItemSimilarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSimilarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimilarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemSimilarDetailBinding) inflateInternal(inflater, R.layout.item_similar_detail, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attachment, so the caller gets back a detached root view and adds it
   * itself.
   */
  @Deprecated
  @NonNull
  public static ItemSimilarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSimilarDetailBinding) inflateInternal(inflater, R.layout.item_similar_detail, null, false, component);
  }

  @Nullable
  public SimilarItem getSimilarItem() {
    return mSimilarItem;
  }

  public abstract void setSimilarItem(@Nullable SimilarItem similarItem);
}
