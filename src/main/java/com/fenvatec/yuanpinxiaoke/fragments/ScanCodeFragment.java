/*
 * Scans barcodes continuously and looks up each digits-only code, or a number typed in a dialog,
 * with gainProductInfo. When a product comes back it shows a confirmation popup, plays a beep and
 * loads the product into the popup's model. The scanner is paused while a code is being looked up
 * and is resumed on every outcome of the request. It is also paused and resumed with the
 * fragment's onPause and onResume. onDestroy resets static fields of
 * CaptureGoodsListPresentationModel and releases the sound players it holds.
 */
package com.fenvatec.yuanpinxiaoke.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenvatec.yuanpinxiaoke.FenvaTecServiceClient;
import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.common.CommonPopupWindow;
import com.fenvatec.yuanpinxiaoke.common.ToastShow;
import com.fenvatec.yuanpinxiaoke.common.TourProgressDialog;
import com.fenvatec.yuanpinxiaoke.common.Utils;
import com.fenvatec.yuanpinxiaoke.view.user.WriteSKUDialog;
import com.fenvatec.yuanpinxiaoke.viewmodel.user.CaptureGoodsListPresentationModel;
import com.google.gson.Gson;
import com.google.zxing.ResultPoint;
import com.syviro.api.entities.ErrorMessage;
import com.syviro.api.entities.agentsupport.StoreScanGood;
import com.syviro.api.entities.goods.GoodItem;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanCodeFragment extends AbstractFragment {
    private CompoundBarcodeView barcodeView;
    private TourProgressDialog mProgressDialog = null;
    private ToastShow toastShow;
    private int i = 0;
    private GoodItem goodItem; // 扫码对象
    private CommonPopupWindow mCommonPopupWindow;
    private SoundPool soundPool;
    private boolean isFirst = true;
    private String goodSKU = "";
    private MediaPlayer mediaPlayer;
    private View view;

    //连续扫码
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // The pattern must match the whole text and needs at least one digit. "0123" passes,
            // while "12a" and "" fail. Failing results are ignored and scanning goes on without a
            // pause.
            if (result.getText() != null && result.getText().matches("[0-9]+")) { // String.matches() 对整个字符串进行匹配，判断整个字符串是否满足表达式。
                // Pausing first stops further results from starting overlapping requests.
                // submitGoodSKU and callbackProInfo resume the scanner on every path.
                barcodeView.pause();
                submitGoodSKU(result.getText()); // result.getText():条码值
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    WriteSKUDialog.Dialogcallback skuCallback = new WriteSKUDialog.Dialogcallback() {
        @Override
        public void dialogdo(String sku) {
            // An empty SKU is ignored, and the scanner state is left unchanged.
            if (sku.length() > 0) {
                submitGoodSKU(sku);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and kept. The scanner lookup, the decode callback, the popup
        // and the button listener below are still set up again on each call.
        if (view == null) {
            view = inflater.inflate(R.layout.continuous_scan, container, false);
        } else if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        barcodeView = (CompoundBarcodeView) view.findViewById(R.id.barcode_scanner);
        barcodeView.decodeContinuous(callback); // 连续扫码
        // A new popup is built on each onCreateView. pauseShow and sendData use whichever popup
        // was made last.
        mCommonPopupWindow = new CommonPopupWindow(getActivity(), CommonPopupWindow.PopupWindowType.SCAN_CAPTURE);
        mCommonPopupWindow.initPopupWindow();

        view.findViewById(R.id.writeSKU).setOnClickListener(new View.OnClickListener() { // 手动输入SKU
            @Override
            public void onClick(View v) {
                writeSKU();
            }
        });
        return view;
    }

    public void writeSKU() { // 手动输入码
        final EditText inputServer = new EditText(getActivity());
        inputServer.setHint("请手动输入条形码编号");
        // This only limits the keyboard. Unlike a scanned result, the typed text is not checked
        // against the digit pattern, only for being non-empty.
        inputServer.setInputType(InputType.TYPE_CLASS_NUMBER); // 只能输入0-9数字
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(" ").setView(inputServer).setNegativeButton("取消",null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (inputServer.getText().toString().length() > 0) {
                    submitGoodSKU(inputServer.getText().toString());
                }
            }
        });
        builder.show();
    }

    public void pauseShow() { // 商品确认信息
        mCommonPopupWindow.showPopupWindow();
        // The popup is anchored to the activity's decor view at the bottom edge, with zero
        // offsets.
        mCommonPopupWindow.popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void promptScan() {
        // A previous player is released before a new one is made for each beep.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        AssetManager assetManager = getActivity().getAssets();
        try {
            // openFd gives a descriptor into the app package. That is why the player needs the
            // start offset and length rather than just the descriptor.
            AssetFileDescriptor descriptor = assetManager.openFd("scan.wav");
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            // prepare is synchronous, so the player is ready when start is called.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.start();
    }

    public void submitGoodSKU(String barCodeValue) {
        // The helpers are recreated for every submit. Without a network nothing is sent, no
        // dialog is shown (getIsNetwork says so) and scanning resumes.
        toastShow = new ToastShow(getActivity());
        mProgressDialog = new TourProgressDialog(getActivity(), false);
        // Without a network the dialog made above is never shown. The scanner is resumed because
        // barcodeResult paused it.
        if (Utils.getIsNetwork(getActivity())) {
            mProgressDialog.show();
            FenvaTecServiceClient.gainProductInfo(barCodeValue).enqueue(callbackProInfo);
        } else {
            barcodeView.resume();
        }

    }

    public void sendData(StoreScanGood scanProduct) {
        // The product goes straight into the popup's own presentation model, which refreshes what
        // the popup shows.
        mCommonPopupWindow.captureGoodsListPresentationModel.refreshData(scanProduct);
    }
    /**
     * On success: hide the dialog, show the popup, beep, fill the popup with the product, then
     * resume scanning. On a 520 the server's message is shown, on any other answer or a failure
     * a network message; either way the dialog hides and scanning resumes.
     */
    Callback<StoreScanGood> callbackProInfo = new Callback<StoreScanGood>() {
        @Override
        public void onResponse(Call<StoreScanGood> call, Response<StoreScanGood> response) {
            // Success needs both a 200 and a non-null body. A 200 with no body falls to the last
            // branch and shows the network message.
            if (response.body() != null && response.code() == 200) {
                mProgressDialog.hide();
                // 弹出商品确认dialog
                pauseShow();
                promptScan();
                sendData(response.body());
                barcodeView.resume();
            } else if (response.errorBody() != null && 520 == response.code()) {
                mProgressDialog.hide();
                barcodeView.resume();
                try {
                    // The error body can be read only once. It is parsed as a JSON ErrorMessage,
                    // and its message text is shown.
                    String errormessage = response.errorBody().string();
                    Gson gson = new Gson();
                    ErrorMessage msg = gson.fromJson(errormessage, ErrorMessage.class);
                    toastShow.toastShow(msg.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                mProgressDialog.hide();
                toastShow.toastShow("网络连接异常，请稍后重试");
                barcodeView.resume();
            }
        }

        @Override
        public void onFailure(Call<StoreScanGood> call, Throwable t) {
            mProgressDialog.hide();
            toastShow.toastShow("网络连接异常，请稍后重试");
            barcodeView.resume();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // barcodeView is assigned in onCreateView, which runs before onResume, so the scanner is
        // always present here.
        barcodeView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera and decoding while the fragment is not in the foreground. The next
        // onResume starts them again.
        barcodeView.pause();
    }

    @Override
    public void onDestroy() {
        // These fields are static, so they outlive this fragment. They are set to null and
        // goodsNumber goes back to 0 when the fragment is destroyed.
        CaptureGoodsListPresentationModel.changeSupport = null;
        CaptureGoodsListPresentationModel.categoryProductList = null;
        CaptureGoodsListPresentationModel.scanCodeActivity = null;
        CaptureGoodsListPresentationModel.goodsNumber = 0;
        if (soundPool != null) {
            soundPool.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();

    }

    @Override
    protected String getPageName() {
        return null;
    }
}
