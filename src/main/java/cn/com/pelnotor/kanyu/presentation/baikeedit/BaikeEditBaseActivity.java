/*
 * Builds an editable encyclopedia-entry form from a server-supplied tree of items, values and
 * lowest-level type codes, then sends the edited tree back. The edit data is fetched
 * asynchronously, and each item becomes a title view followed by one row per value, all appended
 * to binding.rootLayout; the row kind comes from resolveViewType. View holders are bound to the
 * same value objects kept in attributeInfo, so submitEdit posts that tree directly. Photo and
 * select rows are indexed by the photoCount and selectCount counters, and those indexes route
 * picker results in onActivityResult back to the right holder. Recipe, title, distribution and
 * fishing-method sections are inserted, deleted or re-rendered by index arithmetic over
 * rootLayout's children.
 */
package cn.com.pelnotor.kanyu.presentation.baikeedit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.base.TitledBaseVMActivity;
import cn.com.pelnotor.kanyu.data.BaikeSelected;
import cn.com.pelnotor.kanyu.databinding.ActivityBaikeEditBaseBinding;
import cn.com.pelnotor.kanyu.databinding.ItemBaikeEditRecipeTitleBinding;
import cn.com.pelnotor.kanyu.databinding.ItemBaikeEditTitleBinding;
import cn.com.pelnotor.kanyu.events.MainBaikePublishEvent2;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.manager.upload.UploadState;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUpLoadStateListener;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;
import cn.com.pelnotor.kanyu.utils.NumberToChineseUtils;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import com.yalantis.ucrop.UCrop;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import zenvavik.bean.BaikeAttributeDetail;
import zenvavik.bean.BaikeAttributeEdit;
import zenvavik.bean.BaikeAttributeInfo;
import zenvavik.bean.BaikeAttributeItem;
import zenvavik.bean.BaikeAttributeLowest;
import zenvavik.bean.BaikeAttributeValue;
import zenvavik.bean.River;
import zenvavik.bean.SelectedHabitatItem;
import zenvavik.bean.UploadResult;
import zenvavik.network.BusinessConstants;
import zenvavik.service.Services;

/**
 * 百科编辑的基类，根据返回的type进行各种复杂类型的百科的编辑
 */
public class BaikeEditBaseActivity extends TitledBaseVMActivity<ActivityBaikeEditBaseBinding, BaikeEditBaseViewModel> implements SelectPhotoUtils.PhotoInter, SelectItemUtils.PhotoInter {

	private static final String KEY_TITLE      = "title";
	private static final String KEY_PLANT_NAME = "plantName";

	private static final String KEY_TYPE = "type";
	private String title;
	private String plantName;

	/**
	 * Index into photoUtilsList of the picker that started the pending activity, set by
	 * startActivityForResult2 and hideLoading; onActivityResult's fallback branch forwards results
	 * to that entry.
	 */
	private int                         photoIndex;
	/**
	 * Filled in the same order as photoUtilsList by every image-adding method, so position N here
	 * matches the SelectPhotoUtils created with index N.
	 */
	private List<BaikeEditImageBaseViewHolder> imageHolders;
	private List<SelectPhotoUtils> photoUtilsList;
	private int type;

	/**
	 * Root of the edited data tree; rendered rows hold references into it and it is sent whole on
	 * submit.
	 */
	private BaikeAttributeInfo       attributeInfo;
	private List<SelectedHabitatItem> habitatItems;

	/**
	 * Number of items rendered so far; used to number new titles and reset by renumberTitles.
	 */
	private int                              titleCount;
	private List<BaikeBaseSelectViewHolder> selectHolders;
	/**
	 * Index into selectHolders of the select row whose picker is pending, set by launchPhotoPicker
	 * and onPhotoCountChanged.
	 */
	private int                              selectIndex;
	/**
	 * Next index handed to a SelectItemUtils; equals selectHolders.size() while both grow
	 * together, and is reset to 0 before each full re-render.
	 */
	private int                              selectCount;
	/**
	 * Next index handed to a SelectPhotoUtils; reset to 0 before each full re-render, when
	 * renderAttributeItems also replaces the holder lists.
	 */
	private int photoCount;
	private int recipeCount = 0;//经典菜品的数量

	@Override
	public int getVariableId() {
		return 1;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_baike_edit_base;
	}

	/**
	 * 添加标题
	 */
	private void addTitleItem() {
		// Builds one deletable item of four values whose lowest types resolve to a single input
		// (0), a multi-line input (1), a link row ([0,5]) and an image row (4), so a title item
		// takes exactly five rootLayout children including its title view, the block size
		// removeItemViews relies on. With titleCount 2 the number passed to toChinese is 3.
		BaikeAttributeItem item = new BaikeAttributeItem();
		item.setTitle("标题" + NumberToChineseUtils.toChinese(titleCount + 1));
		item.setCandelete(true);
		List<BaikeAttributeValue> list = new ArrayList<>();
		BaikeAttributeValue       value = new BaikeAttributeValue();
		value.setTitle("标题");
		List<BaikeAttributeLowest> lowests = new ArrayList<>();
		BaikeAttributeLowest       lowest  = new BaikeAttributeLowest();
		lowest.setType(0);
		lowests.add(lowest);
		value.setValues(lowests);
		list.add(value);
		BaikeAttributeValue value1 = new BaikeAttributeValue();
		value1.setTitle("描述内容");
		List<BaikeAttributeLowest> lowests1 = new ArrayList<>();
		BaikeAttributeLowest       lowest1  = new BaikeAttributeLowest();
		lowest1.setType(1);
		lowests1.add(lowest1);
		value1.setValues(lowests1);
		list.add(value1);
		BaikeAttributeValue value2 = new BaikeAttributeValue();
		value2.setTitle("补充链接（选填）");
		List<BaikeAttributeLowest> lowests2 = new ArrayList<>();
		BaikeAttributeLowest       lowest2  = new BaikeAttributeLowest();
		lowest2.setType(0);
		lowests2.add(lowest2);
		BaikeAttributeLowest lowest3 = new BaikeAttributeLowest();
		lowest3.setType(5);
		lowests2.add(lowest3);
		value2.setValues(lowests2);
		list.add(value2);
		BaikeAttributeValue value3 = new BaikeAttributeValue();
		value3.setTitle("上传图片（选填）");
		List<BaikeAttributeLowest> lowests3 = new ArrayList<>();
		BaikeAttributeLowest       lowest4  = new BaikeAttributeLowest();
		lowest4.setType(4);
		lowests3.add(lowest4);
		value3.setValues(lowests3);
		list.add(value3);
		item.setValues(list);
		// Added to the data before rendering so submit includes it; titleCount is bumped only
		// after rendering.
		attributeInfo.getValues().add(item);
		renderItem(item);
		titleCount++;
	}

