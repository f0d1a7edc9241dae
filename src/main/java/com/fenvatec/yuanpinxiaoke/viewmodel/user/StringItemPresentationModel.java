/*
 * Item model for a list of plain strings: RoboBinding passes each row's string to updateData,
 * which stores it for getValue, and the two click handlers only write a log line.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import android.util.Log;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

public class StringItemPresentationModel implements ItemPresentationModel<String> {
    private String value;

    public void itemonClick(){
        Log.i("itemonClick","item点击事件");
    };

    public void onSelect(){
        Log.i("onSelect","button点击事件");
    };
    @Override
    public void updateData(String bean, ItemContext itemContext) {
        value=bean;
    }

    public String getValue(){return value;}
}
