/*
 * Wraps each subclass's content inside the shared activity_base layout. onCreate installs that
 * layout through the superclass, and the setContentView overrides then place views into its
 * R.id.content container, which replaceFragment also targets.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.R;

public class BaseActivity2 extends BaseActivity {
    private ViewGroup contentContainer;

    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, fragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        super.setContentView(R.layout.activity_base);
        // Every setContentView override below uses this field, so a subclass must call
        // super.onCreate before it sets its own content.
        this.contentContainer = (ViewGroup) findViewById(R.id.content);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        // Passing a View replaces whatever the container held, but the layout-resource overload
        // inflates without clearing and so adds to earlier content.
        if (this.contentContainer.getChildCount() > 0) {
            this.contentContainer.removeAllViews();
        }
        this.contentContainer.addView(view, layoutParams);
    }

    @Override
    public void setContentView(int layoutResID) {
        getLayoutInflater().inflate(layoutResID, this.contentContainer, true);
    }

    @Override
    public void setContentView(View view) {
        // Both MATCH_PARENT values make the view fill the container in width and height.
        setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }
}
