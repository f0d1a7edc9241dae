/*
 * Static helpers for closing streams while ignoring IOException, checking 11-digit mobile numbers,
 * and checking connectivity with a toast on failure.
 */
package com.fenvatec.yuanpinxiaoke.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.Closeable;
import java.io.IOException;

public class Utils {
	/**
	 * 关闭的方法
	 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * Whole-string match via String.matches: 13812345678 passes, while 12812345678 or any 10-digit
	 * value fails; null and empty input return false before matching.
	 */
	public static boolean isMobileNumber(String mobiles) {
		String telRegex = "[1][34578]\\d{9}";// "[1]"代表第1位为数字1，"[34578]"代表第二位可以为3、4、5、7、8中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
		if (TextUtils.isEmpty(mobiles))
			return false;
		else
			return mobiles.matches(telRegex);
	}
	public static boolean getIsNetwork(Context context) {
		boolean isNetwork = false;
		CheckNetworkConnect.checkNetState(context);

		if (!CheckNetworkConnect.getIsNeting()) {
			Toast.makeText(context, "网络连接异常", Toast.LENGTH_SHORT).show();
		} else {
			isNetwork = true;
		}
		return isNetwork;
	}

}
