/*
 * Hosts the current user's history screen for one of three kinds, chosen by an intent extra: 1 for
 * coins, 2 for identifications, and any other value for scores. onCreate reads the kind, attaches
 * or reuses a UserHistoryFragment that loads the list, fills the header from the cached account
 * details, and builds the filter labels. Tapping the filter row opens a ListPopupWindow. The
 * chosen position goes to the fragment as its filter type, and its label replaces the shown text,
 * so the next popup highlights it. onMenuClick opens the rules page for the same kind.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.databinding.ActivityHistoryLayoutBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;
import cn.com.pelnotor.kanyu.presentation.usercenter.RulesActivity;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;
import cn.com.pelnotor.kanyu.utils.DecimalFormatUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import com.blankj.utilcode.util.ResourceUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.UserCenter;
import zenvavik.bean.UserDetailInfo;
import zenvavik.network.BusinessConstants;
import zenvavik.service.Services;

/**
 * Shows the coin (1), identify (2) or score (other) history of the current user.
 */
public class UserHistoryActivity extends TitledActivity {
  /**
   * Intent extra holding the history kind. The static start methods write 1, 2 or 0, and onCreate
   * reads it with 0 as the default, so a missing extra shows scores.
   */
  private static final String HISTORY_TYPE_KEY = "history_type";
  /**
   * Float extra carrying the coin balance for the header. Only startCoinHistory sets it, and
   * setupHeader reads it only for kind 1, falling back to 0.
   */
  private static final String HISTORY_COIN_KEY = "history_coin";
  /**
   * Fragment that owns the list. It is assigned in onCreate before setupFilterView, so every
   * filter selection has a fragment to reach.
   */
  private UserHistoryFragment historyFragment;
  private ActivityHistoryLayoutBinding binding;
  private int historyType;
  /**
   * Popup labels whose indices are the filter codes sent to the fragment. Index 0 is all entries;
   * for identifications 1 to 3 are pending, correct and wrong, otherwise 1 is increase and 2 is
   * decrease.
   */
  private List<String> filterItems;

  /**
   * Adds the fragment to the user_history_content container under the given tag and commits the
   * transaction. onCreate calls it only when the container holds no fragment yet.
   */
  private void replaceFragment(Fragment fragment, String tag) {
    final FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.add(R.id.user_history_content, fragment, tag);
    fragmentTransaction.commit();
  }

  /**
   * Requests the user center data for identifications. On success it fills the identification
   * count and a text built from the rights values; errors go to NetWorkErrorUtils. Only
   * setupHeader calls this, and only for kind 2.
   */
  private void loadIdentifyInfo() {
    Services.userService.getUserCenter("identify")
        .enqueue(new ListenerCallback<Response<UserCenter>>() {
          @Override
          public void onResponse(Response<UserCenter> response) {
            UserCenter userCenter = response.getPayload();

            binding.identification.setText(String.valueOf(userCenter.getIdentifies()));

            // The user_center_identify format string receives two arguments in this order:
            // identify rights, then primacy rights.
            String information = String.format(getString(R.string.user_center_identify), userCenter.getIdentifyRights(), userCenter.getPrimacyRights());
            binding.identificationNumber.setText(information);
          }

          @Override
          public void onErrorResponse(InvocationError error) {
            NetWorkErrorUtils.handleError(error);
          }
        });
  }

  /**
   * Rebuilds filterItems from historyType, so it must run after onCreate has read the kind. The
   * first label is the same for every kind.
   */
  private void setupFilterView() {
    filterItems = new ArrayList<>();
    filterItems.add("全部");
    if (historyType == 2) {
      filterItems.add("待确定");
      filterItems.add("正确");
      filterItems.add("错误");
    } else {
      filterItems.add("增加");
      filterItems.add("减少");
    }

    binding.selectLayout.setOnClickListener(v -> showFilterPopup(v));
  }

  private void showFilterPopup(View v) {
    // The currently shown label is passed so the adapter can highlight it, and the callback
    // receives the tapped index.
    showPopupWindow(this, v, binding.select.getText().toString(), filterItems, position -> onFilterSelected(position));
  }

  /**
   * The index is passed on unchanged. For example, picking 正确 on the identify screen sends filter
   * type 2, and the fragment reloads from page 0 before the label text changes.
   */
  private void onFilterSelected(int position) {
    historyFragment.setFilterType(position);
    binding.select.setText(filterItems.get(position));
  }

  /**
   * Launches the coin history (kind 1) together with the balance to show in the header.
   */
  public static void startCoinHistory(Context context, float coin) {
    Intent intent = new Intent(context, UserHistoryActivity.class);
    intent.putExtra(HISTORY_TYPE_KEY, 1);
    intent.putExtra(HISTORY_COIN_KEY, coin);
    context.startActivity(intent);
  }

  public static void startIdentifyHistory(Context context) {
    Intent intent = new Intent(context, UserHistoryActivity.class);
    intent.putExtra(HISTORY_TYPE_KEY, 2);
    context.startActivity(intent);
  }

  public static void startScoreHistory(Context context) {
    Intent intent = new Intent(context, UserHistoryActivity.class);
    intent.putExtra(HISTORY_TYPE_KEY, 0);

    context.startActivity(intent);
  }

