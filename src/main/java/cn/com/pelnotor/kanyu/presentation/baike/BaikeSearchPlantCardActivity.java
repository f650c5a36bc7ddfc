/*
 * Lets the user search plants by keyword, tick several of them, and return the ticked plants to
 * the caller as the activity result. Each text change runs searchPlants, which cancels the
 * previous request and fills searchResults with the first ten matches. KeywordsAdapter shows those
 * matches under a header row that echoes the typed text. Pressing search on the keyboard or
 * tapping that header shows the full result container and makes listFragment search the same text.
 * The choose button collects checked plants from whichever of the two lists is showing and
 * finishes with them under the extra "choosePlants".
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BaseFragmentActivity;
import cn.com.pelnotor.kanyu.presentation.planttree.PlantAdapter;
import cn.com.pelnotor.kanyu.utils.CallUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import common.tool.SystemTools;
import common.utils.LogUtil;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.Plant;
import zenvavik.service.Services;

import dorrenex.http.retrofit.AutoLoginCall;

public class BaikeSearchPlantCardActivity extends BaseFragmentActivity {

  @BindView(R.id.baike_search_result_empty_layout)
  LinearLayout baikeSearchResultEmptyLayout;
  @BindView(R.id.baike_search_editText)
  EditText baikeSearchEditText;
  @BindView(R.id.baike_search_clear)
  ImageView baikeSearchClear;
  @BindView(R.id.baike_keyword_suggests_result)
  RecyclerView baikeKeywordSuggestsResult;
  @BindView(R.id.baike_search_result_container)
  FrameLayout baikeSearchResultContainer;
  @BindView(R.id.baike_search__choose)
  TextView baikeSearchChoose;
  private KeywordsAdapter keywordsAdapter;
  private static final String EXTRA_IS_FOR_RESULT = "intentIsForResult";
  public static final String EXTRA_PLANT_NAME = "intentPlantName";
  public static final String EXTRA_PLANT_NAME_UPLOAD_TYPE = "intentPlantNameUploadType";
  private BaikeSearchPlantCardListFragment listFragment;
  private static final String TAG = "BaikeSearchPlantCardActivity";
  private static final int PAGE_SIZE = 10;
  /**
   * Suggestion rows shown by KeywordsAdapter; the check flags set on these Plant objects are what
   * the choose button reads.
   */
  private List<Plant> searchResults = new ArrayList<>();
  private List<Plant> checkedPlants = new ArrayList<>();

  /**
   * The suggestion request still in flight, kept so that the next keystroke can cancel it.
   */
  private AutoLoginCall<Response<Page<Plant>>> searchCall;

  private void searchPlants(final CharSequence keyword) {
    if (searchCall != null) {
      CallUtils.cancelAsync(searchCall);
    }
    // An empty box clears the suggestions and hides the clear button without sending any request.
    if (keyword == null || keyword.length() <= 0) {
      searchResults.clear();
      baikeSearchClear.setVisibility(View.GONE);
      keywordsAdapter.notifyDataSetChanged();
      return;
    }
    baikeSearchClear.setVisibility(View.VISIBLE);
    // Refreshing here makes the header row show the new text at once, before the response arrives.
    keywordsAdapter.notifyDataSetChanged();
    final String keywordText = keyword.toString();
    // Always page 0, ten items, cursor 0: suggestions are never paged.
    searchCall =
        Services.wikiService.getSearchPlants(keywordText, 0, PAGE_SIZE,
            0);
    searchCall.enqueue(new ListenerCallback<Response<Page<Plant>>>() {

      @Override
      public void onResponse(Response<Page<Plant>> response) {
        // Ignore results for a keyword that is no longer in the search box
        if (TextUtils.equals(keywordText, baikeSearchEditText.getText())) {
          // Each returned plant is added only if no equal one is already present, so duplicates
          // within one response collapse according to Plant's equals.
          searchResults.clear();
          List<Plant> list = response.getPayload().getList();
          for (int i = 0; i < list.size(); i++) {
            if (!searchResults.contains(list.get(i))) {
              searchResults.add(list.get(i));
            }
          }
          keywordsAdapter.notifyDataSetChanged();
        }
      }

      @Override
      public void onErrorResponse(InvocationError error) {
        // Failures are only logged, and the previous suggestions stay in the list.
        LogUtil.log(TAG, "search"+error.getMessage());
      }
    });
  }

  public void hideEmptyView() {
    baikeSearchResultEmptyLayout.setVisibility(View.GONE);
  }

  public List<Plant> getSearchResults() {
    return searchResults;
  }

  public void hideKeyboard() {
    SystemTools.hideSoftInput(this);
  }

  /**
   * Row 0 is a header whenever the box has text, and rows 1 to n map to searchResults 0 to n-1.
   * Example: text "rose" with 3 results gives 4 rows, and row 2 binds searchResults.get(1).
   */
  class KeywordsAdapter extends RecyclerView.Adapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      if (viewType == TYPE_HEADER) {
        return new KeywordsHeaderViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baike_search_keywords,
                parent, false));
      }
      return new PlantAdapter.PlantViewHolder(LayoutInflater.from(parent.getContext()).inflate(
          R.layout.item_plant_card_baike_search,
          parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
      if (getItemViewType(position) == TYPE_HEADER) {
        KeywordsHeaderViewHolder headerViewHolder = (KeywordsHeaderViewHolder) holder;
        headerViewHolder.bindData();
      } else {
        // Position 0 is the header row
        final Plant plant = searchResults.get(position - 1);
        PlantAdapter.PlantViewHolder plantViewHolder =
            (PlantAdapter.PlantViewHolder) holder;
        plantViewHolder.bindPlant(plant);
        // Suggestion rows always show the image and the check box, whatever bindPlant set.
        plantViewHolder.imageView.setVisibility(View.VISIBLE);
        plantViewHolder.check.setVisibility(View.VISIBLE);
        if (plant.isCheck()) {
          plantViewHolder.checkImage.setImageResource(R.drawable.plant_card_choose_check);
        } else {
          plantViewHolder.checkImage.setImageResource(R.drawable.plant_card_choose_no_check);
        }
        plantViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            SystemTools.hideSoftInput(BaikeSearchPlantCardActivity.this);
            BaikeDetailActivity.start(BaikeSearchPlantCardActivity.this, plant.getName());
          }
        });
        // Toggles the flag on the Plant object itself, so the choice survives rebinding and is
        // later read by the choose button; position is the one captured when this row was bound.
        plantViewHolder.check.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (plant.isCheck()) {
              plant.setCheck(false);
            } else {
              plant.setCheck(true);
            }
            notifyItemChanged(position);
            hideKeyboard();
          }
        });
        holder.itemView.setTag(plant.getId());
      }
    }

    @Override
    public int getItemCount() {
      // The header counts only while the box has text; when the box is empty, searchPlants has
      // already cleared the results, so the count drops to 0.
      return searchResults.size() + (!TextUtils.isEmpty(baikeSearchEditText.getText()) ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
      if (position == 0) {
        return TYPE_HEADER;
      }
      return TYPE_PLANT;
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PLANT = 1;
  }

  /**
   * Header row that shows the typed text in a formatted string and, when tapped, runs the full
   * search just as the keyboard's search action does.
   */
  class KeywordsHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_baike_search_keywords_text)
    TextView itemBaikeSearchKeywordsText;

    public KeywordsHeaderViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bindData() {
      itemBaikeSearchKeywordsText.setText(
          getString(R.string.baike_search_item_search_format,
              baikeSearchEditText.getText().toString()));
      itemBaikeSearchKeywordsText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          baikeSearchResultContainer.setVisibility(View.VISIBLE);

          if (listFragment != null) {
            listFragment.clear();
            listFragment.search(baikeSearchEditText.getText().toString());
          }

          baikeSearchResultContainer.requestFocus();
          hideKeyboard();
        }
      });
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_baike_search_plant_card);
    ButterKnife.bind(this);
    baikeSearchEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        searchPlants(s);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    baikeSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action with non-empty text runs the full search, and the method returns
        // true for every action, so the editor never handles any action itself.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          if (!TextUtils.isEmpty(baikeSearchEditText.getText().toString())) {
            baikeSearchResultContainer.setVisibility(View.VISIBLE);
            if (listFragment != null) {
              listFragment.clear();
              listFragment.search(baikeSearchEditText.getText().toString());
            }
            baikeSearchResultContainer.requestFocus();
            hideKeyboard();
          }
        }
        return true;
      }
    });
    baikeKeywordSuggestsResult.setLayoutManager(
        new LinearLayoutManager(getApplicationContext()));
    keywordsAdapter = new KeywordsAdapter();
    baikeKeywordSuggestsResult.setAdapter((keywordsAdapter));
    // The result-list fragment declared in the layout; the search paths check it for null before
    // using it.
    listFragment = (BaikeSearchPlantCardListFragment) getSupportFragmentManager()
        .findFragmentById(R.id.baike_search_result_fragment);
    // Runs after keywordsAdapter is assigned, because this text change reaches searchPlants, which
    // notifies that adapter.
    baikeSearchEditText.setText("");
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Focus returns to the search box each time the activity resumes.
    baikeSearchEditText.requestFocus();
  }

  @OnClick({ R.id.baike_search_clear, R.id.baike_search_cancel, R.id.baike_search__choose })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.baike_search_cancel:
        onBackPressed();
        break;
      case R.id.baike_search_clear:
        // Setting null text fires the watcher too, which cancels any pending suggestion request.
        baikeSearchEditText.setText(null);
        searchResults.clear();
        keywordsAdapter.notifyDataSetChanged();
        baikeSearchResultContainer.setVisibility(View.GONE);
        if (listFragment != null) {
          listFragment.clear();
        }
        break;
      case R.id.baike_search__choose:
        // Starts empty so that repeated taps do not pile up plants from earlier attempts.
        checkedPlants.clear();
        // Collect checked plants from the suggestions or, when shown, from the result list
        if (baikeSearchResultContainer.getVisibility() != View.VISIBLE) {
          // Once any suggestions are loaded the activity finishes, even with none checked, in
          // which case the returned list is empty; with no suggestions it only shows a toast.
          if (searchResults != null && searchResults.size() > 0) {
            for (int i = 0; i < searchResults.size(); i++) {
              if (searchResults.get(i).isCheck()) {
                checkedPlants.add(searchResults.get(i));
              }
            }
            Intent intent = new Intent();
            // The ArrayList is put into the intent as a Serializable under the extra
            // "choosePlants".
            intent.putExtra("choosePlants", (Serializable) checkedPlants);
            setResult(RESULT_OK, intent);
            finish();
          } else {
            ToastUtils.showToast("请选择物种");
          }
        } else {
          // The same rule, applied to the items the fragment has loaded.
          if (listFragment.getItems() != null && listFragment.getItems().size() > 0) {
            for (int i = 0; i < listFragment.getItems().size(); i++) {
              if (listFragment.getItems().get(i).isCheck()) {
                checkedPlants.add(listFragment.getItems().get(i));
              }
            }
            Intent intent = new Intent();
            intent.putExtra("choosePlants", (Serializable) checkedPlants);
            setResult(RESULT_OK, intent);
            finish();
          } else {
            ToastUtils.showToast("请选择物种");
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Finishes with a single plant name and an upload-type string under the two public extra keys,
   * as an alternative to the multi-plant result.
   */
  public void returnResult(String name, String type) {
    Intent intent = new Intent();
    intent.putExtra(EXTRA_PLANT_NAME, name);
    intent.putExtra(EXTRA_PLANT_NAME_UPLOAD_TYPE, type);
    setResult(RESULT_OK, intent);
    finish();
  }

  public void showEmptyView() {
    baikeSearchResultEmptyLayout.setVisibility(View.VISIBLE);
  }
}
