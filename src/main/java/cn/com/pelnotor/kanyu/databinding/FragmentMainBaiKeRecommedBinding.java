/*
 * Binds the views of the fragment_main_bai_ke_recommed layout, whose root is a LinearLayout, to 15
 * typed final fields. Both inflate overloads inflate the layout without attaching it and pass the
 * root to bind. bind looks up each id in turn and throws a NullPointerException naming the first
 * id it cannot find; only when all are present does the private constructor run. Instances hold
 * nothing but these view references and the root returned by getRoot.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class FragmentMainBaiKeRecommedBinding implements ViewBinding {
  /**
   * Private root, narrowed to LinearLayout to match the cast in bind; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView addClassificationMore;

  @NonNull
  public final TextView addPlantMore;

  @NonNull
  public final TextView bookMore;

  /**
   * One of four RecyclerViews (classificationList, contributingGalleryList, hotPlantList,
   * seriesBooksList); this class attaches no adapter or layout manager to any of them.
   */
  @NonNull
  public final RecyclerView classificationList;

  @NonNull
  public final RecyclerView contributingGalleryList;

  @NonNull
  public final TextView contributingGalleryMore;

  @NonNull
  public final RecyclerView hotPlantList;

  @NonNull
  public final TextView hotPlantTitle;

  /**
   * publishClassification and the five rl-prefixed fields are all FrameLayouts; bind looks each up
   * under that type, so changing one in the layout to an unrelated class throws ClassCastException
   * at its lookup.
   */
  @NonNull
  public final FrameLayout publishClassification;

  @NonNull
  public final FrameLayout rlBook;

  @NonNull
  public final FrameLayout rlContribute;

  @NonNull
  public final FrameLayout rlPlantClassification;

  @NonNull
  public final FrameLayout rlPlanttree;

  @NonNull
  public final FrameLayout rlPublishWiki;

  @NonNull
  public final RecyclerView seriesBooksList;

  /**
   * Private and check-free: only bind calls it, after all 15 lookups have returned non-null views.
   */
  private FragmentMainBaiKeRecommedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addClassificationMore, @NonNull TextView addPlantMore,
      @NonNull TextView bookMore, @NonNull RecyclerView classificationList,
      @NonNull RecyclerView contributingGalleryList, @NonNull TextView contributingGalleryMore,
      @NonNull RecyclerView hotPlantList, @NonNull TextView hotPlantTitle,
      @NonNull FrameLayout publishClassification, @NonNull FrameLayout rlBook,
      @NonNull FrameLayout rlContribute, @NonNull FrameLayout rlPlantClassification,
      @NonNull FrameLayout rlPlanttree, @NonNull FrameLayout rlPublishWiki,
      @NonNull RecyclerView seriesBooksList) {
    this.root = rootView;
    this.addClassificationMore = addClassificationMore;
    this.addPlantMore = addPlantMore;
    this.bookMore = bookMore;
    this.classificationList = classificationList;
    this.contributingGalleryList = contributingGalleryList;
    this.contributingGalleryMore = contributingGalleryMore;
    this.hotPlantList = hotPlantList;
    this.hotPlantTitle = hotPlantTitle;
    this.publishClassification = publishClassification;
    this.rlBook = rlBook;
    this.rlContribute = rlContribute;
    this.rlPlantClassification = rlPlantClassification;
    this.rlPlanttree = rlPlanttree;
    this.rlPublishWiki = rlPublishWiki;
    this.seriesBooksList = seriesBooksList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied as layout params.
   */
  @NonNull
  public static FragmentMainBaiKeRecommedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and adds the root by hand when asked, so bind gets the LinearLayout
   * root rather than parent; parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentMainBaiKeRecommedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_bai_ke_recommed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 15 required views in a fixed order, stops at the first null and throws with that
   * id; a view of the wrong class under a right id throws ClassCastException instead.
   */
  @NonNull
  public static FragmentMainBaiKeRecommedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the missing view's id.
    int id;
    missingId: {
      // Because checks run in this order, a layout missing both add_classification_more and
      // series_books_list reports only add_classification_more.
      id = R.id.add_classification_more;
      TextView addClassificationMore = rootView.findViewById(id);
      if (addClassificationMore == null) {
        break missingId;
      }

      id = R.id.add_plant_more;
      TextView addPlantMore = rootView.findViewById(id);
      if (addPlantMore == null) {
        break missingId;
      }

      id = R.id.book_more;
      TextView bookMore = rootView.findViewById(id);
      if (bookMore == null) {
        break missingId;
      }

      id = R.id.classification_list;
      RecyclerView classificationList = rootView.findViewById(id);
      if (classificationList == null) {
        break missingId;
      }

      id = R.id.contributing_gallery_list;
      RecyclerView contributingGalleryList = rootView.findViewById(id);
      if (contributingGalleryList == null) {
        break missingId;
      }

      id = R.id.contributing_gallery_more;
      TextView contributingGalleryMore = rootView.findViewById(id);
      if (contributingGalleryMore == null) {
        break missingId;
      }

      id = R.id.hot_plant_list;
      RecyclerView hotPlantList = rootView.findViewById(id);
      if (hotPlantList == null) {
        break missingId;
      }

      id = R.id.hot_plant_title;
      TextView hotPlantTitle = rootView.findViewById(id);
      if (hotPlantTitle == null) {
        break missingId;
      }

      id = R.id.publish_classification;
      FrameLayout publishClassification = rootView.findViewById(id);
      if (publishClassification == null) {
        break missingId;
      }

      id = R.id.rl_book;
      FrameLayout rlBook = rootView.findViewById(id);
      if (rlBook == null) {
        break missingId;
      }

      id = R.id.rl_contribute;
      FrameLayout rlContribute = rootView.findViewById(id);
      if (rlContribute == null) {
        break missingId;
      }

      id = R.id.rl_plant_classification;
      FrameLayout rlPlantClassification = rootView.findViewById(id);
      if (rlPlantClassification == null) {
        break missingId;
      }

      id = R.id.rl_planttree;
      FrameLayout rlPlanttree = rootView.findViewById(id);
      if (rlPlanttree == null) {
        break missingId;
      }

      id = R.id.rl_publish_wiki;
      FrameLayout rlPublishWiki = rootView.findViewById(id);
      if (rlPublishWiki == null) {
        break missingId;
      }

      id = R.id.series_books_list;
      RecyclerView seriesBooksList = rootView.findViewById(id);
      if (seriesBooksList == null) {
        break missingId;
      }

      // TextView, RecyclerView and FrameLayout arguments each repeat, so a swapped pair of the
      // same type would compile yet bind the wrong view; keep this order in step with the
      // constructor.
      return new FragmentMainBaiKeRecommedBinding((LinearLayout) rootView, addClassificationMore,
          addPlantMore, bookMore, classificationList, contributingGalleryList,
          contributingGalleryMore, hotPlantList, hotPlantTitle, publishClassification, rlBook,
          rlContribute, rlPlantClassification, rlPlanttree, rlPublishWiki, seriesBooksList);
    }
    // getResourceName gives the full package:id/entry name for the failing id, used in the
    // unchecked exception thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
