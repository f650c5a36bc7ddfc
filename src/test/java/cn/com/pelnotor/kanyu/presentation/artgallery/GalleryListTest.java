/*
 * Opens GalleryListActivity directly with the rule's two paintings. Through RecommendUi it checks
 * that the state 1 painting is listed and opens GalleryDetailActivity, while the state 0 painting
 * is never shown.
 */
package cn.com.pelnotor.kanyu.presentation.artgallery;

import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendUi;

/**
 * The art gallery (part of the recommend feed) lists the published paintings and opens
 * one. Nothing the app reaches from its start opens it (its entry, DiscoverMainFragment, is in no
 * screen), so the test opens it the way its launcher does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class GalleryListTest {

    /**
     * Painting 1 has state 1 and picture sizes. Painting 2 has state 0 and no pictures, and is the
     * one expected to be left out.
     */
    @Rule
    public final BackendRule backend = new BackendRule("""
            {"paintings": [{"id": 1, "type": 0, "state": 1, "user": {"id": 3, "nickname": "Painter Ann"}, "vote": {},
                            "pictureInfo": {"width": 300, "height": 200}, "originalPictureInfo": {"width": 300, "height": 200}},
                           {"id": 2, "type": 0, "state": 0, "user": {"id": 4, "nickname": "Draft Bo"}, "vote": {}}]}
            """);

    @Test
    public void theGalleryListsPublishedPaintingsAndOpensOne() {
        GalleryListActivity gallery = Robolectric.buildActivity(GalleryListActivity.class).setup().get();
        RecommendUi.tapRow(gallery, "Painter Ann");
        // This runs after the tap, by which point the list has loaded, so a null result means the
        // state 0 painting was filtered rather than not yet fetched.
        assertNull("only published paintings", RecommendUi.find(gallery, "Draft Bo"));
        RecommendUi.opened(gallery, GalleryDetailActivity.class);
    }
}