	private void addImageView(BaikeAttributeValue value) {
		// The utils is created with the current photoCount and appended to photoUtilsList in the
		// same step as the holder to imageHolders, keeping the index a picker reports equal to
		// both list positions.
		SelectPhotoUtils utils = new SelectPhotoUtils(this, this, photoCount);
		utils.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);
		photoUtilsList.add(utils);
		BaikeEditImageViewHolder holder = new BaikeEditImageViewHolder(inflateBinding(binding.rootLayout, R.layout.item_baike_edit_image), utils);
		binding.rootLayout.addView(holder.getBinding().getRoot());
		imageHolders.add(holder);
		holder.getBinding().setAttributeValue(value);
		holder.bindValue(value);
		// For type 6 and 7 entries the image row is added with its panel hidden.
		if (type == 6 || type == 7) {
			holder.setPanelVisible(false);
		}
		photoCount++;
	}

	/**
	 * Same as the other addImageView, but adds the row to a caller-supplied layout instead of
	 * rootLayout; it still takes a photoCount index and list slots, so nested image rows share the
	 * same index space.
	 */
	private void addImageView(BaikeAttributeValue value, LinearLayout linearLayout) {
		SelectPhotoUtils utils = new SelectPhotoUtils(this, this, photoCount);
		utils.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);
		photoUtilsList.add(utils);
		BaikeEditImageViewHolder holder = new BaikeEditImageViewHolder(inflateBinding(linearLayout, R.layout.item_baike_edit_image), utils);
		linearLayout.addView(holder.getBinding().getRoot());
		imageHolders.add(holder);
		holder.getBinding().setAttributeValue(value);
		holder.bindValue(value);
		photoCount++;
	}

	/**
	 * 添加带注释的图片选择
	 *
	 * @param value
	 */
	private void addImageNotesView(BaikeAttributeValue value) {
		SelectPhotoUtils utils = new SelectPhotoUtils(this, this, photoCount);
		utils.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);
		photoUtilsList.add(utils);
		BaikeEditImageNotesViewHolder holder = new BaikeEditImageNotesViewHolder(inflateBinding(binding.rootLayout, R.layout.item_baike_edit_image_notes), utils);
		binding.rootLayout.addView(holder.getBinding().getRoot());
		imageHolders.add(holder);
		holder.getBinding().setAttributeValue(value);
		holder.bindValue(value);
		photoCount++;
	}

	/**
	 * 按类型渲染各个Value
	 *
	 * @param list
	 */
	private void renderValues(List<BaikeAttributeValue> list, boolean queryRecipe) {
		// A value is skipped when titled "地图分布", and a value with no lowests yields no row; with
		// queryRecipe false a "菜品名称" value still gets its recipe title first. Example: lowests
		// [0,5] resolve to 3 and add a link row; a single lowest of type 3 resolves to 5 and adds
		// a single-select row.
		if (list == null || list.isEmpty()) {
			return;
		}
		for (BaikeAttributeValue item : list) {
			if ("地图分布".equals(item.getTitle())) {
				continue;
			}
			// addRecipe passes true because it has already added a deletable recipe title, so this
			// would otherwise add a second one.
			if (!queryRecipe) {
				addRecipeTitleOnly(item);
			}

			if (item.getValues() == null || item.getValues().isEmpty()) {
				continue;
			}
			switch (resolveViewType(item.getValues())) {
				case 0:
					addSingleInputView(item);
					break;
				case 1:
					addMoreInputView(item);
					break;
				case 2:
					addSelectView(item);
					break;
				case 3:
					addLinkView(item);
					break;
				case 4:
					addImageView(item);
					break;
				case 5:
					addSingleSelectView(item);
					break;
				// resolveViewType never returns 6, so only the listed codes produce a row.
				case 7:
					addImageNotesView(item);
					break;
				default:
					break;
			}
		}
	}

	private void addLinkView(BaikeAttributeValue value) {
		BaikeEditLinkViewHolder holder = new BaikeEditLinkViewHolder(inflateBinding(binding.rootLayout, R.layout.item_baike_edit_link));
		binding.rootLayout.addView(holder.getBinding().getRoot());
		holder.getBinding().setAttributeValue(value);
	}

	private void addMoreInputView(BaikeAttributeValue value) {
		BaikeEditMoreInputViewHolder holder = new BaikeEditMoreInputViewHolder(inflateBinding(binding.rootLayout, R.layout.item_baike_edit_more_input));
		binding.rootLayout.addView(holder.getBinding().getRoot());
		holder.getBinding().setAttributeValue(value);
	}

	/**
	 * 添加菜谱
	 */
	private void addRecipe() {
		// All five values share one random refer: the food-name value stores it as its name and
		// the other four as their refer. Together with the recipe title view a recipe spans six
		// rootLayout children, the block size removeRecipeViews and renumberRecipes step by.
		List<BaikeAttributeValue> recipes    = new ArrayList<>();
		String                    refer      = generateRandomId();
		BaikeAttributeValue       foodName   = new BaikeAttributeValue();
		foodName.setTitle("菜品名称");
		foodName.setName(refer);
		foodName.setCandelete(true);
		List<BaikeAttributeLowest> foodNameLowests = new ArrayList<>();
		BaikeAttributeLowest       foodNameM       = new BaikeAttributeLowest();
		foodNameM.setType(0);
		foodNameLowests.add(foodNameM);
		foodName.setValues(foodNameLowests);
		recipes.add(foodName);
		BaikeAttributeValue zhifangshi = new BaikeAttributeValue();
		zhifangshi.setTitle("制作方法");
		zhifangshi.setRefer(refer);
		List<BaikeAttributeLowest> zhifangsLowests = new ArrayList<>();
		BaikeAttributeLowest       zhifangshiL     = new BaikeAttributeLowest();
		zhifangshiL.setType(1);
		zhifangsLowests.add(zhifangshiL);
		zhifangshi.setValues(zhifangsLowests);
		recipes.add(zhifangshi);
		BaikeAttributeValue buchongmian1= new BaikeAttributeValue();
		buchongmian1.setTitle("补充链接1（选填）");
		buchongmian1.setRefer(refer);
		List<BaikeAttributeLowest> bcmianL1 = new ArrayList<>();
		BaikeAttributeLowest       bclow1   = new BaikeAttributeLowest();
		bclow1.setType(0);
		bcmianL1.add(bclow1);
		BaikeAttributeLowest bclow12 = new BaikeAttributeLowest();
		bclow12.setType(5);
		bcmianL1.add(bclow12);
		buchongmian1.setValues(bcmianL1);
		recipes.add(buchongmian1);

		BaikeAttributeValue buchongmian2= new BaikeAttributeValue();
		buchongmian2.setTitle("补充链接2（选填）");
		buchongmian2.setRefer(refer);
		List<BaikeAttributeLowest> bcmianL2 = new ArrayList<>();
		BaikeAttributeLowest       bcLow2   = new BaikeAttributeLowest();
		bcLow2.setType(0);
		bcmianL2.add(bcLow2);
		BaikeAttributeLowest bclow22 = new BaikeAttributeLowest();
		bclow22.setType(5);
		bcmianL2.add(bclow22);
		buchongmian2.setValues(bcmianL2);
		recipes.add(buchongmian2);

		BaikeAttributeValue shangchuanmian = new BaikeAttributeValue();
		shangchuanmian.setTitle("上传图片（选填）");
		shangchuanmian.setRefer(refer);
		List<BaikeAttributeLowest> imageLowests = new ArrayList<>();
		BaikeAttributeLowest       imagelow1    = new BaikeAttributeLowest();
		// Type 7 resolves to an image-with-notes row.
		imagelow1.setPosition(1);
		imagelow1.setType(7);
		imageLowests.add(imagelow1);
		shangchuanmian.setValues(imageLowests);
		recipes.add(shangchuanmian);
		// New recipes are appended to the last item's values, so the last item in attributeInfo is
		// taken to be the recipe section; removeRecipeViews removes from the same item.
		List<BaikeAttributeItem> values = attributeInfo.getValues();
		values.get(values.size() - 1).getValues().addAll(recipes);

		addRecipeTitleView(recipes);
		renderValues(recipes, true);

	}

	/**
	 * 添加可删除的菜谱标题
	 */
	private void addRecipeTitleView(List<BaikeAttributeValue> recipes) {
		// A title is added only when the first value is the food name; recipeCount is incremented
		// before use, so the first recipe is shown as "·菜谱1".
		if (recipes == null || recipes.isEmpty()) {
			return;
		}
		BaikeAttributeValue first = recipes.get(0);
		if ("菜品名称".equals(first.getTitle())) {
			recipeCount++;
			ItemBaikeEditRecipeTitleBinding recipeTitleBinding = inflateBinding(binding.rootLayout, R.layout.item_baike_edit_recipe_title);
			recipeTitleBinding.setTitle("·菜谱" + recipeCount);
			if (first.isCandelete()) {
				recipeTitleBinding.deleteTv.setVisibility(View.VISIBLE);
				// The recipes list captured here is the same list of value objects added to the
				// data, so deletion can remove exactly those objects from it.
				recipeTitleBinding.deleteTv.setOnClickListener(view -> removeRecipe(recipes, recipeTitleBinding, view));
			}
			binding.rootLayout.addView(recipeTitleBinding.getRoot());
		}
	}

	/**
	 * 添加不可删除的菜谱标题
	 */
	private void addRecipeTitleOnly(BaikeAttributeValue value) {
		// Used while rendering server data, so these recipe titles get no delete action.
		if ("菜品名称".equals(value.getTitle())) {
			recipeCount++;
			ItemBaikeEditRecipeTitleBinding recipeTitleBinding = inflateBinding(binding.rootLayout, R.layout.item_baike_edit_recipe_title);
			recipeTitleBinding.setTitle("·菜谱" + recipeCount);
			binding.rootLayout.addView(recipeTitleBinding.getRoot());
		}
	}


	private String generateRandomId() {
		// Keeps the first 8 characters of the UUID string, which is its first hyphen-free group of
		// hex digits.
		return UUID.randomUUID().toString().substring(0, 8);
	}

	private void addSelectView(BaikeAttributeValue value) {
		// Index is selectCount so the holder's position in selectHolders matches the index its
		// picker later reports through launchPhotoPicker.
		SelectItemUtils utils = new SelectItemUtils(this, this, selectCount);
		BaikeEditSelectViewHolder holder = new BaikeEditSelectViewHolder(inflateBinding(binding.rootLayout, R.layout.item_baike_edit_select), value, utils);
		binding.rootLayout.addView(holder.getBinding().getRoot());
		holder.getBinding().setAttributeValue(value);
		// habitatItems is filled by a separate request from the edit data and is handed over as it
		// stands when the row is created.
		holder.setHabitatItems(habitatItems);
		holder.bindClickListener();
		selectHolders.add(holder);
		selectCount++;
	}

	/**
	 * 添加单行输入
	 *
	 * @param value
	 */
	private void addSingleInputView(BaikeAttributeValue value) {
		BaikeEditSingleInputViewHolder holder = new BaikeEditSingleInputViewHolder(inflateBinding(binding.rootLayout, R.layout.item_baike_edit_single_input));
		binding.rootLayout.addView(holder.getBinding().getRoot());
		holder.getBinding().setAttributeValue(value);
	}

	/**
	 * 添加单选
	 *
	 * @param value
	 */
	private void addSingleSelectView(BaikeAttributeValue value) {
		SelectItemUtils utils = new SelectItemUtils(this, this, selectCount);
		//单选内容
		BaikeEditSingleSelectViewHolder holder = new BaikeEditSingleSelectViewHolder(inflateBinding(binding.rootLayout, R.layout.item_baike_edit_single_select), value, utils);
		binding.rootLayout.addView(holder.getBinding().getRoot());
		holder.getBinding().setValue(value);
		holder.bindValue(value);
		holder.setHabitatItems(habitatItems);
		holder.bindClickListener();
		selectHolders.add(holder);
		selectCount++;
	}

	/**
	 * 添加标题
	 *
	 * @param item
	 */
	private void addTitleView(BaikeAttributeItem item) {
		// Items with an empty title get no title view at all, which changes the child counts the
		// removal and renumbering code steps over.
		if (TextUtils.isEmpty(item.getTitle())) {
			return;
		}
		ItemBaikeEditTitleBinding titleBinding = inflateBinding(binding.rootLayout, R.layout.item_baike_edit_title);
		titleBinding.setTitle(item.getTitle());
		// A delete control is shown only for type 3 entries whose item is marked deletable.
		if (type == 3 && item.isCandelete()) {
			titleBinding.deleteView.setVisibility(View.VISIBLE);
			titleBinding.deleteView.setOnClickListener(view -> removeTitle(item, view));
		}
		binding.rootLayout.addView(titleBinding.getRoot());
	}

	/**
	 * 查询出对应标题的Values
	 *
	 * @param values
	 * @param title
	 */
	private List<BaikeAttributeValue> findValuesByTitle(List<BaikeAttributeItem> values, String title) {
		// Returns the values list of the first item with that exact title (the live list, so
		// callers can edit the data in place), or null when none matches; title must not be null.
		for (BaikeAttributeItem value : values) {
			if (title.equals(value.getTitle())) {
				return value.getValues();
			}
		}
		return null;
	}

	/**
	 * 构建链接类
	 *
	 * @return
	 */
	private List<BaikeAttributeValue> buildLinkValues(String refer) {
		// Returns a link row ([0,5] resolves to 3) and an image row (type 4), both tagged with
		// refer, inserted right after a selected fishing-method value.
		List<BaikeAttributeValue> linkValues = new ArrayList<>();
		//补充链接
		BaikeAttributeValue linkValue = new BaikeAttributeValue();
		linkValue.setTitle("补充链接（选填）");
		linkValue.setRefer(refer);
		List<BaikeAttributeLowest> links = new ArrayList<>();

		BaikeAttributeLowest link = new BaikeAttributeLowest();
		link.setType(0);
		links.add(link);

		BaikeAttributeLowest link1 = new BaikeAttributeLowest();
		link1.setType(5);
		links.add(link1);

		linkValue.setValues(links);
		linkValues.add(linkValue);
		//上传图片
		BaikeAttributeValue linkImageValue = new BaikeAttributeValue();
		linkImageValue.setTitle("上传图片（选填）");
		linkImageValue.setRefer(refer);
		List<BaikeAttributeLowest> imageLowest = new ArrayList<>();
		BaikeAttributeLowest       lowest      = new BaikeAttributeLowest();
		lowest.setType(4);
		imageLowest.add(lowest);
		linkImageValue.setValues(imageLowest);
		linkValues.add(linkImageValue);
		return linkValues;
	}

	/**
	 * 构建垂直链接类
	 *
	 * @return
	 */
	private List<BaikeAttributeLowest> buildLinkLowest(String refer) {
		// A type 2 lowest bound to refer plus a type 1 content lowest; two lowests with type 2
		// first make resolveViewType return 2, a multi-select row.
		List<BaikeAttributeLowest> list      = new ArrayList<>();
		BaikeAttributeLowest       lowest    = new BaikeAttributeLowest();
		lowest.setType(2);
		lowest.setBoundList(refer);
		list.add(lowest);
		//描述内容
		BaikeAttributeLowest contentLowest = new BaikeAttributeLowest();
		contentLowest.setType(1);
		list.add(contentLowest);
		return list;
	}

	/**
	 * 构建水系类
	 *
	 * @return
	 */
	private List<BaikeAttributeValue> buildWaterValues(String refer) {
		// Returns three values tagged with refer: a description (type 1, multi-line input), a link
		// ([0,5]) and an image (type 4). applyDistributionSelection removes exactly these three
		// when the entry is deselected.
		List<BaikeAttributeValue> linkValues = new ArrayList<>();
		BaikeAttributeValue       linkValue  = new BaikeAttributeValue();
		linkValue.setTitle("水系补充说明");
		linkValue.setRefer(refer);
		List<BaikeAttributeLowest> links = new ArrayList<>();
		BaikeAttributeLowest       link  = new BaikeAttributeLowest();
		//水系描述内容
		link.setType(1);
		links.add(link);
		linkValue.setValues(links);
		linkValues.add(linkValue);
		BaikeAttributeValue value = new BaikeAttributeValue();
		value.setTitle("补充链接（选填）");
		value.setRefer(refer);
		List<BaikeAttributeLowest> lowests = new ArrayList<>();

		BaikeAttributeLowest lowest = new BaikeAttributeLowest();
		lowest.setType(0);
		lowests.add(lowest);

		BaikeAttributeLowest lowest1 = new BaikeAttributeLowest();
		lowest1.setType(5);
		lowests.add(lowest1);
		value.setValues(lowests);
		linkValues.add(value);

		BaikeAttributeValue value1 = new BaikeAttributeValue();
		value1.setTitle("上传图片（选填）");
		value1.setRefer(refer);
		List<BaikeAttributeLowest> lowests1 = new ArrayList<>();
		BaikeAttributeLowest       lowest2  = new BaikeAttributeLowest();
		lowest2.setType(4);
		lowests1.add(lowest2);
		value1.setValues(lowests1);
		linkValues.add(value1);
		return linkValues;
	}

	/**
	 * 分布区域类
	 *
	 * @return
	 */
	private List<BaikeAttributeLowest> buildDistributionLowest(String refer) {
		// A single type 3 lowest bound to refer, which resolveViewType turns into 5, a
		// single-select row.
		List<BaikeAttributeLowest> list      = new ArrayList<>();
		BaikeAttributeLowest       lowest    = new BaikeAttributeLowest();
		//分布区域
		lowest.setType(3);
		lowest.setBoundList(refer);
		list.add(lowest);
		return list;
	}

	/**
	 * 根据类型判断 展示的UI类型
	 */
	private int resolveViewType(List<BaikeAttributeLowest> values) {
		// Only lists of one or two lowests are mapped; anything else, including null or three or
		// more lowests, falls through to 0, a single input.
		if (values != null) {
			if (values.size() == 1) {
				BaikeAttributeLowest lowest = values.get(0);
				if (lowest.getType() == 0 || lowest.getType() == 1 || lowest.getType() == 4 || lowest.getType() == 7) {
					return lowest.getType();
				} else if (lowest.getType() == 2 || lowest.getType() == 3) {
					return 5;
				}
			}
			// Two lowests are checked in order and the first match decides: [2,1] gives 2, [0,5]
			// gives 3, and [0,1] matches neither and gives 0.
			if (values.size() == 2) {
				for (BaikeAttributeLowest value : values) {
					if (value.getType() == 2 || value.getType() == 3) {
						return 2;
					}
					if (value.getType() == 5 || value.getType() == 6) {
						return 3;
					}
				}
			}
		}
		return 0;
	}

	@Override
	public void initView() {
		showMenuImage();
		getMenuImageView().setImageResource(R.mipmap.wenhao);
		// Name, title and type come from the extras set by start6; type defaults to 0 and chooses
		// the server data, the rules URL and several per-type branches below.
		plantName = getIntent().getStringExtra(KEY_PLANT_NAME);
		title = getIntent().getStringExtra(KEY_TITLE);
		type = getIntent().getIntExtra(KEY_TYPE, 0);
		photoUtilsList = new ArrayList<>();
		imageHolders = new ArrayList<>();
		selectHolders = new ArrayList<>();
		// Both requests are started here and answer independently.
		loadSelectedHabitats();
		loadWikiEditData();
		bindListeners();
		// Only type 11 shows the add-recipe button, and onAddRecipeClick checks the type again.
		if (type == 11) {//可以添加菜谱
			binding.addButton.setVisibility(View.VISIBLE);
		}
	}

	private void loadSelectedHabitats() {
		Services.wikiService.getSelectedList(type).enqueue(new ListenerCallback<Response<List<SelectedHabitatItem>>>() {
			@Override
			public void onResponse(Response<List<SelectedHabitatItem>> payload) {
				// Stored without a null check; select rows receive whatever this holds when they
				// are built.
				habitatItems = payload.getPayload();
			}

			@Override
			public void onErrorResponse(InvocationError error) {

			}
		});
	}

	private void loadWikiEditData() {
		Services.wikiService.getWikiEditData2(plantName, type).enqueue(new ListenerCallback<Response<BaikeAttributeDetail>>() {
			@Override
			public void onResponse(Response<BaikeAttributeDetail> payload) {
				// setTitle2 runs only once data arrives; the title view is then rendered from the
				// tree.
				BaikeAttributeDetail attributeDetail = payload.getPayload();
				setTitle2(title);
				attributeInfo = attributeDetail.getData();
				renderAttributeItems();
				ToastUtils.showLong("友情提醒：如果您认真修改和编辑百科，可能成为该物种的主要编撰人员，即该物种的百科主人，及时查看到各位用户关于该物种百科的评论和修改建议。");
			}

			@Override
			public void onErrorResponse(InvocationError error) {
				ToastUtils.show(error.getMessage());
			}
		});
	}

	private void bindListeners() {
		// Clicks go to submitEdit, which first checks the image uploads.
		binding.commitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitEdit();
			}
		});
		binding.addButton.setOnClickListener(this::onAddRecipeClick);
	}

	private void renderAttributeItems() {
		if (attributeInfo == null) {
			return;
		}
		// The holder lists are rebuilt here so positions restart at 0 along with photoCount and
		// selectCount, which callers reset before re-rendering.
		photoUtilsList = new ArrayList<>();
		imageHolders = new ArrayList<>();
		selectHolders = new ArrayList<>();
		List<BaikeAttributeItem> attributeItems = attributeInfo.getValues();
		if (attributeItems == null || attributeItems.isEmpty()) {
			return;
		}
		//一次对Item进行渲染和展示
		for (int i = 0; i < attributeItems.size(); i++) {
			renderItem(attributeItems.get(i));
			titleCount++;
		}
	}

	private boolean allImagesUploaded() {
		// True for an empty list, so an entry with no image rows passes the check.
		for (BaikeEditImageBaseViewHolder imageHolder : imageHolders) {
			if (!imageHolder.isAllUploaded()) {
				return false;
			}
		}
		return true;
	}

	private void uploadImages() {
		// Calls reset on each image holder, after allImagesUploaded has passed.
		for (BaikeEditImageBaseViewHolder holder : imageHolders) {
			holder.reset();
		}
	}

	private void refreshImageHolders() {
		for (BaikeEditImageBaseViewHolder holder : imageHolders) {
			holder.commitPhotos();
		}
	}

	/**
	 * 提交编辑
	 */
	private void submitEdit() {
		// Submission is refused while any holder reports an unfinished upload.
		if (!allImagesUploaded()) {
			ToastUtils.showRes(R.string.all_pictures_no_upload_success);
			return;
		}
		uploadImages();
		BaikeAttributeEdit attributeEdit = new BaikeAttributeEdit();
		attributeEdit.setNameCn(plantName);
		attributeEdit.setType(type);
		// The whole attributeInfo tree is sent; edits reach it because holders are bound to its
		// value objects.
		attributeEdit.setData(attributeInfo);
		Services.wikiService.updateWikiEditData(plantName, attributeEdit).enqueue(new ListenerCallback<Response<String>>() {
			@Override
			public void onResponse(Response<String> payload) {
				ToastUtils.show("成功");
				// On success the screen finishes and posts MainBaikePublishEvent2 with 2; on error
				// only the message is shown.
				finish();
				EventBus.getDefault().post(new MainBaikePublishEvent2(2));
			}

			@Override
			public void onErrorResponse(InvocationError error) {
				ToastUtils.show(error.getMessage());
			}
		});
	}

	/**
	 * 获取到Item渲染出来
	 *
	 * @param item
	 */
	private void renderItem(BaikeAttributeItem item) {
		// An item with no values gets no title view either.
		if (item.getValues() == null || item.getValues().isEmpty()) {
			return;
		}
		List<BaikeAttributeValue> values = item.getValues();
		addTitleView(item);
		renderValues(values, false);

	}

	@Override
	public void onPhotoCountChanged(int photoCount) {
		// Stores the reported count into selectIndex, the same field launchPhotoPicker sets, which
		// decides the select holder that onActivityResult updates.
		this.selectIndex = photoCount;
	}

	/**
	 * 打开选择页面
	 *
	 * @param intent         Intent
	 * @param requestCode    RequestCode
	 * @param holderPosition 表示的是卡片点击的位置
	 */
	@Override
	public void launchPhotoPicker(Intent intent, int requestCode, int holderPosition) {
		this.selectIndex = holderPosition;
		startActivityForResult(intent, requestCode);
	}

	@Override
	public void startActivityForResult2(Intent intent, int requestCode, int holderPosition) {
		this.photoIndex = holderPosition;
		startActivityForResult(intent, requestCode);
	}

	/**
	 * 选择图片结束
	 *
	 * @param photos         图片地址列表
	 * @param holderPosition 卡片的位置
	 */
	@Override
	public void onPhotosSelected(List<String> photos, int holderPosition) {
		// Each path gets its own UploadBean whose listener records state and result and then
		// notifies the holder at holderPosition, which must be a valid index into imageHolders.
		// The listener is attached before addUpload hands the bean to the holder.
		for (int i = 0; i < photos.size(); i++) {
			UploadBean bean = new UploadBean(photos.get(i));
			UploadBeanUtil.attachUploadTask(bean, new OnUpLoadStateListener<UploadResult>() {
				@Override
				public void onStateChanged(UploadState state, UploadResult result) {
					bean.setState(state);
					bean.setResult(result);
					imageHolders.get(holderPosition).onUploadComplete();
				}
			});
			imageHolders.get(holderPosition).addUpload(bean);
		}
	}


	@Override
	public void hideLoading(int holderPosition) {
		this.photoIndex = holderPosition;
	}

	@Override
	public void onVideoSelected(String thumbnailPath, String videoPath) {

	}

	/**
	 * 裁剪为正方形
	 */
	@Override
	public void startCropActivity(Uri source, Uri destination) {
		// Crops to a 1:1 aspect ratio with UCrop's bottom controls hidden.
		UCrop.Options options = new UCrop.Options();
		options.setHideBottomControls(true);
		UCrop.of(source, destination).withAspectRatio(1.0F, 1.0F).withOptions(options).start(this);
	}


	/**
	 * 规则介绍
	 */
	@Override
	public void onMenuClick() {
		super.onMenuClick();
		// The entry type is appended to the rules URL, so each type opens its own page.
		String url = BusinessConstants.WIKI_EDIT_RULES_URL + type;
		WebActivity.startWithUrl(this, url);
	}

	private void onAddRecipeClick(View v) {
		if (type == 11) {
			addRecipe();
		}
	}

	/**
	 * Public so other code can add an image row into its own layout; it consumes a photoCount
	 * index like every image row.
	 */
	public void addImageViewTo(BaikeAttributeValue attributeValue, LinearLayout layout) {
		addImageView(attributeValue, layout);
	}

	public <B extends ViewDataBinding> B inflateBinding(ViewGroup parent, int layoutId) {
		// attachToParent is false, so callers must add the returned root themselves.
		return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
	}


	/**
	 * 整体删除一个Item 的所有view删除
	 */
	private void removeItemViews(BaikeAttributeItem item) {
		// Steps through rootLayout in blocks of five, the size of an item built by addTitleItem,
		// checking whether each block starts with a LinearLayout whose first child, a TextView,
		// shows the item's title. A matching block is removed from its last child back to its
		// first so earlier indexes stay valid, and the item is removed from the data.
		int childCount         = binding.rootLayout.getChildCount();
		int attributeItemCount = 5;
		for (int i = 0; i < childCount; i += attributeItemCount) {
			View childAt = binding.rootLayout.getChildAt(i);
			if (childAt instanceof LinearLayout) {
				LinearLayout textView = (LinearLayout) childAt;
				String title = ((TextView) textView.getChildAt(0)).getText().toString();
				if (title.equals(item.getTitle())) {
					for (int j = i + attributeItemCount - 1; j >= i; j--) {
						binding.rootLayout.removeViewAt(j);
					}
					attributeInfo.getValues().remove(item);
				}
			}
		}
		renumberTitles();
	}

	/**
	 * 重新给Titles编号和排序
	 */
	private void renumberTitles() {
		// Recounts title views in blocks of five and relabels them from one; then relabels every
		// item in the data by its position, so view and data titles follow the same order.
		titleCount = 0;
		int     childCount         = binding.rootLayout.getChildCount();
		int     attributeItemCount = 5;
		for (int i = 0; i < childCount; i += attributeItemCount) {
			View childAt = binding.rootLayout.getChildAt(i);
			if (childAt instanceof LinearLayout) {
				LinearLayout textView = (LinearLayout) childAt;
				((TextView) textView.getChildAt(0)).setText("标题" + NumberToChineseUtils.toChinese(titleCount + 1));
				titleCount++;
			}
		}
		for (int i = 0; i < attributeInfo.getValues().size(); i++) {
			attributeInfo.getValues().get(i).setTitle("标题" + NumberToChineseUtils.toChinese(i + 1));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Request code 1809 returns a parcelable list under "more_selected_result". Type 12 with
		// select row 0 and type 4 change the data and re-render everything; other types only show
		// the selection in the current select holder.
		if (resultCode == Activity.RESULT_OK && requestCode == 1809) {
			if (data != null) {
				ArrayList<BaikeSelected> selected = data.getParcelableArrayListExtra("more_selected_result");
				if (type == 12 && selectIndex == 0) {
					applyRecipeSelection(selected);
					//分布区域
				} else if (type == 4) {
					applyDistributionSelection(selected);
				} else {
					selectHolders.get(selectIndex).showSelectedItems(selected);
				}
			}
		} else if (resultCode == Activity.RESULT_OK && requestCode == 1810) {
			if (data != null) {
				River selected = (River) data.getSerializableExtra("river");
				if (selected != null) {
					BaikeEditSingleSelectViewHolder selectViewHolder = (BaikeEditSingleSelectViewHolder) selectHolders.get(selectIndex);
					selectViewHolder.saveRivers(selected.getChildren());
				}
			}
		} else {
			// Every other result goes to the picker at photoIndex, and only when that index is
			// within photoUtilsList.
			if (photoUtilsList != null && photoUtilsList.size() > photoIndex) {
				photoUtilsList.get(photoIndex).onActivityResult(requestCode, resultCode, data);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 删除菜谱的UI
	 */
	private void removeRecipe(List values, ItemBaikeEditRecipeTitleBinding binding, View view) {
		// Here binding is the recipe-title parameter, which shadows the activity field; its
		// trimmed title text picks out the block to remove.
		String title = binding.titleText.getText().toString().trim();
		removeRecipeViews(values, title);
	}

	/**
	 * 删除菜谱的数据和对应的UI
	 */
	private void removeRecipeViews(List<BaikeAttributeValue> values, String title) {
		// Removes the recipe's values, matched via equals, from the last item, the same one
		// addRecipe appended them to.
		List<BaikeAttributeItem> items = attributeInfo.getValues();
		items.get(items.size() - 1).getValues().removeAll(values);
		int childCount         = binding.rootLayout.getChildCount();
		int attributeItemCount = 6;
		//从后往前找到对应标题的菜谱 删除其所有view
		for (int i = childCount - attributeItemCount; i >= 0; i -= attributeItemCount) {
			View v = binding.rootLayout.getChildAt(i);
			if (v instanceof LinearLayout) {
				LinearLayout textView = (LinearLayout) v;
				String       text     = ((TextView) textView.getChildAt(0)).getText().toString();
				if (text.equals(title)) {
					for (int j = i + attributeItemCount - 1; j >= i; j--) {
						binding.rootLayout.removeViewAt(j);
					}
				}
			}
		}
		renumberRecipes();
	}

	/**
	 * 取消Item对应的Title view
	 *
	 * @param attributeItem
	 * @param view
	 */
	private void removeTitle(BaikeAttributeItem attributeItem, View view) {
		removeItemViews(attributeItem);
	}

	/**
	 * Puts the name, title and type into the extras initView reads back.
	 */
	public static void start6(Context context, String baikeName, String title, int type) {
		Intent intent = new Intent(context, BaikeEditBaseActivity.class);
		intent.putExtra(KEY_PLANT_NAME, baikeName);
		intent.putExtra(KEY_TITLE, title);
		intent.putExtra(KEY_TYPE, type);
		context.startActivity(intent);
	}

	private void renumberRecipes() {
		// Finds the last LinearLayout whose first child is a TextView starting with "经典菜品", then
		// relabels a recipe title every six children after it, counting from "·菜谱1".
		recipeCount = 1;
		int     childCount         = binding.rootLayout.getChildCount();
		int     attributeItemCount = 6;
		int     startIndex         = 0;
		//找到开始的菜谱
		for (int i = 0; i < childCount; i++) {
			View v = binding.rootLayout.getChildAt(i);
			if (v instanceof LinearLayout) {
				LinearLayout textView = (LinearLayout) v;
				if (textView.getChildAt(0) instanceof TextView) {
					String title = ((TextView) textView.getChildAt(0)).getText().toString();
					if (title.startsWith("经典菜品")) {
						startIndex = i;
					}
				}
			}
		}
		for (int i = startIndex + 1; i < childCount; i += attributeItemCount) {
			View childAt = binding.rootLayout.getChildAt(i);
			if (childAt instanceof LinearLayout) {
				LinearLayout textView = (LinearLayout) childAt;
				((TextView) textView.getChildAt(0)).setText("·菜谱" + recipeCount);
				recipeCount++;
			}
		}
	}

	/**
	 * 根据所选项 插入或删除"钓获方式"下对应的Item，然后重新渲染
	 *
	 * @param selected 所选集合
	 */
	private void applyRecipeSelection(List<BaikeSelected> selected) {

		// Shows the choice in the select row first, then updates the values of the "钓获方式" item in
		// place.
		BaikeBaseSelectViewHolder selectViewHolder = selectHolders.get(selectIndex);
		//展示列表
		selectViewHolder.showSelectedItems(selected);
		List<BaikeAttributeValue> findValues = findValuesByTitle(attributeInfo.getValues(), "钓获方式");
		if (findValues != null) {
			// Walks backwards so inserting or removing entries after index i never shifts an entry
			// not yet visited. A selected entry with no lowests becomes a select row and gains a
			// link and an image row; for example a value named x with empty lowests turns into
			// three rows once x is selected. A deselected entry loses the two rows after it, i+2
			// before i+1 so the second index is still right.
			for (int i = findValues.size() - 1; i >= 0; i--) {
				BaikeAttributeValue attributeValue = findValues.get(i);
				String              refer          = attributeValue.getName();
				if (!TextUtils.isEmpty(refer)) {
					if (containsSelected(selected, refer)) {
						if (attributeValue.getValues() == null || attributeValue.getValues().isEmpty()) {
							attributeValue.setValues(buildLinkLowest(refer));
							findValues.addAll(i + 1, buildLinkValues(refer));
						}
					} else {
						//未选中则删除数据并重置
						if (attributeValue.getValues() != null && !attributeValue.getValues().isEmpty()) {
							findValues.remove(i + 2);
							findValues.remove(i + 1);
							attributeValue.setValues(new ArrayList<>());
						}
					}
				}
			}
			// Every view is cleared and both counters reset before rendering again. commitPhotos
			// runs on the old holders before renderAttributeItems replaces the holder lists.
			binding.rootLayout.removeAllViews();
			photoCount = 0;
			selectCount = 0;
			refreshImageHolders();
			//渲染
			renderAttributeItems();
		}
	}

	/**
	 * 处理分布区域
	 *
	 * @param selected 集合
	 */
	private void applyDistributionSelection(List<BaikeSelected> selected) {
		// Same procedure as applyRecipeSelection, applied to the "分布区域" item, with entries named
		// "dtfb" left alone.
		BaikeBaseSelectViewHolder selectViewHolder = selectHolders.get(selectIndex);
		//展示列表
		selectViewHolder.showSelectedItems(selected);
		List<BaikeAttributeValue> findValues = findValuesByTitle(attributeInfo.getValues(), "分布区域");
		if (findValues != null) {
			for (int i = findValues.size() - 1; i >= 0; i--) {
				BaikeAttributeValue attributeValue = findValues.get(i);
				String              refer          = attributeValue.getName();
				if (!TextUtils.isEmpty(refer) && !refer.equals("dtfb")) {
					if (containsSelected(selected, refer)) {
						if (attributeValue.getValues() == null || attributeValue.getValues().isEmpty()) {
							// A selected entry becomes a single-select row bound to its refer,
							// followed by three inserted water rows; deselection removes those
							// three, highest index first, and clears the lowests.
							attributeValue.setValues(buildDistributionLowest(refer));
							findValues.addAll(i + 1, buildWaterValues(refer));
						}
					} else {
						//未选中则删除数据并重置
						if (attributeValue.getValues() != null && !attributeValue.getValues().isEmpty()) {
							findValues.remove(i + 3);
							findValues.remove(i + 2);
							findValues.remove(i + 1);
							attributeValue.setValues(new ArrayList<>());
						}
					}
				}
			}
			binding.rootLayout.removeAllViews();
			photoCount = 0;
			selectCount = 0;
			refreshImageHolders();
			//渲染
			renderAttributeItems();
		}
	}

	/**
	 * 判断集合中是否包含某一个ID
	 */
	private boolean containsSelected(List<BaikeSelected> selected, String refer) {
		// A null selection matches nothing; otherwise the result is true as soon as any selected
		// id equals refer.
		if (selected == null) {
			return false;
		}
		boolean find = false;
		for (BaikeSelected baikeSelected : selected) {
			if (refer != null && refer.equals(baikeSelected.getId())) {
				find = true;
				break;
			}
		}
		return find;
	}
}
