/*
 * Item model for one comment tag in a list. updateData stores the tag, and getTagNamr formats it:
 * name Fresh with number 12 gives Fresh(12).
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.goods;

import com.syviro.api.entities.comment.CommentTag;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

public class ProductCommentTagPresentationModel implements ItemPresentationModel<CommentTag> {
	
	private CommentTag tag;
	private String tagNumber;
	private String tagNamr;
	
	public ProductCommentTagPresentationModel() {
		
	}
	
	
	
	/**
	 * Needs updateData first, since tag starts null.
	 */
	public String getTagNamr() {
		return tag.getTagName()+"("+tag.getNumber()+")";
	}
	@Override
	public void updateData(CommentTag data, ItemContext itemContext) {
		this.tag = data;
	}
	
	
	
	
	

}
