/*
 * Opens the personal-info form for a phone number passed in the "phoneNumber" extra. That number
 * and this activity, as the BackToOldActivityModel, go to a FillPersoalInfoPresentationModel, and
 * backToActivity finishes the screen.
 */
package com.fenvatec.yuanpinxiaoke.activities;

import android.os.Bundle;

import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.model.interface_class.BackToOldActivityModel;
import com.fenvatec.yuanpinxiaoke.viewmodel.user.FillPersoalInfoPresentationModel;

public class FillPersonalInfoActivity extends AbstractActivity implements BackToOldActivityModel{
	private FillPersoalInfoPresentationModel fillPersoalInfoModel;
	private String number;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getStringExtra gives null when the extra is absent, and that null reaches the model
		// unchanged.
		number = getIntent().getStringExtra("phoneNumber");
		fillPersoalInfoModel = new FillPersoalInfoPresentationModel(this,number,this);
		initializeContentView(R.layout.part1_fill_personal_info_view,fillPersoalInfoModel);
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
