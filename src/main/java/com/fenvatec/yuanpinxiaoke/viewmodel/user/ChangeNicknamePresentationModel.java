/*
 * Backs the change-nickname screen. The view writes the typed text in through setNickname.
 * saveNickname checks that text and sends it to the server without waiting, through the service
 * client. The shared callback field then handles the answer and may leave the screen through the
 * BackToOldActivityModel given to the constructor. The constructor's context is only used to build
 * the preferences helper and the toast helper, and neither helper changes afterwards.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import android.content.Context;

import com.fenvatec.yuanpinxiaoke.FenvaTecServiceClient;
import com.fenvatec.yuanpinxiaoke.common.SharedPreferencesUtils;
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
 * 修改昵称界面的ViewModel层；
 */
@PresentationModel
public class ChangeNicknamePresentationModel implements HasPresentationModelChangeSupport {
	private BackToOldActivityModel backToOldModel;
	private String nickname;// 新昵称；
	private SharedPreferencesUtils preferencesUtils;
	private ToastShow toastShow;
	private PresentationModelChangeSupport changeSupport;

	public ChangeNicknamePresentationModel(Context context, BackToOldActivityModel backToOldActivityModel) {
		this.backToOldModel = backToOldActivityModel;
		preferencesUtils = new SharedPreferencesUtils(context);
		toastShow = new ToastShow(context);
		changeSupport = new PresentationModelChangeSupport(this);
	}

	// 保存昵称；
	public void saveNickname() {
		// A null, empty or whitespace-only nickname such as "  " is refused before any request;
		// trim() is used only for this check, so the untrimmed text is what gets sent.
		if (nickname == null || nickname.trim().length() == 0) {
			toastShow.toastShow("昵称不能为空");
			return;
		}
		// enqueue returns at once and reports later to callback; the screen stays open until that
		// callback closes it.
		FenvaTecServiceClient.changePersonalNickname(nickname).enqueue(callback);
	}

	// 返回上一个界面；
	public void backToPre() {
		backToOldModel.backToActivity();
	}

	/**
	 * Only a body whose result is "ok" stores the nickname and closes the page; a 520 shows the
	 * server's message, any other answer "修改失败".
	 */
	Callback<Base> callback = new Callback<Base>() {
		@Override
		public void onResponse(Call<Base> call, Response<Base> response) {
			if (response.body() != null && "ok".equals(response.body().getResult())) {
				// Saves the value nickname holds when the answer arrives, under the NICK_NAME key,
				// before the toast and the return.
				preferencesUtils.save(preferencesUtils.NICK_NAME, nickname);
				toastShow.toastShow("修改成功");
				backToOldModel.backToActivity();
			} else if (520 == response.code() && response.errorBody() != null) {
				try {
					// string() reads the error body as text; if reading fails, the IOException
					// branch shows the generic failure text instead.
					String errormessage = response.errorBody().string();
					Gson gson = new Gson();
					ErrorMessage msg = gson.fromJson(errormessage, ErrorMessage.class);
					toastShow.toastShow(msg.getMessage());
				} catch (IOException e) {
					toastShow.toastShow("修改失败");
				}
			} else {
				toastShow.toastShow("修改失败");
			}
		}

		@Override
		public void onFailure(Call<Base> call, Throwable t) {
			// Reached for transport failures such as no connection; HTTP error statuses, 520
			// included, go to onResponse instead.
			toastShow.toastShow("网络连接异常，请稍后重试");
		}
	};

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	@Override
	public PresentationModelChangeSupport getPresentationModelChangeSupport() {
		return changeSupport;
	}
}
