/*
 * Serializable result pairing a list of UserFocus entries with an Integer count, each stored and
 * returned by reference through plain accessors.
 */
package com.syviro.api.entities.user.focus;

import java.io.Serializable;
import java.util.List;

/**
 * @Package: com.syviro.api.entities.user.focus
 * @Description: 关注列表结果集
 */
public class UserFocusResult implements Serializable {

	/**
	 * Fixed serialization id; keeping it unchanged lets serialized instances still deserialize
	 * after compatible edits to this class.
	 */
	private static final long serialVersionUID = -209186597363055457L;
	
	private List<UserFocus> userFocuses;
	private Integer totalCount;

	public List<UserFocus> getUserFocuses() {
		return userFocuses;
	}

	public void setUserFocuses(List<UserFocus> userFocuses) {
		this.userFocuses = userFocuses;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

}
