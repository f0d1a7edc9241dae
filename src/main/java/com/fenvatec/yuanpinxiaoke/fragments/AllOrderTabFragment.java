package com.fenvatec.yuanpinxiaoke.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvatec.yuanpinxiaoke.FenvaTecServiceClient;
import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.activities.LoginActivity;
import com.fenvatec.yuanpinxiaoke.common.SharedPreferencesUtils;
import com.fenvatec.yuanpinxiaoke.common.ToastShow;
import com.fenvatec.yuanpinxiaoke.common.TourProgressDialog;
import com.fenvatec.yuanpinxiaoke.pullToRefresh.WaterDropListView;
import com.fenvatec.yuanpinxiaoke.viewmodel.order.AllOrderTabPresentationModel;
import com.google.gson.Gson;
import com.syviro.api.entities.ErrorMessage;
import com.syviro.api.entities.agentsupport.AgentOrderInfo;

import java.io.IOException;
import java.util.List;

import org.robobinding.ViewBinder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Paged list of paid orders, ten per page. A pull-down reloads page 1, a pull-up asks for the next
 * page, and each kind of request has its own callback.
 */
public class AllOrderTabFragment extends AbstractFragment implements WaterDropListView.IWaterDropListViewListener {
    public static final String CATEGORY_INDEX = "AllOrderTabFragment";
    private int productIndex;
    private View view;
    private TourProgressDialog mProgressDialog = null;
    private SharedPreferencesUtils preferencesUtils;
    private ToastShow toastShow;
    private AllOrderTabPresentationModel allOrderTabModel;
    private AgentOrderInfo agentOrderInfo;
    private List<AgentOrderInfo> infoList;
    private WaterDropListView waterDropListView;
    /**
     * One-based number of the last page requested. onRefresh resets it to 1, onLoadMore raises it
     * before sending, and the load-more error and failure paths lower it again so the same page is
     * asked for next time.
     */
    private int index = 1;
    // 缓存目录
    private String mCacheDir;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewBinder viewBinder = createViewBinder();
        // The view is inflated and bound only once and kept. On later calls the kept view is
        // taken out of its own parent, if it still has one, before it is returned again.
        if (view == null) {
            // allOrderTabModel must exist before binding. The first onAttach creates it, and
            // onAttach runs before onCreateView.
            view = viewBinder.inflateAndBindWithoutAttachingToRoot(R.layout.all_order_tab_view_list, allOrderTabModel, container);
        } else if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        waterDropListView = (WaterDropListView) view.findViewById(R.id.waterdrop_listview);
        waterDropListView.setWaterDropListViewListener(this);

