/*
 * Shows the server's brand list as a paged pull-to-refresh list, and tapping a row opens
 * BrandedListActivity with that brand's id and name. Each load runs through initData: onResume
 * reloads from page 1, pulling down resets to page 1 and replaces the list, and pulling up asks
 * for the next page and appends it. The adapter holds the same mList the activity fills, so each
 * change to the list is followed by notifyDataSetChanged. After each successful load, the pull
 * mode is set from the page count the server reports.
 */
package com.garsano.fangchanzhichuang.section.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.general.base.BaseActivity;
import com.garsano.fangchanzhichuang.general.base.BaseApi;
import com.garsano.fangchanzhichuang.general.commonadapter.CommonAdapter;
import com.garsano.fangchanzhichuang.general.commonadapter.ViewHolder;
import com.garsano.fangchanzhichuang.general.util.ToastUtil;
import com.garsano.fangchanzhichuang.general.widget.CustomView;
import com.garsano.fangchanzhichuang.general.widget.pulltorefresh.PullToRefreshBase;
import com.garsano.fangchanzhichuang.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.fangchanzhichuang.section.index.entity.MoreLogoList;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 品牌展示
 */
public class MoreLogoListActivity extends BaseActivity implements CustomView.OnLoadStateLinstener ,PullToRefreshBase.OnRefreshListener2<ListView>{

    private PullToRefreshListView ptrListView;
    private ListView mListView;
    private MyAdapter myAdapter;
    /**
     * Shared with MyAdapter, which reads rows straight from this list.
     */
    List<MoreLogoList.ContentBean.BrandListBean> mList = new ArrayList<>();
    private RequestParams params;
    private int page = 1;
    private int rows = 10;
    /**
     * Set from each response and compared with page to decide whether more pages can be pulled up.
     */
    int pageCount;
    /**
     * When true, the next successful response replaces mList instead of appending to it. It keeps
     * its last value until the next pull sets it.
     */
    boolean isRefresh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_logo_list);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen starts over from the first page with an empty list.
        page = 1;
        mList.clear();
        initData();
    }

    private void initView() {
        ((TextView) findViewById(R.id.title_name)).setText("品牌展示");
        myAdapter = new MyAdapter(this, mList, R.layout.item_logo_layout);
        ptrListView = (PullToRefreshListView) findViewById(R.id.ptr_listView);
        ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
        ptrListView.setOnRefreshListener(this);
        mListView = ptrListView.getRefreshableView();
        mListView.setAdapter(myAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are one ahead of mList indexes, so position 3 opens mList.get(2).
                // Position 0 also opens the first brand.
                if (position > 0) {
                    Intent intent = new Intent(MoreLogoListActivity.this, BrandedListActivity.class);
                    intent.putExtra("brandId", mList.get(position - 1).getBrandId());
                    intent.putExtra("brandName", mList.get(position - 1).getBrandName());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MoreLogoListActivity.this, BrandedListActivity.class);
                    intent.putExtra("brandId", mList.get(0).getBrandId());
                    intent.putExtra("brandName", mList.get(0).getBrandName());
                    startActivity(intent);
                }

            }
        });
        mListView.setAdapter(myAdapter);
    }

    private void initData() {
        selectParams();
        IndexApi.getInstance().requestGetBrandList(this, params, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                ptrListView.onRefreshComplete();
                MoreLogoList entity = (MoreLogoList) object;
                if (isRefresh) {
                    mList.clear();
                }
                mList.addAll(entity.getContent().getBrandList());
                // Example: with 3 pages reported, page 3 leaves only pull-down enabled, while page
                // 2 allows both directions.
                pageCount = entity.getContent().getPageNumber();
                if (pageCount <= page){
                    ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }else {
                    ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                // An empty list turns pulling off in both directions, overriding the mode chosen
                // just above.
                if (mList.isEmpty()){
                    ptrListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
                myAdapter.notifyDataSetChanged();
            }

            // A failed request ends the pull, and a failed pull-up gives its page back to be asked again.
            @Override
            public void onFailure(int code, String msg, Object object) {
                ptrListView.onRefreshComplete();
                if (page > 1) page--;
                ToastUtil.toastShow(MoreLogoListActivity.this, msg);
            }

            // Handled like onFailure, but the message shown is the app's network error string
            // instead of the server's.
            @Override
            public void onNetworkError() {
                ptrListView.onRefreshComplete();
                if (page > 1) page--;
                ToastUtil.toastShow(MoreLogoListActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Builds a new RequestParams on each call, sending the current page and rows as strings. For
     * example, the first pull-up after a resume sends page "2" and rows "10".
     */
    private  void selectParams(){
        params = new RequestParams();
        params.put("page",String.valueOf(page));
        params.put("rows",String.valueOf(rows));
    }
    @Override
    public void onLoadData() {
        initData();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 1;
        isRefresh = true;
        initData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Moves ahead one page before the request. onFailure and onNetworkError step it back if
        // the load fails.
        page++;
        isRefresh = false;
        initData();
    }

    /**
     * Fills each row with the brand's logo and name.
     */
    class MyAdapter extends CommonAdapter<MoreLogoList.ContentBean.BrandListBean> {

        public MyAdapter(Context context, List<MoreLogoList.ContentBean.BrandListBean> mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
        }

        @Override
        public void convert(ViewHolder helper, MoreLogoList.ContentBean.BrandListBean item, int position) {

            // A brand with no thumbnail URL gets the placeholder drawable, so a reused row never
            // keeps an earlier brand's logo.
            if (!TextUtils.isEmpty(item.getBrandThumbUrl())) {
                helper.setImageByUrl(R.id.iv_logo, item.getBrandThumbUrl());
            } else {
                helper.setImageResource(R.id.iv_logo,R.drawable.wutu);
            }
            // An empty name clears the row's name, so a recycled row shows no earlier brand's name.
            if (!TextUtils.isEmpty(item.getBrandName())){
                helper.setText(R.id.tvName,item.getBrandName());
            } else {
                helper.setText(R.id.tvName,"");
            }
        }
    }
}
