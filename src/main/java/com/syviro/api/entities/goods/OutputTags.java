package com.syviro.api.entities.goods;

import java.io.Serializable;

/**
 * Tag data for output. There is no no-arg constructor, so every instance starts from all six
 * values, any of which may be null.
 */
public class OutputTags implements Serializable{

	private static final long serialVersionUID = 1447597135741549107L;
	
	/**
	 * tagCategoryId and tagGroupId are independent fields; nothing here checks that they agree.
	 */
	private Integer tagId;
	private String name;
	private Integer tagCategoryId;
	private String description;
	private Integer goodCount;
	private Integer tagGroupId;
	
	
	/**
	 * goodCount is stored as given and is never computed from actual goods.
	 */
	public OutputTags(Integer tagId, String name, Integer tagCategoryId,
			String description, Integer goodCount, Integer tagGroupId) {
		this.tagId = tagId;
		this.name = name;
		this.tagCategoryId = tagCategoryId;
		this.description = description;
		this.goodCount = goodCount;
		this.tagGroupId = tagGroupId;
	}
	/**
	 * @return the tagId
	 */
	public Integer getTagId() {
		return tagId;
	}
	/**
	 * @param tagId the tagId to set
	 */
	public void setTagId(Integer tagId) {
		this.tagId = tagId;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the tagCategoryId
	 */
	public Integer getTagCategoryId() {
		return tagCategoryId;
	}
	/**
	 * @param tagCategoryId the tagCategoryId to set
	 */
	public void setTagCategoryId(Integer tagCategoryId) {
		this.tagCategoryId = tagCategoryId;
	}
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @return the goodCount
	 */
	public Integer getGoodCount() {
		return goodCount;
	}
	/**
	 * @param goodCount the goodCount to set
	 */
	public void setGoodCount(Integer goodCount) {
		this.goodCount = goodCount;
	}
	/**
	 * @return the tagGroupId
	 */
	public Integer getTagGroupId() {
		return tagGroupId;
	}
	/**
	 * @param tagGroupId the tagGroupId to set
	 */
	public void setTagGroupId(Integer tagGroupId) {
		this.tagGroupId = tagGroupId;
	}
}
