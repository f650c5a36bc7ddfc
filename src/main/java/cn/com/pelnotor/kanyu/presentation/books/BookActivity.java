/*
 * Shows the book series screen: a BookFragment in book_content with a search field and button
 * above it. The button click and the keyboard's search action both call search, which passes the
 * input text to the fragment. init creates and mounts the fragment first and only then registers
 * the listeners, so the fragment reference is set before any search can run.
 */
package cn.com.pelnotor.kanyu.presentation.books;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityBookBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class BookActivity extends TitledActivityV2 {
    private ActivityBookBinding binding;
    private BookFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The title is set after setContentView has installed the inflated layout.
        setTitleText("系列丛书");
        init();
    }

    private void onSearchClick(View view) {
        search();
    }

    /**
     * Returning true for IME_ACTION_SEARCH marks the action as handled. Any other action returns
     * false and keeps the editor's default handling.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            search();
            return true;
        }
        return false;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BookActivity.class));
    }

    private void search() {
        // The text is passed raw, with no trim. An empty box sends an empty string, not null.
        String keyword = binding.searchInput.getText().toString();
        fragment.setKeyword(keyword);
    }

    private void init() {
        fragment = BookFragment.newInstance();
        replaceFragment(fragment);
        binding.searchButton.setOnClickListener(this::onSearchClick);
        binding.searchInput.setOnEditorActionListener(this::onEditorAction);
    }

    // Puts the fragment into the content container and commits the transaction
    @Override
    public void replaceFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.book_content, fragment);
        transaction.commit();
    }
}
