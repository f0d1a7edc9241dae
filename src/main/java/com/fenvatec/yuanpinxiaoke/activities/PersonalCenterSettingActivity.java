/*
 * Runs the profile settings screen and changes the avatar. onClickBack shows
 * ChoosePsersonalPhoto's popup at the bottom; choice 1 takes a photo, 2 picks one from the
 * gallery, and anything else closes the popup. On RESULT_OK, doPhoto settles picPath, accepts only
 * .png or .jpg names, and uploads the file as multipart with the stored userId, while callback
 * reports the outcome in toasts. picPath is shared between takePhoto and doPhoto, and
 * choosePhoto.popupWindoww between onClickBack, dismissPopwindow and onClick.
 */
package com.fenvatec.yuanpinxiaoke.activities;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.fenvatec.yuanpinxiaoke.FenvaTecServiceClient;
import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.common.ChoosePsersonalPhoto;
import com.fenvatec.yuanpinxiaoke.common.SharedPreferencesUtils;
import com.fenvatec.yuanpinxiaoke.model.interface_class.BackToOldActivityModel;
import com.fenvatec.yuanpinxiaoke.viewmodel.user.PersonalSettingPresentationModel;
import com.google.gson.Gson;
import com.syviro.api.entities.Base;
import com.syviro.api.entities.ErrorMessage;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalCenterSettingActivity extends AbstractActivity implements BackToOldActivityModel,OnClickListener {
    /*自定义照片选择*/
    private ChoosePsersonalPhoto choosePhoto;
    private PersonalSettingPresentationModel personalSettingModel;
    private String picPath; // 照片所在的路径
    private Uri photoUri; // 照片的Uri
    /**
     * Request codes given to startActivityForResult and told apart in doPhoto; they match the
     * BackStore choices 1 and 2.
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
    /**
     * Source of the "userId" value, parsed as an int for the upload.
     */
    private SharedPreferencesUtils preferencesUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferencesUtils = new SharedPreferencesUtils(this);
        choosePhoto =  new ChoosePsersonalPhoto(this);
        personalSettingModel = new PersonalSettingPresentationModel(this,this);
        choosePhoto.setSetOperate(new ChoosePsersonalPhoto.IPersonHandler() {// 点击选择个人图像时，更换图像
			@Override
			public void BackStore(int choice) {
				switch (choice) {
				case 1: // 拍照
					takePhoto();
					break;
				case 2: // 相册
					pickPhoto();
					break;
				default:
					dismissPopwindow(); // 返回
					break;
				}
			}
		});
        initializeContentView(R.layout.part2_profile_setting,personalSettingModel);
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
    	// getPopupWindow is called before popupWindoww is read. dismissPopwindow and onClick set
    	// that field to null, so each showing relies on this call.
    	choosePhoto.getPopupWindow();
		// This activity's onClick closes the popup.
		choosePhoto.setCloseOnClick(this);
		choosePhoto.popupWindoww.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0,0);
    }
    /**
	 * 拍照
	 */
	private void takePhoto() {
		// The camera is offered only when external storage is mounted. It writes the photo to
		// "dong/image/<time>.jpg", kept in picPath for the upload.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// Name runs from year to seconds, with hh as the 12-hour hour.
			String name = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
			File file = new File(Environment.getExternalStorageDirectory() + "/dong/image/" + name + ".jpg");
			file.getParentFile().mkdirs();
			// Stored in the field because the camera's result intent isn't read for a path;
			// doPhoto uses this value.
			picPath = file.getPath();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// EXTRA_OUTPUT has the camera write the full image to this file.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
			startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
		} else {
			Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * 相册获取图片
	 */
	private void pickPhoto() {
		Intent intent = new Intent();
		intent.setType("image/*");
		// 设置Action属性
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
	}
	// 点击阴影部分消失PopWindow
	public void dismissPopwindow() {
		choosePhoto.popupWindoww.dismiss();
		// Nulling the field makes onClick skip the popup until onClickBack shows it again.
		choosePhoto.popupWindoww = null;
	}
	/***
	 * 点击屏幕，关闭activity
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch the views leave unconsumed finishes the screen.
		this.finish();
		return super.onTouchEvent(event);
	}
	/**
	 * 在回调中获取到照片的uri，此处获取到的并不一定是一个真实的文件路径，所以要对其进行处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Cancelled or failed results go no further, so picPath and photoUri keep their values.
		super.onActivityResult(requestCode, resultCode, data);
		// 是否选择，没选择就不会继续
		if (resultCode == RESULT_OK) {
			doPhoto(requestCode, data);// 选择图片
		}
	}
	/**
	 * 获取图片
	 * 
	 * @param requestCode
	 * @param data
	 */
	private void doPhoto(int requestCode, Intent data) {
		// The gallery returns a content Uri, so its DATA column is read for a file path. If the
		// query returns null, picPath keeps its earlier value, such as a camera path or null.
		if (requestCode == SELECT_PIC_BY_PICK_PHOTO) { // 从相册取图片，有些手机有异常情况，请注意
			if (data == null) {
				Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
				return;
			}
			photoUri = data.getData();
			if (photoUri == null) {
				Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
				return;
			}
			String[] projection = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(photoUri, projection, null, null, null);
			if (cursor != null) {
				int columnIndex = cursor
						.getColumnIndexOrThrow(projection[0]);
				cursor.moveToFirst();
				picPath = cursor.getString(columnIndex);
				cursor.close();
			}
		}
		// For a camera result, picPath already holds the file takePhoto gave the camera.
		// Only .png and .jpg names, all lower or all upper case, are uploaded.
		if (picPath != null
				&& (picPath.endsWith(".png") || picPath.endsWith(".PNG")
						|| picPath.endsWith(".jpg") || picPath
							.endsWith(".JPG"))) {
			Toast.makeText( this,"图片正在上传，先去逛逛吧!",Toast.LENGTH_LONG).show();
			/**
			 * 上传图像到服务器
			 */
			File file = new File(picPath);
			//申明业务
			String AVATAR = "avatar";
			Map<String,RequestBody>map = new HashMap<String, RequestBody>();
			RequestBody imagefile = RequestBody.create(MediaType.parse("image/*"), file);
			// Retrofit wraps the key as form-data; name="<key>", so the part's header reads
			// form-data; name="file"; filename="<file name>".
			map.put("file\"; filename=\""+file.getName(), imagefile);
			// The stored userId must be numeric text, or parseInt throws NumberFormatException.
			// enqueue sends the request asynchronously, and Retrofit on Android calls back on the
			// main thread, where the toasts can run.
			FenvaTecServiceClient.changeSubmitPhoto(AVATAR,Integer.parseInt(preferencesUtils.getValue("userId")),map).enqueue(callback);
		} else {
			Toast.makeText(this, "选择图片格式有误", Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * A body reports success with its result; a 520 shows the server's message, any other answer
	 * "头像上传失败，请稍后重试".
	 */
	Callback<Base> callback = new Callback<Base>() {
		@Override
		public void onResponse(Call<Base> call, Response<Base> response) {
			// Retrofit fills body only for a successful response it could convert.
			if (response.body() != null) {
				Toast.makeText(PersonalCenterSettingActivity.this, "头像上传成功！"+response.body().getResult(),Toast.LENGTH_LONG).show();
			} else if (520 == response.code() && response.errorBody() != null) {
				try {
					// The error body is read as JSON into an ErrorMessage, and its message is
					// shown.
					String errormessage = response.errorBody().string();
					Gson gson = new Gson();
					ErrorMessage msg = gson.fromJson(errormessage, ErrorMessage.class);
					Toast.makeText(PersonalCenterSettingActivity.this, msg.getMessage(),Toast.LENGTH_LONG).show();
				} catch (IOException e) {
					Toast.makeText(PersonalCenterSettingActivity.this, "头像上传失败，请稍后重试",Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(PersonalCenterSettingActivity.this, "头像上传失败，请稍后重试",Toast.LENGTH_LONG).show();
			}
		}
		@Override
		public void onFailure(Call<Base> call, Throwable t) {
			// Reached when no response arrives, for example on a network error, or when the
			// response can't be processed.
			Toast.makeText(PersonalCenterSettingActivity.this, "上传失败，请检查网络连接",Toast.LENGTH_LONG).show();
		}
	};
	@Override
	public void onClick(View v) {
		// The field may already be null after dismissPopwindow, so both checks are needed before
		// dismissing.
		if(choosePhoto.popupWindoww!=null&&choosePhoto.popupWindoww.isShowing())
		{
			choosePhoto.popupWindoww.dismiss();
			choosePhoto.popupWindoww = null;
		}
	}
}
