package com.fenvatec.yuanpinxiaoke.view.user;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.fenvatec.yuanpinxiaoke.R;

/**
 * Wraps a Dialog asking to confirm; the sure button answers "确定" and the cancel button "取消"
 * to the callback, and both close the dialog.
 */
public class CommentDialog {
	Context context;
	Dialog dialog;
	Button sure,cancel;
	Dialogcallback dialogcallback;

	public CommentDialog(Context context) {
		this.context = context;
		dialog = new Dialog(context, R.style.comment_dialog);
		dialog.setContentView(R.layout.dialog_comment);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.setAttributes(lp);
		sure = (Button) dialog.findViewById(R.id.comment_sure);
		cancel = (Button) dialog.findViewById(R.id.comment_cancel);
		sure.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// setDialogCallback must be called before the user taps a button.
				dialogcallback.dialogdo("确定");
				dismiss();
			}
		});
		cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialogcallback.dialogdo("取消");
				dismiss();
			}
		});
	}

	/**
	 * 设置dialog的回调
	 * @param cb
	 */
	public void setDialogCallback(Dialogcallback cb) {
		this.dialogcallback = cb;
	}
	public interface Dialogcallback {
		public void dialogdo(String result);
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
