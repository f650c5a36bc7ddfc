/*
 * Loads the user's own plant photos page by page from the user service, filtered by a status
 * string that subclasses override. loadData sends the filter, the page, a page size of 20 and the
 * last maxId. Each response updates maxId and hands the page numbers and list to the pageable
 * base. Deleting asks for confirmation, shows a shared loading dialog and removes the row on
 * success.
 */
package cn.com.pelnotor.kanyu.presentation.mypic;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.MyPlantPhoto;
import zenvavik.bean.Page;
import zenvavik.service.Services;

import retrofit.Call;

public class PicNotPassFragment extends BasePageableFragment<MyPlantPhoto> {
    /**
     * Status codes are compared with MyPlantPhoto.getStatus() and sent as filter values;
     * PicPassedFragment joins two of them with a comma.
     */
    protected final static String STATUS_CHECKING = "1";
    protected final static String STATUS_PASSED = "2";
    protected final static String STATUS_NOT_PASSED = "3";
    protected final static String STATUS_SOLD_OUT = "4";
    /**
     * Sent with every page request and replaced by the value in each response, so later requests
     * carry the last maxId the server returned; it starts at 0.
     */
    private long maxId;
    private int currentPage3;

    /**
     * Created on the first showLoading and reused after that; onDestroy cancels it and drops the
     * reference.
     */
    private Dialog loadingDialog;

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void showLoading() {
        // Lazy creation means repeated deletes share one dialog instead of stacking new ones.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.showWaitDialog(getActivity(), "", null);
        }
        loadingDialog.show();
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<MyPlantPhoto> myPlantPhotos) {
        // The adapter keeps a reference to the given list, so deletes remove items from that same
        // list.
        return new Adapter(myPlantPhotos);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog still showing when the fragment is destroyed and releases it.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    protected void loadData(int page) {

        // The filter comes from getStatusFilter, so each subclass requests only its own statuses.
        Call<Response<Page<MyPlantPhoto>>> illustrationCall = Services.userService.getMinePictures(getStatusFilter(),
                page, 20, maxId);
        illustrationCall.enqueue(new ListenerCallback<Response<Page<MyPlantPhoto>>>() {
            @Override
            public void onResponse(Response<Page<MyPlantPhoto>> response) {
                Page<MyPlantPhoto> page = response.getPayload();
                currentPage3 = page.getCurrentPage();
                maxId = page.getMaxId().longValue();
                // Passes the current page, the total page count and this page's items to the base
                // class.
                handleLoadResultReset(currentPage3, page.getTotalPages(), page.getList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // Errors go to the base class's onLoadError, and maxId keeps its previous value.
                onLoadError(error);
            }
        });
        // The tag includes the filter, for example "getMinePictureCall3" here or
        // "getMinePictureCall2,4" in PicPassedFragment, so each tab's call has its own name.
        trackCall("getMinePictureCall" + getStatusFilter(), illustrationCall);
    }

    /**
     * Defaults to the not-passed status "3"; subclasses override this to request other statuses.
     */
    protected String getStatusFilter() {
        return STATUS_NOT_PASSED;
    }

    protected int getTitleRes() {
        return R.string.verify_not_through;
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<MyPlantPhoto> photos;

        public Adapter(List<MyPlantPhoto> photos) {
            this.photos = photos;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            MyPlantPhoto plantPhoto = photos.get(position);
            PicViewHolder holder = (PicViewHolder) viewHolder;
            final MyPlantPhoto photo = plantPhoto;
            // The listener captures this row's photo id and its position at bind time.
            holder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDelete(photo.getId(), position);
                }
            });
            NbzGlide.with(getActivity())
                    .load(plantPhoto.getPictureInfo().getSmallUrl())
                    .into(holder.mPhoto);

            holder.mPlantName.setText(plantPhoto.getPlantName());
            holder.mShootAddress.setText(plantPhoto.getShootPosition());
            holder.mShootTime.setText(TimeFormatUtils.formatTime(plantPhoto.getShootTime()));
            holder.mUploadTime.setText(TimeFormatUtils.formatTime(plantPhoto.getCreationTime()));
            // For example, status "3" shows the not-passed reason with the remark, and "4" shows
            // the sold-out reason plus the fail icon. Statuses "1" and "2" hide the reason, the
            // divider line and the icon.
            if (STATUS_NOT_PASSED.equals(plantPhoto.getStatus())) {
                holder.mReason.setVisibility(View.VISIBLE);
                holder.mLineFailReason.setVisibility(View.VISIBLE);
                holder.mReason.setText(String.format(getString(R.string.baike_contribute_not_pass_reason),
                        plantPhoto.getRemark()));
            } else if (STATUS_SOLD_OUT.equals(plantPhoto.getStatus())) {
                holder.mReason.setVisibility(View.VISIBLE);
                holder.mLineFailReason.setVisibility(View.VISIBLE);
                holder.mReason.setText(String.format(getString(R.string.baike_contribute_soldout_reason),
                        plantPhoto.getRemark()));
            } else {
                // Both views are hidden explicitly because a recycled holder may still show them
                // from an earlier row.
                holder.mReason.setVisibility(View.GONE);
                holder.mLineFailReason.setVisibility(View.GONE);
            }
            holder.mIvFail.setVisibility(STATUS_SOLD_OUT.equals(plantPhoto.getStatus()) ? View.VISIBLE : View.GONE);
        }

        /**
         * The delete runs only after the user taps yes, since the no button has no listener.
         */
        private void confirmDelete(final long photoId, final int position) {
            DialogUtils.showYesNoDialog(getActivity(), "", getActivity().getString(R.string.baike_contribute_sure_to_delete),
                    null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            Call<Response<Object>> next = Services.userService.deleteMyPic(photoId);
                            next.enqueue(new ListenerCallback<Response<Object>>() {
                                @Override
                                public void onResponse(Response<Object> response) {
                                    dismissLoading();
                                    ToastUtils.showToastRes(R.string.delete_success);
                                    // Removes the item at the captured position and redraws the
                                    // whole list.
                                    photos.remove(position);
                                    Adapter.this.notifyDataSetChanged();
                                }

                                @Override
                                public void onErrorResponse(InvocationError error) {
                                    dismissLoading();
                                    // On failure the row stays and the error message is shown as a
                                    // toast.
                                    ToastUtils.showToast(error.getMessage());
                                }
                            });
                            trackCall("deleteMinePic", next);
                        }
                    });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View view = inflater.inflate(R.layout.pic_item_layout, viewGroup, false);
            return new PicViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
