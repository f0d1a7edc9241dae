/*
 * Opens the nickname-change screen: one ChangeNicknamePresentationModel is built with this
 * activity as both context and BackToOldActivityModel, and its backToActivity simply finishes the
 * activity.
 */
package com.fenvatec.yuanpinxiaoke.activities;

import android.os.Bundle;

import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.model.interface_class.BackToOldActivityModel;
import com.fenvatec.yuanpinxiaoke.viewmodel.user.ChangeNicknamePresentationModel;

public class ChangeNicknameActivity extends AbstractActivity implements BackToOldActivityModel{
	private ChangeNicknamePresentationModel changeNicknameModel;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is passed twice, as context and as the BackToOldActivityModel callback the
		// model can call.
		changeNicknameModel = new ChangeNicknamePresentationModel(this,this);
		initializeContentView(R.layout.part2_profile_change_nickname,changeNicknameModel);
	}
	@Override
	protected String getPageName() {
		return null;
	}
	
	@Override
	public void backToActivity() {
		finish();
	}
	@Override
	public void onClickBack() {
		
	}

}
