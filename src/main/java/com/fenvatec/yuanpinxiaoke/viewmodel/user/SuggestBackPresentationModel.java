/*
 * Holds the fixed title of the feedback screen and closes that screen directly. Unlike the other
 * models here, it keeps a concrete SuggestBackActivity instead of a BackToOldActivityModel, so
 * backToPre calls finish on it.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import com.fenvatec.yuanpinxiaoke.activities.SuggestBackActivity;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.presentationmodel.HasPresentationModelChangeSupport;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

/**
 * 意见反馈界面的ViewModel层；只显示标题，不发送任何内容。
 */
@PresentationModel
public class SuggestBackPresentationModel implements HasPresentationModelChangeSupport {
	private SuggestBackActivity activity;
	private String title = "意见反馈";// 标题；
	private PresentationModelChangeSupport changeSupport;

	public SuggestBackPresentationModel(SuggestBackActivity activity) {
		this.activity = activity;
		changeSupport = new PresentationModelChangeSupport(this);
	}

	// 返回：关闭当前界面；
	public void backToPre() {
		// Ends the activity held since construction; the model keeps that reference for as long as
		// it lives.
		activity.finish();
	}

	public String getTitle() {
		return title;
	}

	@Override
	public PresentationModelChangeSupport getPresentationModelChangeSupport() {
		return changeSupport;
	}
}
