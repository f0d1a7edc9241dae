/*
 * Shows short toasts with the context given at construction, one call per message.
 */
package com.fenvatec.yuanpinxiaoke.common;

import android.content.Context;
import android.widget.Toast;

public class ToastShow {
	private Context mContext;

	public ToastShow(Context context) {
		this.mContext = context;
	}

	public void toastShow(String text) {
		Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
	}
}
