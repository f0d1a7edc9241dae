package com.fenvatec.yuanpinxiaoke.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvatec.yuanpinxiaoke.FenvaTecServiceClient;
import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.common.ToastShow;
import com.fenvatec.yuanpinxiaoke.common.TourProgressDialog;
import com.fenvatec.yuanpinxiaoke.viewmodel.user.MyFragmentPresentationModel;
import com.google.gson.Gson;
import com.syviro.api.entities.ErrorMessage;
import com.syviro.api.entities.agentsupport.StoreInfo;

import java.io.IOException;

import org.robobinding.ViewBinder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the store's info. It is fetched again on every onResume, not only the first time.
 */
public class MyFragment extends AbstractFragment{
    private View view;
    private MyFragmentPresentationModel myFragmentModel;
    private TourProgressDialog mProgressDialog = null;
    private ToastShow toastShow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewBinder viewBinder = createViewBinder();
        // Same reuse as the order list: the view is bound once, and the kept view is detached
        // before it is returned again.
        if (view == null) {
            view = viewBinder.inflateAndBindWithoutAttachingToRoot(R.layout.store_my_view, myFragmentModel, container);
        } else if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The model is built on the first attach so it already exists when onCreateView binds
        // it, and is kept because the kept view stays bound to it.
        if (myFragmentModel == null) {
            myFragmentModel = new MyFragmentPresentationModel(activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new toast helper and progress dialog are made on each resume, after the previous
        // dialog is dismissed. The callback uses whichever pair is current.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        toastShow = new ToastShow(getActivity());
        mProgressDialog = new TourProgressDialog(getActivity(), false);
        mProgressDialog.show();
        FenvaTecServiceClient.gainStoreInfo().enqueue(callback);
    }

    /**
     * Success needs both a 200 and a body. On a 520, any other answer or a network failure the
     * model gets refresh(null) and a message is shown as a toast.
     */
    Callback<StoreInfo> callback = new Callback<StoreInfo>() {
        @Override
        public void onResponse(Call<StoreInfo> call, Response<StoreInfo> response) {
            if (response.body() != null && response.code() == 200) {
                myFragmentModel.refresh(response.body());
                mProgressDialog.hide();
            } else if (response.errorBody() != null && 520 == response.code()) {
                myFragmentModel.refresh(null);
                mProgressDialog.hide();
                try {
                    String errormessage = response.errorBody().string();
                    Gson gson = new Gson();
                    ErrorMessage msg = gson.fromJson(errormessage, ErrorMessage.class);
                    toastShow.toastShow(msg.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                myFragmentModel.refresh(null);
                mProgressDialog.hide();
                toastShow.toastShow("数据有误，请稍后重试");
            }
        }

        @Override
        public void onFailure(Call<StoreInfo> call, Throwable t) {
            myFragmentModel.refresh(null);
            mProgressDialog.hide();
            toastShow.toastShow("网络连接异常，请稍后重试");
        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected String getPageName() {
        return null;
    }
}
