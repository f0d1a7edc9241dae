/*
 * Serializable result of an image upload that carries the uploaded Gallary entries as a list,
 * which is stored and returned as the same list object, not a copy.
 */
package com.syviro.api.entities.image;

import java.io.Serializable;
import java.util.List;

/**
 * 上传图片返回结果值对象。
 * 
 */
public class UploadResult implements Serializable {
	private static final long serialVersionUID = -9219974127896784025L;
	/**图片集合*/
	private List<Gallary> gallaries;

	public List<Gallary> getGallaries() {
		return gallaries;
	}

	public void setGallaries(List<Gallary> gallaries) {
		this.gallaries = gallaries;
	}
}
