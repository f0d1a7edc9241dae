/*
 * Holds the fixed prompt of the leave-login dialog and turns a confirm tap into onClickBack on the
 * BackToOldActivityModel passed in. failMessage has no setter, so the bound text never changes
 * after construction.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import com.fenvatec.yuanpinxiaoke.model.interface_class.BackToOldActivityModel;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.presentationmodel.HasPresentationModelChangeSupport;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

/**
 * 离开登录界面时弹出的对话框的ViewModel层；
 */
@PresentationModel
public class FailLoginPresentationModel implements HasPresentationModelChangeSupport {
	private BackToOldActivityModel backToOldModel;
	private String failMessage = "确定退出登录吗？";// 提示信息；
	private PresentationModelChangeSupport changeSupport;

	public FailLoginPresentationModel(BackToOldActivityModel backToOldActivityModel) {
		this.backToOldModel = backToOldActivityModel;
		changeSupport = new PresentationModelChangeSupport(this);
	}

	// 确定：关闭对话框和登录界面；
	public void confirm() {
		// Uses onClickBack, not the backToActivity call that the other models here use to close
		// their own screen.
		backToOldModel.onClickBack();
	}

	public String getFailMessage() {
		return failMessage;
	}

	@Override
	public PresentationModelChangeSupport getPresentationModelChangeSupport() {
		return changeSupport;
	}
}
