package com.syviro.api.entities.ad;

import java.io.Serializable;
import java.util.List;

/**
 * List-based ad result that keeps order and duplicates. adCount is set independently of the list
 * size.
 */
public class AdvertisementResult implements Serializable {
	
	private static final long serialVersionUID = -3711080799026632967L;

	private List<AdResult> adResults;
	
	private Integer adCount;

	/**
	 * @return the adResults
	 */
	public List<AdResult> getAdResults() {
		return adResults;
	}

	/**
	 * @param adResults the adResults to set
	 */
	public void setAdResults(List<AdResult> adResults) {
		this.adResults = adResults;
	}

	/**
	 * @return the adCount
	 */
	public Integer getAdCount() {
		return adCount;
	}

	/**
	 * @param adCount the adCount to set
	 */
	public void setAdCount(Integer adCount) {
		this.adCount = adCount;
	}
	
}
