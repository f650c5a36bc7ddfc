/*
 * Feeds a list of categories to an AdapterView as a grid or list of rows, each with a name and a
 * thumbnail. The adapter keeps its own reference to the list passed in, and getItem, getCount and
 * getView all read that reference. Rows are inflated once and then recycled through a
 * ButterKnife-bound ViewHolder stored in the view's tag. Thumbnails are loaded by URL with Glide.
 */
package cn.com.pelnotor.kanyu.presentation.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;

import com.bumptech.glide.Glide;

import java.util.List;

import zenvavik.bean.Categories;

public class CategoriesAdapter extends ArrayAdapter<Categories> {

    private List<Categories> categories;
    private LayoutInflater inflater;
    private Context context;

    public CategoriesAdapter(@NonNull Context context, @NonNull List<Categories> objects) {
        // Resource id 0 is passed because getView inflates its own layout, so ArrayAdapter's
        // default view creation is never used.
        super(context, 0, objects);
        this.categories = objects;
        this.context = context;
        this.inflater= (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
    }

    @Nullable
    @Override
    public Categories getItem(int position) {
        return categories.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the AdapterView asks for no views.
        return categories != null ? categories.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list order stays the
        // same.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Categories categories = this.categories.get(position);
        View view  = convertView;
        ViewHolder viewHolder = null;
        // convertView is null only for a row that has never been created. A recycled row already
        // carries its ViewHolder in the tag.
        if(view == null){
          view = inflater.inflate(R.layout.enterprise_categories_item,parent,false);
          viewHolder = new ViewHolder(view);
          view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)view.getTag();
        }
        // The name is set only for a non-null entry, and the image only when thumbnail info is
        // present.
        if(categories != null){
            viewHolder.categoriesItemTv.setText(categories.getName());
            if(categories.getThumbnailInfo()!=null){
                String url = categories.getThumbnailInfo().getUrl();
                Glide.with(context).load(url).into(viewHolder.categoriesItemIv);
            }
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.categories_item_iv)
        ImageView categoriesItemIv;
        @BindView(R.id.categories_item_tv)
        TextView categoriesItemTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
