/*
 * Wraps a centered Dialog in which the user types a product SKU. The constructor builds the dialog
 * and wires its two buttons. The caller sets a Dialogcallback, then calls show. The confirm button
 * passes the typed text to the callback before it dismisses the dialog.
 */
package com.fenvatec.yuanpinxiaoke.view.user;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.fenvatec.yuanpinxiaoke.R;

public class WriteSKUDialog  {
	Context context;
	Dialog dialog;
	EditText productSKU;
	/**
	 * sure is the confirm button (button9); cancel (button8) only dismisses.
	 */
	Button sure,cancel;
	Dialogcallback dialogcallback;

	public WriteSKUDialog(Context context) {
		this.context = context;
		dialog = new Dialog(context, R.style.comment_dialog);
		dialog.setContentView(R.layout.dialog_view_sku);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		WindowManager m = dialog.getWindow().getWindowManager();
		m.getDefaultDisplay();
		lp = dialogWindow.getAttributes();
		dialogWindow.setAttributes(lp);
		productSKU = (EditText) dialog.findViewById(R.id.productSKU);
		sure = (Button) dialog.findViewById(R.id.button9);
		cancel = (Button) dialog.findViewById(R.id.button8);
		sure.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// setDialogCallback must be called before this button is tapped, since the
				// callback is used without a check; the text is read before dismiss closes the
				// dialog.
				dialogcallback.dialogdo(productSKU.getText().toString());
				dismiss();
			}
		});
		cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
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
		public void dialogdo(String data);
	}

	public String getText() {
		return productSKU.getText().toString();
	}

	public void show() {
		dialog.show();
	}

	/**
	 * hide keeps the dialog and its typed text so show can bring it back, while dismiss closes it.
	 */
	public void hide() {
		dialog.hide();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
