/*
 * Shows the detail page for one branded store whose id comes from the "storeId" intent extra. It
 * requests the store detail once, then fills the header texts, a Baidu map centred on the store, a
 * grid of facility icons, a horizontal list of recommended units and a looping picture pager.
 * initView builds the views and adapters over empty lists, and initListeners waits for the first
 * layout to learn the pager height. initData's success callback fills the shared lists mGrid,
 * mList and mPicUrl and notifies each adapter. A background thread asks the handler every two
 * seconds to move the pager on one page, and onScrollChanged fades the title bar in as the page
 * scrolls past the pager.
 */
package com.garsano.fangchanzhichuang.section.index;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.loopj.android.http.RequestParams;
import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.general.base.BaseActivity;
import com.garsano.fangchanzhichuang.general.base.BaseApi;
import com.garsano.fangchanzhichuang.general.commonadapter.CommonAdapter;
import com.garsano.fangchanzhichuang.general.commonadapter.ViewHolder;
import com.garsano.fangchanzhichuang.general.util.AsyncImageLoader;
import com.garsano.fangchanzhichuang.general.util.ToastUtil;
import com.garsano.fangchanzhichuang.general.widget.NoScrollGridView;
import com.garsano.fangchanzhichuang.general.widget.NoScrollViewPager;
import com.garsano.fangchanzhichuang.section.index.entity.BrandedDetail;
import com.garsano.fangchanzhichuang.section.index.entity.FeatureListBean;
import com.garsano.fangchanzhichuang.section.index.tools.HorizontalListView;
import com.garsano.fangchanzhichuang.section.index.tools.HorizontalListViewAdapter;
import com.garsano.fangchanzhichuang.section.index.tools.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the back button, the choose-house link and the more link. It
 * also listens to the observable scroll view so the title bar can change as the user scrolls.
 */
public class BrandDetailActivity extends BaseActivity implements View.OnClickListener , ObservableScrollView.ScrollViewListener{

