/*
 * Shows search results for one keyword by hosting a RecommendMainFragment in tab mode, with the
 * title bar and the bottom input area hidden. The keyword travels in the "name" extra set by
 * startWithKeyword. It is handed to the fragment along with a search type derived from
 * SearchUtil.searchMode. Of the hooks inherited from BottomInputActivity, only onInputSent does
 * any work: it submits an answer when a question is set.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendMainFragment;
import cn.com.pelnotor.kanyu.utils.SearchUtil;

import zenvavik.bean.Question;

/**
 * 首页搜索页面
 */

public class RecommendSearchTabActivity extends BottomInputActivity {


    /**
     * context must be an Activity, since the cast below is needed for startActivityForResult;
     * request code 0 lets the caller's onActivityResult react to the result code.
     */
    public static void startWithKeyword(final Context context,String keyword) {
        Intent intent = new Intent( context, RecommendSearchTabActivity.class );
        intent.putExtra( "name",keyword );
        ((Activity) context).startActivityForResult( intent,0 );
    }

    @Override
    protected void initContent() {

    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }

    @Override
    public void hideLoading(int callerId) {

    }

    @Override
    protected boolean shouldShowDetails() {
        return false;
    }

    @Override
    protected void onInputSent() {
        // Without a question there is nothing to answer, so sending is ignored.
        if (question == null) {
            return;
        }
        BottomInputActivity.submitAnswer(question,getInputText(),getPictures(),getLinks());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_recommend_search_tab );
        setPageName("首页搜索",false);
        setTitleBarVisible( false );
        setInputLayoutShown(false);
        initRecommendFragment();
    }



    /**
     * 初始化recommend主页面的Fragment
     */
    private void initRecommendFragment() {
        Intent intent = getIntent();
        String searchContent = "";
        if (intent != null){
            searchContent = intent.getStringExtra( "name" );
            RecommendMainFragment fragment = new RecommendMainFragment();
            fragment.setPageType( PageType.RECOMMEND_TAB_ACTIVITY );
            fragment.setSearchKeyword( searchContent );
            Bundle bundle = new Bundle();
            int searchType = SearchUtil.searchMode;
            // searchMode 0 passes through unchanged, and any other value is shifted down by one;
            // for example 3 becomes 2 and 1 becomes 0.
            bundle.putInt( "searchType",searchType==0?searchType:searchType-1 );
            bundle.putBoolean( "searchView",true );
            fragment.setArguments( bundle );
            getSupportFragmentManager().beginTransaction().add( R.id.fl_recommend_search_container,fragment ).commit();
        }else{
            // With no intent there is no keyword, so the page closes.
            finish();
        }

    }
}
