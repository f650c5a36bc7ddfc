/*
 * Binds the fragment_search_record_hot layout, a LinearLayout root with five required children: an
 * image view, two LinearLayouts and two SearchItemView instances. inflate creates the root
 * unattached, adds it to the parent by hand when asked, and passes it to bind. bind checks each ID
 * in field order and throws a NullPointerException naming the first one not found; otherwise the
 * private constructor stores the views in final fields.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.label.SearchItemView;

public final class FragmentSearchRecordHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchRecordDelete;

  @NonNull
  public final LinearLayout llSearchHot;

  @NonNull
  public final LinearLayout llSearchRecord;

  /**
   * The two SearchItemView fields share a type, as do the two LinearLayouts, so only the argument
   * order in bind's constructor call keeps sivHot and sivRecord, or llSearchHot and
   * llSearchRecord, from being swapped.
   */
  @NonNull
  public final SearchItemView sivHot;

  @NonNull
  public final SearchItemView sivRecord;

  private FragmentSearchRecordHotBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearchRecordDelete, @NonNull LinearLayout llSearchHot,
      @NonNull LinearLayout llSearchRecord, @NonNull SearchItemView sivHot,
      @NonNull SearchItemView sivRecord) {
    this.rootView = rootView;
    this.ivSearchRecordDelete = ivSearchRecordDelete;
    this.llSearchHot = llSearchHot;
    this.llSearchRecord = llSearchRecord;
    this.sivHot = sivHot;
    this.sivRecord = sivRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRecordHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRecordHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the result, so bind receives the layout's own
    // LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_search_record_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRecordHotBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the missing view. For
    // example, if only siv_hot is absent, the three earlier checks pass and the message ends in
    // id/siv_hot.
    missingId: {
      id = R.id.iv_search_record_delete;
      ImageView ivSearchRecordDelete = rootView.findViewById(id);
      if (ivSearchRecordDelete == null) {
        break missingId;
      }

      id = R.id.ll_search_hot;
      LinearLayout llSearchHot = rootView.findViewById(id);
      if (llSearchHot == null) {
        break missingId;
      }

      id = R.id.ll_search_record;
      LinearLayout llSearchRecord = rootView.findViewById(id);
      if (llSearchRecord == null) {
        break missingId;
      }

      id = R.id.siv_hot;
      SearchItemView sivHot = rootView.findViewById(id);
      if (sivHot == null) {
        break missingId;
      }

      id = R.id.siv_record;
      SearchItemView sivRecord = rootView.findViewById(id);
      if (sivRecord == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the bound view is not a LinearLayout, but
      // only after all five children were found.
      return new FragmentSearchRecordHotBinding((LinearLayout) rootView, ivSearchRecordDelete,
          llSearchHot, llSearchRecord, sivHot, sivRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
