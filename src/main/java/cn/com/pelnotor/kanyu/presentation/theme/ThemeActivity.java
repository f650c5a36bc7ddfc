/*
 * A topic picker with three modes, chosen by the theme type extra. Mode 0 returns the tapped topic
 * as the activity result, mode 1 opens the topic poster screen for it, and mode 2 lets a team
 * toggle several topics and submit them. onCreate builds the category list and requests all
 * categories. When they arrive, setupFragments creates a content fragment for the first category
 * and a search fragment in a hidden container that search() shows. In mode 2 the team's current
 * topics load at the same time into selectedTopics, which toggleTopic edits and publishTopics
 * sends.
 */
package cn.com.pelnotor.kanyu.presentation.theme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityThemeLayoutBinding;
import cn.com.pelnotor.kanyu.events.CreateTeamEvent;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.topic.DiaryTopicPosterTwoActivity;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.DiaryTopic;
import zenvavik.bean.MultiItemBean;
import zenvavik.bean.Page;
import zenvavik.bean.PublishTeamTheme;
import zenvavik.bean.ThemeCategory;
import zenvavik.service.Services;

public class ThemeActivity extends TitledActivityV2 {

    public static final String EXTRA_THEME_RESULT = "theme_result";
    public static final String EXTRA_TEAM_ID = "team_id";
    public static final String EXTRA_THEME_TYPE = "theme_type";

    private ActivityThemeLayoutBinding binding;

    private ThemeCategoryAdapter categoryAdapter;

    private ThemeFragment contentFragment;
    private ThemeFragment searchFragment;

    /**
     * This list is shared with categoryAdapter and filled in place by loadCategories, so
     * setupCategoryList must create it before that response arrives.
     */
    private List<ThemeCategory> categories;

    /**
     * 定义了3类启动这个界面的模式
     * 0: 选择一个话题并返回结果
     * 1: 打开话题海报界面
     * 2: 小队设置模块
     */
    private int themeType;

    /**
     * 小队ID，只有在小队设置模块调用页面时有用
     */
    private long teamId;

    /**
     * Null until the team topics load or the first toggle. It is passed to both fragments on every
     * refresh of the count.
     */
    private List<DiaryTopic> selectedTopics;


