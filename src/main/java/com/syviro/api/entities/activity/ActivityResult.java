package com.syviro.api.entities.activity;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs a list of activities with totalCount. The two are set independently, so totalCount need
 * not equal the list size.
 */
public class ActivityResult implements Serializable{

	private static final long serialVersionUID = 4466145375030780910L;
	
	private List<OutputActivitys> activityResult;
	
	private Integer totalCount;

	/**
	 * @return the activityResult
	 */
	public List<OutputActivitys> getActivityResult() {
		return activityResult;
	}

	/**
	 * @param activityResult the activityResult to set
	 */
	public void setActivityResult(List<OutputActivitys> activityResult) {
		this.activityResult = activityResult;
	}

	/**
	 * @return the totalCount
	 */
	public Integer getTotalCount() {
		return totalCount;
	}

	/**
	 * @param totalCount the totalCount to set
	 */
	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}
	
	/**
	 * Stores both references as given; either may be null.
	 */
	public ActivityResult(List<OutputActivitys> activityResult,
			Integer totalCount) {
		this.activityResult = activityResult;
		this.totalCount = totalCount;
	} 
}
