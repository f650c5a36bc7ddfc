/*
 * Hosts the React Native "activities" component in a screen whose analytics page name is set once
 * at creation through the base class.
 */
package reactnative.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import javax.annotation.Nullable;

/**
 * 该类是活动页
 */
public class ActivitiesReactActivity extends ReactBaseActivity {

    private static final String TAG2 = ActivitiesReactActivity.class.getName();

    public static void start(Context context){
        Intent intent = new Intent(context,ActivitiesReactActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing false locks this name, so any later setPageName call is ignored.
        setPageName("活动页",false);
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        return ACTIVITIES_COMPONENT_NAME;
    }
}
