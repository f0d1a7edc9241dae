/*
 * Contract for returning to a previous activity and handling back presses.
 */
package com.fenvatec.yuanpinxiaoke.model.interface_class;

/**
 * 返回原来界面的接口
 */
public interface BackToOldActivityModel {
    void backToActivity();//返回原来的activity
    void onClickBack();//监听返回键
}
