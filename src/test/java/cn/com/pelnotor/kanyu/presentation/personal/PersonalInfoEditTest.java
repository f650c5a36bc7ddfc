/*
 * Checks nickname editing through the profile and ModifyActivity against BackendRule's fake
 * server, which knows only user 7 with token t1. Before each test the stored profile is set to
 * nickname Me and the profile screen is opened. Each test then opens the editor from the intent
 * the name row started. The success test checks both the users/update body and the profile text.
 * The failure test checks that nothing reached the server and the stored name is unchanged.
 */
package cn.com.pelnotor.kanyu.presentation.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import zenvavik.bean.UserDetailInfo;

/**
 * Editing the profile: the profile screen opens ModifyActivity for a field, which sends the change
 * (users/update) and keeps it only once the server has accepted it.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoEditTest {

    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t1\"}]}");

    /**
     * Kept as a controller so the success test can pause and resume the profile screen.
     */
    private ActivityController<PersonalInfoActivity> profile;

    @Before
    public void openProfile() {
        backend.signIn(7, "t1");
        UserDetailInfo me = new UserDetailInfo();
        me.setId(7L);
        me.setNickname("Me");
        // Saved before the screen is built, so the profile shows Me once it is set up.
        AccountCenter.getInstance().saveUserDetailInfo(me);
        profile = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
        assertEquals("Me", name());
    }

    @Test
    public void aNewNicknameIsSavedAndShownOnTheProfile() {
        ModifyActivity modify = openNameEditor();
        ((EditText) modify.findViewById(R.id.modify_nameEditText)).setText("Fern lover");
        BackendRule.tap(modify.findViewById(R.id.title_right_tv));
        // The editor finishes only after the server has answered, so the test waits for that
        // before asserting.
        BackendRule.idleUntil(modify::isFinishing);

        assertTrue(modify.isFinishing());
        assertEquals("Fern lover", backend.server.documents("users/update").get(0).get("nickname").getAsString());
        // The name is checked after a pause and resume, because the profile picks up the new name
        // when it is resumed.
        profile.pause().resume();
        assertEquals("Fern lover", name());
    }

    @Test
    public void anEmptyNicknameOrAnExpiredSessionKeepsTheOldName() {
        ModifyActivity modify = openNameEditor();
        ((EditText) modify.findViewById(R.id.modify_nameEditText)).setText("  ");
        BackendRule.tap(modify.findViewById(R.id.title_right_tv));
        // A blank name is refused with a toast, and no update is recorded by the server.
        assertEquals(modify.getString(R.string.stdname_cannot_be_empty), ShadowToast.getTextOfLatestToast());

        // a session the server has forgotten, whose refresh token it does not know either
        backend.signIn(7, "forgotten");
        ((EditText) modify.findViewById(R.id.modify_nameEditText)).setText("Fern lover");
        BackendRule.tap(modify.findViewById(R.id.title_right_tv));
        BackendRule.idleUntil(() -> "Token expired, please sign in again".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Token expired, please sign in again", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
        // The refused update leaves no document in users/update, and the cached profile still
        // holds Me.
        assertTrue(backend.server.documents("users/update").isEmpty());
        assertEquals("Me", AccountCenter.getInstance().getUserDetailInfo().getNickname());
    }

    private ModifyActivity openNameEditor() {
        BackendRule.tap(profile.get().findViewById(R.id.personal_info_nameContainer));
        // Takes the intent the profile started for the name row and builds ModifyActivity from it.
        Intent next = shadowOf(profile.get()).getNextStartedActivity();
        return Robolectric.buildActivity(ModifyActivity.class, next).setup().get();
    }

    private String name() {
        return ((TextView) profile.get().findViewById(R.id.personal_info_nameTextView)).getText().toString();
    }
}