        waterDropListView.setPullLoadEnable(true);//设置是否可以加载更多

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("FrgmentLife", "onResume");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.i("FrgmentLife", "onAttach");
        preferencesUtils = new SharedPreferencesUtils(activity);
        // Made only on the first attach: the kept view stays bound to this model.
        if (allOrderTabModel == null) {
            allOrderTabModel = new AllOrderTabPresentationModel(activity);
        }
        toastShow = new ToastShow(getActivity());
        // The dialog of an earlier attach is dismissed before a new one is made.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = new TourProgressDialog(getActivity(), false);
        mProgressDialog.show();
        // Page 1 is requested as soon as the fragment attaches, before any view exists, and
        // replaces what a kept model already shows.
        // paidCallback hides the dialog shown above on a 200, an error status or a network failure.
        index = 1;
        FenvaTecServiceClient.getPaidOrder(String.valueOf(index), "10").enqueue(paidCallback);
    }

    public static AllOrderTabFragment newInstance(int productIndex) {
        Bundle args = new Bundle();
        args.putInt(AllOrderTabFragment.CATEGORY_INDEX, productIndex);
        AllOrderTabFragment frg = new AllOrderTabFragment();
        frg.setArguments(args);
        return frg;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * Initial load. A 520 body is parsed as a JSON ErrorMessage. Error code "01" clears the stored
     * userId and the preferences file and then opens LoginActivity while the fragment still has its
     * activity; any other code only shows its message. Any other error status shows "数据有误".
     */
    Callback<List<AgentOrderInfo>> paidCallback = new Callback<List<AgentOrderInfo>>() {
        @Override
        public void onResponse(Call<List<AgentOrderInfo>> call, Response<List<AgentOrderInfo>> response) {
            if (response.code() == 200) {
                mProgressDialog.hide();
                if (response.body() != null) {
                    // Page 1 replaces the list, as in the refresh callback; load-more appends.
                    allOrderTabModel.refreshOrderData(response.body(), 1);
                }
            } else if (response.errorBody() != null) {
                if (520 == response.code()) {
                    mProgressDialog.hide();
                    try {
                        String errormessage = response.errorBody().string();
                        Gson gson = new Gson();
                        ErrorMessage msg = gson.fromJson(errormessage, ErrorMessage.class);
                        if ("01".equals(msg.getErrorcode())) {
                            preferencesUtils.save("userId", null);
                            preferencesUtils.deleteFile();
                            // The fragment may have left its activity (another tab) before the answer came.
                            if (getActivity() != null) {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            toastShow.toastShow(msg.getMessage());
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    mProgressDialog.hide();
                    toastShow.toastShow("数据有误，请稍后重试");
                }
            }
        }

        @Override
        public void onFailure(Call<List<AgentOrderInfo>> call, Throwable t) {
            // Even on network failure the model gets a refresh call, with null data.
            allOrderTabModel.refreshOrderData(null, 0);
            mProgressDialog.hide();
            toastShow.toastShow("网络连接异常，请稍后重试");
        }
    };

    @Override
    public void onRefresh() {
        index = 1;
        FenvaTecServiceClient.getPaidOrder(String.valueOf(index), "10").enqueue(paidRefreshCallback);
    }

    /**
     * Pull-down refresh. stopRefresh runs on a 200, an error status and a failure so the header
     * animation ends. Unlike the initial load, error code "01" does not log the user out here.
     */
    Callback<List<AgentOrderInfo>> paidRefreshCallback = new Callback<List<AgentOrderInfo>>() {
        @Override
        public void onResponse(Call<List<AgentOrderInfo>> call, Response<List<AgentOrderInfo>> response) {
            if (response.code() == 200) {
                if (response.body() != null) {
                    allOrderTabModel.refreshOrderData(response.body(), 1);
                }
                waterDropListView.stopRefresh();
            } else if (response.errorBody() != null) {
                if (520 == response.code()) {
                    waterDropListView.stopRefresh();
                    try {
                        String errormessage = response.errorBody().string();
                        Gson gson = new Gson();
                        ErrorMessage msg = gson.fromJson(errormessage, ErrorMessage.class);
                        toastShow.toastShow(msg.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    waterDropListView.stopRefresh();
                    toastShow.toastShow("数据有误，请稍后重试");
                }
            }
        }

        @Override
        public void onFailure(Call<List<AgentOrderInfo>> call, Throwable t) {
            waterDropListView.stopRefresh();
            toastShow.toastShow("网络连接异常，请稍后重试");
        }
    };

    @Override
    public void onLoadMore() {
        // The page number is raised before the request, so the first load-more after page 1 asks
        // for page 2.
        int page = index += 1;
        FenvaTecServiceClient.getPaidOrder(String.valueOf(page), "10").enqueue(paidAddCallback);
    }

    /**
     * A 200 with no body is reported as "no more pages". stopLoadMore runs on every handled
     * outcome so the footer animation ends.
     */
    Callback<List<AgentOrderInfo>> paidAddCallback = new Callback<List<AgentOrderInfo>>() {
        @Override
        public void onResponse(Call<List<AgentOrderInfo>> call, Response<List<AgentOrderInfo>> response) {
            if (response.code() == 200) {
                if (response.body() != null) {
                    waterDropListView.stopLoadMore();
                    allOrderTabModel.refreshOrderData(response.body(), 0);
                } else {
                    waterDropListView.stopLoadMore();
                    toastShow.toastShow("木有了，，，");
                }
            } else if (response.errorBody() != null) {
                if (520 == response.code()) {
                    // Undo the increment from onLoadMore so the same page is retried on the next
                    // pull-up.
                    index -= 1;
                    waterDropListView.stopLoadMore();
                    try {
                        String errormessage = response.errorBody().string();
                        Gson gson = new Gson();
                        ErrorMessage msg = gson.fromJson(errormessage, ErrorMessage.class);
                        toastShow.toastShow(msg.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    index -= 1;
                    waterDropListView.stopLoadMore();
                    toastShow.toastShow("数据有误，请稍后重试");
                }
            }
        }

        @Override
        public void onFailure(Call<List<AgentOrderInfo>> call, Throwable t) {
            index -= 1;
            waterDropListView.stopLoadMore();
            toastShow.toastShow("网络连接异常，请稍后重试");
        }
    };

}
