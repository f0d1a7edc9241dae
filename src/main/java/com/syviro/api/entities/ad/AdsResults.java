package com.syviro.api.entities.ad;

import java.io.Serializable;
import java.util.Set;

/**
 * Ads are held in a Set, so entries equal under AdResult equality collapse to one, and iteration
 * order is that of the Set passed in.
 */
public class AdsResults implements Serializable {

	private static final long serialVersionUID = -3711080799026632967L;
	
	private Set<AdResult> adResults;
	
	private Integer totalCount;

	/**
	 * @return the adResults
	 */
	public Set<AdResult> getAdResults() {
		return adResults;
	}

	/**
	 * @param adResults the adResults to set
	 */
	public void setAdResults(Set<AdResult> adResults) {
		this.adResults = adResults;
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
}
