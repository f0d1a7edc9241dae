/*
 * Backs the login screen. The view fills mobile and password through the setters, and login
 * validates them. It then shows a progress dialog and sends the credentials to the server without
 * waiting, and the shared callback handles the answer. The progress dialog field links the two
 * halves: login creates and shows it, and every callback path dismisses it, so the callback relies
 * on login having set it first.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenvatec.yuanpinxiaoke.FenvaTecServiceClient;
import com.fenvatec.yuanpinxiaoke.activities.MainActivity;
import com.fenvatec.yuanpinxiaoke.common.SharedPreferencesUtils;
import com.fenvatec.yuanpinxiaoke.common.ToastShow;
import com.fenvatec.yuanpinxiaoke.common.TourProgressDialog;
import com.fenvatec.yuanpinxiaoke.common.Utils;
import com.fenvatec.yuanpinxiaoke.model.interface_class.BackToOldActivityModel;
import com.google.gson.Gson;
import com.syviro.api.entities.ErrorMessage;
import com.syviro.api.entities.agentsupport.AgentLoginResult;

import java.io.IOException;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.presentationmodel.HasPresentationModelChangeSupport;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录界面的ViewModel层；
 */
@PresentationModel
public class LoginPresentationModel implements HasPresentationModelChangeSupport {
	/**
	 * Kept after construction because it is needed later, to build the progress dialog and to
	 * start MainActivity.
	 */
	private Context context;// 上下文环境；
	private BackToOldActivityModel backToOldModel;
	private String mobile;// 手机号；
	private String password;// 密码；
	private SharedPreferencesUtils preferencesUtils;
	private ToastShow toastShow;
	private TourProgressDialog mProgressDialog = null;
	private PresentationModelChangeSupport changeSupport;

	public LoginPresentationModel(Context context, BackToOldActivityModel backToOldActivityModel) {
		this.context = context;
		this.backToOldModel = backToOldActivityModel;
		preferencesUtils = new SharedPreferencesUtils(context);
		toastShow = new ToastShow(context);
		changeSupport = new PresentationModelChangeSupport(this);
	}

	/**
	 * 登录：手机号格式不对或未输入密码时只提示，不发请求。
	 */
	public void login() {
		// Utils.isMobileNumber decides the accepted format. This check runs before the password
		// check, so with both fields wrong only the mobile prompt shows.
		if (!Utils.isMobileNumber(mobile)) {
			toastShow.toastShow("请输入正确的手机号");
			return;
		}
		if (TextUtils.isEmpty(password)) {
			toastShow.toastShow("请输入密码");
			return;
		}
		// A new dialog per attempt, created only after both checks pass, so refused input never
		// opens one.
		mProgressDialog = new TourProgressDialog(context, false);
		mProgressDialog.show();
		FenvaTecServiceClient.login(mobile, password).enqueue(callback);
	}

	// 返回键：交给Activity处理；
	public void goBack() {
		backToOldModel.onClickBack();
	}

	/**
	 * A 200 with a body stores the agent id under "userId" and the mobile, opens MainActivity and
	 * closes the login screen; a 520 shows the server's message.
	 */
	Callback<AgentLoginResult> callback = new Callback<AgentLoginResult>() {
		@Override
		public void onResponse(Call<AgentLoginResult> call, Response<AgentLoginResult> response) {
			// Dismissed before any branch, so the dialog closes on every response whatever its
			// status.
			mProgressDialog.dismiss();
			// Success needs both a non-null body and status 200 exactly.
			if (response.body() != null && response.code() == 200) {
				// The int agent id is stored as text, so 42 becomes "42". The mobile saved next is
				// the value the field holds when the answer arrives.
				preferencesUtils.save(preferencesUtils.USER_ID, String.valueOf(response.body().getAgentId()));
				preferencesUtils.save(preferencesUtils.PHONE_NUMBER, mobile);
				Intent intent = new Intent(context, MainActivity.class);
				context.startActivity(intent);
				backToOldModel.backToActivity();
			} else if (response.errorBody() != null) {
				// Only a 520 gets a message; other error statuses show no toast.
				if (520 == response.code()) {
					try {
						String errormessage = response.errorBody().string();
						Gson gson = new Gson();
						ErrorMessage msg = gson.fromJson(errormessage, ErrorMessage.class);
						toastShow.toastShow(msg.getMessage());
					} catch (IOException e) {
						// A failed read only prints the stack trace, whereas the other models here
						// show a failure toast.
						e.printStackTrace();
					}
				}
			}
		}

		@Override
		public void onFailure(Call<AgentLoginResult> call, Throwable t) {
			// Transport failures also close the dialog, before the toast.
			mProgressDialog.dismiss();
			toastShow.toastShow("网络连接异常，请稍后重试");
		}
	};

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public PresentationModelChangeSupport getPresentationModelChangeSupport() {
		return changeSupport;
	}
}
