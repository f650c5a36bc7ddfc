/*
 * Lets the user pick one or more plant tags from the list served by the wiki service and returns
 * the chosen tags to the caller. startForResult puts the current tags in the intent, and onCreate
 * reads them, attaches an adapter to an empty list and starts the load. When the tags arrive,
 * those whose names match the incoming tags are marked and appended to the shared list. Tapping a
 * row flips that tag's flag. The finish button returns every marked tag and refuses an empty
 * choice.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import zenvavik.bean.post.PlantTag;
import zenvavik.service.Services;

public class BaikeSelectTagActivity extends TitledActivityV2 {
    public static final String EXTRA_PLANT_TAGS = "plant_tags";
    public static final String EXTRA_PLANT_TAGS_RESULT = "plant_tags_result";
    /**
     * This list is shared with SelectAdapter, which receives the same list object, so adding to it
     * here changes what the adapter shows.
     */
    private List<PlantTag> tags;
    /**
     * Tags passed in by the caller, used only to pre-mark the matching loaded tags.
     */
    private List<PlantTag> selectedTags;

    private SelectAdapter adapter;

    private ActivityBaikeTagsBinding binding;

    private void loadPlantTags() {
        Services.wikiService.getPlantTag()
                .enqueue(new ListenerCallback<Response<List<PlantTag>>>() {
                    @Override
                    public void onResponse(Response<List<PlantTag>> httpResult) {
                        List<PlantTag> payload = httpResult.getPayload();
                        onTagsLoaded(payload);
                    }

                    // On failure nothing happens, so the list stays empty and finishing will
                    // reject the empty choice.
                    @Override
                    public void onErrorResponse(InvocationError invocationError) {

                    }
                });
    }

    private void setupAdapter() {
        tags = new ArrayList<>();
        adapter = new SelectAdapter(this, tags);
        binding.list.setAdapter(adapter);
    }

    public static void startForResult(Activity activity, int requestCode, List<PlantTag> tags) {
        Intent intent = new Intent(activity, BaikeSelectTagActivity.class);
        // The cast needs tags to be an ArrayList; any other List type throws ClassCastException
        // here.
        intent.putParcelableArrayListExtra(EXTRA_PLANT_TAGS, (ArrayList<? extends Parcelable>) tags);
        activity.startActivityForResult(intent, requestCode);
    }

    private void onTagsLoaded(List<PlantTag> availableTags) {
        // Mark the tags that were passed in as already selected
        selectedTags.forEach(tag -> {
            availableTags.stream()
                    .filter(tag1 -> tag1.getName().equals(tag.getName()))
                    .findFirst()
                    .ifPresent(tag12 -> {
                        tag12.setSelect(true);
                    });
        });

        // Appending to the adapter's own list and then notifying redraws the rows.
        tags.addAll(availableTags);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaikeTagsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // onTagsLoaded iterates this list, so it relies on the extra being present, which
        // startForResult ensures.
        selectedTags = getIntent().getParcelableArrayListExtra(EXTRA_PLANT_TAGS);
        setupAdapter();
        loadPlantTags();

        getRightTextView().setText(getString(R.string.finish));
    }

    @Override
    public void onRightClick() {
        // Collects every tag that is currently flagged, whether it was pre-marked or toggled by
        // the user.
        List<PlantTag> selected = tags.stream().filter(PlantTag::isSelect).collect(Collectors.toList());
        // An empty choice shows a toast and keeps the screen open.
        if (selected.size() == 0) {
            ToastUtils.show("类型不能为空");
            return;
        }
        Intent intent = new Intent();
        // The chosen tags reach the caller under EXTRA_PLANT_TAGS_RESULT with RESULT_OK.
        intent.putParcelableArrayListExtra(EXTRA_PLANT_TAGS_RESULT, (ArrayList<? extends Parcelable>) selected);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public class SelectAdapter extends ArrayAdapter<PlantTag> {
        private List<PlantTag> tags;
        private LayoutInflater inflater;
        private Context context;

        public SelectAdapter(@NonNull Context context, @NonNull List<PlantTag> objects) {
            super(context, 0, objects);
            tags = objects;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
        }

        private void toggleSelect(PlantTag target, View view) {
            // Flips the flag on the shared PlantTag, so onRightClick sees the change, then redraws
            // all rows.
            target.setSelect(!target.isSelect());
            notifyDataSetChanged();
        }

        @Nullable
        @Override
        public PlantTag getItem(int position) {
            return tags.get(position);
        }

        @Override
        public int getCount() {
            return tags.size();
        }

        @Override
        public long getItemId(int position) {
            // Item ids are simply the row positions.
            return position;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            PlantTag group = tags.get(position);
            ViewHolder viewHolder;
            // Rows are recycled: a new view gets a ViewHolder stored as its tag, and a reused view
            // takes its holder back from that tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.modify_group_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (group != null) {
                viewHolder.name.setText(group.getName());
                if (group.isSelect()) {
                    viewHolder.groupIv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.groupIv.setVisibility(View.GONE);
                }
                // The listener is set again on every bind, so a recycled row toggles the tag that
                // is now at its position.
                convertView.setOnClickListener(v -> {
                    toggleSelect(group, v);
                });
            }
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.modify_group_name)
            TextView name;
            @BindView(R.id.modify_group_iv)
            AppCompatImageView groupIv;

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }
}
