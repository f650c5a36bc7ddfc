/*
 * Opens the species comparison screen for classify log 41 from a plain activity via startCompare
 * and builds it from the Intent it started. It then checks that the name label shows the first
 * candidate from classify/41/pictures and, after one tap on next, the second.
 */
package cn.com.pelnotor.kanyu.presentation.compare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;

/**
 * Species comparison, as the identify screen opens it for a recognition: the candidates' model
 * pictures page in one pager, and the next button moves on to the next candidate.
 */
@RunWith(RobolectricTestRunner.class)
public class CompareSpecieJobTest {

    /**
     * The candidates are ordered: the first entry shows on open, the second after one tap on next.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t1\"}],"
            + "\"classify/41/pictures\":[{\"nameCn\":\"毛桦\",\"modelImageList\":[{\"url\":\"\"}]},"
            + "{\"nameCn\":\"垂枝桦\",\"modelImageList\":[{\"url\":\"\"}]}]}");

    @Test
    public void theCandidatesArePagedOneAfterTheOther() {
        backend.signIn(7, "t1");
        Activity discern = Robolectric.buildActivity(Activity.class).setup().get();
        CompareSpecieActivity.startCompare(discern, 41, "", "detect", 0);
        CompareSpecieActivity compare = Robolectric.buildActivity(CompareSpecieActivity.class,
                shadowOf(discern).getNextStartedActivity()).setup().get();
        TextView name = compare.findViewById(R.id.plant_name);
        // The name is set only once the pictures request returns, so the test polls for it.
        BackendRule.idleUntil(() -> "毛桦".contentEquals(name.getText()));
        assertEquals("毛桦", name.getText().toString());

        BackendRule.tap(compare.findViewById(R.id.ll_next_plant));
        BackendRule.idleUntil(() -> "垂枝桦".contentEquals(name.getText()));
        assertEquals("垂枝桦", name.getText().toString());
    }
}
