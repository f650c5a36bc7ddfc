/*
 * Pages the user's identification records from the server, 15 per request, through the pageable
 * base class. The base class calls loadData with a cursor and gets results back through
 * handleLoadResultReset. Each page is grouped by day: a type 1 header item goes before any record
 * whose creation time falls on a different day from lastRecordTime.
 */
package cn.com.pelnotor.kanyu.presentation.history;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.IdentifyRecord;
import zenvavik.bean.Page;
import zenvavik.service.Services;

public class HistoryFragment2 extends BasePageableFragment<IdentifyRecord> {
    /**
     * Creation time of the last header added, carried across pages so a day split over two pages
     * gets only one header. -1 forces a header before the very first record.
     */
    private long lastRecordTime = -1;




    private void loadRecords(final int page) {
        Services.userService.getMyClassify(page, 15).enqueue(new ListenerCallback<Response<Page<IdentifyRecord>>>() {
            @Override
            public void onResponse(Response<Page<IdentifyRecord>> response) {
                Page<IdentifyRecord> pageRecord =  response.getPayload();
                List<IdentifyRecord> records = pageRecord.getList();

                List<IdentifyRecord> result = new ArrayList<>();
                for (int i = 0; i < records.size(); i++) {
                    IdentifyRecord record = records.get(i);
                    // Example: with lastRecordTime on Monday, a page holding Monday, Monday and
                    // Tuesday records yields record, record, header, record.
                    if (lastRecordTime <= 0 || !TimeFormatUtils.isSameDay(lastRecordTime, record.getCreationTime())) {
                        IdentifyRecord headerFlowerInfo = new IdentifyRecord();
                        headerFlowerInfo.setType(1);
                        headerFlowerInfo.setCreationTime(record.getCreationTime());
                        result.add(headerFlowerInfo);
                        lastRecordTime = record.getCreationTime();
                    }
                    result.add(record);
                }


                // Hands the server's current and total page numbers, with the grouped list, back
                // to the base class.
                handleLoadResultReset(pageRecord.getCurrentPage(),pageRecord.getTotalPages(),result);
            }

            @Override
            public void onErrorResponse(InvocationError error) {

            }
        });
    }

    public static HistoryFragment2 newInstance() {
        return new HistoryFragment2();
    }


    @Override
    protected RecyclerView.Adapter createAdapter(Context context,List<IdentifyRecord> data) {
        return new HistoryAdapter2(data);
    }

    @Override
    protected void loadData(int cursor) {
        loadRecords(cursor);
    }

}
