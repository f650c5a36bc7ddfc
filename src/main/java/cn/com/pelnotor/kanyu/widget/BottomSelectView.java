/*
 * Drives a two-slot selection bar through a data binding: additions fill the first empty slot,
 * clicks or removals empty a slot, and every change ends in updateCount(), which rewrites the
 * header count and tells the listener. Cancellations from clicks or clearSelections() are reported
 * to the listener, while removeSelection() only updates the slots and count.
 */
package cn.com.pelnotor.kanyu.widget;

import android.text.TextUtils;
import android.view.View;

import cn.com.pelnotor.kanyu.databinding.BottomSelectBinding;

import java.util.Arrays;
import java.util.List;

public class BottomSelectView {
    private BottomSelectBinding binding;
    private String firstSelection;
    private String secondSelection;
    private BottomSelectListener listener;

    public BottomSelectView(BottomSelectBinding binding, BottomSelectListener listener){
        this.binding = binding;
        this.listener = listener;
        bindClicks();
    }

    private void bindClicks() {
        binding.item1Layout.setOnClickListener(this::onFirstClicked);
        binding.item2Layout.setOnClickListener(this::onSecondClicked);
    }

    private void onFirstClicked(View v){
        // Reports the slot's value even if it is already null, with shouldHideLayout true when the
        // other slot is empty too.
        listener.onItemCancelled(firstSelection, TextUtils.isEmpty(secondSelection));
        firstSelection = null;
        binding.setText2("");
        updateCount();
    }

    private void onSecondClicked(View v){
        listener.onItemCancelled(secondSelection, TextUtils.isEmpty(firstSelection));
        secondSelection = null;
        binding.setText3("");
        updateCount();
    }

    public void clearSelections(){
        if(!TextUtils.isEmpty(firstSelection)){
            // Both cancellations pass true because every slot ends up empty.
            listener.onItemCancelled(firstSelection, true);
        }
        if(!TextUtils.isEmpty(secondSelection)){
            listener.onItemCancelled(secondSelection, true);
        }
        firstSelection = null;
        binding.setText2("");
        secondSelection = null;
        binding.setText3("");
        updateCount();
    }

    public void removeSelection(String selection){
        // The argument must be non-null since equals is called on it; a value in neither slot
        // changes nothing but still refreshes the count.
        if(selection.equals(firstSelection)){
            firstSelection = null;
            binding.setText2("");
        } else if(selection.equals(secondSelection)){
            secondSelection = null;
            binding.setText3("");
        }
        updateCount();
    }

    public List<String> getSelections(){
        // Always two entries in slot order, either of which may be null.
        return Arrays.asList(firstSelection, secondSelection);
    }

    public String getFirstSelection() {
        return firstSelection;
    }

    public String getSecondSelection() {
        return secondSelection;
    }

    public boolean isNotFull(){
        return TextUtils.isEmpty(firstSelection) || TextUtils.isEmpty(secondSelection);
    }

    public boolean isFull() {
        return TextUtils.isEmpty(firstSelection) == false && TextUtils.isEmpty(secondSelection) == false;
    }

    public void addSelection(String selection){
        // When both slots are taken the value is dropped, yet updateCount() still runs.
        if(TextUtils.isEmpty(firstSelection)){
            firstSelection = selection;
            binding.setText2(selection);
        } else if(TextUtils.isEmpty(secondSelection)){
            secondSelection = selection;
            binding.setText3(selection);
        }
        updateCount();
    }

    private void updateCount(){
        int count = 0;
        if(!TextUtils.isEmpty(firstSelection)){
            count ++;
        }
        if(!TextUtils.isEmpty(secondSelection)){
            count ++;
        }
        // The count runs from 0 to 2; one filled slot yields a header reading 1/2.
        binding.setText1(String.format("已选物种（%d/2）：", count));
        listener.onCountChanged(count);
    }

    public interface BottomSelectListener{
        void onItemCancelled(String text, boolean shouldHideLayout);
        void onCountChanged(int count);
    }
}
