/*
 * Shows one rental listing. It reads a house id from the launching intent, requests the listing
 * once, and fills text views, a facility icon grid, a looping photo pager, a fixed Baidu map
 * marker and an optional VR button from the response. The grid and the pager render two lists
 * owned by the activity, which the success callback clears and refills before notifying their
 * adapters. A background thread posts to a main-thread handler every two seconds to advance the
 * pager until onDestroy lowers its flag. Call, share, VR and brand taps act only once the response
 * has set the listing entity, and booking uses either the logged-in phone or a phone-and-code
 * dialog.
 */
package com.garsano.fangchanzhichuang.section.index;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.garsano.fangchanzhichuang.general.marco.ApiConfig;
import com.garsano.fangchanzhichuang.general.util.AsyncImageLoader;
import com.garsano.fangchanzhichuang.general.util.CommonUtils;
import com.garsano.fangchanzhichuang.general.util.PopupWindowUtil;
import com.garsano.fangchanzhichuang.general.util.ScreenUtils;
import com.garsano.fangchanzhichuang.general.util.StringUtils;
import com.garsano.fangchanzhichuang.general.util.ToastUtil;
import com.garsano.fangchanzhichuang.general.widget.ExpandTextView;
import com.garsano.fangchanzhichuang.general.widget.NoScrollGridView;
import com.garsano.fangchanzhichuang.general.widget.NoScrollViewPager;
import com.garsano.fangchanzhichuang.section.account.AccountConfig;
import com.garsano.fangchanzhichuang.section.dialog.CustomDialog;
import com.garsano.fangchanzhichuang.section.dialog.DialogShare;
import com.garsano.fangchanzhichuang.section.index.entity.BrandedResidenceDetail;
import com.garsano.fangchanzhichuang.section.index.entity.FeatureListBean;
import com.garsano.fangchanzhichuang.section.index.tools.ObservableScrollView;
import com.garsano.fangchanzhichuang.section.index.tools.TimeUtils;
import com.garsano.fangchanzhichuang.vendors.UmengSocialShare;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌公寓详情
 */

