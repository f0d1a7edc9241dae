/*
 * Wraps the "Store_Info" preferences file for string and int values, keyed by the public constants
 * such as the session id and user id. Every save commits at once through one editor created in the
 * constructor, and reads fall back to defaults when a key is absent.
 */
package com.fenvatec.yuanpinxiaoke.common;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
	private Context mContext = null;
	private SharedPreferences mPreferences = null;
	private SharedPreferences.Editor mEditor = null;
	private Boolean encrypt = false;
	public final String NICK_NAME = "nick_name";// 昵称
	public final String SESSIONID = "sessionId";// 用户sessionId
	public final String USER_ID = "userId";// 用户id
	public final String PHONE_NUMBER = "phone_number";// 手机号码
	public final String AVATAR_PHOTO = "avatar";// 头像
	public final String COLLECTIONGOODCOUNT ="collectionGoodCount";//关注商品数
	public final String FOCUSBRANDCOUNT="focusBrandCount";//关注的品牌
	/**
	 * 构造方法
	 * */
	public SharedPreferencesUtils(Context c) {
		this.mContext = c;
		mPreferences = mContext.getSharedPreferences("Store_Info",
				Context.MODE_APPEND);
		mEditor = mPreferences.edit();
	}

	/**
	 * 存储
	 * 
	 * @param key
	 * @param value
	 */
	public void save(String key, String value) {
		mEditor.putString(key, value);
		mEditor.commit();
	}

	public void saveInt(String key, int value) {
		mEditor.putInt(key, value);
		mEditor.commit();

	}

	/**
	 * 取出
	 * 
	 * @param key
	 * @return
	 */
	public String getValue(String key) {
		// An absent key returns the empty-string default rather than null.
		String value = mPreferences.getString(key, "");
		return value;
	}

	/**
	 * An absent key yields 1, not 0, so it reads the same as a stored 1.
	 */
	public Integer getValueInt(String key) {
		int value = mPreferences.getInt(key, 1);
		return value;
	}

	/**
	 * 删除文件内所有的键值对
	 * */
	public void deleteFile() {
		mPreferences.edit().clear().commit();
	}

}
