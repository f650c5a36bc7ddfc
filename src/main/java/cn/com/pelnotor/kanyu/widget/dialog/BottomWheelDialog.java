/*
 * Builds a bottom-anchored dialog holding a WheelView and reports the wheel's pick through a
 * callback when OK is pressed. Three constructors inflate the same layout. The first shows a
 * remaining fish-coin balance and refuses picks above it. The second hides the coin area and
 * returns a plain string, and the third hides it and returns an Integer from an image wheel. A
 * wheel listener keeps selectedItem or selectedImage current as the user scrolls, the OK handler
 * reads that field later, and nothing appears until showDialog is called.
 */
package cn.com.pelnotor.kanyu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.DecimalFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.WheelView;

import java.util.List;

/**
 * 滚轮Dialog
 */
public class BottomWheelDialog {
	private Dialog dialog;
	/**
	 * Last string the wheel settled on. It starts as items[initIndex] and is what the OK button
	 * hands to OnSelectedListener.
	 */
	private String selectedItem;
	/**
	 * Integer counterpart set only by the image constructor; it stays null in the two string
	 * variants.
	 */
	private Integer selectedImage;

	/**
	 * Every entry except the no-bounty label "不悬赏鱼币" is later parsed with Integer.parseInt, so
	 * items should hold integer strings. initIndex must be a valid index, or items.get throws.
	 */
	public BottomWheelDialog(Context context, List<String> items, int initIndex, float fishNumber, final OnSelectedListener onSelectedListener) {
		dialog = new Dialog(context, R.style.BottomDialog);
		LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.bottom_wheel_layout, null);
		TextView cancel = (TextView) contentView.findViewById(R.id.bottom_cancel);
		TextView ok = (TextView) contentView.findViewById(R.id.bottom_ok);

