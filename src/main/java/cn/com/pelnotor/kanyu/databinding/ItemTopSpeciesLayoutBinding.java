/*
 * Declares the data binding for the top-species layout: seventeen view fields and three ranking
 * slots (first, second, third), each holding a SpeciesRanking. The static inflate overloads
 * inflate R.layout.item_top_species_layout through ViewDataBinding.inflateInternal, and bind wraps
 * a view that is already inflated. Both return this type, whose concrete subclass supplies the
 * abstract setters. Callers set one ranking per slot through those setters, and the getters read
 * back the stored m-fields.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import zenvavik.bean.SpeciesRanking;

public abstract class ItemTopSpeciesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectImageView firstImage;

  @NonNull
  public final RoundRectImageView secondImage;

  @NonNull
  public final RoundRectImageView thirdImage;

  /**
   * notesLayout and notesText are the only views outside the slots; every other field belongs to a
   * first/second/third triple of image, count, layout, name or NameLt text.
   */
  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final TextView firstCount;

  @NonNull
  public final TextView secondCount;

  @NonNull
  public final TextView thirdCount;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView secondName;

  @NonNull
  public final TextView thirdName;

  @NonNull
  public final TextView firstNameLt;

  @NonNull
  public final TextView secondNameLt;

  @NonNull
  public final TextView thirdNameLt;

  /**
   * Backing fields for the three slots, written only by subclass setters and read by the getters;
   * null until a ranking is set.
   */
  @Bindable
  protected SpeciesRanking mThirdRanking;

  @Bindable
  protected SpeciesRanking mFirstRanking;

  @Bindable
  protected SpeciesRanking mSecondRanking;

  /**
   * The views arrive already located, so each final field is assigned exactly once;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemTopSpeciesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectImageView firstImage, RoundRectImageView secondImage,
      RoundRectImageView thirdImage, LinearLayout notesLayout, TextView notesText,
      TextView firstCount, TextView secondCount, TextView thirdCount, LinearLayout firstLayout,
      LinearLayout secondLayout, LinearLayout thirdLayout, TextView firstName, TextView secondName,
      TextView thirdName, TextView firstNameLt, TextView secondNameLt, TextView thirdNameLt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.notesLayout = notesLayout;
    this.notesText = notesText;
    this.firstCount = firstCount;
    this.secondCount = secondCount;
    this.thirdCount = thirdCount;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstName = firstName;
    this.secondName = secondName;
    this.thirdName = thirdName;
    this.firstNameLt = firstNameLt;
    this.secondNameLt = secondNameLt;
    this.thirdNameLt = thirdNameLt;
  }

  /**
   * The implementation stores the value, including null, and schedules a rebind of this slot's
   * views.
   */
  public abstract void setThirdRanking(@Nullable SpeciesRanking thirdRanking);

  @Nullable
  public SpeciesRanking getThirdRanking() {
    return mThirdRanking;
  }

  public abstract void setFirstRanking(@Nullable SpeciesRanking firstRanking);

  @Nullable
  public SpeciesRanking getFirstRanking() {
    return mFirstRanking;
  }

  public abstract void setSecondRanking(@Nullable SpeciesRanking secondRanking);

  @Nullable
  public SpeciesRanking getSecondRanking() {
    return mSecondRanking;
  }

  /**
   * The result has no parent, because root is null and attachToRoot is false in the overload this
   * reaches.
   */
  @NonNull
  public static ItemTopSpeciesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTopSpeciesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component; the plain ones pass
   * DataBindingUtil.getDefaultComponent() instead.
   */
  @NonNull
  @Deprecated
  public static ItemTopSpeciesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_top_species_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTopSpeciesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_top_species_layout, null, false, component);
  }

  /**
   * The view must come from item_top_species_layout, because the cast assumes ViewDataBinding.bind
   * returns this binding type for that layout id.
   */
  public static ItemTopSpeciesLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopSpeciesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTopSpeciesLayoutBinding) ViewDataBinding.bind(component, view, R.layout.item_top_species_layout);
  }
}
