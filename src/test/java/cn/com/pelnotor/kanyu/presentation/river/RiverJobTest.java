package cn.com.pelnotor.kanyu.presentation.river;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;

/**
 * A river's detail, opened by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class RiverJobTest {

    @Rule
    public final BackendRule backend = new BackendRule("{\"wiki/attributes/data/watersheds\":[{\"id\":21,"
            + "\"watershed\":\"长江\",\"basin\":\"长江流域\",\"description\":\"Asia's longest river\",\"type\":1}]}");

    @Test
    public void openARiversDetail() {
        RiverDetailActivity detail = Robolectric.buildActivity(RiverDetailActivity.class, new android.content.Intent()
                .putExtra(RiverDetailActivity.RIVER_ID_EXTRA, 21L)).setup().get();
        BackendRule.idleUntil(() -> "长江".equals(((TextView) detail.findViewById(R.id.detail_name)).getText().toString()));
        assertEquals("长江", ((TextView) detail.findViewById(R.id.detail_name)).getText().toString());
        assertNotNull(BackendRule.shownText(detail.getWindow().getDecorView(), "长江流域"));
        assertNotNull(BackendRule.shownText(detail.getWindow().getDecorView(), "Asia's longest river"));
    }
}