  /**
   * Fills the avatar and nickname from the account cached in AccountCenter, then shows the layout,
   * list title and screen title for the kind. The coin kind takes its number from the intent
   * rather than the account, and kind 2 also starts loadIdentifyInfo.
   */
  private void setupHeader(int historyType) {
    UserDetailInfo info = AccountCenter.getInstance().getUserDetailInfo();
    NbzGlide.with(this).load(info.getAvatar())
        .into(binding.avatar);
    binding.name.setText(info.getNickname());
    if (historyType == 1) {
      binding.coinLayout.setVisibility(View.VISIBLE);
      float coin = getIntent().getFloatExtra(HISTORY_COIN_KEY, 0);
      binding.coin.setText(DecimalFormatUtils.truncateOneDecimal(coin));
      binding.listTitle.setText("鱼币收支历史");
      setTitle("我的鱼币");
    } else if (historyType == 2) {
      binding.historyLayout.setVisibility(View.VISIBLE);
      binding.identificationLayout.setVisibility(View.VISIBLE);
      UserUtils.setHonorMedal(binding.medal, info.getMedalLevel());
      binding.medalName.setText(info.getMedalName());
      loadIdentifyInfo();
      binding.listTitle.setText("鉴定行为记录");
      setTitle("我的鉴定");
    } else {
      binding.historyLayout.setVisibility(View.VISIBLE);
      binding.scoreLayout.setVisibility(View.VISIBLE);
      binding.score.setText(DecimalFormatUtils.truncateOneDecimal(info.getScores()));
      UserUtils.setLevelBadge(binding.level, info.getScoreName(), info.getScoreLevel());
      binding.listTitle.setText("积分收益历史");
      setTitle("我的积分");
    }
  }

  /**
   * Builds a fresh popup below the anchor on each call and lists the items through ItemAdapter. On
   * a tap it forwards the position to the listener before dismissing.
   */
  public void showPopupWindow(Context context, View anchorView, String selectedItem, List<String> items, OnItemClickLister listener) {
    final ListPopupWindow popupWindow = new ListPopupWindow(context, null, R.attr.listPopupWindowStyle);
    popupWindow.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.spinner_background));
    popupWindow.setAnchorView(anchorView);
    popupWindow.setDropDownGravity(Gravity.BOTTOM);
    popupWindow.setAdapter(new ItemAdapter(context, items, selectedItem));
    popupWindow.setOnItemClickListener((parent, view, position, id) -> {
      listener.onItemClick(position);
      popupWindow.dismiss();
    });
    popupWindow.show();
  }

  @Override
  public void onMenuClick() {
    // Coins and scores open a web page at their rules URL, while identifications open
    // RulesActivity with the kind.
    int historyType = this.historyType;
    if (historyType == 1) {
      WebActivity.startWithUrl(this, BusinessConstants.COIN_RULES_URL);
    } else if (historyType == 2) {
      RulesActivity.start(UserHistoryActivity.this , historyType);
    } else {
      WebActivity.startWithUrl(this, BusinessConstants.SCORE_RULES_URL);
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityHistoryLayoutBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    historyType = getIntent().getIntExtra(HISTORY_TYPE_KEY, 0);
    // A fragment restored after recreation is reused, so a second one is not stacked on it.
    historyFragment = (UserHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.user_history_content);
    if (historyFragment == null) {
      historyFragment = UserHistoryFragment.newInstance(historyType);
      replaceFragment(historyFragment, "");
    }

    // The header and filters are built only after the kind is known and the fragment exists.
    setupHeader(historyType);
    setupFilterView();


    getBaseTopLayout().setBackgroundColor(Color.parseColor("#F6F6F6"));
    // The right-hand title text is made visible and labelled as the rules entry, styled black at
    // 15 on a light grey bar.
    getTitleRightView().setVisibility(View.VISIBLE);
    getTitleRightView().setTextColor(Color.BLACK);
    getTitleRightView().setTextSize(15f);
    getTitleRightView().setText("规则说明");
  }

  /**
   * Callback from the popup to the activity carrying the index of the tapped label.
   */
  private interface OnItemClickLister {
    void onItemClick(int position);
  }

  /**
   * Popup adapter that inflates list_popup_window_item rows and reuses them through a ViewHolder
   * stored in the view's tag. The row whose text equals selectedText gets the blue colour.
   */
  private class ItemAdapter extends ArrayAdapter<String> {
    private List<String> items;
    private LayoutInflater inflater;
    private String selectedText;

    public ItemAdapter(@NonNull Context context, @NonNull List<String> items, String selectedText) {
      // Resource id 0 is given to the super constructor because getView inflates its own layout.
      super(context, 0, items);
      this.items = items;
      this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      this.selectedText = selectedText;
    }

    @Nullable
    @Override
    public String getItem(int position) {
      return items.get(position);
    }

    @Override
    public int getCount() {
      return items.size();
    }

    @Override
    public long getItemId(int position) {
      // The position doubles as the id, since the labels carry no ids of their own.
      return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
      String text = items.get(position);
      ViewHolder holder;

      // A recycled row already carries its holder in its tag, so the findViewById lookups happen
      // only on first inflation.
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.list_popup_window_item, parent, false);
        holder = new ViewHolder(convertView);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }

      holder.label.setText(text);
      // Highlight the currently selected filter
      if (text.equals(selectedText)) {
        holder.label.setTextColor(UserHistoryActivity.this.getColor(R.color.common_blue));
      } else {
        holder.label.setTextColor(UserHistoryActivity.this.getColor(R.color.popup_text_color));
      }

      return convertView;
    }


    /**
     * Holds the row's icon and label views, looked up once per inflated row.
     */
    class ViewHolder {
      AppCompatImageView icon;
      TextView label;

      ViewHolder(View view) {
        icon = view.findViewById(R.id.window_item_iv);
        label = view.findViewById(R.id.window_item_tv);
      }
    }
  }
}
