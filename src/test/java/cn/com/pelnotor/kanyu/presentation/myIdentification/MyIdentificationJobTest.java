/*
 * Signs in as user 7, whose two identification requests (ids 5 and 6) are on the server, opens the
 * list and taps the first row. rows and row look only at children whose view holder is a
 * PlantIdentificationViewHolder, so other views in the RecyclerView do not count. The tap must
 * start IdentificationDetailActivity3 with that request's id.
 */
package cn.com.pelnotor.kanyu.presentation.myIdentification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.plantIdentification.PlantIdentificationViewHolder;
import cn.com.pelnotor.kanyu.presentation.question.IdentificationDetailActivity3;

/**
 * My identifications (MyIdentificationActivity): the signed-in user's identification requests come
 * from the server, and a tap opens the request's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MyIdentificationJobTest {

    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t7\"}],"
            + "\"questions/identification/user/7\":["
            + "{\"id\":5,\"userId\":7,\"description\":\"Purple flowers\",\"user\":{\"id\":7,\"nickname\":\"Asker\"}},"
            + "{\"id\":6,\"userId\":7,\"description\":\"A small fern\",\"user\":{\"id\":7,\"nickname\":\"Asker\"}}]}");

    @Test
    public void myIdentificationsAreListedAndOneOpensItsDetail() {
        backend.signIn(7, "t7");
        MyIdentificationActivity mine = Robolectric.buildActivity(MyIdentificationActivity.class).setup().get();
        // findViewById may give null before the list exists; rows then counts 0 and the wait goes
        // on.
        BackendRule.idleUntil(() -> rows(mine.findViewById(R.id.ptr_content)) == 2);
        RecyclerView list = mine.findViewById(R.id.ptr_content);
        assertEquals(2, rows(list));
        assertEquals("Asker", ((TextView) row(list, 0).findViewById(R.id.plant_identification_user_name)).getText().toString());

        row(list, 0).findViewById(R.id.ll_identification_root).performClick();

        Intent opened = shadowOf(mine).getNextStartedActivity();
        assertEquals(IdentificationDetailActivity3.class.getName(), opened.getComponent().getClassName());
        // The first row shown is request 6, the second in the server's list.
        assertEquals(6, opened.getLongExtra("questionId", -1));
    }

    private static int rows(RecyclerView list) {
        int rows = 0;
        // Counts only the children the RecyclerView has laid out, so rows off screen are not
        // counted; a null list gives 0.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            rows += list.getChildViewHolder(list.getChildAt(i)) instanceof PlantIdentificationViewHolder ? 1 : 0;
        }
        return rows;
    }

    private static View row(RecyclerView list, int index) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // index counts down on each matching row, so it reaches 0 at the wanted one. For index
            // 1, the first match sees 1 and the second sees 0.
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof PlantIdentificationViewHolder && index-- == 0) {
                return list.getChildAt(i);
            }
        }
        // Null when fewer rows match than asked for.
        return null;
    }
}
