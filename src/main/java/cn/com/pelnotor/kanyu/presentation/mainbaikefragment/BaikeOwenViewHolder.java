/*
 * Wraps one data-bound row for a representative picture and its owner. The bind methods build a
 * fresh WikiOwen and push it into the layout. A tap on the user selector launches UserActivity
 * through SelectItemUtils with a request code. bindCategoryUser then swaps the owner on the
 * current WikiOwen.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import android.content.Intent;
import android.view.View;

import cn.com.pelnotor.kanyu.data.WikiOwen;
import cn.com.pelnotor.kanyu.databinding.ItemBaikeOwenBinding;
import cn.com.pelnotor.kanyu.presentation.baikeedit.SelectItemUtils;
import cn.com.pelnotor.kanyu.presentation.user.UserActivity;

import zenvavik.bean.PictureBaike;
import zenvavik.bean.UserCategories;

public class BaikeOwenViewHolder {
    private ItemBaikeOwenBinding binding;
    private SelectItemUtils selectItemUtils;
    private WikiOwen wikiOwen;
    /**
     * Request code sent along with the user-picker intent.
     */
    public static final int REQUEST_SELECT_USER = 3;

    public BaikeOwenViewHolder(ItemBaikeOwenBinding binding, SelectItemUtils selectItemUtils) {
        this.binding = binding;
        this.selectItemUtils = selectItemUtils;
    }

    private void launchUserSelect(View v) {
        Intent intent = new Intent(binding.getRoot().getContext(), UserActivity.class);
        // Passes 1 under user_select_type to the user screen.
        intent.putExtra("user_select_type", 1);
        selectItemUtils.startPhotoPick(intent, REQUEST_SELECT_USER);
    }

    public ItemBaikeOwenBinding getBinding() {
        return binding;
    }

    // 获取 wikiOwen 数据对象
    public WikiOwen getWikiOwen() {
        return wikiOwen;
    }

    /**
     * The constructor does not call this, so the owner must call it for the selector to respond.
     */
    public void setupClickListeners() {
        binding.selectUserView.setOnClickListener(v -> launchUserSelect(v));
    }

    public void bindOwen(int position, PictureBaike.User user) {
        this.wikiOwen = new WikiOwen();
        // The title is the prefix plus the position, so position 2 yields the prefix followed by
        // 2. The entry is marked empty because no text is attached.
        this.wikiOwen.setTitle("代表图" + position);
        this.wikiOwen.setUser(user);
        this.wikiOwen.setEmpty(true);
        binding.setWikiOwen(wikiOwen);
    }

    public void bindOwenWithText(int position, PictureBaike.User user, String textData) {
        this.wikiOwen = new WikiOwen();
        this.wikiOwen.setTitle("代表图" + position);
        this.wikiOwen.setUser(user);
        this.wikiOwen.setContent(textData);
        // Unlike bindOwen, this variant carries text, so the entry is marked not empty.
        this.wikiOwen.setEmpty(false);
        binding.setWikiOwen(wikiOwen);
    }

    public void bindCategoryUser(UserCategories categories) {
        PictureBaike.User user = new PictureBaike.User();
        user.setUserId(categories.getId());
        user.setUserName(categories.getName());
        // Needs an earlier bindOwen or bindOwenWithText, or wikiOwen is null and this throws. The
        // name is also written straight to userNameText.
        this.wikiOwen.setUser(user);
        binding.userNameText.setText(user.getUserName());
    }
}
