/*
 * Drives a map screen of nearby records: a child map fragment, a tab bar that switches between
 * plant, category and identification-list modes, a hot-list fragment, a search bar, a lazily
 * inflated search overlay, and a sliding-up panel that shows a scenic spot in a two-page pager.
 * Map and list events come in through public methods such as selectPlant, showScenicDetail and
 * updateHotPlantsBounds. The fragment then forwards filters to the map and selected names to the
 * hot list, and rewrites the highlighted tip text above the map. The map, hot-list and search-bar
 * children are looked up or created in onViewCreated, so methods that use them without a null
 * check need the view to exist first. The scenic panel is kept hidden with zero peek height and is
 * shown only by expanding it.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.publish.PublishActivityV2;
import cn.com.pelnotor.kanyu.presentation.recommend.MyPostedIdentificationActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.identity.RecommendIdentificationFragment4;
import cn.com.pelnotor.kanyu.presentation.user.LeaderboardActivity;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.androidkun.xtablayout.XTabLayout;
import com.sothree.slidinguppanel.ScrollableViewHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import zenvavik.bean.ClassifyLogPoi;
import zenvavik.bean.POIAmap;
import zenvavik.bean.POIAmapDetail;
import zenvavik.bean.Plant;
import zenvavik.bean.Question;
import zenvavik.bean.UserCategories;
import zenvavik.service.Services;

public class NearbyFragment extends BaseFragment
		implements ViewPager.OnPageChangeListener, XTabLayout.OnTabSelectedListener {

	private static final String TAG = "NearbyFragment";

	@BindView(R.id.nearby_mylocation)
	View myLocationView;
	@BindView(R.id.nearby_hot_plants_container)
	View hotPlantsContainerView;
	/**
	 * Stays null until the search stub is inflated, so it doubles as the marker that the search
	 * overlay exists.
	 */
	View searchContainerView;
	@BindView(R.id.nearby_search_container_stub)
	ViewStub nearbySearchContainerStub;
	@BindView(R.id.nearby_tip)
	TextView nearbyTip;
	@BindView(R.id.nearby_tip_close)
	AppCompatImageView nearbyTipClose;
	/**
	 * Created lazily by updateLocationButton and cancelled in onDestroyView.
	 */
	private Animation blinkAnimation;
	private HotPlantsFragment hotPlantsFragment;
	private boolean overlayShown;
	/**
	 * Found by id only after the stub inflates, because the search fragment lives inside the
	 * stub's layout.
	 */
	private NearbySearchFragment searchFragment;
	/**
	 * 地图识别模式
	 */
	@BindView(R.id.nearby_map_tabLayout)
	XTabLayout mapTabLayout;
	@BindView(R.id.nearby_identification_fragment)
	FrameLayout identificationLayout;
	@BindView(R.id.nearby_add_identification)
	FrameLayout addIdentificationLayout;
	@BindView(R.id.scenic_title)
	View scenicTitle;
	@BindView(R.id.nearby_scenic_tab_plants)
	TextView nearbyScenicTabPlants;
	@BindView(R.id.nearby_scenic_tab_image)
	TextView nearbyScenicTabImage;
	@BindView(R.id.fragment_nearby_viewPager)
	ViewPager nearbyViewPager;
	/**
	 * This field and the next are filled by the pager adapter's setPrimaryItem, not by getItem,
	 * and stay null until each page has first become the primary item.
	 */
	private NearbyScenicImageFragment scenicImageFragment;
	private NearbyScenicPlantsFragment scenicPlantsFragment;
	@BindView(R.id.nearby_slidingUpPanelLayout)
	SlidingUpPanelLayout slidingUpPanelLayout;
	/**
	 * Created once on the first switch to the identification tab; later switches only update its
	 * map area.
	 */
	private RecommendIdentificationFragment4 identificationFragment;

	private SearchBarFragment searchBarFragment;

	/**
	 * Reused by tag "map" after recreation, otherwise created in onViewCreated.
	 */
	private NearbyMapFragment mapFragment;

	/**
	 * Needs both visible-region corners from the map; if either is missing, it shows a toast and
	 * selects tab 0, which returns the tabs to plant mode.
	 */
	private void showIdentificationFragment() {
		if (mapFragment == null) {
			return;
		}
		LatLng northeast = mapFragment.getNorthEast();
		LatLng southwest = mapFragment.getSouthWest();
		if (northeast == null || southwest == null) {
			ToastUtils.show("地图尚未准备好");
			mapTabLayout.getTabAt(0).select();
			return;
		}
		identificationLayout.setVisibility(View.VISIBLE);
		// The first call adds the fragment with the current zoom and bounds; any later call passes
		// the new zoom and bounds to the existing instance instead of replacing it.
		if (identificationFragment == null) {
			identificationFragment = RecommendIdentificationFragment4
					.newInstance(mapFragment.getCurrentZoom(), southwest.latitude,
							northeast.latitude, southwest.longitude,
							northeast.longitude, 0L);
			getChildFragmentManager().beginTransaction()
					.replace(R.id.nearby_identification_fragment, identificationFragment,
							"identification").commit();
		} else {
			identificationFragment
					.updateMapArea(mapFragment.getCurrentZoom(), southwest.latitude,
							northeast.latitude, southwest.longitude, northeast.longitude);

		}
	}

	/**
	 * The next two fields hold the currently shown card dialogs so the dismiss methods can close
	 * them.
	 */
	private NearbyPlantsCardFragment plantCardFragment;
	private NearbyIdenCardFragment idenCardFragment;
	/**
	 * Last scenic spot bound to the panel; the adapter hands it to each page fragment when that
	 * page is first captured.
	 */
	private POIAmap scenicPoi;
	@BindView(R.id.scenic_title_titleView)
	TextView scenicTitleTitleView;
	@BindView(R.id.scenic_distance)
	TextView scenicDistance;
	@BindView(R.id.scenic_address)
	TextView scenicAddress;
	@BindView(R.id.scenic_line)
	View scenicLine;
	@BindView(R.id.scenic_star)
	TextView scenicStar;

	public void onSelectionUpdated(boolean selected) {

	}

	private void expandPanel() {
		slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
	}

	/**
	 * Fades between full and half opacity, reversing each second, so one full blink takes two
	 * seconds and repeats until cancelled.
	 */
	private void createBlinkAnimation() {
		blinkAnimation = new AlphaAnimation(1f, 0.5f);
		blinkAnimation.setRepeatMode(Animation.REVERSE);
		blinkAnimation.setRepeatCount(Animation.INFINITE);
		blinkAnimation.setDuration(1000L);
	}

	/**
	 * Returns a color resource id, not a resolved color; the caller resolves it through
	 * getResources. An empty or unmatched category name falls back to black.
	 */
	private int getCategoryColor(String name) {
		if (TextUtils.isEmpty(name)) {
			return R.color.black;
		}
		switch (name) {
			case "植物类":
				return R.color.zhiwu_color;
			case "两爬类":
				return R.color.liangpa_color;
			case "鸟兽类":
				return R.color.niaoshou_color;
			case "甲壳类":
				return R.color.jiake_color;
			case "淡水鱼":
				return R.color.danshui_color;
			case "珊瑚类":
				return R.color.shanhu_color;
			case "海水鱼":
				return R.color.haishui_color;
			case "软体类":
				return R.color.ruanti_color;
			case "软骨鱼":
				return R.color.ruangu_color;
			case "其他类":
				return R.color.qita_color;
			default:
				return R.color.black;
		}
	}

	/**
	 * A panel height of zero means the collapsed panel shows no peek strip at all.
	 */
	private void hidePanelPeek() {
		slidingUpPanelLayout.setPanelHeight(0);
	}

	/**
	 * Handles one layer per call in priority order: collapse an expanded panel, then close the
	 * open search bar, then hide the search overlay. It returns true when it consumed the event
	 * and defers to the base class only when none applied.
	 */
	@Override
	public boolean isManualPageTracking() {
		if (slidingUpPanelLayout != null && slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
			slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
			return true;
		}
		// searchBarFragment is not null-checked, so this relies on onViewCreated having found it.
		if (searchBarFragment.isSearchOpen()) {
			searchBarFragment.onCloseClicked();
			return true;
		}
		if (searchContainerView != null && searchContainerView.getVisibility() == View.VISIBLE) {
			hideSearchFragment();
			return true;
		}
		return super.isManualPageTracking();
	}

	/**
	 * Tab 2 opens the identification list over the map. Tabs 0 and 1 instead set the map and
	 * hot-list mode, reset the tip to its default text without touching the map filter, and hide
	 * the list.
	 */
	@Override
	public void onTabSelected(XTabLayout.Tab tab) {
		if (tab.getPosition() == 2) {
			showIdentificationFragment();
		} else {
			if (mapFragment != null) {
				mapFragment.setActiveTab(tab.getPosition());
			}
			if (hotPlantsFragment != null) {
				hotPlantsFragment.setMode(tab.getPosition());
			}
			if (tab.getPosition() == 0) {
				setPlantTip(null, 0, true);
			} else if (tab.getPosition() == 1) {
				setCategoryTip(null, 0, true);
			}
			identificationLayout.setVisibility(View.GONE);
		}
		// The add-identification button is hidden only in plant mode and shown in both other
		// modes.
		if (tab.getPosition() == 0) {
			addIdentificationLayout.setVisibility(View.GONE);
		} else {
			addIdentificationLayout.setVisibility(View.VISIBLE);
		}
	}

	public void refreshHotPlants() {
		hotPlantsFragment.hideList();
	}

	/**
	 * Passes the map's pending plant to the hot list before the map clears its selected point and
	 * resets its state, then hides the panel again.
	 */
	public void refreshNearbyData() {
		hotPlantsFragment.refreshMapPlants(mapFragment.getPendingPlant());
		mapFragment.clearSelectedPoi();
		mapFragment.resetMapState();
		hidePanelPeek();
	}

	/**
	 * The reference is cleared after dismissing, so a second call does nothing; dismissPlantCard
	 * works the same way.
	 */
	public void dismissIdenCard() {
		DialogFragment dialog = idenCardFragment;
		if (dialog != null) {
			dialog.dismiss();
			idenCardFragment = null;
		}
	}

	public void dismissPlantCard() {
		DialogFragment dialog = plantCardFragment;
		if (dialog != null) {
			dialog.dismiss();
			plantCardFragment = null;
		}
	}

	@Override
	public void onTabReselected(XTabLayout.Tab tab) {

	}

	@Override
	public void onTabUnselected(XTabLayout.Tab tab) {

	}

	/**
	 * In identification mode, opens the posted-identification list filtered by the plant name and
	 * the current map bounds. In any other mode, it filters the map's questions by the plant,
	 * clears the hot-list selection and collapses the panel.
	 */
	public void onPlantChosen(Plant plant) {
		if (mapTabLayout.getSelectedTabPosition() == 2) {
			if (mapFragment == null) {
				return;

			}
			LatLng northeast = mapFragment.getNorthEast();
			LatLng southwest = mapFragment.getSouthWest();
			MyPostedIdentificationActivity
					.startWithFilter(requireContext(), 4, 0L, plant.getName(),
							mapFragment.getCurrentZoom(), southwest.latitude, northeast.latitude,
							southwest.longitude, northeast.longitude,
							plant.getName());
		} else {
			mapFragment.setQuestionFilter(plant);
			hotPlantsFragment.setSelectedName("");
			nearbyTip.setText(getString(R.string.nearby_tip_plants_iden, plant.getName()));
			ForegroundColorSpan span = new ForegroundColorSpan(getResources()
					.getColor(R.color.main_color));
			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
					nearbyTip.getText().toString());
			// The highlight assumes the formatted tip puts the name at index 6; for a
			// three-character name the span covers characters 6 to 9. The same offset is used in
			// selectPlant, setCategoryTip and setPlantTip.
			spannableStringBuilder.setSpan(span, 6, 6 + plant.getName().length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			nearbyTip.setText(spannableStringBuilder);
			nearbyTipClose.setVisibility(View.VISIBLE);
			if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
				slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
			}
		}
	}

	/**
	 * Unlike setPlantTip, also puts the plant into the search bar and runs a plant search on the
	 * map, and marks the plant as the hot list's selection.
	 */
	public void selectPlant(Plant plant) {
		searchBarFragment.showPlant(plant);
		mapFragment.showPlantSearch(plant);
		hotPlantsFragment.setSelectedName(plant.getName());
		nearbyTip.setText(getString(R.string.nearby_tip_plants_format, plant.getName()));
		ForegroundColorSpan span = new ForegroundColorSpan(getResources()
				.getColor(R.color.main_color));
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
				nearbyTip.getText().toString());
		spannableStringBuilder.setSpan(span, 6, 6 + plant.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		nearbyTip.setText(spannableStringBuilder);
		nearbyTipClose.setVisibility(View.VISIBLE);
		if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
			slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
		}
		onSelectionUpdated(false);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// ButterKnife binds every @BindView field and @OnClick handler to the inflated layout, so
		// those fields are usable from onViewCreated onward.
		View view = inflater.inflate(R.layout.fragment_nearby, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The pager belongs to the destroyed view, so the listener added in onViewCreated is
		// detached; the blink is stopped so it does not keep running.
		nearbyViewPager.removeOnPageChangeListener(this);
		if (blinkAnimation != null)
			blinkAnimation.cancel();
	}

	/**
	 * Disables the location button while locating and blinks it. It stays enabled without the
	 * fine-location permission so a tap can still ask for it; below API 23 the check is skipped
	 * and the flag stays false, so the button always stays enabled there.
	 */
	public void updateLocationButton(boolean locating) {
		MainActivity mainActivity = (MainActivity) getActivity();
		boolean hasLocationPermission = false;
		if (mainActivity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			hasLocationPermission = mainActivity
					.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
		}
		myLocationView.setEnabled(!locating);
		if (!hasLocationPermission) {
			myLocationView.setEnabled(true);
		}
		if (blinkAnimation == null) {
			createBlinkAnimation();
		}
		if (locating) {
			myLocationView.startAnimation(blinkAnimation);
		} else {
			// Reset after cancel returns the animation to its start so the next startAnimation
			// blinks from full opacity.
			blinkAnimation.cancel();
			blinkAnimation.reset();
		}
	}

	@OnClick(R.id.nearby_mylocation)
	public void onNearbyMylocationClicked() {
		MainActivity mainActivity = (MainActivity) getActivity();
		// Below API 23, or with no activity attached, it moves to the location without a
		// permission check; otherwise a missing permission triggers the request instead of the
		// move.
		if (mainActivity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			mapFragment.moveToMyLocation();
		} else if (!mainActivity.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
			mainActivity.requestLocationPermission();
		} else {
			mapFragment.moveToMyLocation();
		}
	}

	@OnClick(R.id.nearby_refresh)
	public void onNearbyRefreshClicked() {
		mapFragment.refreshData();
	}

	/**
	 * The card is shown first and given its question afterward; the reference is kept so
	 * dismissIdenCard can close it.
	 */
	public void showIdenCard(Question question) {
		idenCardFragment = new NearbyIdenCardFragment();
		idenCardFragment.show(getChildFragmentManager(), "idenCard");
		idenCardFragment.setQuestion(question);
	}

	public void showPlantCard(ClassifyLogPoi poi) {
		plantCardFragment = new NearbyPlantsCardFragment();
		plantCardFragment.show(getChildFragmentManager(), "plantCard");
		plantCardFragment.bindPoi(poi);
	}

	/**
	 * Moves the camera to the point. In identification mode it waits 500 ms before reloading the
	 * list, giving the camera time to move so the list uses the new bounds.
	 */
	public void moveToPoi(PoiItem poi) {
		mapFragment.moveToLatLng(
				new LatLng(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude()));
		if (mapTabLayout.getSelectedTabPosition() == 2) {
			new Handler().postDelayed(this::showIdentificationFragment, 500);
		}
	}

	/**
	 * A ViewStub can inflate only once, so the null check on searchContainerView keeps later calls
	 * from inflating it again. The state passed in is the selected tab position when called from
	 * onSearching.
	 */
	public void showSearchFragment(int state) {
		if (searchContainerView == null) {
			searchContainerView = nearbySearchContainerStub.inflate();
			searchFragment = (NearbySearchFragment) getChildFragmentManager()
					.findFragmentById(R.id.nearby_search_fragment);
		}
		searchContainerView.setVisibility(View.VISIBLE);
		searchFragment.showSearch(state);
	}

	/**
	 * Resets the search fragment before hiding its container; before the first inflation it does
	 * nothing.
	 */
	public void hideSearchFragment() {
		if (searchContainerView != null) {
			searchFragment.reset();
			searchContainerView.setVisibility(View.GONE);
		}
	}

	public void setOverlayShown(boolean shown, boolean animated, String title, String msg) {
		overlayShown = shown;
	}

	/**
	 * Both reload methods do nothing until the map fragment exists.
	 */
	public void reloadMapPois() {
		if (mapFragment != null) {
			mapFragment.reloadOnCameraChange();
		}
	}

	public void reloadMapPlants() {
		if (mapFragment != null) {
			mapFragment.requestLocation();
		}
	}

	@OnClick(R.id.leaderboard_iv)
	public void toLeaderboard() {
		LeaderboardActivity.start(requireContext());
	}

	@OnClick(R.id.nearby_add_identification)
	public void toPublish() {
		PublishActivityV2.launchPublishDiary(requireContext());
	}

	/**
	 * Page 0 is the plants page and page 1 the image page, matching the adapter's getItem; both
	 * labels are set here and synced again by onPageSelected.
	 */
	@OnClick({R.id.nearby_scenic_tab_image_layout, R.id.nearby_scenic_tab_plants_layout})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.nearby_scenic_tab_image_layout:
				nearbyScenicTabPlants.setSelected(false);
				nearbyScenicTabImage.setSelected(true);
				nearbyViewPager.setCurrentItem(1);
				break;
			case R.id.nearby_scenic_tab_plants_layout:
				nearbyScenicTabPlants.setSelected(true);
				nearbyScenicTabImage.setSelected(false);
				nearbyViewPager.setCurrentItem(0);
				break;
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Looks up an existing map fragment by tag first, so a recreated view does not add a
		// second map. The commit allows state loss so it cannot throw after state is saved.
		if ((mapFragment = (NearbyMapFragment) getChildFragmentManager().findFragmentByTag("map")) == null) {
			mapFragment = new NearbyMapFragment();
			getChildFragmentManager()
					.beginTransaction()
					.replace(R.id.container, mapFragment, "map")
					.commitAllowingStateLoss();
		}
		MapsInitializer.isLoadWorldGridMap();
		scenicTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
			}
		});
		nearbyViewPager.addOnPageChangeListener(this);

		// Both children are declared in the layout, so they are found by id rather than created.
		hotPlantsFragment = (HotPlantsFragment) getChildFragmentManager().findFragmentById(R.id.nearby_hot_plants_fragment);
		searchBarFragment = (SearchBarFragment) getChildFragmentManager().findFragmentById(R.id.fragment_nearby_search);
		slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
			@Override
			public void onPanelSlide(View panel, float slideOffset) {
				long progress = (long) ((slideOffset - 0.8) / 0.2 * 100.0);
				int sign = progress < 0L ? -1 : progress == 0L ? 0 : 1;
			}

			@Override
			public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
				// Collapsing hides the scenic title and returns the pager to the plants page, so
				// the panel always reopens on that page.
				if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
					scenicTitle.setVisibility(View.GONE);
					nearbyViewPager.setCurrentItem(0);
				} else {
					scenicTitle.setVisibility(View.VISIBLE);
				}
			}
		});
		// The helper returns 1 for any view and direction, so the panel always sees the pager as
		// scrolled away from its top.
		slidingUpPanelLayout.setScrollableView(nearbyViewPager);
		slidingUpPanelLayout.setScrollableViewHelper(new ScrollableViewHelper() {
			@Override
			public int getScrollableViewScrollPosition(View scrollableView, boolean direction) {
				return 1;
			}
		});
		// Tapping the faded area over the map collapses the panel, the same as tapping the scenic
		// title.
		slidingUpPanelLayout.setFadeOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
			}
		});
		// Marks the plants label selected to match the pager's first page before any page-change
		// callback fires.
		nearbyScenicTabPlants.setSelected(true);
		NearbyPagerAdapter adapter = new NearbyPagerAdapter(getChildFragmentManager());
		nearbyViewPager.setAdapter(adapter);

		// Starts with no peek height, so the panel is hidden until showScenicDetail expands it.
		hidePanelPeek();
		slidingUpPanelLayout.requestLayout();

		mapTabLayout.setOnTabSelectedListener(this);
	}

	@OnClick(R.id.nearby_search_text)
	public void onSearching() {
		showSearchFragment(mapTabLayout.getSelectedTabPosition());
	}

	/**
	 * Clears the highlighted tip and, because map questions may change here, removes the map
	 * filter for the current mode: the plant filter on tab 0, the category filter on any other
	 * tab.
	 */
	@OnClick(R.id.nearby_tip_close)
	public void onTipClose() {
		if (mapTabLayout.getSelectedTabPosition() == 0) {
			setPlantTip(null, 0, false);
		} else {
			setCategoryTip(null, 0, false);
		}
	}

	public void updateHotPlantsBounds(LatLng northeast, LatLng southwest) {
		hotPlantsFragment.loadPlantsInMap(northeast, southwest);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * Keeps the two tab labels in step when the user swipes the pager instead of tapping a label.
	 */
	@Override
	public void onPageSelected(int position) {
		nearbyScenicTabPlants.setSelected(position == 0);
		nearbyScenicTabImage.setSelected(position == 1);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Mode 0 shows the default tip and hides the close icon; any other mode needs a non-null
	 * category and highlights its name in that category's color. When doNotChangeMapQuestions is
	 * true, only the tip and the hot-list selection change and the map filter is left alone.
	 */
	public void setCategoryTip(UserCategories category, int mode, boolean doNotChangeMapQuestions) {
		if (mode == 0) {
			nearbyTip.setText(R.string.nearby_tip_iden);
			nearbyTipClose.setVisibility(View.GONE);
		} else {
			nearbyTip.setText(getString(R.string.nearby_tip_plants_iden, category.getName()));
			ForegroundColorSpan span = new ForegroundColorSpan(getResources()
					.getColor(getCategoryColor(category.getName())));
			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
					nearbyTip.getText().toString());
			spannableStringBuilder
					.setSpan(span, 6, 6 + category.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			nearbyTip.setText(spannableStringBuilder);
			nearbyTipClose.setVisibility(View.VISIBLE);
		}
		if (!doNotChangeMapQuestions) {
			// Mode 0 clears the map's category filter; any other mode sets it to the given
			// category.
			if (mode == 0) {
				mapFragment.setCategoryFilter(null);
			} else {
				mapFragment.setCategoryFilter(category);
			}
		}
		// A null category clears the hot-list selection with an empty name.
		hotPlantsFragment.setSelectedName(category == null ? "" : category.getName());
		if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
			slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
		}
	}

	/**
	 * Type 0 shows the default plant tip; any other type needs a non-null plant and highlights its
	 * name. Unless doNotChangeMapQuestions is set, the plant, which may be null, becomes the map's
	 * classify filter, so a null plant clears it.
	 */
	public void setPlantTip(Plant plant, int type, boolean doNotChangeMapQuestions) {
		if (type == 0) {
			nearbyTip.setText(R.string.nearby_tip_plants);
			nearbyTipClose.setVisibility(View.GONE);
		} else {
			nearbyTip.setText(getString(R.string.nearby_tip_plants_format, plant.getName()));
			ForegroundColorSpan span = new ForegroundColorSpan(getResources()
					.getColor(R.color.main_color));
			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(nearbyTip.getText().toString());
			spannableStringBuilder
					.setSpan(span, 6, 6 + plant.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			nearbyTip.setText(spannableStringBuilder);
			nearbyTipClose.setVisibility(View.VISIBLE);
		}
		if (!doNotChangeMapQuestions) {
			mapFragment.setClassifyFilter(plant);
		}
		hotPlantsFragment.setSelectedName(plant == null ? "" : plant.getName());
		if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
			slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
		}
	}

	/**
	 * Binds the name, basic info and distance at once and expands the panel, then asks the service
	 * for details and fills plant counts and the summary when the reply arrives.
	 */
	public void showScenicDetail(POIAmap scenic) {
		scenicTitleTitleView.setText(scenic.getName());
		expandPanel();
		bindScenicBasicInfo(scenic);
		Services.nearbyService.getPoisDetail(scenic.getId())
				.enqueue(new ListenerCallback<Response<POIAmap>>() {
					@Override
					public void onResponse(Response<POIAmap> response) {
						POIAmap poi = response.getPayload();
						bindScenicPlantDetail(poi);
					}

					// On error the panel keeps only the basic info already bound.
					@Override
					public void onErrorResponse(InvocationError error) {

					}
				});
	}

	/**
	 * Pushes the spot into whichever page fragments are already captured and stores it in
	 * scenicPoi for pages captured later. The star line stays invisible until the detail reply
	 * arrives.
	 */
	public void bindScenicBasicInfo(POIAmap poi) {
		if (scenicPlantsFragment != null) {
			scenicPlantsFragment.setScenic(poi);
		}
		if (scenicImageFragment != null) {
			scenicImageFragment.setScenic(poi);
		}
		scenicStar.setVisibility(View.INVISIBLE);
		scenicPoi = poi;
		Double distance = poi.getDistance();
		if (distance != null) {
			scenicDistance.setVisibility(View.VISIBLE);
			// Under 1000 the value is shown in meters as an int, so 850.7 shows as 850; otherwise
			// it is divided by 1000, so 2500 shows as 2.5 in the kilometer format.
			if (distance < 1000) {
				scenicDistance
						.setText(getString(R.string.scenic_distance_m_format, (int) distance
								.doubleValue()));
			} else {
				scenicDistance.setText(getString(R.string.scenic_distance_km_format, distance.doubleValue() / 1000));
			}
		} else {
			scenicDistance.setVisibility(View.GONE);
		}

		// Counts above 999 are capped in the label, so 1234 shows as "999+" while 999 shows as is.
		String num = String.valueOf(poi.getLogCount());
		if (poi.getLogCount() > 999) {
			num = "999+";
		}
		nearbyScenicTabImage.setText(getString(R.string.scenic_tab_image_format, num));
	}

	/**
	 * Applies the details reply: the plant count uses the same 999+ cap as the image count. The
	 * summary line and its divider show only when a summary exists, and tapping the summary opens
	 * the full description.
	 */
	public void bindScenicPlantDetail(POIAmap poi) {
		String num = String.valueOf(poi.getPlantCount());
		if (poi.getPlantCount() > 999) {
			num = "999+";
		}
		nearbyScenicTabPlants.setText(getString(R.string.scenic_tab_plants_format, num));

		scenicStar.setVisibility(View.VISIBLE);
		POIAmapDetail detail = poi.getDetail();
		if (detail == null || TextUtils.isEmpty(detail.getSummary())) {
			scenicStar.setVisibility(View.GONE);
			scenicLine.setVisibility(View.GONE);
		} else {
			scenicStar.setVisibility(View.VISIBLE);
			scenicLine.setVisibility(View.VISIBLE);
			scenicStar.setText(detail.getSummary());
			scenicStar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NearbyScenicIntroduceActivity.start(getActivity(), detail.getDescription());
				}
			});
		}
		// With no detail, the address is set to null and the field shows empty.
		scenicAddress.setText(detail != null ? detail.getAddress() : null);
	}

	/**
	 * Two pages: plants at position 0 and images at position 1. getItem creates a new instance
	 * each time it is called.
	 */
	class NearbyPagerAdapter extends FragmentStatePagerAdapter {

		public NearbyPagerAdapter(@NonNull FragmentManager fm) {
			super(fm);
		}

		@NonNull
		@Override
		public Fragment getItem(int position) {
			if (position == 0) {
				return new NearbyScenicPlantsFragment();
			} else {
				return new NearbyScenicImageFragment();
			}

		}

		/**
		 * Captures the first instance of each page type as it becomes primary and gives it the
		 * current scenic spot. Because later instances are not captured, bindScenicBasicInfo keeps
		 * updating the first ones.
		 */
		@Override
		public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			super.setPrimaryItem(container, position, object);
			if (object instanceof NearbyScenicPlantsFragment) {
				if (scenicPlantsFragment == null) {
					scenicPlantsFragment = (NearbyScenicPlantsFragment) object;
					scenicPlantsFragment.setScenic(scenicPoi);
				}
			} else if (object instanceof NearbyScenicImageFragment) {
				if (scenicImageFragment == null) {
					scenicImageFragment = (NearbyScenicImageFragment) object;
					scenicImageFragment.setScenic(scenicPoi);
				}
			}
		}

		@Override
		public int getCount() {
			return 2;
		}
	}

}
