/*
 * Holds a collection item's diary and wires its cancel button. A tap asks RemoteModule to delete
 * the collection by the diary's id. Only if the request reports success does it post a
 * MyColletionDiaryEmptyBean carrying that diary on the default EventBus. setDiary must run before
 * the button can be tapped, because the click reads diary.getId().
 */
package cn.com.pelnotor.kanyu.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.MyColletionDiaryEmptyBean;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;

import de.greenrobot.event.EventBus;

import zenvavik.bean.Diary;

import ptr.ptrview.HFRecyclerView;

//空的视图和取消收藏按钮
public class DiaryEmptyViewHolder extends HFRecyclerView.HFViewHolder {
    private Diary diary;
    public Context context;
    private ImageView cancelButton;

    public DiaryEmptyViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();

        initCancelButton();
    }

    private void initCancelButton() {
        cancelButton = itemView.findViewById(R.id.cancle_collection);
        cancelButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RemoteModule.deleteCollectionById(diary.getId(), new RemoteModule.OnRequestResultListener() {
                            @Override
                            public void onResult(boolean success) {
                                if (success) {
                                    // The diary field is read again when the result arrives, so a
                                    // setDiary call in between posts the newer diary; nothing is
                                    // posted on failure.
                                    EventBus.getDefault().post(new MyColletionDiaryEmptyBean(diary));

                                }
                            }
                        });
                    }
                }
        );

    }

    public void setDiary(Diary diary) {
        this.diary = diary;
    }

}