public class BrandedResidenceDetailActivity extends BaseActivity implements View.OnClickListener,
        ObservableScrollView.ScrollViewListener {
    /**
     * Adapter for the facility grid. It renders mGrid by reference, so the list has to be refilled
     * before notifyDataSetChanged is called, or the grid shows stale cells.
     */
    private CommonAdapter<FeatureListBean> sortAdapter;
    /**
     * Facility cells built from the response's numeric facility codes. The success callback clears
     * this list before rebuilding it, so a repeated response replaces the cells instead of
     * appending to them.
     */
    private List<FeatureListBean> mGrid = new ArrayList<FeatureListBean>();
    /**
     * Photo paths from the response, in server order. The pager's page count, the "i/n" label and
     * the modulo mapping from page to photo all derive from this list's size. The same list is
     * handed to the photo viewer when a page is tapped.
     */
    private ArrayList<String> mPicUrl = new ArrayList<String>();
    private NoScrollGridView gridview_main_sort;
    private PagerAdapter pagerAdapter;
    /**
     * Condition of the auto-scroll loop. onDestroy sets it false, so the thread exits after its
     * current two-second sleep.
     */
    private boolean isLoop = true;
    /**
     * Created at most once, lazily, the first time the pager builds a page while more than one
     * photo is loaded. It is never restarted once the loop ends.
     */
    private Thread mThread;
    private NoScrollViewPager mViewPage;
    private TextView tvPage;
    /**
     * Created while the activity is constructed on the main thread, so its messages are handled
     * there and may touch views. Each empty message from the auto-scroll thread moves the pager
     * one page forward, and the modulo mapping makes that cycle through the photos.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mViewPage.setCurrentItem(mViewPage.getCurrentItem() + 1);
        }
    };
    private ImageView ivBack;
    private RelativeLayout ll_title;
    private TextView tvHeadTitle;
    private ObservableScrollView mScrollView;
    private RelativeLayout rl_yuyue;
    private ImageView img_share;
    /**
     * Pager height in pixels, measured once after the first layout. onScrollChanged uses it as the
     * distance over which the title bar fades in, and the VR animation uses a sixth of it as its
     * vertical travel. It stays 0 until that layout has run.
     */
    private int imageHeight;
    private View rl_vr_play;
    private View iv_vr_play_big;
    private AnimatorSet animationSet;
    private int screen_w;
    /**
     * Together with isFirst this gates the VR overlay. isFirst is cleared after the shrink
     * animation has run, so a later successful response does not replay it.
     */
    private boolean isShowVR = true;
    private boolean isFirst = true;
    private MapView mMapView;
    private BaiduMap map;

    private TextView tvCall;
    private TextView tv_location;
    private TextView tv_address;
    private TextView tv_rent;
    private TextView tv_type;
    private TextView tv_model;
    private TextView tvTitle;
    private TextView tv_pay_type;
    private TextView tvBottomLoc;
    private TextView tvBottomDesc;
    private ImageView ivSign;
    private ImageView ivBottomSign;
    private TextView tv_berryGG;
    private TextView tv_floor;
    private TextView tv_decoration;
    private ExpandTextView expandText;
    /**
     * Read from the intent extra, falling back to 0 when the launcher supplied none. It is sent
     * with both the detail request and the booking request.
     */
    private long houseId; //房源Id
    /**
     * Phone number sent with booking and verification-code requests. It comes from the account
     * when the user is logged in, otherwise from the booking dialog.
     */
    private String mobile;
    /**
     * Verification code typed into the booking dialog. getYuyue adds it to the booking request
     * only when it is non-empty, so a logged-in booking with no stored code sends none.
     */
    private String code;
    /**
     * Null until the detail request succeeds. Click handlers that read listing data return early
     * while it is null, so taps made before the response arrives are ignored.
     */
    private BrandedResidenceDetail entity;
    /**
     * First photo path from the response, used as the share thumbnail after ApiConfig.getImageUrl
     * converts it. When the listing has no photos it stays null and sharing falls back to the base
     * URL.
     */
    private String img_share_url;
    /**
     * Request parameters shared by the detail, booking and code requests. Each builder replaces it
     * with a fresh object just before sending, so keys from an earlier request do not carry over.
     */
    private RequestParams params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Baidu map SDK has to be initialised before the layout containing the MapView is
        // inflated.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_branded_residence_detail);

        // The order matters. initView finds the views and attaches the adapters that the listeners
        // and the response callback rely on, and initData starts the network request last.
        initView();
        initListeners();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView has to be told about resume, pause and destroy so that it follows the
        // activity's lifecycle.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @SuppressLint("InlinedApi")
    private void initView() {
        houseId = getIntent().getLongExtra("houseId", 0);

        findViewById(R.id.rLayoutBottom).setOnClickListener(this);
        ivSign = (ImageView) findViewById(R.id.ivSign);
        ivSign.setOnClickListener(this);

        ivBottomSign = (ImageView) findViewById(R.id.ivBottomSign);
        tvBottomLoc = (TextView) findViewById(R.id.tvBottomLoc);
        tvBottomDesc = (TextView) findViewById(R.id.tvBottomDesc);

        // Screen width in pixels. The VR animation uses half of it as its horizontal travel.
        screen_w = ScreenUtils.getScreenWidth(this);
        if (mScrollView == null)
            mScrollView = (ObservableScrollView) findViewById(R.id.sv_brand);
        img_share = (ImageView) findViewById(R.id.img_share);
        img_share.setOnClickListener(this);
        rl_vr_play = findViewById(R.id.rl_vr_play);
        iv_vr_play_big = findViewById(R.id.iv_vr_play_big);
        ll_title = (RelativeLayout) findViewById(R.id.ll_title);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvHeadTitle = (TextView) findViewById(R.id.tvDealRecordTitle);
        tv_location = (TextView) findViewById(R.id.tv_location);
        tv_pay_type = (TextView) findViewById(R.id.tv_pay_type);
        tv_rent = (TextView) findViewById(R.id.tv_rent);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_model = (TextView) findViewById(R.id.tv_model);
        tv_decoration = (TextView) findViewById(R.id.tv_decoration);
        tv_berryGG = (TextView) findViewById(R.id.tv_berryGG);
        tv_floor = (TextView) findViewById(R.id.tv_floor);
        expandText = (ExpandTextView) findViewById(R.id.expandText);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tvCall = (TextView) findViewById(R.id.tvCall);
        rl_yuyue = (RelativeLayout) findViewById(R.id.rl_yuyue);

        tvCall.setOnClickListener(this);
        rl_yuyue.setOnClickListener(this);

        mMapView = (MapView) findViewById(R.id.rmapView);
        // The map is only a static preview, so its zoom buttons are hidden here and its gestures
        // are turned off in initBaiDuMap.
        mMapView.showZoomControls(false);
        map = mMapView.getMap();
        gridview_main_sort = (NoScrollGridView) findViewById(R.id.gridview_brandedList);
        // getFeatureUrl here holds a drawable resource id, not a URL. The facility mapping in
        // initData sets it, which is why setImageResource is used.
        sortAdapter = new CommonAdapter<FeatureListBean>(this, mGrid, R.layout.item_equip_grridview) {
            @Override
            public void convert(ViewHolder helper, FeatureListBean item, int position) {
                helper.setImageResource(R.id.iv_facilities, item.getFeatureUrl());
                helper.setText(R.id.tv_name, item.getFacilityName());
            }
        };
        gridview_main_sort.setAdapter(sortAdapter);

        tvPage = (TextView) findViewById(R.id.tvpage);
        mViewPage = (NoScrollViewPager) findViewById(R.id.index_ViewPager);
        pagerAdapter = new PagerAdapter() {
            @Override
            public void destroyItem(View container, int position, Object object) {
                // instantiateItem adds each page directly to the pager, so the page is removed
                // from the pager here.
                View view = (View) object;
                mViewPage.removeView(view);

            }

            @Override
            public Object instantiateItem(View container, int position) {
                // Every page inflates its own layout. The pager keeps up to six pages on each side
                // alive, so at most thirteen exist at a time.
                View inflate = getLayoutInflater().inflate(R.layout.lifeyue, null);
                ImageView image1 = (ImageView) inflate.findViewById(R.id.imageView1);

                // With exactly one photo the pager is locked, so the user cannot swipe through
                // repeated copies of it. With two or more photos the auto-scroll thread is started
                // once.
                if (mPicUrl.size() > 0) {
                    if (mPicUrl.size() <= 1) {
                        mViewPage.setNoScroll(true);
                    } else {
                        if (mThread == null) {
                            mThread = new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    while (isLoop) {
                                        SystemClock.sleep(2000);
                                        handler.sendEmptyMessage(0);
                                    }
                                }
                            });
                            mThread.start();
                        }
                    }
                    // Maps the virtual page position to a real photo index. With 3 photos, page
                    // 7501 gives 7501 % 3 = 1, the second photo.
                    final int i = position % mPicUrl.size();
                    String picUrl = mPicUrl.get(i);
                    if (!TextUtils.isEmpty(picUrl))
                        AsyncImageLoader.setAsynImages(image1, picUrl);
                    // The tag carries the real photo index, so the viewer opens on the photo that
                    // was tapped rather than on the virtual position.
                    image1.setTag(i);
                    image1.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(BrandedResidenceDetailActivity.this, PhotoViewActivity.class);
                            intent.putStringArrayListExtra("photo_view", mPicUrl);
                            intent.putExtra("position", (int) v.getTag());
                            startActivity(intent);
                        }
                    });

                } else {
                    // With no photos the single page shows a placeholder. Tapping it opens
                    // ImageActivity with a fixed label instead of the photo viewer.
                    image1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(BrandedResidenceDetailActivity.this, ImageActivity.class);
                            intent.putExtra("imageName", "暂无图片");
                            startActivity(intent);
                        }
                    });
                }

                mViewPage.addView(inflate);
                return inflate;

            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // Each page object is the inflated view itself, so an identity comparison is
                // enough to match them.
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                // Repeats the photo list 5000 times to imitate an endless loop: 3 photos give
                // 15000 pages. With no photos there is still one placeholder page.
                int num;
                if (mPicUrl.size() > 0) {
                    num = mPicUrl.size() * 5000;
                } else {
                    num = 1;
                }
                return num;
            }
        };
        mViewPage.setAdapter(pagerAdapter);
        // Keeps six neighbouring pages on each side built, so the auto-advance and short swipes do
        // not re-inflate pages.
        mViewPage.setOffscreenPageLimit(6);
        mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Updates the position label by modulo: page 7501 with 3 photos reads "2/3". With
                // no photos the label stays at the "1/1" set by the success callback.
                if (mPicUrl.size() > 0) {
                    int i = arg0 % mPicUrl.size();
                    tvPage.setText((i + 1) + "/" + mPicUrl.size());
                }

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @SuppressWarnings("deprecation")
    private void initListeners() {
        ViewTreeObserver vto = mViewPage.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the height is measured only
                // once.
                mViewPage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = mViewPage.getHeight();
                // The scroll listener is attached only after imageHeight is known, so the title
                // fade never divides by an unmeasured height.
                mScrollView.setScrollViewListener(BrandedResidenceDetailActivity.this);
            }
        });
    }

    private void initData() {
        // Fills params with houseId before the request reads it.
        selectParams();
        IndexApi.getInstance().requestGetDetail(this, params, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                // The callback's object is cast to the parsed detail and kept in entity, which
                // arms the click handlers.
                entity = (BrandedResidenceDetail) object;
                BrandedResidenceDetail.ContentBean content = entity.getContent();

                // With no logo, the top logo is hidden and the bottom bar shows a placeholder
                // drawable. Otherwise the logo is loaded into both views.
                if (TextUtils.isEmpty(content.getLogoImage())) {
                    ivSign.setVisibility(View.GONE);
                    ivBottomSign.setImageResource(R.drawable.wutu);
                } else {
                    ivSign.setVisibility(View.VISIBLE);
                    AsyncImageLoader.setAsynAvatarImagesInfo(ivSign, content.getLogoImage());
                    AsyncImageLoader.setAsynAvatarImagesInfo(ivBottomSign, content.getLogoImage());
                }

                tvHeadTitle.setText(content.getTitle());
                if (!TextUtils.isEmpty(content.getTitle()))
                    tvTitle.setText(content.getTitle());
                // The location line is written when either the area name or the area-list name is
                // non-empty, and it joins the area and business names with a hyphen. When both are
                // empty the view keeps its layout text.
                if (!TextUtils.isEmpty(content.getAreaName()) || !TextUtils.isEmpty(content.getAreaListName()))
                    tv_location.setText(content.getAreaName() + "-" + content.getBusinessName());

                tvBottomLoc.setText(content.getRealName());

                // Only the apartment-type count is displayed, as "<n>" followed by a fixed suffix.
                // The result of getApartmentNum is discarded.
                int hx = content.getApartmentTypeNum();
                content.getApartmentNum();

                tvBottomDesc.setText(hx + "个户型");

                tv_pay_type.setText(content.getPayType());
                if (!TextUtils.isEmpty(content.getRental()))
                    tv_rent.setText(content.getRental());
                tv_type.setText(content.getRoomNum() + "房" + content.getHallNum() + "厅" + content.getToiletNum() + "卫");
                tv_berryGG.setText(content.getBerryGG() + "m²");
                // A rent type of 0 gets one label, and any other value gets the other.
                if (content.getRentType() == 0) {
                    tv_model.setText("整租");
                } else {
                    tv_model.setText("合租");
                }
                tv_floor.setText(content.getFloorNum() + "/" + content.getFloorSum());
                // Only decoration values 0, 1 and 2 have labels. Any other value leaves the view's
                // previous text unchanged.
                if (content.getDecoration() == 0) {
                    tv_decoration.setText("普通装修");
                } else if (content.getDecoration() == 1) {
                    tv_decoration.setText("精装修");
                } else if (content.getDecoration() == 2) {
                    tv_decoration.setText("豪华装修");
                }
                if (!TextUtils.isEmpty(content.getHouseResourceDesc()))

                    expandText.setHtmlContext(content.getHouseResourceDesc());
                if (!TextUtils.isEmpty(content.getAddress()))
                    tv_address.setText(content.getAddress());
                // Centres the map on the listing's coordinates and drops a marker there. Called
                // once for each successful response.
                initBaiDuMap(content.getAtitude(), content.getLongitude());


                // Facilities arrive as a comma-separated list of numeric codes, such as "0,3,14",
                // and a value without a comma is a single code. A null or empty value leaves num
                // empty, so the grid below is simply cleared.
                String mFacilitys = content.getFacilities();
                String[] num = new String[0];
                if (!TextUtils.isEmpty(mFacilitys)) {
                    // 如果只选择了一个没有分割直接赋值
                    if (mFacilitys.indexOf(",") != -1) {
                        String[] nums = mFacilitys.split(",");
                        num = nums;
                    } else {
                        num = new String[]{mFacilitys};
                    }
                }

                // Each recognised code adds one cell with its own icon and label, in the order the
                // codes arrive. Codes without a branch, such as 26, 31, 32 or anything above 35,
                // add nothing. Codes 25 and 33 share one icon under different labels. For "0,3,14"
                // the grid gets three cells: codes 0, 3 and 14.
                mGrid.clear();
                for (int i = 0; i < num.length; i++) {
                    if (Integer.valueOf(num[i]).intValue() == 0) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_reshuiqi);
                        mFeatureListBean.setFacilityName("热水器");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]).intValue() == 1) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_xiyiji);
                        mFeatureListBean.setFacilityName("洗衣机");
                        mGrid.add(mFeatureListBean);

                    } else if (Integer.valueOf(num[i]).intValue() == 2) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_bingxiang);
                        mFeatureListBean.setFacilityName("冰箱");
                        mGrid.add(mFeatureListBean);

                    } else if (Integer.valueOf(num[i]).intValue() == 3) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_dianshi);
                        mFeatureListBean.setFacilityName("电视");
                        mGrid.add(mFeatureListBean);

                    } else if (Integer.valueOf(num[i]).intValue() == 4) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_kongtiao);
                        mFeatureListBean.setFacilityName("空调");
                        mGrid.add(mFeatureListBean);

                    } else if (Integer.valueOf(num[i]).intValue() == 5) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_dianchilu);
                        mFeatureListBean.setFacilityName("电磁炉");
                        mGrid.add(mFeatureListBean);

                    } else if (Integer.valueOf(num[i]).intValue() == 6) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_weibolu);
                        mFeatureListBean.setFacilityName("微波炉");
                        mGrid.add(mFeatureListBean);

                    } else if (Integer.valueOf(num[i]).intValue() == 7) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_chuang);
                        mFeatureListBean.setFacilityName("床");
                        mGrid.add(mFeatureListBean);

                    } else if (Integer.valueOf(num[i]).intValue() == 8) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_zhuoyi);
                        mFeatureListBean.setFacilityName("沙发");
                        mGrid.add(mFeatureListBean);

                    } else if (Integer.valueOf(num[i]).intValue() == 9) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_shugui);
                        mFeatureListBean.setFacilityName("书柜");
                        mGrid.add(mFeatureListBean);

                    } else if (Integer.valueOf(num[i]).intValue() == 10) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_yigui);
                        mFeatureListBean.setFacilityName("衣柜");
                        mGrid.add(mFeatureListBean);

                    } else if (Integer.valueOf(num[i]).intValue() == 11) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_taideng);
                        mFeatureListBean.setFacilityName("台灯");
                        mGrid.add(mFeatureListBean);

                    } else if (Integer.valueOf(num[i]).intValue() == 12) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_chuangtougui);
                        mFeatureListBean.setFacilityName("床头柜");
                        mGrid.add(mFeatureListBean);

                    } else if (Integer.valueOf(num[i]).intValue() == 13) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_youxian);
                        mFeatureListBean.setFacilityName("互联网");
                        mGrid.add(mFeatureListBean);

                    } else if (Integer.valueOf(num[i]).intValue() == 14) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_wuxian);
                        mFeatureListBean.setFacilityName("WIFI");
                        mGrid.add(mFeatureListBean);

                    } else if (Integer.valueOf(num[i]).intValue() == 15) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_cesuo);
                        mFeatureListBean.setFacilityName("卫生间");
                        mGrid.add(mFeatureListBean);

                    } else if (Integer.valueOf(num[i]).intValue() == 16) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_chufang);
                        mFeatureListBean.setFacilityName("厨房");
                        mGrid.add(mFeatureListBean);

                    } else if (Integer.valueOf(num[i]).intValue() == 17) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_ranqizao);
                        mFeatureListBean.setFacilityName("燃气灶");
                        mGrid.add(mFeatureListBean);

                    } else if (Integer.valueOf(num[i]).intValue() == 18) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_ditang);
                        mFeatureListBean.setFacilityName("地毯");
                        mGrid.add(mFeatureListBean);

                    } else if (Integer.valueOf(num[i]).intValue() == 19) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_dianti);
                        mFeatureListBean.setFacilityName("电梯");
                        mGrid.add(mFeatureListBean);

                    } else if (Integer.valueOf(num[i]).intValue() == 20) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_ksdj);
                        mFeatureListBean.setFacilityName("可视对讲");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]).intValue() == 21) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_door_lock);
                        mFeatureListBean.setFacilityName("智能门锁");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]).intValue() == 22) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_dianbiao);
                        mFeatureListBean.setFacilityName("智能电表");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]).intValue() == 23) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_shuibiao);
                        mFeatureListBean.setFacilityName("智能水表");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]).intValue() == 24) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_znjj);
                        mFeatureListBean.setFacilityName("智能家居");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]).intValue() == 25) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_meiqi);
                        mFeatureListBean.setFacilityName("天然气");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]).intValue() == 27) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_cfj);
                        mFeatureListBean.setFacilityName("吹风机");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]).intValue() == 28) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_yangtai);
                        mFeatureListBean.setFacilityName("阳台");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]).intValue() == 29) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_nuanqi);
                        mFeatureListBean.setFacilityName("暖气");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]).intValue() == 30) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_bgz);
                        mFeatureListBean.setFacilityName("办公桌");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]).intValue() == 33) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_meiqi);
                        mFeatureListBean.setFacilityName("管道煤气");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]).intValue() == 34) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_fengshan);
                        mFeatureListBean.setFacilityName("风扇");
                        mGrid.add(mFeatureListBean);
                    } else if (Integer.valueOf(num[i]).intValue() == 35) {
                        FeatureListBean mFeatureListBean = new FeatureListBean();
                        mFeatureListBean.setFeatureUrl(R.drawable.ic_telephone);
                        mFeatureListBean.setFacilityName("电话");
                        mGrid.add(mFeatureListBean);
                    }
                }
                sortAdapter.notifyDataSetChanged();
                // Cleared before parsing so the pager never mixes photos from an earlier response
                // with new ones.
                mPicUrl.clear();//清除轮播图数据
                String mPic = content.getImageUrls();
                if (!TextUtils.isEmpty(mPic)) {
                    if (mPic.indexOf(",") != -1) {
                        String[] mPicUrls = mPic.split(",");
                        for (int i = 0; i < mPicUrls.length; i++) {
                            mPicUrl.add(mPicUrls[i]);
                        }
                        // The first listed image becomes the share thumbnail.
                        img_share_url = mPicUrls[0];
                    } else {
                        mPicUrl.add(mPic);
                        img_share_url = mPic;
                    }
                }

                // The label starts at "1/n" because the pager is positioned, just below, on a page
                // that maps to photo index 0. Notifying the adapter makes it rebuild pages now
                // that the photo list is filled.
                if (mPicUrl.size() > 0) {//设置页码
                    tvPage.setText("1/" + mPicUrl.size());
                    pagerAdapter.notifyDataSetChanged();
                } else {
                    tvPage.setText("1/1");
                }
                // The start page is size × 2500, always a multiple of size, so it maps to photo 0:
                // 3 photos start on page 7500, leaving 7500 pages to the left for backward swipes.
                // With no photos this is page 0, the placeholder.
                mViewPage.setCurrentItem(mPicUrl.size() * 5000 / 2);//设置默认位置，将滑动定位在中间位置，要不然无法向左滑动

                // The VR overlay is shown only when the listing has a VR URL, and only then does
                // the big button get a click listener. Otherwise the overlay is hidden and the
                // listener is cleared.
                if (isShowVR && !StringUtils.isEmpty(content.getVrUrl())) {
                    rl_vr_play.setVisibility(View.VISIBLE);
                    iv_vr_play_big.setOnClickListener(BrandedResidenceDetailActivity.this);
                    if (mPicUrl.size() > 1)
                        if (mPicUrl.size() > 1 && isFirst) {//第一次打开，并且有VR,有图片轮播才直接出动画
                            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(iv_vr_play_big, "scaleX", 1f, 0.3f);
                            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(iv_vr_play_big, "scaleY", 1f, 0.3f);
                            ObjectAnimator transXAnim = ObjectAnimator.ofFloat(iv_vr_play_big, "translationX", 0, screen_w / 2 - img_share.getWidth() / 2);
                            ObjectAnimator transYAnim = ObjectAnimator.ofFloat(iv_vr_play_big, "translationY", 0, -imageHeight / 6);
                            animationSet = new AnimatorSet();
                            animationSet.playTogether(scaleXAnim, scaleYAnim, transXAnim, transYAnim);
                            animationSet.setDuration(2000);
                            animationSet.start();

                            isFirst = false;
                        }
                } else {
                    rl_vr_play.setVisibility(View.GONE);
                    iv_vr_play_big.setOnClickListener(null);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                // Failure only shows the server's message, so entity stays null and the
                // data-dependent taps remain inert.
                ToastUtil.toastShow(BrandedResidenceDetailActivity.this, msg);
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(BrandedResidenceDetailActivity.this, R.string.net_error);
            }
        });
    }

    public void selectParams() {
        // A fresh object holding only houseId, for the detail request.
        params = new RequestParams();
        params.put("houseId", houseId);
    }

    private void initBaiDuMap(double Latitude, double Longitude) {
        // Latitude and longitude come from the response at zoom level 16. Both are passed straight
        // to LatLng without a range check.
        LatLng cenpt = new LatLng(Latitude, Longitude);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(16).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        map.setMapStatus(mMapStatusUpdate);
        // With all gestures disabled the map cannot be panned or zoomed, so it works as a fixed
        // location preview.
        map.getUiSettings().setAllGesturesEnabled(false);

        showNearbyArea(cenpt);
        // For every touch action other than ACTION_UP, the scroll view is asked not to intercept,
        // and ACTION_UP hands control back. Returning false leaves the event to the map view's own
        // handling.
        mMapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 允许sv进行滚动
                    mScrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    // 不允许
                    mScrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    public void showNearbyArea(LatLng center) {
        BitmapDescriptor centerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.weizhi);

        MarkerOptions ooMarker = new MarkerOptions().position(center).icon(centerBitmap);
        // Adds one marker per call. Because initBaiDuMap runs once per successful response, each
        // response adds another marker at the centre.
        map.addOverlay(ooMarker);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvCall:
                // Actions that read listing data are ignored until the detail response has set
                // entity.
                if (entity == null) break;
                showCallWindow();
                break;
            case R.id.rl_yuyue:
                // Booking does not wait for entity. It uses the houseId read from the intent.
                yuyue();
                break;
            case R.id.img_share:
                if (entity == null) break;
                final DialogShare ds = new DialogShare();
                ds.showDialog(this);
                ds.setCallBack(new DialogShare.DialogShareCallBack() {
                    @Override
                    public void handle(int type) {
                        // The share image is the first photo as an absolute URL, or the base URL
                        // when the listing has no photos.
                        String url;
                        if (!TextUtils.isEmpty(img_share_url)) {
                            url = ApiConfig.getImageUrl(img_share_url);
                        } else
                            url = ApiConfig.BASE_URL;
                        // The share text joins the area-list name, the room, hall and toilet
                        // counts, the floor area and the rent, separated by fixed punctuation and
                        // units.
                        String shareInfo = entity.getContent().getAreaListName() +
                                "、" + entity.getContent().getRoomNum() + "房" + entity.getContent().getHallNum() +
                                "厅" + entity.getContent().getToiletNum() + "卫、" +
                                entity.getContent().getBerryGG() + "平、" +
                                entity.getContent().getRental() + "元/月起";
                        String title = entity.getContent().getTitle();
                        String url2 = entity.getContent().getShareUrl();
                        // The shared link falls back to the base URL when the listing has no share
                        // URL.
                        if (StringUtils.isEmpty(url2))
                            url2 = ApiConfig.BASE_URL;

                            // This local takes the id from the response content and shadows the
                            // field read from the intent.
                            int houseId = entity.getContent().getHouseId();
                        // The dialog's type picks the target: 0 calls shareWx, 1 calls
                        // shareWxCircle and 2 calls shareQQ. Any other value shares nothing.
                        if (type == 0) {

                            new UmengSocialShare(BrandedResidenceDetailActivity.this).shareWx(title, shareInfo,
                                    url2, url, houseId);
                        } else if (type == 1) {
                            new UmengSocialShare(BrandedResidenceDetailActivity.this).shareWxCircle(title,
                                    shareInfo, url2, url, houseId);
                        } else if (type == 2) {
                            new UmengSocialShare(BrandedResidenceDetailActivity.this).shareQQ(title,
                                    shareInfo, url2, url, houseId);
                        }
                    }
                });
                break;
            case R.id.iv_vr_play_big:
                if (entity == null) break;
                Intent intent = new Intent(this, VRScanActivity.class);
                // The VR screen receives the listing's VR URL under the key "vrUrl".
                intent.putExtra("vrUrl", entity.getContent().getVrUrl());
                startActivity(intent);
                break;
            case R.id.ivSign: {
                if (entity == null) break;
                Intent i = new Intent(this, BrandedListActivity.class);
                // The listing's interId is passed as "brandId" to the brand listing screen.
                i.putExtra("brandId", entity.getContent().getInterId());
                startActivity(i);
            }
            break;
            case R.id.rLayoutBottom: {
                if (entity == null) break;
                Intent intent1 = new Intent(this, BrandDetailActivity.class);
                // The listing's storeId is passed to the store detail screen.
                intent1.putExtra("storeId", entity.getContent().getStoreId());
                startActivity(intent1);
            }
            break;
            default:
                break;
        }
    }

    private void yuyue() {
        // When logged in, the booking goes out at once with the account phone and whatever code is
        // already stored, which is omitted if empty. Otherwise the dialog collects the phone and
        // code first.
        if (AccountConfig.isLogin()) {
            mobile = AccountConfig.getAccountPhone();
            getYuyue();
        } else {
            showAlertDialog();
        }
    }

    private void getYuyue() {
        // A fresh params object, so the booking request does not carry keys left from the detail
        // or code request.
        params = new RequestParams();
        params.put("houseId", houseId);
        params.put("mobile", mobile);
        if (!TextUtils.isEmpty(code)) {
            params.put("code", code);
        }
        IndexApi.getInstance().requestYuYue(getApplicationContext(), params, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                // Success and failure both just show the server's message. The screen's state is
                // not changed either way.
                ToastUtil.toastShow(BrandedResidenceDetailActivity.this, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(BrandedResidenceDetailActivity.this, msg);
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(BrandedResidenceDetailActivity.this, R.string.net_error);
            }
        });
    }

    private void getCode() {
        params = new RequestParams();
        // Requests a code of type "common" for the current mobile, which the dialog's negative
        // button has set just before calling this.
        params.put("type", "common");
        params.put("mobile", mobile);
        IndexApi.getInstance().requestGetCode(getApplicationContext(), params, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                ToastUtil.toastShow(BrandedResidenceDetailActivity.this, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(BrandedResidenceDetailActivity.this, msg);
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(BrandedResidenceDetailActivity.this, R.string.net_error);
            }
        });
    }

    public void showAlertDialog() {

        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("预约房源");
        builder.setPositiveButton("立即预约", new DialogInterface.OnClickListener() { //手机和验证码一个为空都不行
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.getEtPhone();
                builder.getEtCode();
                // Stored in the fields so that getYuyue sends them, and they stay set for later
                // bookings from this screen.
                mobile = builder.getPhone();//获取手机号码
                code = builder.getCode();//获取验证码
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.toastShow(getApplicationContext(), "手机号码不能为空");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.toastShow(getApplicationContext(), "验证码不能为空");
                } else {
                    // The backend checks the code against the one it sent to the phone.
                    getYuyue();
                    // The dialog closes once the booking request is sent. Its result arrives later
                    // as a toast from the callback.
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton("点击获取验证码", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.getEtPhone();
                mobile = builder.getPhone();//获取手机号码
                // A code can be requested only after a phone number has been typed. A TimeUtils
                // timer then runs on the dialog's code button, given the button's idle label,
                // before the code request is sent.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.toastShow(getApplicationContext(), "手机号码不能为空");
                } else {
                    TimeUtils time = new TimeUtils(builder.getBtnCode(), "点击获取验证码");
                    time.RunTimer();//执行计时器

                    getCode();
                }
            }
        });

        builder.setCloseButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        // The dialog is built only after all three handlers are set, so every button is wired when
        // it appears.
        builder.create().show();
    }
    private void showCallWindow() {
        View view = getLayoutInflater().inflate(R.layout.item_pop_call, null);

        // The popup is anchored to the bottom of the window. Its first and last entries only
        // dismiss it.
        final PopupWindow popupWindow = PopupWindowUtil.getPopupWindow(this, view);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        view.findViewById(R.id.textView1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        view.findViewById(R.id.tv_niming_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        view.findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // entity is non-null here, because the tvCall handler opens this popup only after
                // entity has been set. The number dialled is the listing's phone.
                CommonUtils.call(BrandedResidenceDetailActivity.this, entity.getContent().getTel());
            }
        });

        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Fades the title bar with scroll. At the top it is fully transparent with the first set
        // of back and share icons and no title. Between 0 and imageHeight its alpha grows
        // linearly, so y = 150 with imageHeight = 600 gives scale 0.25 and alpha 63. Past the
        // pager it is fully opaque. The transparent colour's RGB differs from the opaque one, but
        // at alpha 0 it does not show.
        if (y <= 0) {
            ll_title.setBackgroundColor(Color.argb(0, 227, 29, 26));
            ivBack.setImageResource(R.drawable.ic_nonav_back);
            tvHeadTitle.setVisibility(View.GONE);
            img_share.setImageResource(R.drawable.icon_share1);
        } else if (y > 0 && y <= imageHeight) {
            // imageHeight is greater than 0 in this branch, because y > 0 and y <= imageHeight, so
            // the division is defined.
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            ll_title.setBackgroundColor(Color.argb((int) alpha, 30, 144, 225));
            ivBack.setImageResource(R.drawable.ic_nav_back);
            tvHeadTitle.setVisibility(View.VISIBLE);
            img_share.setImageResource(R.drawable.icon_share2);
        } else {
            ll_title.setBackgroundColor(Color.argb(255, 30, 144, 225));
            ivBack.setImageResource(R.drawable.ic_nav_back);
            tvHeadTitle.setVisibility(View.VISIBLE);
            img_share.setImageResource(R.drawable.icon_share2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the auto-scroll loop after its current sleep and releases the map view.
        isLoop = false;
        mMapView.onDestroy();
    }
}