		//设置初始值
		TextView surplusCoin = (TextView) contentView.findViewById(R.id.bottom_surplus_coin);
		// The balance is shown truncated to two decimals, while the untruncated float is still
		// used for the limit check.
		surplusCoin.setText("剩余鱼币：" + DecimalFormatUtils.truncateTwoDecimals(fishNumber));
		final TextView currentCoin = (TextView) contentView.findViewById(R.id.bottom_current_coin);
		if (initIndex == 0) {
			currentCoin.setText("当前选择鱼币：" + items.get(initIndex));
		} else {
			currentCoin.setText("当前选择鱼币：" + items.get(initIndex));
		}
		WheelView view = (WheelView) contentView.findViewById(R.id.bottom_wheel_view);
		view.setOffset(2);
		view.setItems(items);
		view.setSeletion(initIndex);
		selectedItem = items.get(initIndex);
		view.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				// The no-bounty entry is displayed as 0 coins, but selectedItem keeps the label
				// itself, so listeners receive the label rather than "0".
				if (item.equals("不悬赏鱼币")) {
					currentCoin.setText("当前选择鱼币：" + 0);
				} else {
					currentCoin.setText("当前选择鱼币：" + item);
				}
				selectedItem = item;
			}
		});
		cancel.setOnClickListener(v -> dismissOnCancel(v));

		// fishNumber is captured here, so the limit stays the balance passed at construction for
		// the life of this dialog.
		ok.setOnClickListener(v -> confirmSelection(fishNumber, onSelectedListener, v));
		dialog.setContentView(contentView);

		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0;
		lp.y = 0;
		lp.width = context.getResources().getDisplayMetrics().widthPixels;
		// A zero spec is UNSPECIFIED, so the measured height is the layout's natural height, which
		// becomes the window height; the width is the full screen width.
		contentView.measure(0, 0);
		lp.height = contentView.getMeasuredHeight();
		lp.alpha = 9f;
		window.setAttributes(lp);
	}

	private void dismissOnCancel(View view) {
		dialog.dismiss();
	}

	/**
	 * Example: fishNumber 12.5 with "20" picked gives 12.5 < 20, so a toast appears and the dialog
	 * stays open. With "10", the listener gets "10" and the dialog closes. The no-bounty label
	 * skips the comparison.
	 */
	private void confirmSelection(float fishNumber, OnSelectedListener onSelectedListener, View view) {
		//不悬赏鱼币不用判断，选择值大于剩余值
		if (selectedItem.equals("不悬赏鱼币")) {

		} else {
			float value = Integer.parseInt(selectedItem);
			if (fishNumber < value) {
				ToastUtils.showText("悬赏数量不能超过剩余数量");
				return;
			}
		}
		// The listener is optional; once the limit check passes the dialog is dismissed either
		// way.
		if (onSelectedListener != null) {
			onSelectedListener.onSelected(selectedItem);
		}
		dialog.dismiss();
	}

	/**
	 * Plain picker: the coin area is hidden and any selection is accepted without checks.
	 */
	public BottomWheelDialog(Context context, List<String> items, int initIndex, final OnSelectedListener onSelectedListener) {
		dialog = new Dialog(context, R.style.BottomDialog);
		LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.bottom_wheel_layout, null);
		TextView cancel = (TextView) contentView.findViewById(R.id.bottom_cancel);
		TextView ok = (TextView) contentView.findViewById(R.id.bottom_ok);
		FrameLayout coinLayout = (FrameLayout) contentView.findViewById(R.id.bottom_coin_layout);
		coinLayout.setVisibility(View.GONE);
		WheelView view = (WheelView) contentView.findViewById(R.id.bottom_wheel_view);
		view.setOffset(2);
		view.setItems(items);
		view.setSeletion(initIndex);
		selectedItem = items.get(initIndex);
		view.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				selectedItem = item;
			}
		});
		cancel.setOnClickListener(v -> dismissOnCancelNoCoin(v));

		ok.setOnClickListener(v -> confirmWithListener(onSelectedListener, v));
		dialog.setContentView(contentView);

		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0;
		lp.y = 0;
		lp.width = context.getResources().getDisplayMetrics().widthPixels;
		contentView.measure(0, 0);
		lp.height = contentView.getMeasuredHeight();
		lp.alpha = 9f;
		window.setAttributes(lp);
	}

	private void dismissOnCancelNoCoin(View view) {
		dialog.dismiss();
	}

	private void confirmWithListener(OnSelectedListener onSelectedListener, View view) {
		if (onSelectedListener != null) {
			onSelectedListener.onSelected(selectedItem);
		}
		dialog.dismiss();
	}

	private void dismissOnCancelImage(View view) {
		dialog.dismiss();
	}

	private void confirmImageSelection(OnImageSelectedListener onImageSelectedListener, View view) {
		if (onImageSelectedListener != null) {
			onImageSelectedListener.onImageSelected(selectedImage);
		}
		dialog.dismiss();
	}

	public interface OnSelectedListener {

		void onSelected(String selectedItem);
	}

	public interface OnImageSelectedListener {

		void onImageSelected(Integer selectedImage);
	}

	/**
	 * Each instance keeps a single Dialog, so calling this again reopens it with the last
	 * selection still stored in the fields.
	 */
	public void showDialog() {
		if (dialog != null) {
			dialog.show();
		}
	}

	/**
	 * Image picker: Integer items go to setImageItems, and the matching Integer is returned
	 * through OnImageSelectedListener.
	 */
	public BottomWheelDialog(Context context, List<Integer> items, int initIndex, final OnImageSelectedListener onSelectedListener) {
		dialog = new Dialog(context, R.style.BottomDialog);
		LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.bottom_wheel_layout, null);
		TextView cancel = (TextView) contentView.findViewById(R.id.bottom_cancel);
		TextView ok = (TextView) contentView.findViewById(R.id.bottom_ok);
		FrameLayout coinLayout = (FrameLayout) contentView.findViewById(R.id.bottom_coin_layout);
		coinLayout.setVisibility(View.GONE);
		WheelView view = (WheelView) contentView.findViewById(R.id.bottom_wheel_view);
		view.setOffset(2);
		view.setImageItems(items);
		view.setSeletion(initIndex);
		selectedImage = items.get(initIndex);
		view.setOnImageWheelViewListener(new WheelView.OnImageWheelViewListener() {
			@Override
			public void onImageSelected(int selectedIndex, Integer item) {
				selectedImage = item;
			}
		});
		cancel.setOnClickListener(v -> dismissOnCancelImage(v));

		ok.setOnClickListener(v -> confirmImageSelection(onSelectedListener, v));
		dialog.setContentView(contentView);

		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0;
		lp.y = 0;
		lp.width = context.getResources().getDisplayMetrics().widthPixels;
		contentView.measure(0, 0);
		lp.height = contentView.getMeasuredHeight();
		lp.alpha = 9f;
		window.setAttributes(lp);
	}
}
