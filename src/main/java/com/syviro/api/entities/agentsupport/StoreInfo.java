/*
 * Store profile with getters only: name, mobile, avatar, bank and account strings, plus two
 * monthly amounts as doubles. It has no setters, so its fields are filled only by whatever
 * deserializes it.
 */
package com.syviro.api.entities.agentsupport;

import java.io.Serializable;

/**
 * 门店信息及本月收入、结算金额。作为 Intent 参数传递。
 */
public class StoreInfo implements Serializable {

	private static final long serialVersionUID = 9163967601251139143L;
	/** 门店名称 */
	private String name;
	/** 门店账号（手机号） */
	private String mobile;
	/** 门店头像 */
	private String avatar;
	/** 开户银行 */
	private String bank;
	/** 银行卡号 */
	private String bankAcount;
	/** 本月收入 */
	private double agentMonthEarning;
	/** 本月已结算 */
	private double agentSettledMonthEarning;

	public String getName() {
		return name;
	}

	public String getMobile() {
		return mobile;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getBank() {
		return bank;
	}

	public String getBankAcount() {
		return bankAcount;
	}

	/**
	 * The monthly earning and the settled amount are two separate received values; nothing here
	 * derives one from the other.
	 */
	public double getAgentMonthEarning() {
		return agentMonthEarning;
	}

	public double getAgentSettledMonthEarning() {
		return agentSettledMonthEarning;
	}
}
