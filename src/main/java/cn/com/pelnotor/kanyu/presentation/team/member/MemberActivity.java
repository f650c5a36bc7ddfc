/*
 * Opens the team member screen. start() puts the team id into the launching intent, and onCreate
 * reads it back and hands it to a MemberFragment, which fills the page.
 */
package cn.com.pelnotor.kanyu.presentation.team.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class MemberActivity extends TitledActivityV2 {
    private final static String TEAM_ID_EXTRA = "team_id";

    public static void start(Context context, long teamId){
        Intent intent = new Intent(context, MemberActivity.class);
        intent.putExtra(TEAM_ID_EXTRA, teamId);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives -1, which is passed to the fragment as is.
        long teamId = getIntent().getLongExtra(TEAM_ID_EXTRA, -1L);
        replaceFragment(MemberFragment.newInstance(teamId));
        setTitleText("小队成员");
    }
}
