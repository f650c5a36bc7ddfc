// Stand-in for the banner's page adapter (com.github.wanglu1209.bannerlibrary.BannerPagerAdapter):
// one page per data item, each the view getView makes for it; a tap on a page is reported to the
// item click listener.
package com.github.wanglu1209.bannerlibrary;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BannerPagerAdapter extends PagerAdapter {

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    private List data = new ArrayList();
    private onItemClickListener itemClickListener;

    public abstract View getView(int position);

    public void setData(List data) {
        this.data = data;
        notifyDataSetChanged();
    }

    void setOnItemClickListener(onItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = getView(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
