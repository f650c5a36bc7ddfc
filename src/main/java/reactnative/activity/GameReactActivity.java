/*
 * Hosts the React Native game component, reached through a start helper that does nothing when
 * given a null context.
 */
package reactnative.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import javax.annotation.Nullable;

/**
 * 该类是ReactJS游戏的容器Activity
 */
public class GameReactActivity extends ReactBaseActivity {

    public static void start(Context context) {
        if (null != context) {
            Intent intent = new Intent(context, GameReactActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing false locks the page name against later changes.
        setPageName("游戏页",false);
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        // Selects which registered JS component is rendered.
        return GAME_COMPONENT_NAME;
    }

}
