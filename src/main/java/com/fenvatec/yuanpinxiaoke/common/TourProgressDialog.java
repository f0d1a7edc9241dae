/*
 * Shows a progress dialog in the YuanPingProgressDialog style that never closes on an outside
 * touch, optionally non-cancellable and optionally showing a message text.
 */
package com.fenvatec.yuanpinxiaoke.common;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.fenvatec.yuanpinxiaoke.R;

public class TourProgressDialog extends Dialog {

	private boolean cancelable = true;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed already cancels a cancelable dialog; the extra dismiss runs only
		// when the flag from the two-argument constructor allows cancelling.
		if (cancelable) {
			this.dismiss();
		}
	}

	public TourProgressDialog(Context context) {
		this(context, true);
	}

	public TourProgressDialog(Context context, boolean cancle) {
		super(context, R.style.YuanPingProgressDialog);
		setContentView(R.layout.view_progress_dialog);
		this.setCancelable(cancle);
		this.cancelable = cancle;
		this.setCanceledOnTouchOutside(false);
	}

	public TourProgressDialog(Context context, String message) {
		super(context, R.style.YuanPingProgressDialog);
		setContentView(R.layout.view_progress_dialog);
		this.setCanceledOnTouchOutside(false);
		SetMessage(message);
	}

	public void SetMessage(String message) {
		TextView txt = (TextView) findViewById(R.id.message);
		txt.setText(message);
	}

}
