/*
 * Serializable result pairing a list of IntegralDetail entries with an Integer count; the list is
 * stored and returned by reference, not copied.
 */
package com.syviro.api.entities.user.integral;

import java.io.Serializable;
import java.util.List;

/**
 * @Package: com.syviro.api.entities.user.integral
 * @Description: 积分详情列表
 */
public class UserIntegralDetailResult implements Serializable {

	private List<IntegralDetail> integrals;
	/**
	 * Set separately from integrals, so it need not match the list size.
	 */
	private Integer totalCount;

	public List<IntegralDetail> getIntegrals() {
		return integrals;
	}

	public void setIntegrals(List<IntegralDetail> integrals) {
		this.integrals = integrals;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}
}
