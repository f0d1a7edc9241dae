/*
 * Builds a wrap-content popup with two text entries whose taps both report code 3 to an
 * IPersonHandler set through setSetOperate. getPopupWindow builds the window on the first call and
 * dismisses it on later ones; the class never shows it itself.
 */
package com.fenvatec.yuanpinxiaoke.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvatec.yuanpinxiaoke.R;

public class ProductCommentPopu implements OnClickListener {
	View popupWindow_view;
	private int index = 0;
	private TextView tv_first_page;
	private TextView tv_first_page_message;
	Context context;
	public PopupWindow popupWindoww;
	private IPersonHandler setOperate;

	public ProductCommentPopu(Context context) {
		super();
		this.context = context;
	}

	public void setSetOperate(IPersonHandler setOperate) {
		this.setOperate = setOperate;
	}

	@SuppressLint("InlinedApi")
	protected void initPopuptWindow() {
		popupWindow_view = LayoutInflater.from(context).inflate(R.layout.product_comment_popu, null);
		tv_first_page = (TextView) popupWindow_view.findViewById(R.id.tv_first_page);
		tv_first_page_message = (TextView) popupWindow_view.findViewById(R.id.tv_first_page_message);
		popupWindoww = new PopupWindow(popupWindow_view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);
		tv_first_page.setOnClickListener(this);
		tv_first_page_message.setOnClickListener(this);
		popupWindoww.setFocusable(true);
		ColorDrawable cd = new ColorDrawable(0x000000);
		popupWindoww.setBackgroundDrawable(cd);
		// A touch reaching the content view while the window is showing dismisses it and clears
		// popupWindoww, so the next getPopupWindow call builds a fresh window; returning false
		// leaves the touch unconsumed.
		popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (null != popupWindoww && popupWindoww.isShowing()) {
					popupWindoww.dismiss();
					popupWindoww = null;
					return false;
				}
				return false;
			}
		});
	}

	public void getPopupWindow() {
		if (null != popupWindoww) {
			popupWindoww.dismiss();
			return;
		} else {
			initPopuptWindow();
		}
	}

	/**
	 * Both text views share this handler and do not distinguish which one was tapped; setOperate
	 * must already be set.
	 */
	@Override
	public void onClick(View view) {
		setOperate.BackStore(3);
	}

	public interface IPersonHandler {
		void BackStore(int store);
	}
}
