/*
 * Splits the raw payment answer on ';' and keeps the text inside the braces of the resultStatus
 * and result entries. Each getter returns null when its entry is missing, malformed or when the
 * raw string is empty.
 */
package com.fenvatec.yuanpinxiaoke.alipay.test;

import android.text.TextUtils;

/**
 * The result string PayTask.pay answers, e.g. resultStatus={9000};memo={...};result={...}.
 */
public class PayResult {
	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult))
			return;

		String[] resultParams = rawResult.split(";");
		for (String resultParam : resultParams) {
			if (resultParam.startsWith("resultStatus=")) {
				resultStatus = getValue(resultParam, "resultStatus");
			}
			if (resultParam.startsWith("result=")) {
				result = getValue(resultParam, "result");
			}
		}
	}

	/**
	 * Takes the text between "key={" and the last "}".
	 */
	private String getValue(String content, String key) {
		String prefix = key + "={";
		// For "result={ok}" and key "result" the prefix "result={" is 8 characters and the last
		// brace is at 10, giving "ok".
		int end = content.lastIndexOf("}");
		if (!content.startsWith(prefix) || end < prefix.length())
			return null;
		return content.substring(prefix.length(), end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
