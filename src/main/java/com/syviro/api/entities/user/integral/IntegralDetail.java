/*
 * Serializable record of one entry holding an id, a note, two Long times, an Integer integral
 * value and an order string, all nullable fields reached through plain accessors.
 */
package com.syviro.api.entities.user.integral;

import java.io.Serializable;

/**
 * @Package: com.syviro.api.entities.user.integral
 * @Description: 积分明细
 */
public class IntegralDetail implements Serializable {

	private static final long serialVersionUID = 4977796327027613927L;
	private Integer id;
	private String note;
	/**
	 * Both times are Long wrappers, so either may be null, and this class fixes no unit or epoch
	 * for them.
	 */
	private Long logTime;
	private Long expireTime;
	/**
	 * Stored exactly as given, with no sign or range check.
	 */
	private Integer integral;
	private String orderSn;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public Long getLogTime() {
		return logTime;
	}
	public void setLogTime(Long logTime) {
		this.logTime = logTime;
	}
	public Long getExpireTime() {
		return expireTime;
	}
	public void setExpireTime(Long expireTime) {
		this.expireTime = expireTime;
	}
	public Integer getIntegral() {
		return integral;
	}
	public void setIntegral(Integer integral) {
		this.integral = integral;
	}
	public String getOrderSn() {
		return orderSn;
	}
	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}
}
