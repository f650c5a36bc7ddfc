/*
 * Screen that hosts UserBlackFragment under the title 黑名单列表 (blacklist); start launches it with no
 * extras.
 */
package cn.com.pelnotor.kanyu.presentation.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class UserBlackListActivity extends TitledActivityV2
{
	public static void start(Context activity)
	{
		Intent intent = new Intent(activity, UserBlackListActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		replaceFragment(new UserBlackFragment());
		setTitleText("黑名单列表");
	}
}
