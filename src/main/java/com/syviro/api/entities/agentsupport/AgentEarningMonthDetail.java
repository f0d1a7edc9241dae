/*
 * One month of earnings: a month string, a total and the per-day entries. Each entry holds its own
 * single entries, giving a month, then day, then entry tree.
 */
package com.syviro.api.entities.agentsupport;

import java.io.Serializable;
import java.util.List;

/**
 * 某月的收入（或结算）明细，按日分组。
 */
public class AgentEarningMonthDetail implements Serializable {

	private static final long serialVersionUID = -1030695804226885976L;
	/** 月份 */
	private String month;
	/** 本月合计 */
	private double total;
	/** 每日明细 */
	private List<AgentEarningDateDetail> detail;

	public void setMonth(String month) {
		this.month = month;
	}

	/**
	 * Like the daily total, kept as received rather than summed from detail.
	 */
	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public List<AgentEarningDateDetail> getDetail() {
		return detail;
	}

	public void setDetail(List<AgentEarningDateDetail> detail) {
		this.detail = detail;
	}
}
