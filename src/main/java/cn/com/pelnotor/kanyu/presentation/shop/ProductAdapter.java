/*
 * Shows a list of products as grid cells, each with picture, title, price and sales volume. The
 * adapter keeps a reference to the list it was given, so whoever changes that list must call a
 * notify method afterwards. onCreateViewHolder inflates shop_item and ProductVH binds its views
 * through ButterKnife. onBindViewHolder then hands the product at that position to ProductVH.bind,
 * which fills the views.
 */
package cn.com.pelnotor.kanyu.presentation.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.NbzGlide;

import java.util.List;
import java.util.Locale;

import zenvavik.bean.Product;

class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductVH> {
    /**
     * Shared with the caller; getItemCount and onBindViewHolder read it live, so its size must
     * match what was last notified.
     */
    private List<Product> products;

    ProductAdapter(List<Product> products) {
        this.products = products;
    }

    @Override
    public void onBindViewHolder(ProductVH holder, int position) {
        holder.bind(products.get(position));
    }

    @Override
    public ProductVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the cell itself; the
        // parent is still passed so its layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_item, parent, false);
        return new ProductVH(view);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class ProductVH extends RecyclerView.ViewHolder {
        @BindView(R.id.productImageView)
        ImageView imageView;
        @BindView(R.id.productTitleTextView)
        TextView titleTextView;
        @BindView(R.id.productPriceTextView)
        TextView priceTextView;
        @BindView(R.id.productVolumeTextView)
        TextView volumeTextView;

        ProductVH(View itemView) {
            super(itemView);
            // Must run before bind, because it fills the four view fields that bind writes to.
            ButterKnife.bind(this, itemView);
        }

        void bind(Product product) {
            // Loads the product's picture URL into imageView through NbzGlide, using the cell's
            // own context.
            NbzGlide.with(itemView.getContext()).load(product.getPictUrl()).into(imageView);
            titleTextView.setText(product.getTitle());
            // Price and volume go through format strings from resources with the China locale, so
            // number formatting does not change with the device language.
            priceTextView.setText(String.format(Locale.CHINA
                    , MainApplication.getInstance().getString(R.string.pay_string_format), product.getPrice()));
            volumeTextView.setText(String.format(Locale.CHINA
                    , MainApplication.getInstance().getString(R.string.money_string_format), product.getVolume()));
        }
    }
}
