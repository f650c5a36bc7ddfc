/*
 * Shows two pages in a swipeable pager, an article list first and the special-column list second,
 * and keeps them in step with a two-way toggle placed in the title bar. onCreate builds
 * everything: it inflates the toggle into the title bar's custom slot, creates both fragments, and
 * wires a page listener and a toggle listener. The toggle counts from 1 and the pager from 0, so
 * each direction shifts the number by one.
 */
package cn.com.pelnotor.kanyu.presentation.specialcolumn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.articlelist.ArticleListFragment;
import cn.com.pelnotor.kanyu.widget.TextToggleWidget;

import java.util.ArrayList;
import java.util.List;

public class SpecialColumnActivity extends TitledActivityV2{

    ViewPager viewPager;

    TextToggleWidget titleSwitcher;
    List<Fragment> pages;
    FragmentStatePagerAdapter pagerAdapter;

    SpecialColumnFragment specialColumnFragment;

    /**
     * Launches this screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent it=new Intent(context,SpecialColumnActivity.class);
        context.startActivity(it);
    }

    @Override
    public int getTitleResId() {
        return R.string.share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_column);

        // Inflated against the custom container without attaching it, so the container's layout
        // params apply before addCustomTitleView adds the view.
        View titleCustomView = LayoutInflater
                .from(this)
                .inflate(R.layout.layout_titleswitcher, getCustomContainer(), false);
        addCustomTitleView(titleCustomView);

        titleSwitcher=(TextToggleWidget)titleCustomView.findViewById(R.id.title_switcher);
        titleSwitcher.setVisibility(View.VISIBLE);
        // Rank 1 matches the pager's starting page 0.
        titleSwitcher.setCurrentSelect(1);

        viewPager = (ViewPager) findViewById(R.id.asc_view_page);
        pages=new ArrayList<>();


        pages.add(ArticleListFragment.newInstance());
        pages.add( SpecialColumnFragment.newInstance());


        // The fragments are held in pages and handed out by index, so getItem returns the same
        // instance each time a position is asked for.
        pagerAdapter=new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Selecting page 1, the special columns, selects toggle rank 2.
                titleSwitcher.setCurrentSelect(position+1);
            }
        });
        titleSwitcher.setToggleClickListner(new TextToggleWidget.OnToggleClickListener() {
            @Override
            public void onToggleClick(int toggleRank) {
                // Rank 2 shows page 1 and rank 1 shows page 0.
                viewPager.setCurrentItem(toggleRank-1);
            }
        });
    }
}
