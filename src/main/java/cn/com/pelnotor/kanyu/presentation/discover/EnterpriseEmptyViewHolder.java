/*
 * Holds a placeholder row. Its cancel icon asks RemoteModule to delete the collection whose id the
 * bound bean carries, and on success it posts a MyColletionOrgsEmptyBean on the default EventBus
 * so list screens can drop the row. The bean is supplied later through setEnterprise.
 */
package cn.com.pelnotor.kanyu.presentation.discover;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.MyColletionOrgsEmptyBean;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;

import de.greenrobot.event.EventBus;

import zenvavik.bean.Enterprise;

import ptr.ptrview.HFRecyclerView;

public class EnterpriseEmptyViewHolder extends HFRecyclerView.HFViewHolder {

	public Context context;
	private ImageView cancelCollectionView;
	private Enterprise enterprise;

	public EnterpriseEmptyViewHolder(View view) {
		super(view);
		context = view.getContext();
		setupCancelListener();
	}

	private void setupCancelListener() {

		cancelCollectionView = itemView.findViewById(R.id.cancle_collection);
		// The listener is attached once in the constructor but reads the enterprise field at click
		// time. It therefore uses whichever bean setEnterprise bound most recently to this
		// recycled holder.
		cancelCollectionView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				RemoteModule.deleteCollectionById(enterprise.getId(), new RemoteModule.OnRequestResultListener() {
					@Override
					public void onResult(boolean success) {
						// The event is posted only when the deletion succeeded, so a failed
						// request leaves the row on screen.
						if(success){
							EventBus.getDefault().post(new MyColletionOrgsEmptyBean(enterprise));
						}
					}
				});
			}
		});

	}

	public void setEnterprise(Enterprise enterprise) {
		this.enterprise = enterprise;
	}
}
