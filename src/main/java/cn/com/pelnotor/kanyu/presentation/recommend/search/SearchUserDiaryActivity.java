/*
 * Shows diary results for a search term and user: start packs the term and user id into the
 * intent, and onCreate reads them back, shows the term in the search bar and places a
 * RecommendDiaryFragment for that user, with the term as its keyword, in the container. The cancel
 * control closes the screen.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivitySearchUserDiaryBinding;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.RecommendDiaryFragment;

public class SearchUserDiaryActivity extends BaseActivity {
	private ActivitySearchUserDiaryBinding binding;
	private static final String EXTRA_SEARCH_KEY = "search_key";
	private static final String EXTRA_USER_ID = "user_id";
	private String searchKey;
	private long userId;

	private void initViews() {
		binding.tvRecommendSearch.setText(searchKey);
		binding.tvSearchCancel.setOnClickListener(this::onBackClick);
	}

	private void onBackClick(View view) {
		finish();
	}

	public static void start(Context context, String searchKey, long userId) {
		Intent intent = new Intent(context, SearchUserDiaryActivity.class);
		intent.putExtra(EXTRA_SEARCH_KEY, searchKey);
		intent.putExtra(EXTRA_USER_ID, userId);
		context.startActivity(intent);
	}

	private void showFragment(Fragment fragment) {
		// replace swaps out any fragment already in the container; when the activity is recreated,
		// onCreate runs again and this swaps the restored fragment for a new one.
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_search_container, fragment).commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivitySearchUserDiaryBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		searchKey = getIntent().getStringExtra(EXTRA_SEARCH_KEY);
		// A missing extra gives 0.
		userId = getIntent().getLongExtra(EXTRA_USER_ID, 0);
		initViews();
		RecommendDiaryFragment recommendDiaryFragment = RecommendDiaryFragment.newHomePageInstance(userId);
		// The keyword is set before the fragment is added, so it is in place when the fragment
		// starts.
		recommendDiaryFragment.setKeyword(searchKey);
		showFragment(recommendDiaryFragment);
	}
}
