/*
 * Lets the user choose one or more promotion areas from a fixed list and returns the chosen names
 * to the caller. start passes earlier picks as a string-list extra. onCreate reads those picks,
 * and initTags then builds one PromotionTag per fixed name, flagging those found among the picks,
 * and hands the list to SelectAdapter. Tapping a row flips the flag in that same list. The right
 * title button collects the flagged names and returns them with RESULT_OK; an empty selection
 * instead shows an error toast and keeps the screen open.
 */
package cn.com.pelnotor.kanyu.presentation.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import cn.com.pelnotor.kanyu.databinding.ActivityBaikeTagsBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import zenvavik.bean.PromotionTag;

public class PromotionSelectTagActivity extends TitledActivityV2 {
    public static final String EXTRA_PROMOTION_TAGS = "promotion_tags";
    public static final String EXTRA_PROMOTION_TAGS_RESULT = "promotion_tags_result";
    private ActivityBaikeTagsBinding binding;
    private List<PromotionTag> tags;
    private SelectAdapter adapter;

    private List<String> selectedTags;


    /**
     * Linear scan with exact, case-sensitive equals. A null or empty selection, as when the
     * activity starts without the extra, preselects nothing. For example, prior picks holding only
     * the second name flag just that row.
     */
    private boolean isTagSelected(String item) {
        if (selectedTags == null || selectedTags.size() == 0) {
            return false;
        }
        for (String tag : selectedTags) {
            if (tag.equals(item)) {
                return true;
            }
        }
        return false;
    }

    private void initTags() {
        // Only these names become rows, so an incoming pick not in this array is silently dropped
        // from the result.
        String[] demo = new String[]{"启动页", "banner", "鱼迹", "鉴定", "文章", "精选"};
        tags = new ArrayList<>();
        for (String item : demo) {
            PromotionTag tag = new PromotionTag();
            tag.setName(item);
            tag.setSelect(isTagSelected(item));
            tags.add(tag);
        }
        // The adapter and the activity share this one list object, so the flags the adapter
        // toggles are exactly what onRightClick reads.
        adapter = new SelectAdapter(this, tags);
        binding.list.setAdapter(adapter);
    }


    public static void start(Activity activity, int requestCode, List<String> tags) {
        Intent intent = new Intent(activity, PromotionSelectTagActivity.class);
        // The cast requires the caller to pass an ArrayList or null; any other List implementation
        // throws ClassCastException here.
        intent.putStringArrayListExtra(EXTRA_PROMOTION_TAGS, (ArrayList<String>) tags);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaikeTagsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must precede initTags, because isTagSelected reads selectedTags while the rows are
        // built.
        selectedTags = getIntent().getStringArrayListExtra(EXTRA_PROMOTION_TAGS);
        initTags();
        getRightTextView().setText(getString(R.string.finish));
        setTitleText("推广区域");
    }


    @Override
    public void onRightClick() {
        // The result follows the fixed array order, not tap order. Picking the last name and then
        // the second yields the second name first.
        List<String> list = tags.stream()
                .filter(PromotionTag::isSelect)
                .map(PromotionTag::getName)
                .collect(Collectors.toList());
        if (list.size() == 0) {
            ToastUtils.showError("推广区域不能为空");
            return;
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra(EXTRA_PROMOTION_TAGS_RESULT, (ArrayList<String>) list);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Overrides getItem and getCount to read its own reference to the list, which is the
     * activity's tags list.
     */
    public class SelectAdapter extends ArrayAdapter<PromotionTag> {
        private List<PromotionTag> tags;
        private LayoutInflater inflater;
        private Context context;

        public SelectAdapter(@NonNull Context context, @NonNull List<PromotionTag> objects) {
            super(context, 0, objects);
            this.tags = objects;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
        }


        /**
         * Flips the flag in place and then redraws all rows, so each check image's visibility
         * follows the new state on the next getView.
         */
        private void toggleSelect(PromotionTag pb, View view) {
            pb.setSelect(!pb.isSelect());
            notifyDataSetChanged();
        }


        @Nullable
        @Override
        public PromotionTag getItem(int position) {
            return tags.get(position);
        }

        @Override
        public int getCount() {
            return tags.size();
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            PromotionTag item = tags.get(position);
            ViewHolder holder;

            // A fresh row is inflated and its holder stored as the view's tag. Recycled rows reuse
            // that holder instead of looking the views up again.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.modify_group_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (item != null) {
                holder.name.setText(item.getName());

                if (item.isSelect()) {
                    holder.groupIv.setVisibility(View.VISIBLE);
                } else {
                    holder.groupIv.setVisibility(View.GONE);
                }
                // The listener is set again on every bind, so a recycled row toggles the item it
                // now shows, not the one it showed before.
                convertView.setOnClickListener(e -> toggleSelect(item, e));
            }
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // The id is simply the position; the list never reorders, so positions stay stable.
            return position;
        }

        class ViewHolder {
            @BindView(R.id.modify_group_name)
            TextView name;
            @BindView(R.id.modify_group_iv)
            AppCompatImageView groupIv;

            /**
             * Fills name and groupIv through the matching view-binding class; the row layout must
             * contain both ids.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


}