    /**
     * Built by selectParams just before the detail request, holding only the storeId.
     */
    private RequestParams params;
    private ImageView ivBack;
    TextView tv_title;
    String title;
    private ObservableScrollView mScrollView;
    private RelativeLayout ll_title;
    /**
     * Height of the picture pager in pixels, taken at the first global layout. onScrollChanged
     * uses it as the scroll distance over which the title bar goes from clear to opaque.
     */
    private int imageHeight;
    private TextView tvHeadTitle;
    private TextView tv_location;//标题
    private TextView tv_rent;//租金
    private TextView tv_num;//套数
    private TextView tv_berryGG;//面积
    private TextView tv_choose_house;//选择房型
    private NoScrollGridView gridview_main_sort;
    private NoScrollViewPager mViewPage;
    private TextView tvPage;
    private TextView tv_more;
    private HorizontalListView hListView;
    private TextView tv_address;
    /**
     * Stays null until the detail request succeeds, so the more link checks it before reading the
     * title.
     */
    private BrandedDetail entity;
    private CommonAdapter<FeatureListBean> sortAdapter;
    private MapView mMapView;
    private BaiduMap map;
    private LinearLayout ll_huxingtuijian;
    private LinearLayout ll_huxingliebiao;
    /**
     * Holds -1 when the starting intent carries no "storeId" extra. That value is still sent as
     * the request parameter.
     */
    long storeId;
    /**
     * Backing list of the facility grid adapter, cleared and refilled on each successful load.
     */
    List<FeatureListBean> mGrid = new ArrayList<FeatureListBean>();
    private HorizontalListViewAdapter hListViewAdapter;
    /**
     * Backing list of the horizontal recommended-unit adapter. A successful load appends to it,
     * and item clicks index into it by position.
     */
    List<BrandedDetail.ContentBean.RecommendListBean> mList = new ArrayList<BrandedDetail.ContentBean.RecommendListBean>();
    /**
     * Picture URLs shared by the pager adapter, the page counter and the photo viewer. Its size
     * drives the pager's page count.
     */
    private ArrayList<String> mPicUrl = new ArrayList<String>();
    private PagerAdapter pagerAdapter;
    /**
     * The auto-advance thread, created at most once, the first time a page is built while more
     * than one picture is known.
     */
    private Thread mThread;
    /**
     * Order matters: the map SDK is initialised before the layout that contains the MapView is
     * inflated. The views and adapters exist before listeners are attached and before the request
     * that fills them is sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_brand_detail);
        initView();
        initListeners();
        // Starts the asynchronous request, so the page first shows with empty lists and a single
        // placeholder pager page.
        initData();


    }

    /**
     * The MapView follows the activity lifecycle, as the Baidu map SDK requires for its rendering
     * to resume and pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Reads the intent extras and looks up every view. It wires the adapters to their still-empty
     * backing lists so later loads only need notifyDataSetChanged.
     */
    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        storeId = getIntent().getLongExtra("storeId", -1);
        title = getIntent().getStringExtra("title");
        mScrollView = (ObservableScrollView) findViewById(R.id.sv_brand);
        ll_title = (RelativeLayout) findViewById(R.id.ll_title);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        tvHeadTitle =(TextView) findViewById(R.id.tvDealRecordTitle);
        tv_location = (TextView) findViewById(R.id.tv_location);//标题
        tv_rent = (TextView) findViewById(R.id.tv_rent);
        tv_num = (TextView) findViewById(R.id.tv_num);//套数
        tv_berryGG = (TextView) findViewById(R.id.tv_berryGG);//面积
        tv_choose_house = (TextView) findViewById(R.id.tv_choose_house);
        tv_choose_house.setOnClickListener(this);
        tv_more = (TextView) findViewById(R.id.tv_more);
        tv_more.setOnClickListener(this);
        tv_address = (TextView) findViewById(R.id.tv_address);
        ll_huxingtuijian = (LinearLayout) findViewById(R.id.ll_huxingtuijian);
        ll_huxingliebiao = (LinearLayout) findViewById(R.id.ll_huxingliebiao);
        hListView = (HorizontalListView) findViewById(R.id.horizon_listview);
        hListViewAdapter = new HorizontalListViewAdapter(getApplicationContext(), mList);
        hListView.setAdapter(hListViewAdapter);
        // Stops the enclosing scroll container from stealing the gesture, so horizontal swipes
        // reach the list. Returning false lets the list handle the event as usual.
        hListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                BrandDetailActivity.this.hListView.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        mMapView = (MapView) findViewById(R.id.blmapView);
        // Zoom buttons are hidden. Together with the gestures disabled in initBaiDuMap, this
        // leaves the map as a fixed view of the location.
        mMapView.showZoomControls(false);
        map = mMapView.getMap();
        gridview_main_sort = (NoScrollGridView) findViewById(R.id.gridview_brandedList);
        // Each grid cell shows the facility's drawable resource id and its display name, both set
        // in initData.
        sortAdapter = new CommonAdapter<FeatureListBean>(this, mGrid, R.layout.item_equip_grridview) {
            @Override
            public void convert(ViewHolder helper, FeatureListBean item, int position) {
                helper.setImageResource(R.id.iv_facilities,item.getFeatureUrl());
                helper.setText(R.id.tv_name,item.getFacilityName());
            }
        };
        gridview_main_sort.setAdapter(sortAdapter);
        // Opens the unit detail for the tapped recommendation, passing its house id as a long
        // under "houseId".
        hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BrandDetailActivity.this, BrandedResidenceDetailActivity.class);
                intent.putExtra("houseId", (long)mList.get(position).getHouseId());
                startActivity(intent);
            }
        });
        tvPage = (TextView) findViewById(R.id.tvpage);
        mViewPage = (NoScrollViewPager) findViewById(R.id.index_ViewPager);
        // Pager adapter that fakes endless looping. It reports 5000 pages per picture and maps
        // each page position back to a picture index with a modulo.
        pagerAdapter = new PagerAdapter() {
            @Override
            public void destroyItem(View container, int position, Object object) {
                // The object handed back by instantiateItem is the page view itself, so removing
                // it from the pager is all the cleanup a page needs.
                View view=(View)object;
                mViewPage.removeView(view);
            }
            @Override
            public Object instantiateItem(View container, final int position) {
                // A fresh page is inflated for every position. With the offscreen limit of 6, up
                // to thirteen of these pages can be attached at once.
                View inflate = getLayoutInflater().inflate(R.layout.lifeyue, null);
                ImageView image1 = (ImageView) inflate.findViewById(R.id.imageView1);
                // When pictures are known, the page shows a picture and opens the photo viewer.
                // Otherwise it is the single placeholder page that opens ImageActivity with a
                // no-picture label.
                if (mPicUrl.size()>0){
                    // A single picture is passed to setNoScroll(true) and gets no auto-advance
                    // thread.
                    if (mPicUrl.size() <=1){
                        mViewPage.setNoScroll(true);
                    }else if(mThread==null){
                                // 每隔2秒自动翻到下一页
                                mThread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs until onDestroy sets isLoop to false. It can still
                                        // post one more message after that, because the flag is
                                        // only checked after each two-second sleep.
                                        while (isLoop){
                                            SystemClock.sleep(2000);
                                            // The thread never touches views itself. It only posts
                                            // to the handler, which changes the pager on the
                                            // thread that created it.
                                            handler.sendEmptyMessage(0);
                                        }
                                    }
                                }) ;
                        mThread.start();
                    }
                // Maps the virtual page position to a real picture. For example, with 3 pictures,
                // page 7501 gives 7501 % 3 = 1, the second picture.
                final int yjxPos = position % mPicUrl.size() ;
                String picUrl = mPicUrl.get(yjxPos);
                // Empty URLs are skipped, so the page keeps the image view's default content.
                if (!TextUtils.isEmpty(picUrl)){
                    AsyncImageLoader.setAsynImages(image1, picUrl ) ;
                }
                image1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // Hands the full URL list and the tapped picture's index to the photo
                       // viewer, so it can open on the same picture.
                       startActivity(new Intent(BrandDetailActivity.this,PhotoViewActivity.class)
                               .putStringArrayListExtra("photo_view",mPicUrl).putExtra("position",yjxPos));
                    }
                });
            }else {
                    image1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(BrandDetailActivity.this,ImageActivity.class).putExtra("imageName","暂无图片"));
                        }
                    });
                }
                // instantiateItem must attach the page itself and return the key object. Returning
                // the view lets isViewFromObject match by identity.
                mViewPage.addView(inflate);
                return inflate;
            }
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
            @Override
            public int getCount() {
                // For example, 3 pictures give 15000 virtual pages. With no pictures the count is
                // 1, for the placeholder page.
                return mPicUrl.size()>0?mPicUrl.size()*5000:1;
            }
        };
        mViewPage.setAdapter(pagerAdapter);

        // Keeps six pages on each side of the current one alive, so nearby pages are not inflated
        // again during auto-advance.
        mViewPage.setOffscreenPageLimit(6);
        mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is only updated when pictures exist. For example, page 7501 with 3
                // pictures shows "2/3"; with none, the text set in initData stays.
                if (mPicUrl.size()>0){
                    position%=mPicUrl.size();
                    tvPage.setText((position+1)+"/"+mPicUrl.size());
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    /**
     * Loop flag read by the auto-advance thread and cleared in onDestroy.
     */
    private boolean isLoop = true;
    /**
     * Created during activity construction on the main thread, so each message runs there. Each
     * message moves the pager one page forward and animates it, with no bound check, since the
     * virtual page count is far larger than the number of messages a visit produces.
     */
    private Handler  handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mViewPage.setCurrentItem(mViewPage.getCurrentItem()+1);
        }
    };



    /**
     * The scroll listener is registered only after the first layout, once imageHeight has a real
     * value. This keeps onScrollChanged from using a zero height.
     */
    private void initListeners() {
        ViewTreeObserver vto = mViewPage.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call, so imageHeight is measured once and the listener is
                // registered only once.
                mViewPage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = mViewPage.getHeight();
                mScrollView.setScrollViewListener(BrandDetailActivity.this);
            }
        });
    }


    /**
     * Sends the store detail request. On success it fills every section in one pass; on failure or
     * network error it only shows a toast and leaves the empty views.
     */
    private void initData() {
        selectParams();
        IndexApi.getInstance().requestGetStoreDetail(this, params, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                entity = (BrandedDetail) object;
                // Appends rather than replaces, so the recommendation list grows if this callback
                // ever runs more than once.
                mList.addAll(entity.getContent().getRecommendList());
                // The recommended-unit section and the choose-house link only become visible when
                // at least one recommendation came back.
                if (mList.size() >0){
                    ll_huxingliebiao.setVisibility(View.VISIBLE);
                    tv_choose_house.setVisibility(View.VISIBLE);
                }
                tv_title.setText(entity.getContent().getTitle());
                tvHeadTitle.setText(entity.getContent().getTitle());
                tv_location.setText(entity.getContent().getAreaName()+"-"+entity.getContent().getHouseName());
                tv_rent.setText(String.valueOf(entity.getContent().getRental()));
                tv_num.setText(String.valueOf(entity.getContent().getHouseTypeAmount())+"套户型");
                // The area value is shown with a superscript two appended as the square-metre
                // unit.
                tv_berryGG.setText(entity.getContent().getBerryGG()+"m\u00B2");
                tv_address.setText(String.valueOf(entity.getContent().getAddress()));

                // The map is centred and marked here, once per successful load, with the
                // coordinates from the response.
                initBaiDuMap(entity.getContent().getLatitude(),entity.getContent().getLongitude());


                // Facilities arrive as a comma-separated string of integer codes, such as
                // "0,4,14". A null or empty string leaves num empty, so the grid ends up empty.
                String mFacilitys = entity.getContent().getFacilitys();
                String[] num = {};
                if (!TextUtils.isEmpty(mFacilitys)) {
                    if (mFacilitys.contains(",")) {
                        num = mFacilitys.split(",");
                    } else {
                        num = new String[]{mFacilitys};
                    }
                }
                // Clearing first makes the grid reflect only this response, unlike the
                // recommendation list above.
                mGrid.clear();
                for (int i = 0; i < num.length; i++) {
                    // Each code must parse as an integer, since Integer.valueOf throws on anything
                    // else. Codes with no branch below, such as 26, 31, 32 or anything above 35,
                    // add no cell. Codes 25 and 33 share one icon under different names, and the
                    // grid keeps the order of the string.
                    if (Integer.valueOf(num[i]) == 0) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_reshuiqi);
                        mFeatureListBean.setFacilityName("热水器");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 1) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_xiyiji);
                        mFeatureListBean.setFacilityName("洗衣机");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 2) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_bingxiang);
                        mFeatureListBean.setFacilityName("冰箱");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 3) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_dianshi);
                        mFeatureListBean.setFacilityName("电视");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 4) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_kongtiao);
                        mFeatureListBean.setFacilityName("空调");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 5) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_dianchilu);
                        mFeatureListBean.setFacilityName("电磁炉");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 6) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_weibolu);
                        mFeatureListBean.setFacilityName("微波炉");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 7) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_chuang);
                        mFeatureListBean.setFacilityName("床");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 8) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_zhuoyi);
                        mFeatureListBean.setFacilityName("沙发");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 9) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_shugui);
                        mFeatureListBean.setFacilityName("书柜");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 10) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_yigui);
                        mFeatureListBean.setFacilityName("衣柜");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 11) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_taideng);
                        mFeatureListBean.setFacilityName("台灯");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 12) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_chuangtougui);
                        mFeatureListBean.setFacilityName("床头柜");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 13) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_youxian);
                        mFeatureListBean.setFacilityName("互联网");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 14) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_wuxian);
                        mFeatureListBean.setFacilityName("WIFI");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 15) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_cesuo);
                        mFeatureListBean.setFacilityName("卫生间");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 16) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_chufang);
                        mFeatureListBean.setFacilityName("厨房");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 17) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_ranqizao);
                        mFeatureListBean.setFacilityName("燃气灶");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 18) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_ditang);
                        mFeatureListBean.setFacilityName("地毯");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 19) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_dianti);
                        mFeatureListBean.setFacilityName("电梯");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 20) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_ksdj);
                        mFeatureListBean.setFacilityName("可视对讲");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 21) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_door_lock);
                        mFeatureListBean.setFacilityName("智能门锁");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 22) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_dianbiao);
                        mFeatureListBean.setFacilityName("智能电表");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 23) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_shuibiao);
                        mFeatureListBean.setFacilityName("智能水表");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 24) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_znjj);
                        mFeatureListBean.setFacilityName("智能家居");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 25) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_meiqi);
                        mFeatureListBean.setFacilityName("天然气");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 27) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_cfj);
                        mFeatureListBean.setFacilityName("吹风机");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 28) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_yangtai);
                        mFeatureListBean.setFacilityName("阳台");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 29) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_nuanqi);
                        mFeatureListBean.setFacilityName("暖气");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]) == 30) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_bgz);
                        mFeatureListBean.setFacilityName("办公桌");
                        mGrid.add(mFeatureListBean);
                    }else if (Integer.valueOf(num[i]) == 33) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_meiqi);
                        mFeatureListBean.setFacilityName("管道煤气");
                        mGrid.add(mFeatureListBean);
                    }else if (Integer.valueOf(num[i]) == 34) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_fengshan);
                        mFeatureListBean.setFacilityName("风扇");
                        mGrid.add(mFeatureListBean);
                    }else if (Integer.valueOf(num[i]) == 35) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_telephone);
                        mFeatureListBean.setFacilityName("电话");
                        mGrid.add(mFeatureListBean);
                    }
                }
                    // Picture URLs are rebuilt from the comma-separated imageUrls field. A value
                    // without commas becomes a single entry, and a null or empty value leaves the
                    // list empty.
                    mPicUrl.clear();
                    String mPic = entity.getContent().getImageUrls();

                    if (!TextUtils.isEmpty(mPic)) {
                        if (mPic.indexOf(",") != -1) {
                            String[] mPicUrls = mPic.split(",");
                            for (int i = 0; i < mPicUrls.length; i++) {
                                mPicUrl.add(mPicUrls[i]);
                            }
                        } else {
                            mPicUrl.add(mPic);
                        }
                    }

                if (mPicUrl != null) {
                    if (mPicUrl.size() > 0) {
                        // The counter starts at the first picture because of the middle start
                        // position chosen below. Without pictures it reads "1/1" for the
                        // placeholder page.
                        tvPage.setText("1/" + mPicUrl.size());
                        pagerAdapter.notifyDataSetChanged();

                    } else {
                        tvPage.setText("1/1");
                    }
                } else {
                    tvPage.setText("1/1");
                }
                // Starts in the middle of the virtual range so the user can swipe either way. 5000
                // * n / 2 is always a multiple of n; for example, 3 pictures give page 7500, and
                // 7500 % 3 = 0, the first picture. With no pictures this is page 0.
                mViewPage.setCurrentItem(5000 * mPicUrl.size() / 2);
                // The grid and the horizontal list redraw only now, after their backing lists have
                // been filled.
                sortAdapter.notifyDataSetChanged();
                hListViewAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                // The server's message is shown as it arrives, and the page keeps its empty state.
                ToastUtil.toastShow(BrandDetailActivity.this, msg);
            }

            @Override
            public void onNetworkError() {
                // Network failures show a fixed string resource instead of a server message.
                ToastUtil.toastShow(BrandDetailActivity.this, R.string.net_error);
            }
        });
    }

    /**
     * Request parameters for the detail call: only the store id taken from the intent.
     */
    private void selectParams() {
        params = new RequestParams();
        params.put("storeId",storeId);
    }

    /**
     * 初始化map类
     */
    private void initBaiDuMap(double Latitude,double Longitude ) {

        // 获取经纬度
        LatLng cenpt = new LatLng(Latitude,Longitude);

       // Zoom level 16 centred on the store. The status is applied at once rather than animated.
       MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt).zoom(16).build();
        // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        // 改变地图状态
        map.setMapStatus(mMapStatusUpdate);
        // All map gestures are turned off, so the map only shows the marked location and does not
        // pan inside the scrolling page.
        map.getUiSettings().setAllGesturesEnabled(false);
        // 在地图上标记位置
        showNearbyArea(cenpt);

      // While a finger is down on the map, the scroll view is told not to intercept. On ACTION_UP
      // that is released again, so the page can scroll once more.
      mMapView.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
              if (event.getAction()==MotionEvent.ACTION_UP){
                  mScrollView.requestDisallowInterceptTouchEvent(false);
              }else{
                  mScrollView.requestDisallowInterceptTouchEvent(true);
              }
              return false;
          }
      });

    }

    /**
     * 在地图上标记位置
     */
    public void showNearbyArea(LatLng center) {
        // 构建marker图标

        BitmapDescriptor centerBitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.weizhi);

        // 构建MarkerOption，用于在地图上添加Marker

        MarkerOptions ooMarker = new MarkerOptions().position(center).icon(
                centerBitmap);

        // 在地图上添加Marker

        map.addOverlay(ooMarker);

    }


    /**
     * Shared handler for the three clickable views registered in initView, told apart by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_choose_house:
                // Posted to the handler so the scroll runs on a later pass of the main loop, after
                // any pending layout. It scrolls down by the height of the recommendation block's
                // container.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.scrollTo(0,ll_huxingtuijian.getHeight());
                    }
                });
                break;
            case R.id.tv_more:
                        // Opens the full list for this store with from = 0, the same storeId and
                        // the title from the loaded detail; before the detail has loaded it does nothing.
                        if (entity == null) break;
                        Intent intent = new Intent(BrandDetailActivity.this,BrandedResidenceActivity.class);
                        intent.putExtra("from",0);
                        intent.putExtra("storeId",storeId);
                        intent.putExtra("title", entity.getContent().getTitle());
                        startActivity(intent);
                        break;


            // The back arrow only closes this activity.
            case R.id.ivBack:
            finish();
                break;
        }
    }
    /**
     * Fades the title bar over the first imageHeight pixels of scroll. It also swaps the back icon
     * and shows the header title once the page has moved.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At the top the bar is fully transparent, so the picture pager shows through, and the
        // header title is hidden.
        if (y <= 0) {
            ll_title.setBackgroundColor(Color.argb(0, 227, 29, 26));
            ivBack.setImageResource(R.drawable.ic_nonav_back);
            tvHeadTitle.setVisibility(View.GONE);
        } else if (y > 0 && y <= imageHeight) {
            // Alpha grows in line with the scroll offset. For example, with imageHeight 600, y =
            // 150 gives a scale of 0.25 and an alpha of 63.75, cast to 63.
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            ll_title.setBackgroundColor(Color.argb((int) alpha, 30, 144, 225));
            ivBack.setImageResource(R.drawable.ic_nav_back);
            tvHeadTitle.setVisibility(View.VISIBLE);

        } else {
            // Past the pager height the bar stays fully opaque in the same blue.
            ll_title.setBackgroundColor(Color.argb(255, 30,144,225));
            ivBack.setImageResource(R.drawable.ic_nav_back);
            tvHeadTitle.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Stops the auto-advance loop and releases the map view, following the same lifecycle pairing
     * as onResume and onPause.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isLoop = false;
        mMapView.onDestroy();
    }

}
