/*
 * Serializable holder that pairs a comment ID with an optional result string.
 */
package com.syviro.api.entities.comment;

import java.io.Serializable;

public class ReturnCommentId implements Serializable {
	/**
	 * Changing this value makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = -2817765675773612064L;
	
	/**
	 * Leaves result null; use the two-argument constructor or setResult to fill it.
	 */
	public ReturnCommentId(Integer commenId){
		this.commenId = commenId;
	}
	
	public ReturnCommentId(Integer commenId,String result){
		this.commenId = commenId;
		this.result = result;
	}
	
	private Integer commenId;
	private String result;
	
	public Integer getCommenId() {
		return commenId;
	}
	public void setCommenId(Integer commenId) {
		this.commenId = commenId;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
}
