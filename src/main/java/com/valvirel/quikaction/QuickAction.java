/*
 * Builds a popup whose content is a LinearLayout of text items, each showing its ActionItem title
 * with the icon on the left, and drops it below an anchor view. Each item keeps the position it
 * had when added. A tap calls the click listener with that position and the item's id, then
 * dismisses the window, which in turn calls the dismiss listener. Both listeners need to be set
 * before show, because the callbacks call them without a null check.
 */
package com.valvirel.quikaction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Popup of action items, each an icon and a title, shown beside an anchor view. Tapping an item
 * reports its position and id and closes the popup; closing reports the dismissal.
 */
public class QuickAction {
	public interface OnActionItemClickListener {
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	public interface OnDismissListener {
		void onDismiss();
	}

	private final Context context;
	private final LinearLayout track;
	private final PopupWindow window;
	private OnActionItemClickListener itemClickListener;
	private OnDismissListener dismissListener;

	/**
	 * @param orientation LinearLayout.HORIZONTAL (0) or LinearLayout.VERTICAL (1)
	 */
	public QuickAction(Context context, int orientation) {
		this.context = context;
		track = new LinearLayout(context);
		track.setOrientation(orientation);
		// Passing true makes the popup focusable, so it takes key events such as Back while it is
		// open.
		window = new PopupWindow(track, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				dismissListener.onDismiss();
			}
		});
	}

	public void addActionItem(final ActionItem action) {
		// The child count before adding is the new item's position, so items are numbered 0, 1, 2
		// in the order they are added.
		final int pos = track.getChildCount();
		TextView item = new TextView(context);
		item.setText(action.title);
		item.setCompoundDrawablesWithIntrinsicBounds(action.icon, null, null, null);
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemClickListener.onItemClick(QuickAction.this, pos, action.actionId);
				window.dismiss();
			}
		});
		track.addView(item);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setOnDismissListener(OnDismissListener listener) {
		dismissListener = listener;
	}

	public void show(View anchor) {
		window.showAsDropDown(anchor);
	}
}
