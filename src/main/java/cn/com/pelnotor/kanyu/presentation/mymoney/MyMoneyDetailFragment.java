/*
 * Lists money detail rows in a pageable RecyclerView. onCreateView fills a three-entry string
 * list, the adapter takes its row count from that list, and loadData reports the same list as one
 * complete page.
 */
package cn.com.pelnotor.kanyu.presentation.mymoney;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import java.util.ArrayList;
import java.util.List;

public class MyMoneyDetailFragment extends BasePageableFragment<String> {

    private Adapter adapter17;
    private List<String> dataList;
    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<String> plantInfoList) {
        // Keeps the adapter in a field and ignores the list argument, so the row count comes from
        // dataList instead.
        return adapter17 = new Adapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Rebuilt on every view creation, and it must exist before getItemCount reads it, or
        // size() would throw NullPointerException.
        dataList = new ArrayList<String>();
        dataList.add("1");
        dataList.add("1");
        dataList.add("1");
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View view = inflater.inflate(R.layout.my_money_detail_item_layout, parent, false);
            return new MyMoneyDetailViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }
    @Override
    protected void loadData(int page) {

        // The page argument is not used: each call reports page 0 of 1 total with the same three
        // entries.
        handleLoadResultReset(0, 1, dataList);
    }
}
