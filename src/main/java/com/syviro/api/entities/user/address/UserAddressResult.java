/*
 * Serializable result pairing a list of OutUserAddress entries with an Integer count, each set
 * separately through plain setters.
 */
package com.syviro.api.entities.user.address;

import java.io.Serializable;
import java.util.List;

/**
 * @Package: com.syviro.api.entities.user.address
 * @Description: 获取我的收货地址结果集
 */
public class UserAddressResult implements Serializable {

	private List<OutUserAddress> userAddresses;
	/**
	 * Kept apart from the list: nothing here checks it against userAddresses.size(), and it stays
	 * null until set.
	 */
	private Integer totalCount;

	public List<OutUserAddress> getUserAddresses() {
		return userAddresses;
	}

	public void setUserAddresses(List<OutUserAddress> userAddresses) {
		this.userAddresses = userAddresses;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

}
