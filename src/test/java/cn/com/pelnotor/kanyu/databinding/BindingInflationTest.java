/*
 * Each test builds its view from the Robolectric application context, sets values through the
 * app's own call, and reads them back from the inflated TextViews. A binding that inflates the
 * wrong layout or leaves a view unset fails the text comparison.
 */
package cn.com.pelnotor.kanyu.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.team.TeamTabView;
import zenvavik.bean.Team;

/**
 * The app's own binding classes over the linked layouts: a view binding (TabTeamItemBinding, inside
 * the team screen's TeamTabView) and a data binding (ItemTeamListBindingImpl, the team list row)
 * whose variable reaches its views.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflationTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void viewBindingInflatesItsLayoutIntoTheTab() {
        TeamTabView tab = new TeamTabView(context);

        tab.bindTab(12, "日记", 0);

        assertEquals("12", ((TextView) tab.findViewById(R.id.tab_count)).getText().toString());
        assertEquals("日记", ((TextView) tab.findViewById(R.id.tab_tv)).getText().toString());
    }

    @Test
    public void dataBindingShowsItsVariableOnScreen() {
        // Inflated against a throwaway FrameLayout parent with attach set to false, so layout
        // params resolve but the row is not added to it.
        ItemTeamListBinding binding = ItemTeamListBinding.inflate(
                LayoutInflater.from(context), new FrameLayout(context), false);
        Team team = new Team();
        team.setName("兰花小组");

        binding.setTeam(team);
        // Data binding applies a variable's change on the next frame; without this call, name
        // would still hold the layout's own text when read.
        binding.executePendingBindings();

        assertEquals(ItemTeamListBindingImpl.class, binding.getClass());
        assertEquals("兰花小组", binding.name.getText().toString());
    }
}
