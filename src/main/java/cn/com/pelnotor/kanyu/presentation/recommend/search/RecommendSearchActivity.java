/*
 * Hosts the search screen: an input box above one container that swaps between a
 * history-and-hot-keywords fragment and a live results fragment. Each user edit runs
 * refreshSearchResults, which picks the fragment through switchFragment and sends the trimmed text
 * to the results list. Picking a keyword label or pressing the keyboard's search action opens a
 * separate page. That page is one user's diary search when a positive user id came in the intent,
 * and the tab search page otherwise. The suppressSearch flag links the label callback to the text
 * watcher, so a programmatic setText does not also run a live search.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.utils.SearchRecordUtils;
import cn.com.pelnotor.kanyu.utils.SoftKeyboardUtils;
import cn.com.pelnotor.kanyu.utils.SystemBarUtils;

public class RecommendSearchActivity extends BaseActivity{

    /**
     * Intent key read in onCreate; startForUser writes it, while plain start leaves it out, so the
     * id defaults to 0.
     */
    private static final String EXTRA_SEARCH_USER_ID = "search_user_id";

    private EditText searchInput;
    private LinearLayout searchBarLayout;
    private ImageView clearButton;
    private SearchRecordAndHotFragment recordFragment;
    private SearchResultFragment resultFragment;
    /**
     * Set just before a programmatic setText so the next onTextChanged skips the live search; the
     * watcher clears it again right after.
     */
    private boolean suppressSearch;
    /**
     * 0 means global search; any positive value scopes both the keyword page and the results
     * fragment to that user.
     */
    private long searchUserId;
    /**
     * Fragment currently shown in the shared container; switchFragment compares against it to skip
     * redundant transactions.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtils.initSystemBar( this, false );
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_recommend_search );
        setPageName("搜索页面",false);
        searchUserId = getIntent().getLongExtra( EXTRA_SEARCH_USER_ID, 0 );
        // initViews must run before bindListeners, which attaches to the views and to the record
        // fragment that initViews creates.
        initViews();
        bindListeners();
    }

    private void exit(){
        finish();
    }

    private void bindListeners(){
        //搜索按钮点击监听
        recordFragment.setOnSearchClickListener( new SearchRecordAndHotFragment.OnSearchClickListener() {
            @Override
            public void onSearch(String keyword) {
                // setText below fires onTextChanged synchronously; this flag makes that one
                // callback skip refreshSearchResults, so the label only fills the box and launches
                // the keyword page.
                suppressSearch = true;
                SoftKeyboardUtils.hideSoftKeyboard( searchInput );
                // Records the chosen keyword through SearchRecordUtils, the same store that
                // refreshRecordLabels reads from.
                SearchRecordUtils.addSearchRecord( keyword );
                searchInput.setText( keyword );
                searchInput.setSelection( keyword.length() );
                if (searchUserId > 0) {
                    SearchUserDiaryActivity.start( RecommendSearchActivity.this, keyword, searchUserId );
                } else {
                    RecommendSearchTabActivity.startWithKeyword( RecommendSearchActivity.this, keyword );
                }
            }
        } );
        //清除按钮点击监听
        clearButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the box goes through onTextChanged, which switches back to the record
                // fragment and hides this button.
                searchInput.setText( "" );
            }
        } );
        //搜索内容改变监听
        searchInput.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every user edit refreshes the results; only the single change flagged by
                // suppressSearch is skipped.
                if (!suppressSearch){
                    refreshSearchResults();
                }
                suppressSearch = false ;
                // The clear button shows only while the box holds any text, spaces included.
                clearButton.setVisibility( s.length() == 0 ? View.GONE : View.VISIBLE );
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        } );
        //监听键盘
        searchInput.setOnEditorActionListener( new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Checks the untrimmed text, so only a truly empty box is ignored; returning true
                // consumes every editor action, search or not.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty( searchInput.getText().toString()) ){
                    if (searchUserId > 0) {
                        SearchUserDiaryActivity.start( RecommendSearchActivity.this, searchInput.getText().toString(), searchUserId );
                    } else {
                        RecommendSearchTabActivity.startWithKeyword( RecommendSearchActivity.this, searchInput.getText().toString() );
                    }
                }
                return true;
            }
        } );

    }

    private void initViews(){
        searchInput = (EditText) findViewById( R.id.tv_recommend_search );
        searchBarLayout = (LinearLayout) findViewById( R.id.ll_recommend_search );
        clearButton = (ImageView) findViewById( R.id.iv_search_clear );

        resultFragment = SearchResultFragment.newInstance( searchUserId );
        // Both fragments are added to the same container here; the record fragment is added second
        // and becomes currentFragment.
        getSupportFragmentManager().beginTransaction().add( R.id.fl_search_container,resultFragment ).commit();

        recordFragment = new SearchRecordAndHotFragment();
        currentFragment = recordFragment;
        getSupportFragmentManager().beginTransaction().add( R.id.fl_search_container,recordFragment ).commit();
        // A positive user id swaps the hint to the per-user wording.
        if (searchUserId > 0) {
            searchInput.setHint( "搜索Ta的鱼迹" );
        }
    }
    private void refreshSearchResults(){
        // Trimmed, so whitespace-only input counts as empty and brings back the record fragment.
        String content = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty( content )) {
            searchBarLayout.setBackgroundResource( R.drawable.bg_recommend_search );
            //如果搜索内容为空，则切换到记录热搜界面，刷新搜索记录标签
            switchFragment( resultFragment, recordFragment );
        } else {
            // switchFragment does nothing once results are already showing, but search still runs
            // on every non-empty edit.
            switchFragment( recordFragment, resultFragment );
            resultFragment.search( content );
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent( context, RecommendSearchActivity.class );
        context.startActivity( intent );
    }

    public static void startForUser(Context context, long searchUserId) {
        Intent intent = new Intent( context, RecommendSearchActivity.class );
        intent.putExtra( EXTRA_SEARCH_USER_ID, searchUserId );
        context.startActivity( intent );
    }

    public void cancel(View view) {
        exit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // Result code 1 from a page started for a result, such as the tab search page, closes this
        // screen as well.
        if (resultCode == 1) {
           finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard is raised on every resume, including when returning from a keyword page.
        SoftKeyboardUtils.showSoftKeyboard( searchInput );
    }

    /**
     * 切换fragment
     * @param from 要隐藏的fragment
     * @param to 要显示的fragment
     */
    public void switchFragment(Fragment from, Fragment to){
        // Repeated calls with the same target return before any transaction, so the refresh or
        // reset below runs once per real switch.
        if (currentFragment==to){//已经是当前页面则不切换
            return;
        }
        // Updated before the transaction is built. After the commit, the newly shown fragment is
        // refreshed: record labels reload history, and the results are cleared.
        currentFragment = to;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // to is added only if it is not yet in the manager; otherwise it is just shown, keeping
        // its state.
        if (!to.isAdded()){
            ft.hide( from )
              .add( R.id.fl_search_container,to )
              .commit();
        }else {
            ft.hide( from )
              .show( to )
              .commit();
        }
        //切换后，重置当前页面
        if (currentFragment instanceof SearchRecordAndHotFragment){
            ((SearchRecordAndHotFragment) currentFragment).refreshRecordLabels();
        }else if (currentFragment instanceof SearchResultFragment){
            ((SearchResultFragment) currentFragment).resetResults();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the page directly through exit, the same path as cancel(View).
        exit();
    }
}
