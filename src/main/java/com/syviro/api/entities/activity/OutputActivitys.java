package com.syviro.api.entities.activity;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * One activity as returned to clients. No field is validated, so any of them may be null.
 */
public class OutputActivitys implements Serializable {

	private static final long serialVersionUID = 2662725352791023015L;

	private Integer activityId;
	private String activityname;
	private String activitydesc;
	/** 开始时间 */
	private Timestamp activitystarttime;
	/** 结束时间 */
	private Timestamp activityendtime;
	/** 活动封面 */
	private String conver;

	/**
	 * Leaves every field null; values arrive through the setters.
	 */
	public OutputActivitys() {

	}

	/**
	 * Stores the start and end times as given, with no check that the start comes before the end.
	 */
	public OutputActivitys(Integer activityId, String activityname,
			String activitydesc, Timestamp activitystarttime,
			Timestamp activityendtime, String conver) {
		this.activityId = activityId;
		this.activityname = activityname;
		this.activitydesc = activitydesc;
		this.activitystarttime = activitystarttime;
		this.activityendtime = activityendtime;
		this.conver = conver;
	}

	/**
	 * @return the activityId
	 */
	public Integer getActivityId() {
		return activityId;
	}

	/**
	 * @param activityId
	 *            the activityId to set
	 */
	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	/**
	 * @return the activityname
	 */
	public String getActivityname() {
		return activityname;
	}

	/**
	 * @param activityname
	 *            the activityname to set
	 */
	public void setActivityname(String activityname) {
		this.activityname = activityname;
	}

	/**
	 * @return the activitydesc
	 */
	public String getActivitydesc() {
		return activitydesc;
	}

	/**
	 * @param activitydesc
	 *            the activitydesc to set
	 */
	public void setActivitydesc(String activitydesc) {
		this.activitydesc = activitydesc;
	}

	/**
	 * @return the activitystarttime
	 */
	public Timestamp getActivitystarttime() {
		// The Timestamp objects are kept and returned by reference, so changing one elsewhere also
		// changes this activity's time.
		return activitystarttime;
	}

	/**
	 * @param activitystarttime
	 *            the activitystarttime to set
	 */
	public void setActivitystarttime(Timestamp activitystarttime) {
		this.activitystarttime = activitystarttime;
	}

	/**
	 * @return the activityendtime
	 */
	public Timestamp getActivityendtime() {
		return activityendtime;
	}

	/**
	 * @param activityendtime
	 *            the activityendtime to set
	 */
	public void setActivityendtime(Timestamp activityendtime) {
		this.activityendtime = activityendtime;
	}

	/**
	 * @return the conver
	 */
	public String getConver() {
		return conver;
	}

	/**
	 * @param conver
	 *            the conver to set
	 */
	public void setConver(String conver) {
		this.conver = conver;
	}

}
