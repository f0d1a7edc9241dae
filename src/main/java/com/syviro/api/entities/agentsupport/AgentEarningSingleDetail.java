/*
 * Leaf of the earnings tree: one entry's name, amount and time, each kept as set; money is a
 * double and time a string.
 */
package com.syviro.api.entities.agentsupport;

import java.io.Serializable;

/**
 * 门店单笔收入。
 */
public class AgentEarningSingleDetail implements Serializable {

	private static final long serialVersionUID = 8434113565224191522L;
	/** 收入名称，例如商品提成 */
	private String name;
	/** 金额 */
	private double money;
	/** 时间 */
	private String time;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
