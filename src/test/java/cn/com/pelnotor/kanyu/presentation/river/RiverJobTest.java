/*
 * Tests the river detail screen, loaded by id, and the river tree picker. The backend is seeded
 * with one watershed record, a type list that labels type 1, and a tree with one basin holding two
 * numbered rivers. The picker tests pass the type through the intent, and in one case an already
 * picked River tree as well. They tap rows by their shown text and read the chosen tree back from
 * the result intent's KEY_RIVER extra.
 */
package cn.com.pelnotor.kanyu.presentation.river;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.rivertree.RiverTreeActivity;
import zenvavik.bean.River;

/**
 * A river's detail, opened by its id; the river tree the encyclopedia editor opens to pick rivers.
 */
@RunWith(RobolectricTestRunner.class)
public class RiverJobTest {

    @Rule
    public final BackendRule backend = new BackendRule("{\"wiki/attributes/data/watersheds\":[{\"id\":21,"
            + "\"watershed\":\"长江\",\"basin\":\"长江流域\",\"description\":\"Asia's longest river\",\"type\":1}],"
            + "\"wiki/attributes/type/list/values/app\":[{\"name\":\"areaList\",\"keyValues\":[{\"type\":1,\"value\":\"中国流域\"}]}],"
            + "\"wiki/attributes/data/watersheds/tree\":[{\"name\":\"长江流域\",\"value\":21,\"type\":1,"
            + "\"children\":[{\"number\":\"1\",\"name\":\"长江\",\"value\":22},{\"number\":\"2\",\"name\":\"汉江\",\"value\":23}]}]}");

    @Test
    public void openARiversDetail() {
        RiverDetailActivity detail = Robolectric.buildActivity(RiverDetailActivity.class, new android.content.Intent()
                .putExtra(RiverDetailActivity.RIVER_ID_EXTRA, 21L)).setup().get();
        // The name comes from seeded record 21, so waiting for it means the detail has loaded.
        BackendRule.idleUntil(() -> "长江".equals(((TextView) detail.findViewById(R.id.detail_name)).getText().toString()));
        assertEquals("长江", ((TextView) detail.findViewById(R.id.detail_name)).getText().toString());
        assertNotNull(BackendRule.shownText(detail.getWindow().getDecorView(), "长江流域"));
        assertNotNull(BackendRule.shownText(detail.getWindow().getDecorView(), "Asia's longest river"));
    }

    @Test
    public void pickRiversInTheTreeKeepingThoseAlreadyPicked() {
        // The given value mirrors the tree's shape: an unnamed root, the basin 长江流域 below it, and
        // 长江 as its one picked river.
        River picked = new River();
        picked.setName("长江流域");
        picked.setChildren(new ArrayList<>(List.of(river("长江"))));
        River given = new River();
        given.setChildren(new ArrayList<>(List.of(picked)));
        RiverTreeActivity tree = Robolectric.buildActivity(RiverTreeActivity.class, new Intent()
                .putExtra(RiverTreeActivity.KEY_TYPE, 1).putExtra(RiverTreeActivity.KEY_VALUE, given)).setup().get();
        View root = tree.getWindow().getDecorView();
        // A tree row shows its number joined to its name, so the second child appears as "2汉江".
        BackendRule.idleUntil(() -> BackendRule.shownText(root, "2汉江") != null);
        // The label for type 1 from the type list is shown as the tree's root.
        assertNotNull(BackendRule.shownText(root, "中国流域"));
        BackendRule.tap(row(BackendRule.shownText(root, "2汉江")));
        // "确定" is the text of the confirming button.
        BackendRule.tap(BackendRule.shownText(root, "确定"));

        River result = (River) shadowOf(tree).getResultIntent().getSerializableExtra(RiverTreeActivity.KEY_RIVER);
        // Picks within one basin stay under a single child. The result keeps 长江 first and appends
        // 汉江 after it.
        assertEquals(1, result.getChildren().size());
        List<River> rivers = result.getChildren().get(0).getChildren();
        assertEquals("长江", rivers.get(0).getName());
        assertEquals("汉江", rivers.get(1).getName());
    }

    @Test
    public void theOpenTreesRootShowsItIsOpen() {
        RiverTreeActivity tree = Robolectric.buildActivity(RiverTreeActivity.class, new Intent()
                .putExtra(RiverTreeActivity.KEY_TYPE, 1)).setup().get();
        View root = tree.getWindow().getDecorView();
        BackendRule.idleUntil(() -> BackendRule.shownText(root, "2汉江") != null);
        // Finds the row that holds the root label and takes its arrow image.
        ImageView arrow = BackendRule.rowOf(BackendRule.shownText(root, "中国流域"), R.id.river_tree_image)
                .findViewById(R.id.river_tree_image);
        // An open root shows the tree_jian drawable, checked through the resource it was created
        // from.
        assertEquals(R.mipmap.tree_jian, shadowOf(arrow.getDrawable()).getCreatedFromResId());
    }

    /**
     * Builds a River that carries only a name.
     */
    private static River river(String name) {
        River river = new River();
        river.setName(name);
        return river;
    }

    /** The tree row (the tapped node view) that holds the given text. */
    private static View row(View view) {
        // The shown text view has no click listener of its own. Climbing through its parents stops
        // at the first one that has a listener, the node view the tree taps.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
