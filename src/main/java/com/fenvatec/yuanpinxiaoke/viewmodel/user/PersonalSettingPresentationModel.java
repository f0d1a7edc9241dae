/*
 * Handles the personal settings screen's actions. Photo change and going back are handed to a
 * BackToOldActivityModel, nickname change opens its own screen, and logout calls the server
 * asynchronously through Retrofit. The logout callback deletes the preferences file and opens the
 * login screen only on an "ok" reply, and shows an error toast otherwise. The RoboBinding mixin is
 * implemented by hand: change support lives in a public field reached through the accessor pair,
 * and getPresentationModelChangeSupport asks the mixin helper for it.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.fenvatec.yuanpinxiaoke.FenvaTecServiceClient;
import com.fenvatec.yuanpinxiaoke.activities.ChangeNicknameActivity;
import com.fenvatec.yuanpinxiaoke.activities.LoginActivity;
import com.fenvatec.yuanpinxiaoke.common.SharedPreferencesUtils;
import com.fenvatec.yuanpinxiaoke.model.interface_class.BackToOldActivityModel;
import com.syviro.api.entities.Base;
import com.syviro.api.entities.user.address.OutUserAddress;

import java.util.ArrayList;
import java.util.List;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人信息设置界面的ViewModel层；
 */
@PresentationModel
public class PersonalSettingPresentationModel implements PresentationModelMixin {
	public PresentationModelChangeSupport __changeSupport;

	private Context context;// 上下文环境；
	private List<OutUserAddress> userAddresses;
	private SharedPreferencesUtils preferencesUtils;

	// PresentationModelMixin's members, which AspectJ weaving would add (no weaving here). Its
	// two field accessors are synthetic, so they carry no @Override.
	public PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport() {
		return __changeSupport;
	}

	public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(PresentationModelChangeSupport support) {
		__changeSupport = support;
	}

	@Override
	public PresentationModelChangeSupport getPresentationModelChangeSupport() {
		return PresentationModelMixin.Impl.ajc$interMethod$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$getPresentationModelChangeSupport(this);
	}

	public PersonalSettingPresentationModel(Context context, BackToOldActivityModel backToOldActivityModel) {
		// The mixin's before-advice runs on this object first, before the constructor body assigns
		// any of this class's own fields.
		PresentationModelMixin.Impl.aspectOf()
				.ajc$before$org_robobinding_aspects_PresentationModelMixin$Impl$1$57e64514(this);
		this.context = context;
		// Declared further down but set here. Both delegate methods dereference it, so a null
		// argument fails only when backToOld or changePhoto is invoked.
		this.backToOldModel = backToOldActivityModel;
		userAddresses = new ArrayList<>();
		preferencesUtils = new SharedPreferencesUtils(context);
	}

	private BackToOldActivityModel backToOldModel;

	public void backToOld() {
		backToOldModel.backToActivity();
	}

	public void changePhoto() {// 更换头像；
		// 返回到旧的Activity中进行相应的更换头像的处理；
		backToOldModel.onClickBack();
	}

	public void changeNickname() {// 更换昵称；
		Intent intent = new Intent(context, ChangeNicknameActivity.class);
		context.startActivity(intent);
	}

	public void receiveProductAddress() {// 送货地址；
	}

	public void quitApplication() {// 退出当前账号；

		Call<Base> call = FenvaTecServiceClient.logout("logout");
		// enqueue returns at once; the result arrives later in callback, which keeps using the
		// context captured at construction.
		call.enqueue(callback);
	}

	/**
	 * This field initializer runs before the constructor body, but it reads preferencesUtils and
	 * context only when a response arrives, and by then the constructor has set them.
	 */
	Callback<Base> callback = new Callback<Base>() {

		@Override
		public void onResponse(Call<Base> call, Response<Base> response) {
			// Success needs a non-null body whose result is exactly "ok" and opens the login
			// screen; any other reply, including an HTTP error with no body, leaves the stored
			// preferences in place.
			if (response.body() != null && "ok".equals(response.body().getResult())) {
				preferencesUtils.deleteFile();
				Toast.makeText(context, "退出成功", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(context, LoginActivity.class);
				context.startActivity(intent);
			} else {
				Toast.makeText(context, "数据有误，请稍后重试", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onFailure(Call<Base> call, Throwable t) {
			// A failed request ends here and nothing is cleared, so the user stays signed in.
			Toast.makeText(context, "退出失败，请检查网络连接", Toast.LENGTH_SHORT).show();

		}
	};

}
