/*
 * Builds a link from a fixed base address, the stored user id and the scanned goods, then renders
 * it as QR code image files for display. The constructor stores its inputs, creates the
 * preferences helper and calls splitJointUrl, which appends to url and then calls makeCode, so an
 * image exists before construction returns. makeCode writes a 200-pixel image synchronously and
 * points qrCodeImage at it. It then starts a thread that writes an 800-pixel image and, on
 * success, points qrCodeImage at that file instead.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.activities.MakeQRCodeActivity;
import com.fenvatec.yuanpinxiaoke.common.QRCodeUtil;
import com.fenvatec.yuanpinxiaoke.common.SharedPreferencesUtils;
import com.syviro.api.entities.agentsupport.StoreScanGood;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class MakeQRCodePresentationModel {

    /**
     * Volatile because the background thread in makeCode writes it while getQrCodeImage reads it
     * from another thread.
     */
    private volatile String qrCodeImage;
    private String url;
    private String totalPrice;
    private List<StoreScanGood> categoryProductList;
    private String goodsInfo;
    /**
     * Set to true in the constructor and not changed here, so both images are given the launcher
     * icon as logo.
     */
    private boolean addLogoCB;
    private MakeQRCodeActivity activity;
    private SharedPreferencesUtils preferencesUtils;




    public MakeQRCodePresentationModel(MakeQRCodeActivity activity, String totalMoney, List<StoreScanGood> categoryProductList) {
        super();
        this.categoryProductList = new ArrayList<StoreScanGood>();
        this.addLogoCB = true;
        this.url = "http://m.shop.example/mobile.php?m=Mobile&c=Index%2FStatics&a=record&promoteId=4&landingPage=http%3A%2F%2Fm.shop.example%2Findex.php%3Fm%3DMobile%26c%3DOrder%252FOo%26a%3Dindex%26agentId%3D";
        this.activity = activity;
        this.totalPrice = totalMoney;
        this.categoryProductList = categoryProductList;
        // Must be created before splitJointUrl runs, since that call reads the user id through it.
        preferencesUtils = new SharedPreferencesUtils(activity);
        splitJointUrl();
    }

    public void splitJointUrl() {
        //拼接要转换的网址
        String userId = preferencesUtils.getValue("userId");
        // With two or more goods, the loop joins one encoded entry per good, each holding its item
        // id and count, with a separator between entries but none after the last; two goods give
        // entry, separator, entry. A single good takes the else branch, and an empty list makes
        // get(0) throw.
        if (categoryProductList.size() > 1) {
            goodsInfo = "";
            for (int i = 0;i < categoryProductList.size();i++) {
                goodsInfo = goodsInfo + "%7B%2522goodId%2522%3A" + categoryProductList.get(i).getItemId()
                        + "%2C%2522" + "count%2522%3A" + categoryProductList.get(i).getProNumber() + "%7D";

                if(i != categoryProductList.size() - 1){
                    goodsInfo = goodsInfo + "%2C";
                }
            }
        }else{
            goodsInfo =    "%7B%2522goodId%2522%3A" + categoryProductList.get(0).getItemId()
                    + "%2C%2522" + "count%2522%3A" + categoryProductList.get(0).getProNumber() + "%7D";
        }
        url = url + userId + "%26goods%3D%5B" + goodsInfo + "%5D";

        makeCode();
    }

    public void makeCode(){
        // The file names use the current milliseconds, so each call writes new files; the large
        // image gets its own file, so the small one is never rewritten while it is read.
        final String filePath = getFileRoot(activity)+ File.separator
                + "qr_" + System.currentTimeMillis() + ".jpg";
        // Derives the large file's name from the small one; for example, qr_123.jpg becomes
        // qr_123_800.jpg.
        final String bigFilePath = filePath.replace(".jpg", "_800.jpg");
        Log.i("IMAGE","二维码地址：" + filePath);

        boolean success = QRCodeUtil.createQRImage( url.trim(), 200, 200, addLogoCB ? BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher):null, filePath);

        if (success) {
            qrCodeImage = "file://" + filePath;
        }else{
            // If the small image cannot be written, a fixed remote picture is shown instead; the
            // large-image attempt still runs.
            qrCodeImage = "http://img.taopic.com/uploads/allimg/140724/235067-140H402343186.jpg";
        }


        // 尝试生成大图片
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean success = QRCodeUtil
                        .createQRImage(url.trim(), 800, 800,
                                addLogoCB ? BitmapFactory.decodeResource(
                                        activity.getResources(),
                                        R.mipmap.ic_launcher
                                ) : null, bigFilePath
                        );

                if (success) {
                    // Only a successful large image replaces the path; on failure, qrCodeImage
                    // keeps the small image.
                    qrCodeImage = "file://" + bigFilePath;
                }
            }
        }).start();
    }

    public void closeActivity() {
        activity.finish();
    }
    private String getFileRoot(Context context) {
        // Prefers the app's external files directory when storage is mounted and that directory is
        // available, otherwise uses the internal files directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }

    public String getQrCodeImage() {
        return qrCodeImage;
    }
    public String getTotalPrice(){return totalPrice;}
}
