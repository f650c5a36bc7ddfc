/*
 * Lists regions for a region picker. Each row shows a region's full name and a mark when it is
 * selected. Tapping a province row other than the first opens AddressActivity for that province.
 * Tapping the first row of a province list, or any other kind of region, sends the region code to
 * the user-info service. On success the code and name are stored in AccountCenter, and the hosting
 * activity finishes, returning both in its result intent.
 */
package cn.com.pelnotor.kanyu.presentation.address;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.utils.CallUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Region;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.post.BaseUserInfo;
import zenvavik.service.Services;

import dorrenex.http.retrofit.AutoLoginCall;

public class RegionListAdapter extends RecyclerView.Adapter<RegionListAdapter.RegionViewHolder> {

    /**
     * Used only to inflate rows; the click handlers take their context from each row's view.
     */
    private Context context;
    private List<Region> regions;

    public RegionListAdapter(Context context, List<Region> regions) {
        this.context = context;
        this.regions = regions;
    }

    @NonNull
    @Override
    public RegionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new RegionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RegionViewHolder holder, int position) {
        Region region = this.regions.get(position);
        holder.setName(region.getFullName());
        if (region.isSelected()) {
            holder.showSelectedMark();
        } else {
            holder.hideSelectedMark();
        }
        holder.bindClickAction(region);
        // Every row takes its name prefix from the list's first region, so when that region is a
        // province its full name is put before each region saved from this list.
        holder.updateProvinceName(regions.get(0));
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }


    /**
     * provinceName is kept per holder and rewritten on each bind, so a recycled holder never
     * carries the prefix of an earlier list.
     */
    static class RegionViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        View selectedView;
        String provinceName;

        public RegionViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.location_fullName);
            selectedView = itemView.findViewById(R.id.location_selected);
        }

        public void setName(String name) {
            nameView.setText(name);
        }

        public void showSelectedMark() {
            selectedView.setVisibility(View.VISIBLE);
        }

        public void hideSelectedMark() {
            selectedView.setVisibility(View.INVISIBLE);
        }

        public void updateProvinceName(Region region) {

            if (region.isProvince(region.getCode())) {

                this.provinceName = region.getFullName();
            } else {

                this.provinceName = "";
            }
        }

        public void bindClickAction(Region region) {
            String code = region.getCode();
            if (region.isProvince(code)) {
                this.itemView.setOnClickListener(view -> {
                    // the first row of a province list stands for the province itself
                    if (this.getLayoutPosition() == 0) {
                        this.provinceName = "";
                        saveRegion(region);
                    } else {
                        // Every other province row opens another picker for that province's
                        // subregions instead of saving it.
                        AddressActivity.start(view.getContext(), region.getCode(), region.getFullName());
                    }
                });
            } else {
                this.itemView.setOnClickListener(view -> {
                    saveRegion(region);

                });
            }
        }

        /**
         * The context has to be an Activity; its own launch intent, with both extras added, is
         * returned as the result.
         */
        private void finishWithRegion(Region region) {
            Activity activity = (Activity) itemView.getContext();
            Intent intent = activity.getIntent();
            intent.putExtra("cn.nongbangzhu.hua.regionCode", region.getCode());
            // No separator here, while saveRegion joins with a space: prefix "A" and region "B"
            // give "AB" in the result and "A B" in AccountCenter.
            intent.putExtra("cn.nongbangzhu.hua.addressFullName", this.provinceName + region.getFullName());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }

        private void saveRegion(Region region) {
            BaseUserInfo baseUserInfo = new BaseUserInfo();
            baseUserInfo.setRegionCode(region.getCode());

            AutoLoginCall<Response<Object>> call = Services.userService.updateUserInfo(baseUserInfo);
            // Cancelling the progress dialog cancels the request, so neither callback updates the
            // account or finishes the activity.
            Dialog dialog = DialogUtils.showCancelableProgressDialog(itemView.getContext(),
                    view -> CallUtils.cancelQuietly(call));

            call.enqueue(new ListenerCallback<Response<Object>>() {
                @Override
                public void onResponse(Response<Object> response) {
                    dialog.cancel();
                    // A missing stored user record is replaced by a new one, so the region is
                    // still saved locally.
                    UserDetailInfo current = AccountCenter.getInstance().getUserDetailInfo();
                    if (current == null) {
                        current = new UserDetailInfo();
                    }
                    // trim removes the leading space when the prefix is empty, so "" and "B" give
                    // "B".
                    current.setRegionFullName((provinceName + " " + region.getFullName()).trim());
                    current.setRegionCode(region.getCode());
                    // Saved before finishing, so the screen that resumes next reads the new region
                    // from AccountCenter.
                    AccountCenter.getInstance().saveUserDetailInfo(current);
                    finishWithRegion(region);
                }

                @Override
                public void onErrorResponse(InvocationError e) {
                    // On failure the picker stays open, so the user can tap again.
                    NetWorkErrorUtils.handleError(e);
                    dialog.cancel();
                }
            });
        }
    }
}