    private void loadTeamTopics() {
        // Asks for page 0 with the largest int as the page size, so no further pages are
        // requested.
        Services.diariesService.getThemeTeam(teamId, 0, Integer.MAX_VALUE).enqueue(new ListenerCallback<Response<Page<DiaryTopic>>>() {
            @Override
            public void onResponse(Response<Page<DiaryTopic>> response) {
                Page<DiaryTopic> payload = response.getPayload();
                // If the list arrives after setupFragments, refreshSelectedCount passes it to the
                // fragments. If it arrives first, setupFragments reads selectedTopics itself.
                // Either order leaves the fragments with the selection.
                if (payload.getList() != null) {
                    selectedTopics = payload.getList();
                    refreshSelectedCount();
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // Without the team's current topics, a submit would replace them with the new
                // picks alone, so the page closes.
                NetWorkErrorUtils.handleError(error);
                finish();
            }
        });
    }

    /**
     * 进入这个界面就加载这个数据，用于加载该页面的分类表
     */
    private void loadCategories() {
        // A failed load shows the error and leaves the page without topic fragments.
        Services.diariesService.getThemeCategory(0, Integer.MAX_VALUE).enqueue(new ListenerCallback<Response<Page<ThemeCategory>>>() {
            @Override
            public void onResponse(Response<Page<ThemeCategory>> response) {
                List<ThemeCategory> loadedCategories = response.getPayload().getList();
                //保存分类的数据
                categories.addAll(loadedCategories);
                //通知分类表刷新数据
                categoryAdapter.notifyDataSetChanged();
                // Runs only after the categories are stored, because it needs the id of the first
                // category.
                setupFragments();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    private void setupCategoryList() {
        categories = new ArrayList<>();
        categoryAdapter = new ThemeCategoryAdapter(categories);
        // Tapping a category highlights it and changes only the content fragment; the search
        // fragment keeps its keyword query.
        categoryAdapter.setItemClickListener(this::onCategorySelected);
        //准备一个列表显示控件
        binding.themeCategoryRv.setLayoutManager(new LinearLayoutManager(this));
        //给这个列表显示控件设置一个适配器
        binding.themeCategoryRv.setAdapter(categoryAdapter);
    }

    /**
     * 设置两个碎片，一个碎片是默认显示分类的话题列表，一个是搜索到的话题列表
     */
    private void setupFragments() {
        // With no categories, both fragment fields stay null. The click, clear, search and refresh
        // handlers all check for null.
        if (categories == null || categories.size() == 0) {
            return;
        }
        ThemeCategory defaultCategory = categories.get(0);
        contentFragment = ThemeFragment.newInstance(defaultCategory.getId());
        contentFragment.setItemClickListener(itemClickListener);
        if (themeType == 2) {
            contentFragment.setSelectedTopics(selectedTopics);
        }
        showFragment(contentFragment);
        // The search fragment also starts on the first category and is committed into the hidden
        // search container, so it exists before any search.
        searchFragment = ThemeFragment.newInstance(defaultCategory.getId());
        searchFragment.setItemClickListener(itemClickListener);
        if (themeType == 2) {
            searchFragment.setSelectedTopics(selectedTopics);
        }
        // Committed with state loss allowed because this runs from a network callback, which can
        // arrive after the activity state was saved.
        getSupportFragmentManager().beginTransaction().
                replace(R.id.theme_search_content, searchFragment).
                commitAllowingStateLoss();
    }


    /**
     * Mode 0 finishes with the tapped topic as RESULT_OK data. The checks below match only modes 1
     * and 2, so mode 0 does nothing more. The DiaryTopic casts depend on ThemeAdapter passing
     * DiaryTopic items.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(MultiItemBean item, int position) {
            if (themeType == 0) {
                //0: 返回选择的话题
                Intent intent = new Intent();
                intent.putExtra(EXTRA_THEME_RESULT, (DiaryTopic) item);
                setResult(RESULT_OK, intent);
                finish();
            }
            if (themeType == 1) {
                DiaryTopicPosterTwoActivity.startWithTopic(ThemeActivity.this, (DiaryTopic) item);
            } else if (themeType == 2) {
                toggleTopic((DiaryTopic) item);
            }
        }
    };

    private void bindListeners() {
        binding.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions lets the
                // default editor handling run. A query that is empty after trimming shows a
                // warning and is still consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = binding.searchEt.getText().toString().trim();
                    if (TextUtils.isEmpty(searchKey)) {
                        ToastUtils.showWarning("搜索内容不能为空");
                        return true;
                    }
                    search(searchKey);

                    return true;
                }
                return false;
            }
        });
        binding.searchBt.setOnClickListener(this::onSearchClick);
        binding.searchClear.setOnClickListener(this::onClearClick);
        binding.selectSubmit.setOnClickListener(this::onPublishClick);
    }

    private void onCategorySelected(MultiItemBean category, int position) {
        categoryAdapter.setSelectedPosition(position);
        if (contentFragment != null) {
            contentFragment.setCategoryId(((ThemeCategory) category).getId());
        }
    }

    private void onSearchClick(View v) {
        String searchKey = binding.searchEt.getText().toString().trim();
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.showWarning("搜索内容不能为空");
            return;
        }
        search(searchKey);
    }

    /**
     * Clearing hides the search results and reloads page 0 of the content fragment's current
     * category.
     */
    private void onClearClick(View v) {
        binding.searchEt.setText("");
        binding.themeSearchContent.setVisibility(View.GONE);
        if (contentFragment != null) {
            contentFragment.loadData(0);
        }
    }

    private void onPublishClick(View v) {
        publishTopics();
    }

    /**
     * 启动方式一：startForResult
     */
    public static void startForResult(Activity activity, int requestCode) {
        // Mode 0: the tapped topic comes back through onActivityResult with this request code.
        Intent i = new Intent(activity, ThemeActivity.class);
        i.putExtra(EXTRA_THEME_TYPE, 0);
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * 启动方式二：startForTeam
     */
    public static void startForTeam(Activity activity, long teamId) {
        // Mode 2: the team id is needed both to load the current topics and to submit new ones.
        Intent i = new Intent(activity, ThemeActivity.class);
        i.putExtra(EXTRA_THEME_TYPE, 2);
        i.putExtra(EXTRA_TEAM_ID, teamId);
        activity.startActivity(i);
    }

    /**
     * Mode 1: a tap opens the poster screen instead of returning a result, so no request code is
     * used.
     */
    public static void startForDiaryPost(Context context) {
        Intent i = new Intent(context, ThemeActivity.class);
        i.putExtra(EXTRA_THEME_TYPE, 1);
        context.startActivity(i);
    }

    /**
     * 发布小队话题
     */
    private void publishTopics() {
        // An empty or unloaded selection shows a prompt instead of sending. Otherwise the topic
        // ids are sent in selection order as the team's topic list.
        if (selectedTopics != null && !selectedTopics.isEmpty()) {
            List<Long> topicIds = new ArrayList<>();
            for (DiaryTopic topic : selectedTopics) {
                topicIds.add(topic.getId());
            }
            Services.teamService.setPublishTeamTopic(new PublishTeamTheme(teamId, topicIds)).enqueue(new ListenerCallback<Response<Object>>() {
                @Override
                public void onResponse(Response<Object> response) {
                    ToastUtils.showSuccess("设置小队话题成功");
                    // The page closes only on success, so after an error the selection stays for
                    // another try.
                    EventBus.getDefault().post(new CreateTeamEvent(4));
                    finish();
                }

                @Override
                public void onErrorResponse(InvocationError error) {
                    NetWorkErrorUtils.handleError(error);
                    
                }
            });

        } else {
            ToastUtils.showInfo("请选择话题");
        }

    }

    /**
     * 搜索话题
     */
    private void search(String key) {
        // The search container is shown even when searchFragment is null, which happens when no
        // categories loaded.
        binding.themeSearchContent.setVisibility(View.VISIBLE);
        if (searchFragment != null) {
            searchFragment.setKeyword(key);
        }
    }

    /**
     * 把fragment添加显示到主界面上去
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.theme_content, fragment);
        transaction.commitAllowingStateLoss();
    }


    /**
     * 刷新页面显示已经选择的话题数量
     */
    private void refreshSelectedCount() {
        // Outside mode 2 nothing is tracked, so the counter and the fragments are left alone.
        if (themeType != 2) {
            return;
        }
        // Both callers assign selectedTopics before calling, so it is not null here.
        binding.selectCount.setText("已选话题：" + selectedTopics.size());
        if (contentFragment != null) {
            contentFragment.setSelectedTopics(selectedTopics);
        }
        if (searchFragment != null) {
            searchFragment.setSelectedTopics(selectedTopics);
        }
    }


    /**
     * Toggles by id. Example: with selection [A(id 1), B(id 2)], a tap on a topic with id 2
     * removes B and leaves [A], while a tap on id 3 appends it. Returning right after the remove
     * stops the for-each loop before it continues over the changed list.
     */
    private void toggleTopic(DiaryTopic topic) {
        // 如果为空，就增加到list中
        if (selectedTopics == null) {
            selectedTopics = new ArrayList<>();
            selectedTopics.add(topic);
            refreshSelectedCount();
            return;
        }
        // 如果列表中已经存在，就移除
        for (DiaryTopic t : selectedTopics) {
            // 如果选择的列表中已经存在当前 topic,就移除
            if (t.getId().equals(topic.getId())) {
                selectedTopics.remove(t);
                refreshSelectedCount();
                return;
            }
        }
        // 否则就增加
        selectedTopics.add(topic);
        refreshSelectedCount();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityThemeLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing type extra falls back to mode 0.
        themeType = getIntent().getIntExtra(EXTRA_THEME_TYPE, 0);
        setupCategoryList();
        loadCategories();
        if (themeType == 2) {
            // The literal key has the same value as EXTRA_TEAM_ID, which startForTeam writes.
            teamId = getIntent().getLongExtra("team_id", 0);
            // Runs alongside loadCategories; loadTeamTopics handles either arrival order.
            loadTeamTopics();
            // The submit bar with the counter is shown only in team mode.
            binding.bottomSelectLayout.setVisibility(View.VISIBLE);
        }
        setTitleText("选择话题");
        bindListeners();

    }


    /**
     * Click callback shared by category and topic rows. The item is a MultiItemBean so both kinds
     * can use it, and each handler casts it to its own type.
     */
    public interface OnItemClickListener {
        void onItemClick(MultiItemBean t, int position);
    }

}
