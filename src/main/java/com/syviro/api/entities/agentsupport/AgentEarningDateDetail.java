/*
 * One day of an earnings breakdown. It holds a date string, the day's total and the list of single
 * entries, and it sits in the monthly detail's list.
 */
package com.syviro.api.entities.agentsupport;

import java.io.Serializable;
import java.util.List;

/**
 * 某一天的收入明细。
 */
public class AgentEarningDateDetail implements Serializable {

	private static final long serialVersionUID = -7212292671276279929L;
	/** 日期 */
	private String date;
	/** 当日合计 */
	private double total;
	/** 当日的每笔收入 */
	private List<AgentEarningSingleDetail> detail;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * total is kept as received, not computed from the entries in detail.
	 */
	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public List<AgentEarningSingleDetail> getDetail() {
		return detail;
	}

	public void setDetail(List<AgentEarningSingleDetail> detail) {
		this.detail = detail;
	}
}
