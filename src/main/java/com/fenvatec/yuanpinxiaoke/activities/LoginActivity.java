package com.fenvatec.yuanpinxiaoke.activities;

import android.os.Bundle;

import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.model.interface_class.BackToOldActivityModel;
import com.fenvatec.yuanpinxiaoke.viewmodel.user.LoginPresentationModel;

public class LoginActivity extends AbstractActivity implements BackToOldActivityModel{
	private LoginPresentationModel LoginModel;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginModel = new LoginPresentationModel(this,this);
		initializeContentView(R.layout.store_login_view,LoginModel);
	}
	@Override
	public void backToActivity() {
		finish();
	}
	@Override
	public void onClickBack() {
		FailLoginDialog dialog = new FailLoginDialog(this);
		dialog.show();
	}
	@Override
	protected String getPageName() {
		return null;
	}
}
