/*
 * Builds a popup with take-photo, choose-from-album and cancel buttons and reports which one was
 * tapped to an IPersonHandler as a number code. getPopupWindow builds the window on the first call
 * and dismisses it on later calls. The class never shows the window itself; the public
 * popupWindoww field gives callers access to it. The handler must be set through setSetOperate
 * before any tap, since onClick calls it unconditionally.
 */
package com.fenvatec.yuanpinxiaoke.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.fenvatec.yuanpinxiaoke.R;

/**
 * 
 * @estimate 选择图片选择
 */
public class ChoosePsersonalPhoto implements OnClickListener {
	View popupWindow_view;
	private int index = 0;
	private Button cancel;
	private Button take_photo;
	private Button choose_from_album;
	Context context;
	public PopupWindow popupWindoww;
	private IPersonHandler setOperate;

	public ChoosePsersonalPhoto(Context context) {
		super();
		this.context = context;
	}

	public void setSetOperate(IPersonHandler setOperate) {
		this.setOperate = setOperate;
	}

	@SuppressLint("InlinedApi")
	protected void initPopuptWindow() {
		popupWindow_view = LayoutInflater.from(context).inflate(
				R.layout.part2_personal_choose_photo, null, false);
		popupWindoww = new PopupWindow(popupWindow_view,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		cancel = (Button) popupWindow_view.findViewById(R.id.cancel);
		take_photo = (Button) popupWindow_view.findViewById(R.id.take_photo);
		choose_from_album = (Button) popupWindow_view
				.findViewById(R.id.choose_from_album);
		cancel.setOnClickListener(this);
		take_photo.setOnClickListener(this);
		choose_from_album.setOnClickListener(this);
		popupWindoww.setAnimationStyle(R.style.AnimationFade);
		popupWindoww.setFocusable(true);
		ColorDrawable cd = new ColorDrawable(0x000000);
		popupWindoww.setBackgroundDrawable(cd);
	}

	public String BackClose() {
		return null;
	}

	/**
	 * Replaces this class as the cancel button's listener, so a cancel tap then skips the
	 * BackStore(3) callback; cancel is only assigned in initPopuptWindow, so getPopupWindow must
	 * run first.
	 */
	public void setCloseOnClick(OnClickListener click) {
		cancel.setOnClickListener(click);
	}

	public void getPopupWindow() {
		if (null != popupWindoww) {
			popupWindoww.dismiss();
			return;
		} else {
			initPopuptWindow();
		}
	}

	@Override
	public void onClick(View v) {

		// Codes sent to BackStore: 1 take photo, 2 album, 3 cancel or any other view id.
		switch (v.getId()) {
		case R.id.take_photo:
			setOperate.BackStore(1);// 照相

			break;
		case R.id.choose_from_album:// 选择本地照片
			setOperate.BackStore(2);
			break;

		case R.id.cancel:
			setOperate.BackStore(3);

			break;
		default:
			setOperate.BackStore(3);
			break;
		}
	}

	public interface IPersonHandler {
		public void BackStore(int store);
	}
}
