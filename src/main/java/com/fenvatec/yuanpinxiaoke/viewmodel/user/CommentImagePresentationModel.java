/*
 * Holds one image string per list row: updateData stores the row's value and getImagee returns it,
 * null until the row is first bound.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

public class CommentImagePresentationModel implements  ItemPresentationModel<String>{
    private String imagee ;

    public String getImagee() {
        return imagee;
    }
    @Override
    public void updateData(String imagee, ItemContext itemContext) {
        this.imagee = imagee;
    }
}
