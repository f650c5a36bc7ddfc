/*
 * Binds search result items into rows: a type tag, the content text with its matched ranges
 * highlighted, a "more" link, and dividers that depend on where the item sits in its group.
 * Highlight ranges come from the item's SparseIntArray index. Its keys and values are start and
 * inclusive end offsets into the raw content, shifted by the prefix length. Row taps and "more"
 * taps go to the OnResultClickListener set through setOnResultClickListener, together with the
 * item and its adapter position.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.search;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.R;

import java.util.List;

import zenvavik.bean.SearchResultBean;

import ptr.ptrview.recyclerview.CommonAdapter;
import ptr.ptrview.recyclerview.ViewHolder;

/**
 * 搜索界面_搜索结果界面_适配器
 */

public class SearchResultAdapter extends CommonAdapter<SearchResultBean> {

    /**
     * May be unset; both click handlers check for null first.
     */
    private OnResultClickListener resultClickListener;

    public SearchResultAdapter(Context context, int layoutId, List<SearchResultBean> datas) {
        super( context, layoutId, datas );
    }



    /**
     * {@link ptr.ptrview.recyclerview.CommonAdapter#convert(ViewHolder, int, Object, List)}
     */
    @Override
    protected void convert(final ViewHolder holder, final int position, final SearchResultBean item, List<Object> payloads) {
        String preStr = "";
        String type = "";
        // Codes 0 to 4 pick the type label; any other code leaves type empty, so the "more" text
        // then has no type word.
        switch (item.getType()) {
            case 0:
                type = "鱼迹";
                break;
            case 1:
                type = "文章";
                break;
            case 2:
                type = "鉴定";
                break;
            case 3:
                type = "问答";
                break;
            case 4:
                type = "用户";
                break;
            default:
                break;
        }
        // User results (type 4) show the avatar and get no bracket prefix; every other type,
        // unknown ones included, gets the bracketed type label.
        if (item.getType() == 4) {
            holder.setVisible( R.id.civ_search_item_userimg, true );
        } else {
            preStr = "【" + type + "】";
            holder.setVisible( R.id.civ_search_item_userimg, false );
        }
        TextView searchContent = (TextView) holder.getViewById( R.id.tv_search_content );
        String content = preStr + item.getContent();
        SpannableString showTxt = new SpannableString( content );
        // Bolds the prefix; with an empty prefix this span covers nothing.
        showTxt.setSpan( new StyleSpan( Typeface.BOLD ), 0, preStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        if (item.getIndex() == null || item.getIndex().size() == 0) {
            searchContent.setText( content );
        } else {
            SparseIntArray indexList = item.getIndex();
            for (int j = 0; j < indexList.size(); j++) {
                // Example: the prefix 【文章】 has length 4, so an index entry 2→3 becomes start 6 and
                // end 7, and the spans cover characters 6 and 7 through end + 1.
                int start = indexList.keyAt( j ) + preStr.length();  //高亮初始索引
                int end = indexList.valueAt( j ) + preStr.length();  //高亮结束索引（包含）
                // A range reaching past the last character is not styled; valid ranges already set
                // on showTxt still show.
                if (start > content.length() - 1 || end > content.length() - 1) {
                    searchContent.setText( showTxt );
                } else {
                    //设置标志的范围和标志的类型,设置加粗和颜色
                    showTxt.setSpan( new StyleSpan( Typeface.BOLD ), start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
                    showTxt.setSpan( new ForegroundColorSpan( holder.getContext().getResources()
                            .getColor( R.color.main_text_selected_color ) ), start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
                    searchContent.setText( showTxt );
                }
            }
        }
        // The final setText uses the spanned text, so the bold prefix applies even when the item
        // has no index entries.
        searchContent.setText( showTxt );
        //更多
        holder.setText( R.id.tv_search_more, context.getResources().getString( R.string.more ) + type + context.getResources().getString( R.string.more_arrow ) );
        // The "more" link shows only on the first item of a group that has more than one result.
        holder.setVisible( R.id.tv_search_more, item.getCurrentIndex() == 0 && item.getTotalNum() > 1 );
        //列表item间分割线
        View paddingLine = holder.getViewById( R.id.view_search_paddingLine );
        View noPaddingLine = holder.getViewById( R.id.view_search_noPaddingLine );
        // Single-item groups, and the item at index 1 of larger groups, get the
        // view_search_noPaddingLine divider; every other item gets view_search_paddingLine.
        if (item.getTotalNum() == 1 || (item.getTotalNum() > 1 && item.getCurrentIndex() == 1)) {
            paddingLine.setVisibility( View.GONE );
            noPaddingLine.setVisibility( View.VISIBLE );
        } else {
            paddingLine.setVisibility( View.VISIBLE );
            noPaddingLine.setVisibility( View.GONE );
        }
        // The last row shows neither divider, and INVISIBLE keeps the space of
        // view_search_noPaddingLine reserved.
        if (position == data.size() - 1) {
            paddingLine.setVisibility( View.GONE );
            noPaddingLine.setVisibility( View.INVISIBLE );
        }
        holder.setItemClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultClickListener != null) {
                    // position is captured at bind time and passed unchanged to the listener.
                    resultClickListener.onResultClick( item, position );
                }
            }
        } );
        holder.setChildClickListener( R.id.tv_search_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultClickListener != null) {
                    resultClickListener.onMoreClick( item, position );
                }
            }
        } );
    }

    public void setOnResultClickListener(OnResultClickListener resultClickListener) {
        this.resultClickListener = resultClickListener;
    }
}
