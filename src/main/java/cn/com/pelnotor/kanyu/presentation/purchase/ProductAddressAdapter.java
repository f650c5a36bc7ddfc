/*
 * Turns a list of ProductAddress items into item_purchase_addresses rows through
 * ProductAddressViewHolder. Each bind passes the address type, shows the row's bottom section only
 * in manage mode, hands the activity to the holder for its icon listener and reports a row tap to
 * the listener with that row's address. setManageMode changes the flag and rebinds every row.
 */
package cn.com.pelnotor.kanyu.presentation.purchase;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;

import java.util.List;

import zenvavik.bean.ProductAddress;

public class ProductAddressAdapter extends RecyclerView.Adapter<ProductAddressViewHolder> {

    /**
     * Kept by reference and returned unchanged by getAddresses, so edits made to that list show
     * after the next notify call.
     */
    private List<ProductAddress> addresses;
    private int addressType;
    private ProductAddressActivity.OnAddressSelectedListener listener;
    private boolean manageMode = false;
    private Activity activity;

    public ProductAddressAdapter(List<ProductAddress> addresses,
                                 int addressType,
                                 ProductAddressActivity.OnAddressSelectedListener listener,
                                 Activity activity) {
        this.addresses = addresses;
        this.addressType = addressType;
        this.listener = listener;
        this.activity = activity;
    }

    private void onItemClick(int index, View v) {
        // With a null listener, taps do nothing.
        if (listener != null) {
            listener.onAddressSelected(addresses.get(index));
        }
    }

    public List<ProductAddress> getAddresses() {
        return addresses;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductAddressViewHolder holder, int position) {
        holder.bind(addresses.get(position), addressType);
        holder.setBottomVisible(manageMode);
        holder.setAddressIconListener(this.activity);
        // The click captures the position at bind time, so after items move or are removed the
        // adapter must be notified before a tap reports the right address.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    @NonNull
    @Override
    public ProductAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_purchase_addresses, parent, false);
        return new ProductAddressViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The constructor's list must be non-null, since its size is read here.
        return addresses.size();
    }

    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        // Rebinds every row, because each one shows or hides its bottom section from this flag.
        notifyDataSetChanged();
    }
}
