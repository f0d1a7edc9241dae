/*
 * Turns the goods and total handed over in the intent into a QR code. splitJointUrl appends the
 * stored userId as agentId, plus the goods as a JSON array, to the url field, then calls makeCode.
 * makeCode draws a 300x300 QR image into a file on a worker thread and shows the file in imageView
 * on the UI thread, or shows a toast if drawing fails.
 */
package com.fenvatec.yuanpinxiaoke.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.common.QRCodeUtil;
import com.fenvatec.yuanpinxiaoke.common.SharedPreferencesUtils;
import com.fenvatec.yuanpinxiaoke.common.TourProgressDialog;
import com.fenvatec.yuanpinxiaoke.viewmodel.user.MakeQRCodePresentationModel;
import com.syviro.api.entities.agentsupport.StoreScanGood;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MakeQRCodeActivity extends AbstractActivity{
	private String totalmoney;
	private TextView totalPrice;
	private ImageView imageView;
	private TourProgressDialog mProgressDialog = null;  
	/**
	 * Filled from the "categoryProductList" extra and read by splitJointUrl; it needs at least one
	 * good, since both branches read get(0).
	 */
	private List<StoreScanGood> categoryProductList = new ArrayList<StoreScanGood>();
	private MakeQRCodePresentationModel makeQRCodeModel;
	private SharedPreferencesUtils preferencesUtils;
	/**
	 * Base address that splitJointUrl appends to in place, so it must run once per activity.
	 */
	private String url = "http://m.vendor.example/index.php?m=Mobile&c=Order/Oo&a=index&agentId=";
	private String goodsInfo = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		categoryProductList = (List<StoreScanGood>) intent.getSerializableExtra("categoryProductList");
		totalmoney = intent.getStringExtra("totalmoney");
		preferencesUtils = new SharedPreferencesUtils(this);
		// The URL is built and makeCode started before setContentView. The UI-thread callbacks are
		// queued behind onCreate, so imageView is assigned before they run.
		splitJointUrl();
		setContentView(R.layout.qr_code_view);
		totalPrice = (TextView) findViewById(R.id.totalPrice);
		totalPrice.setText("￥"+totalmoney);
		imageView = (ImageView) findViewById(R.id.create_qr_iv);
	}
	public void splitJointUrl()
	{
		String agentId = preferencesUtils.getValue("userId");
		Log.i("category", "size："+categoryProductList.size());
		// Two goods, id 5 count 2 and id 7 count 1, give {"goodId":5,"count":2}, then after the
		// loop {"goodId":5,"count":2},{"goodId":7,"count":1}. No comma follows the last one,
		// because i+1 then equals the size.
		if (categoryProductList.size() > 1) {
			goodsInfo = "{\"goodId\":" + categoryProductList.get(0).getItemId() + ",\"count\":" + categoryProductList.get(0).getProNumber() + "}" + ",";
			for (int i = 1; i < categoryProductList.size(); i++) {
				goodsInfo += "{\"goodId\":" + categoryProductList.get(i).getItemId() + "," +"\"count\":" + categoryProductList.get(i).getProNumber() + "}";
				if ((i + 1) != categoryProductList.size()) {
					goodsInfo += ",";
				}
			}
		}else {
			goodsInfo = "{\"goodId\":" + categoryProductList.get(0).getItemId() + ",\"count\":" + categoryProductList.get(0).getProNumber() + "}";
		}
		// Gives agentId=<userId>&goods=[...], with the JSON appended as plain text.
		url += agentId + "&" +  "goods" + "=" +"[" + goodsInfo + "]";
		makeCode();
	}
	public void makeCode()
	{
		// The dialog stays up until one of the UI-thread callbacks dismisses it.
		mProgressDialog = new TourProgressDialog(this, false);
        mProgressDialog.show();
		// Millisecond time in the name keeps each run's file separate.
		String filePath = getFileRoot(this) + File.separator  
	              + "qr_" + System.currentTimeMillis() + ".jpg"; 
		new Thread(new Runnable() {
	            @Override
	            public void run() {
	                // Runs off the UI thread; the decoded icon bitmap is passed along with the
	                // size and the target path.
	                boolean success = QRCodeUtil.createQRImage(url.trim(), 300, 300,  
	                        BitmapFactory.decodeResource(getResources(), R.mipmap.yuanping_icon), filePath); 
	                if (success) { 
	                    runOnUiThread(new Runnable() { 
	                        public void run() { 
	                        	mProgressDialog.dismiss();
	                            // The image is read back from the file just written rather than
	                            // kept in memory.
	                            imageView.setImageBitmap(BitmapFactory.decodeFile(filePath)); 
	                        } 
	                    }); 
	                } else {
	                    runOnUiThread(new Runnable() {
	                        public void run() {
	                        	mProgressDialog.dismiss();
	                        	Toast.makeText(MakeQRCodeActivity.this, "二维码生成失败", Toast.LENGTH_SHORT).show();
	                        }
	                    });
	                }
	            } 
	        }).start(); 
	}
	/**
	 * Prefers the app's own directory on mounted external storage, and falls back to internal
	 * files when it is unmounted or getExternalFilesDir returns null.
	 */
	private String getFileRoot(Context context) { 
	    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { 
	        File external = context.getExternalFilesDir(null); 
	        if (external != null) { 
	            return external.getAbsolutePath(); 
	        } 
	    } 
	    return context.getFilesDir().getAbsolutePath(); 
	}
	@Override
	protected String getPageName() {
		return null;
	}
	public void backPre(View view)
	{
		finish();
	}
}
