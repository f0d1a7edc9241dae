/*
 * Backs the registration step that collects a nickname and password for a phone number given by
 * the caller. The view writes both fields through the setters. submitInfo checks that neither is
 * empty and sends all three values to the server without waiting. The shared callback turns the
 * answer into a toast and, on success, returns to the previous screen through the
 * BackToOldActivityModel. Unlike the nickname model, nothing is stored in preferences on success.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatec.yuanpinxiaoke.FenvaTecServiceClient;
import com.fenvatec.yuanpinxiaoke.common.ToastShow;
import com.fenvatec.yuanpinxiaoke.model.interface_class.BackToOldActivityModel;
import com.google.gson.Gson;
import com.syviro.api.entities.Base;
import com.syviro.api.entities.ErrorMessage;

import java.io.IOException;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.presentationmodel.HasPresentationModelChangeSupport;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 填写个人信息（注册）界面的ViewModel层；
 */
@PresentationModel
public class FillPersoalInfoPresentationModel implements HasPresentationModelChangeSupport {
	/**
	 * Fixed for the model's life; it is sent unchanged with every submit and is not checked here.
	 */
	private String number;// 调用方给出的手机号；
	private BackToOldActivityModel backToOldModel;
	private String nickname;// 昵称；
	private String password;// 密码；
	private ToastShow toastShow;
	private PresentationModelChangeSupport changeSupport;

	public FillPersoalInfoPresentationModel(Context context, String number, BackToOldActivityModel backToOldActivityModel) {
		this.number = number;
		this.backToOldModel = backToOldActivityModel;
		toastShow = new ToastShow(context);
		changeSupport = new PresentationModelChangeSupport(this);
	}

	// 提交手机号、昵称和密码；
	public void submitInfo() {
		// TextUtils.isEmpty treats both null and "" as empty, but a nickname of spaces passes. The
		// nickname check runs first, so with both fields empty only the nickname prompt shows.
		if (TextUtils.isEmpty(nickname)) {
			toastShow.toastShow("请输入昵称");
			return;
		}
		if (TextUtils.isEmpty(password)) {
			toastShow.toastShow("请输入密码");
			return;
		}
		// Returns at once; the result arrives later in callback.
		FenvaTecServiceClient.submitPersonalInfo(number, nickname, password).enqueue(callback);
	}

	// 返回上一个界面；
	public void backToPre() {
		backToOldModel.backToActivity();
	}

	/**
	 * A body whose result is "ok" closes the page; a 520 shows the server's message, any other
	 * answer "注册失败".
	 */
	Callback<Base> callback = new Callback<Base>() {
		@Override
		public void onResponse(Call<Base> call, Response<Base> response) {
			if (response.body() != null && "ok".equals(response.body().getResult())) {
				toastShow.toastShow("注册成功");
				backToOldModel.backToActivity();
			} else if (520 == response.code() && response.errorBody() != null) {
				try {
					// The 520 body is read as text and parsed with Gson into ErrorMessage, whose
					// message is shown as it is.
					String errormessage = response.errorBody().string();
					Gson gson = new Gson();
					ErrorMessage msg = gson.fromJson(errormessage, ErrorMessage.class);
					toastShow.toastShow(msg.getMessage());
				} catch (IOException e) {
					toastShow.toastShow("注册失败");
				}
			} else {
				toastShow.toastShow("注册失败");
			}
		}

		@Override
		public void onFailure(Call<Base> call, Throwable t) {
			// Only transport failures land here; HTTP error statuses go to onResponse.
			toastShow.toastShow("网络连接异常，请稍后重试");
		}
	};

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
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
