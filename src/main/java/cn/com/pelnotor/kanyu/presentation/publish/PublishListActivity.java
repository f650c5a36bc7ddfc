/*
 * Screen that lets the user pick one value for a publish field and returns it to the caller
 * through setResult. The caller starts it with start or startWithCoinNumber, passing a type (1
 * source, 2 visibility, 3 reward coins) and the current value. initData builds the option list for
 * that type and hands it to PublishAdapter, whose rows write the tapped value back into the shared
 * selectedName field. The finish button in the title bar then returns either selectedName or, for
 * type 3, the text typed into the coin field after checking it against the remaining coins.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityPublishListBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.DecimalFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 修改发布信息页面
 **/
public class PublishListActivity extends TitledActivityV2 {
    private static final String PUBLISH_TYPE_EXTRA = "publish_type";
    private static final String SELECT_NAME_EXTRA = "select_name";
    private static final String MY_COIN_NUMBER_EXTRA = "my_coin_number";
    public static final String PUBLISH_RESULT_EXTRA = "publish_result";
    private int publishType;//1 为来源，2 为公开程度，3 为悬赏鱼币数量
    private String selectedName;
    private ActivityPublishListBinding binding;
    private PublishAdapter adapter;
    private List<String> options;
    /**
     * Remaining coins, read from the intent in onCreate with 0 as the default; it is only shown
     * and checked for type 3.
     */
    private float myCoinNumber;


    /**
     * Needs binding to be inflated and myCoinNumber to be read beforehand, because the type 3
     * branch writes both into the layout.
     */
    private void initData() {
        publishType = getIntent().getIntExtra(PUBLISH_TYPE_EXTRA, 0);
        selectedName = getIntent().getStringExtra(SELECT_NAME_EXTRA);
        if (publishType == 1) {
            options = Arrays.asList("野外", "养殖", "市场", "影像");
        } else if (publishType == 2) {
            options = Arrays.asList("公开", "模糊", "不公开");
        } else if (publishType == 3) {
            // Type 3 offers the fixed amounts 0 to 20 and also shows an edit field seeded with the
            // passed value, so any amount can be typed instead of tapped.
            options = Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20");
            binding.publishLayout.setVisibility(View.VISIBLE);
            binding.publishEt.setText(selectedName);
            binding.publishMyCoin.setText("剩余鱼币：" + DecimalFormatUtils.truncateTwoDecimals(myCoinNumber));

        }
        // With no value passed in, the first option is preselected; for example, type 2 with a
        // null selectName starts on the first visibility option. This keeps selectedName non-null,
        // which getView relies on when it calls equals.
        if (TextUtils.isEmpty(selectedName)) {
            selectedName = options.get(0);
        }
        adapter = new PublishAdapter(this, options);
        binding.publishList.setAdapter(adapter);

    }

    /**
     * Both launchers use startActivityForResult, so the picked value arrives in the caller's
     * onActivityResult under PUBLISH_RESULT_EXTRA with the given requestCode. Only the second one
     * passes a coin balance; without it the balance reads as 0.
     */
    public static void start(Activity activity, int requestCode, int publishType, String selectName) {
        Intent intent = new Intent(activity, PublishListActivity.class);
        intent.putExtra(PUBLISH_TYPE_EXTRA, publishType);
        intent.putExtra(SELECT_NAME_EXTRA, selectName);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startWithCoinNumber(Activity activity, int requestCode, int publishType, String selectName, float coinNumber) {
        Intent intent = new Intent(activity, PublishListActivity.class);
        intent.putExtra(PUBLISH_TYPE_EXTRA, publishType);
        intent.putExtra(SELECT_NAME_EXTRA, selectName);
        intent.putExtra(MY_COIN_NUMBER_EXTRA, coinNumber);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPublishListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read before initData so that the type 3 branch can show the balance.
        myCoinNumber = getIntent().getFloatExtra(MY_COIN_NUMBER_EXTRA, 0);
        initData();
        getRightTextView().setText(getString(R.string.finish));
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        Intent intent = new Intent();
        if (publishType != 3) {
            intent.putExtra(PUBLISH_RESULT_EXTRA, selectedName);
        } else {
            String text = binding.publishEt.getText().toString();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.show("鱼币数量不能为空");
                return;
            }
            // The typed amount is compared with the balance; for example, a balance of 5.5 with
            // "6" entered is refused, while "5" is returned.
            if (myCoinNumber < Integer.parseInt(text)) {
                ToastUtils.show("悬赏数量不能超过剩余数量");
                return;
            }
            intent.putExtra(PUBLISH_RESULT_EXTRA, text);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Reads and writes the outer activity's selectedName, publishType and binding, so it only
     * works as an inner class of this activity.
     */
    public class PublishAdapter extends ArrayAdapter<String> {
        private List<String> items;
        private LayoutInflater inflater;
        private Context context;

        public PublishAdapter(@NonNull final Context context, @NonNull final List<String> items) {
            super(context, 0, items);
            this.items = items;
            this.inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            this.context = context;
        }

        /**
         * Records the tapped value; for type 3 it also copies it into the edit field, which
         * onRightClick reads. notifyDataSetChanged redraws every row so the check mark moves to
         * the new choice.
         */
        private void selectItem(String name, View view) {
            selectedName = name;
            if (publishType == 3) {
                binding.publishEt.setText(selectedName);
            }
            notifyDataSetChanged();
        }

        @Nullable
        @Override
        public String getItem(final int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @NonNull
        @Override
        public View getView(final int position, @Nullable View view, @NonNull final ViewGroup parent) {
            // Recycled rows keep their ViewHolder in the view tag, so the id lookup happens only
            // when a row is first inflated.
            final String item = items.get(position);

            ViewHolder viewHolder;
            if (view == null) {
                view = inflater.inflate(R.layout.modify_group_item, parent, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.name.setText(item);

            // Only the row whose text equals selectedName shows the check mark. The click listener
            // is set again on every bind because a recycled row may now hold a different item.
            viewHolder.groupIv.setVisibility(selectedName.equals(item) ? View.VISIBLE : View.GONE);
            // apply listener
            view.setOnClickListener(v -> selectItem(item, v));

            return view;
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        /**
         * Its fields are filled by the generated binding class when ButterKnife.bind runs in the
         * constructor.
         */
        class ViewHolder {
            @BindView(R.id.modify_group_name)
            TextView name;
            @BindView(R.id.modify_group_iv)
            AppCompatImageView groupIv;

            ViewHolder(final View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
