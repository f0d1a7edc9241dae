package com.fenvatec.yuanpinxiaoke.alipay.test.alipay;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class BaseHelper {

	/**
	 * Shows a message dialog with an icon and one 确定 button that closes it.
	 */
	public static void showDialog(Activity context, String strTitle, String strText, int icon) {
		AlertDialog.Builder tDialog = new AlertDialog.Builder(context);
		tDialog.setIcon(icon);
		tDialog.setTitle(strTitle);
		tDialog.setMessage(strText);
		tDialog.setPositiveButton("确定", null);
		tDialog.show();
	}

	public static void log(String tag, String info) {
		Log.d(tag, info);
	}
}
