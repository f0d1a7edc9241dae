/*
 * Wraps a PopupWindow whose content depends on the PopupWindowType given at construction; only
 * SCAN_CAPTURE inflates a layout, bound through RoboBinding to a new
 * CaptureGoodsListPresentationModel that receives this wrapper. initPopupWindow builds the window
 * on the first call and dismisses it on later calls. showPopupWindow and showAllPage then restyle
 * that built window, so both need initPopupWindow first.
 */
package com.fenvatec.yuanpinxiaoke.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fenvatec.yuanpinxiaoke.FenvaTecApplication;
import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.viewmodel.user.CaptureGoodsListPresentationModel;

import org.robobinding.ViewBinder;
import org.robobinding.binder.BinderFactory;

public class CommonPopupWindow {
    /**
     * 用于扫码进行商品抓快等弹出层
     */
    private Activity mActivity;
    public PopupWindow popupWindow;

    /**
     * 弹框的布局
     */
    private View view;
    private PopupWindowType mPopupWindowType;

    public CaptureGoodsListPresentationModel captureGoodsListPresentationModel;

    public CommonPopupWindow(Activity act, PopupWindowType popupWindowType) {
        mActivity = act;
        popupWindow = null;
        mPopupWindowType = popupWindowType;
    }

    public void initPopupWindow() {
        if (null != popupWindow) {
            popupWindow.dismiss();
            return;
        }
        else {
            this.realizePopupWindwo();
        }
    }

    /**
     * Assumes initPopupWindow has built the window; the field is not cleared here, so the next
     * initPopupWindow call dismisses again instead of rebuilding.
     */
    public void closePopupWindow() {
        popupWindow.dismiss();
    }

    /**
     * Switches an already built window to full screen with an opaque white background and applies
     * the change through update(), which takes effect even while it is showing.
     */
    public void showAllPage() {
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.AnimationFadeToHead);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xFFFFFFFF);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.update();
    }

    @SuppressLint("InlinedApi")
    public void realizePopupWindwo() {
        final BinderFactory binderFactory = FenvaTecApplication.getApplicationInstance().getReusableBinderFactory();

        // CHOOSE_PAYWAY_POPUPWINDOW, CHOOSE_GOODS_PICTURE and CHANGE_HDLOGO_POPUPWINDOW, which has
        // no case, leave view unchanged, so on a fresh instance the window gets a null content
        // view.
        switch (mPopupWindowType) {
            case CHOOSE_PAYWAY_POPUPWINDOW:

                break;

            case CHOOSE_GOODS_PICTURE:
                break;

            case SCAN_CAPTURE:
                //扫码抓快之页面
                final ViewBinder viewBinder = binderFactory.createViewBinder(mActivity);
                captureGoodsListPresentationModel = new CaptureGoodsListPresentationModel(mActivity, this);
                view = viewBinder.inflateAndBind(R.layout.scan_product_list, captureGoodsListPresentationModel);

                break;
        }

        // Height is three tenths of the default display height in pixels, integer-divided: a
        // 1920-pixel display gives 1920*3/10 = 576.
        int height = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height * 3 / 10, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 公共弹出层
     */
    public void showPopupWindow() {

        popupWindow.setAnimationStyle(R.style.AnimationFade);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xFFFFFFFF);
        popupWindow.setBackgroundDrawable(dw);
    }


    /**
     * 弹出控件的类型
     */
    public enum PopupWindowType {
        CHOOSE_PAYWAY_POPUPWINDOW,// 选择支付方式
        CHANGE_HDLOGO_POPUPWINDOW,// 修改头像的弹出层
        CHOOSE_GOODS_PICTURE,//选择商品图片
        SCAN_CAPTURE//扫码抓快
    }

}
