/*
 * Shows rental listings on a Baidu map as markers in three levels: districts, then business
 * circles, then communities, where a community click opens a paged list of houses. Every server
 * request goes through IndexApi.requestMapList with the shared params field. Each path first
 * rebuilds params, fills it through selectParameter and mustParameter from the filter fields, and
 * then calls one of initData, initBusinessData, initAreaListData, initHouseData, searchData or
 * searchResult. Each success handler sets level, refills one of the Info lists and calls
 * addOverlays, which redraws the markers in the style chosen by flag. Zooming out and backStep
 * step back up the levels from the cached lists, while the filter popups, the keyword search
 * result, the location fixes and the nearby POI search feed new criteria into the same path.
 */
package com.garsano.fangchanzhichuang.section.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.BaiduMap.OnMapTouchListener;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult.ERRORNO;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.loopj.android.http.RequestParams;
import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.general.base.BaseActivityNoSwipe;
import com.garsano.fangchanzhichuang.general.base.BaseApi.RequestCallBack;
import com.garsano.fangchanzhichuang.general.commonadapter.Common2Adapter;
import com.garsano.fangchanzhichuang.general.commonadapter.CommonAdapter;
import com.garsano.fangchanzhichuang.general.commonadapter.ViewHolder;
import com.garsano.fangchanzhichuang.general.util.AsyncImageLoader;
import com.garsano.fangchanzhichuang.general.util.PopupWindowUtil;
import com.garsano.fangchanzhichuang.general.util.ToastUtil;
import com.garsano.fangchanzhichuang.general.widget.NoScrollGridView;
import com.garsano.fangchanzhichuang.general.widget.pulltorefresh.PullToRefreshBase;
import com.garsano.fangchanzhichuang.general.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.garsano.fangchanzhichuang.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.fangchanzhichuang.section.index.entity.Info;
import com.garsano.fangchanzhichuang.section.index.entity.MapSearchEntity;
import com.garsano.fangchanzhichuang.section.index.entity.MapSearchEntity.Content;
import com.garsano.fangchanzhichuang.section.index.tools.PoiOverlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 品牌公寓的地图界面
 *
 */
public class BrandedMapActivity extends BaseActivityNoSwipe implements OnClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {
	private MapView mMapView;
	/**
	 * Map controller taken from mMapView in initBaiDuMap; every marker, recenter and info window
	 * in this class goes through it.
	 */
	private BaiduMap map;
	/**
	 * Cleared by the first location fix, so the camera pans to the user only on that first fix and
	 * not on later ones.
	 */
	private boolean isFirst = true;
	/**
	 * Both coordinates are written by MyLocationListener on each fix and are sent by
	 * locationSearch and by the nearby filter in the popup.
	 */
	private double longitude; // 经度
	private double latitude; // 纬度
	/**
	 * Scratch map-status update, rebuilt by every recenter step before it is passed to
	 * animateMapStatus or setMapStatus.
	 */
	private MapStatusUpdate factory;
	/**
	 * Set to the user's fix by MyLocationListener and to the clicked marker's position by
	 * MyMarkerClickListener; backStep and the empty business result recenter on it.
	 */
	private LatLng position;
	/**
	 * Overlay for nearby POI results, created once in initBaiDuMap and refilled by the POI search
	 * listener.
	 */
	private PoiOverlay overlay;
	private Context context;
	private TextView tvQuYu, tvZongJia, tvFangXing, tvGengDuo;
	private TextView tvRentQuYu, tvRentZuJin, tvRentFangXing, tvRentGengDuo;
	private TextView tvNewHouseQuYu, tvNewHouseJunJia, tvNewHouseTese;
	private View viewBottom, viewLine, zufangTitle, newhouseTitle, imgClose;
	protected String totalPriceRange, areaHouseRange, downPaymentRange; // 二手房总价，面积，首付款
	protected String averagePriceRange; // 新房均价
	protected int roomNum = -1, houseSpecialtyId = -1;// 户型
	protected String houseAgeRange; // 房龄
	protected String floorNumIndex; // 楼层
	/**
	 * Radius in meters passed to the nearby POI search in showZBwindow.
	 */
	private int radius = 3000; // 范围检索周边
	/**
	 * A value of -1 means selectParameter leaves the coordinate out; the nearby filter and
	 * locationSearch set them to the last fix.
	 */
	private double latitudeParams = -1, longitudeParams = -1;
	/**
	 * Highlighted row in each of the three popup columns, read by PopAdapter1, PopAdapter2 and
	 * PopAdapter3; showPopWindow reseeds them from hasRecord whenever a popup opens.
	 */
	private int select1 = -1, select2 = -1, select3 = -1;
	/**
	 * center is the recenter point, first a fixed default and then each fix; target is the map
	 * center from the last status change and is the location of the nearby POI search.
	 */
	private LatLng center, target;
	private Drawable rightDrawableUp, rightDrawableSelect, rightDrawableNormal;
	/**
	 * popupWindow is the filter popup, rebuilt on each opening; popupWindowZB is the
	 * nearby-category popup, created once and shown again on later opens.
	 */
	private PopupWindow popupWindow, popupWindowZB;
	/**
	 * list holds the nearby categories; popList1, popList2 and popList3 hold the rows of the left,
	 * middle and right popup columns.
	 */
	private ArrayList<String> list = new ArrayList<>();
	private ArrayList<String> popList1 = new ArrayList<>();
	private ArrayList<String> popList2 = new ArrayList<>();
	private ArrayList<String> popList3 = new ArrayList<>();
	// 一级标签:区域 二级标签 三级标签
	private int poptab, first = -1, third = -3;
	protected int flag1;
	// 记录一级标签的选择/二级标签、三次标签选择 根据一级标签的值记录二级三级的值
	private HashMap<Integer, Integer> hasRecord = new HashMap<>();
	// 二级列表的区域和商圈对应
	private HashMap<Integer, Integer> hasMap = new HashMap<>();
	/**
	 * Business circle ids of the chosen district in list order; they are copied into hasMap under
	 * keys 0, 1, 2 and so on, one less than the right column row.
	 */
	private ArrayList<Integer> intList = new ArrayList<>();
	// 区域名称和区域id对应
	private HashMap<String, Integer> hasMapAreaId = new HashMap<>();
	/**
	 * Height of the middle column captured on a district click; showPopWindow applies it to the
	 * popup layout when it reopens on the district tab.
	 */
	private int height;
	/**
	 * zoom is the integer zoom of the last status change and chooses the request level in
	 * mustParameter; id is the last picked district or business id, or -1 for none.
	 */
	private int zoom, id = -1;
	/**
	 * type is the nearby kind sent as "type", -1 for none, 3 from locationSearch and row plus one
	 * from the nearby column; businessListId -1 means none; index is the highlighted row of the
	 * nearby popup.
	 */
	protected int type = -1, indexFlag, businessListId = -1, areaId, index = -1;
	protected int businessId;
	private int layoutId;
	// 覆盖物的样式：0 区域/商圈 1 小区
	private int flag;
	// 定位搜索标识
	private boolean locationSearch;
	// 定位按钮请求了新的定位，结果到达后再搜索附近
	private boolean locateRequested;
	/**
	 * Zoom recorded after each programmatic move and each status change; onMapStatusChange
	 * compares the new zoom against it to detect a zoom-out.
	 */
	private int zoomLevel;// 地图的缩放级别
	/**
	 * Replaced with a new client by getMyLocation on every onStart, so onStop stops the client
	 * created by the matching onStart.
	 */
	private LocationClient mLocationClient;
	/**
	 * Community rows of the last initAreaListData response; locationSearch and the nearby filter
	 * clear it before requesting again.
	 */
	private List<MapSearchEntity.MapSearchList> mapSearchList = new ArrayList<>();
	/**
	 * Houses listed in the house popup; a pull-down clears it and a pull-up appends the next page
	 * to it.
	 */
	private List<MapSearchEntity.MapSearchList> mapHouseList = new ArrayList<>();
	private List<MapSearchEntity.MapSearchList> mapHouseList1 = new ArrayList<>();
	/**
	 * District and business circle pairs from the server; the district popup rows, the business
	 * circle rows and the name-to-id map hasMapAreaId are all built from it.
	 */
	private List<MapSearchEntity.AreaList> areaList2 = new ArrayList<>();
	/** 区域级别marker集合 */
	private ArrayList<Info> areaListFirst = new ArrayList<>();
	/** 按照区域对区域集合实际数据的过滤 */
	private ArrayList<Info> areaList = new ArrayList<>();
	/** 按照商圈对商圈集合实际数据的过滤 */
	private ArrayList<Info> businiessList = new ArrayList<>();
	/**
	 * Community markers of the last initAreaListData or searchResult, redrawn or narrowed by
	 * marker clicks.
	 */
	private ArrayList<Info> arealistList = new ArrayList<>();
	// 关键字搜索结果的全部商圈和小区，点击覆盖物时从中筛选
	private ArrayList<Info> searchBusiniessList = new ArrayList<>();
	/**
	 * Copy of the community markers of the last keyword search; a business circle click in that
	 * mode filters it instead of asking the server.
	 */
	private ArrayList<Info> searchArealistList = new ArrayList<>();
	/**
	 * page is the 1-based house page last requested; markTypeId is the level value sent as
	 * "markTypeId", 2 for communities.
	 */
	private int page, markTypeId;
	private int page1;
	/**
	 * Page count from the last house response; once page reaches it the list allows only
	 * pull-down.
	 */
	private int pageCount;
	private int pageCount1;
	protected LatLng areaPosition;
	/**
	 * True on a pull-down, which makes initHouseData clear mapHouseList before adding the fresh
	 * first page.
	 */
	protected boolean isRefresh;
	private boolean isRefresh1;
	/**
	 * Pull-to-refresh list inside the house popup; it stays null until showHouseWindow runs, so
	 * the callbacks check it first.
	 */
	private PullToRefreshListView ptrListView;
	private MyAdapter adapter;
	/**
	 * While true, the next initData success copies areaList into areaListFirst; the close button,
	 * the rent switch and locationSearch set it back to true.
	 */
	private boolean firstRequest = true;
	/**
	 * Set to 1 by a business circle pick so searchData keys markers by community id; searchData
	 * sets it back to 0.
	 */
	protected int searchCommunity;// 是否用小区搜索
	private NoScrollGridView gvTeSe;
	private NoScrollGridView gvHouseAge;
	private TeSeAdapter teSeAdapter;
	private HouseAgeAdapter houseageAdapter;
	private ArrayList<String> berryList = new ArrayList<>();
	private ArrayList<String> authHouseList = new ArrayList<>();
	private ArrayList<String> teSeList = new ArrayList<>();
	private ArrayList<String> houseageList = new ArrayList<>();
	private NoScrollGridView gvArea;
	private AreaAdapter areaAdapter;
	/**
	 * House list popup; initHouseData only refreshes its adapter while it is showing and otherwise
	 * opens a new one.
	 */
	private PopupWindow popupWindow1 = null;
	/**
	 * Info of the last clicked marker; showHouseWindow and both refresh handlers read its name,
	 * count and id.
	 */
	private Info info;
	private ArrayList<MapSearchEntity.XiamenInitList.MapSearchHouseAreaInfoList> mapSearchHouseList = new ArrayList<>();
	private ArrayList<MapSearchEntity.MapSearchNewHouseAreaInfoList> mapSearchNewHouseList = new ArrayList<>();
	private int selectTypeId = 2; // 搜索类别 selectTypeId =1 -> 二手房 =2 ->租房 =3 ->新房
	/**
	 * Read from the "classify" extra with 1 as default; the keyword search and the rent switch set
	 * it to 0.
	 */
	private int classify = 1; // 标志是否是四个标签和更多里面的搜索
	private ArrayList<Info> searchList = new ArrayList<>();
	/**
	 * Markers currently drawn by addOverlays; removeFromMap removes exactly these, and
	 * MyMarkerClickListener ignores markers outside this list.
	 */
	private List<Overlay> mOverlayList = new ArrayList<>();
	private MyMarkerClickListener myMarkerClickListener = new MyMarkerClickListener();
	private List<OverlayOptions> mOverlayOptionList = new ArrayList<>();
	/**
	 * Shared request parameters; each path replaces it with a new instance, fills it and then
	 * starts a request with it.
	 */
	private RequestParams params;
	/**
	 * 1 for districts, 2 for business circles, 3 for communities; backStep and marker clicks
	 * branch on it, and each success handler sets it.
	 */
	private int level = 1;// 级别
	/**
	 * Value of the "flag" extra; 20 and 21 make every location fix run locationSearch instead of
	 * the default initData in onCreate.
	 */
	private int intExtra; // 跳转过来的类别id
	protected String rentalRange; // 区间租金
	/**
	 * Highlighted cell of each More grid, -1 for none: 1 size, 2 floor, 3 orientation, 4 down
	 * payment, 5 specialty, 6 house age.
	 */
	private int moreIndex1 = -1, moreIndex2 = -1, moreIndex3 = -1;
	private int moreIndex4 = -1, moreIndex5 = -1, moreIndex6 = -1;
	/**
	 * Orientation cell index, sent as orientationId by selectParameter.
	 */
	protected int orientationIndex = -1, newHouseSpecialtyId = -1;
	private NoScrollGridView gvOrientation;
	private OrientationAdapter orientationAdapter;
	private NoScrollGridView gvFloornum;
	private FloorNumAdapter floorNumAdapter;
	private NoScrollGridView gvDownPayment;
	private DownPaymentAdapter downPaymentAdapter;
	private ArrayList<String> orientationList = new ArrayList<>();
	private ArrayList<String> floornumList = new ArrayList<>();
	private ArrayList<String> downPaymentList = new ArrayList<>();
	/**
	 * Keyword returned by the search screen; cancleParameter sets it to null.
	 */
	private String likeSelect;
	// 根据搜索词检索到的相关数据
	private List<MapSearchEntity.MapSearchHouseAreaInfoList> searchResultList = new ArrayList<>();
	/**
	 * These lists hold the rows and name lists of the last keyword search; searchResult clears and
	 * refills them on each response.
	 */
	private List<MapSearchEntity.MapSearchNewHouseAreaInfoList> searchNewResultList = new ArrayList<>();
	private List<MapSearchEntity.AreaListNameList> searchResultAreaListNameList = new ArrayList<>();
	private List<MapSearchEntity.NewHouseNameList> searchResultNewAreaListNameList = new ArrayList<>();
	private List<MapSearchEntity.BusinessListNameList> searchResultBusinessListNameList = new ArrayList<>();
	/**
	 * District and business circle pairs of the last keyword search, the source of business circle
	 * coordinates in searchResult.
	 */
	private List<MapSearchEntity.AreaList> areaList3 = new ArrayList<>();
	/**
	 * Name lists and per-name house counts rebuilt by searchResult for its district, business and
	 * community markers.
	 */
	ArrayList<String> areaFlagList = new ArrayList<>();
	HashMap<String, Integer> areaHasMap = new HashMap<>();
	ArrayList<String> businessFlagList = new ArrayList<>();
	HashMap<String, Integer> businessHasMap = new HashMap<>();
	ArrayList<String> communityFlagList = new ArrayList<>();
	HashMap<String, Integer> communityHasMap = new HashMap<>();
	/** 根据搜索词是返回的商圈集合是否有数据判断是用商圈搜索还是小区搜索 */
	private boolean searchBusiness = true;
	/**
	 * App-indexing client connected in onStart and disconnected in onStop.
	 */
	private GoogleApiClient client;

	/**
	 * Sets up the map, filters and lists, then starts the default district request unless the
	 * extra asks for a location-driven search.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The map SDK is initialized before setContentView, as the layout contains the MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_branded_map);
		context = this;
		// Every key read by showPopWindow is seeded with -1 here, so its unboxing reads of
		// hasRecord never meet a missing key.
		hasRecord.put(0, -1);
		hasRecord.put(1, -1);
		hasRecord.put(2, -1);
		hasRecord.put(3, -1);
		hasRecord.put(first, -1);
		hasRecord.put(third, -1);
		// Default center used until the first location fix replaces it; initData recenters on it
		// at zoom 12.
		center = new LatLng(24.495183, 118.189074);
		initAdapterList();
		initView();
		// classify must be read before the first params are built, since they carry it.
		classify = getIntent().getIntExtra("classify", 1);
		// 底部标签栏默认隐藏
		viewBottom.setVisibility(View.GONE);

		// 品牌公寓则初始化为租房的界面
		zufangTitle.setVisibility(View.VISIBLE);
		newhouseTitle.setVisibility(View.GONE);
		intExtra = getIntent().getIntExtra("flag", -1);
		// 20 和 21 由定位回调触发搜索
		if (intExtra != 20 && intExtra != 21) {
			// Initial request: isInit 1 asks for district-level data; houseTypeId is 1 on every
			// request this class builds.
			params = new RequestParams();
			params.put("isInit", 1);
			params.put("selectTypeId", selectTypeId);
			params.put("classify", classify);
			params.put("houseTypeId", 1);
			initData();
		}
		// The POI search must exist before any nearby category click or marker detail lookup.
		initPOI();
		client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
	}

	/**
	 * Copies six string arrays into the More lists and creates the six grid adapters once; the
	 * adapters hold these lists, so later changes show after notifyDataSetChanged, and teSeList
	 * stays empty until setSecondPopMore fills it.
	 */
	private void initAdapterList() {
		for (int i = 0; i < getResources().getStringArray(R.array.shangye_area_more).length; i++) {
			berryList.add(getResources().getStringArray(R.array.shangye_area_more)[i]);
		}
		for (int i = 0; i < getResources().getStringArray(R.array.secondhouse_authhouseres_more).length; i++) {
			authHouseList.add(getResources().getStringArray(R.array.secondhouse_authhouseres_more)[i]);
		}
		for (int i = 0; i < getResources().getStringArray(R.array.shangye_houseage_more).length; i++) {
			houseageList.add(getResources().getStringArray(R.array.shangye_houseage_more)[i]);
		}
		for (int i = 0; i < getResources().getStringArray(R.array.map_orientation_more).length; i++) {
			orientationList.add(getResources().getStringArray(R.array.map_orientation_more)[i]);
		}
		for (int i = 0; i < getResources().getStringArray(R.array.shangye_floornum_more).length; i++) {
			floornumList.add(getResources().getStringArray(R.array.shangye_floornum_more)[i]);
		}
		for (int i = 0; i < getResources().getStringArray(R.array.map_downpayment_more).length; i++) {
			downPaymentList.add(getResources().getStringArray(R.array.map_downpayment_more)[i]);
		}
		orientationAdapter = new OrientationAdapter(BrandedMapActivity.this, orientationList,
				R.layout.gric_item_pop_more);
		floorNumAdapter = new FloorNumAdapter(BrandedMapActivity.this, floornumList, R.layout.gric_item_pop_more);
		areaAdapter = new AreaAdapter(BrandedMapActivity.this, berryList, R.layout.gric_item_pop_more);
		teSeAdapter = new TeSeAdapter(BrandedMapActivity.this, teSeList, R.layout.gric_item_pop_more);
		houseageAdapter = new HouseAgeAdapter(BrandedMapActivity.this, houseageList, R.layout.gric_item_pop_more);
		downPaymentAdapter = new DownPaymentAdapter(BrandedMapActivity.this, downPaymentList, R.layout.gric_item_pop_more);

	}

	private PoiSearch mPoiSearch;

	/**
	 * Creates the POI search and its listener: a nearby result replaces the POI overlay markers,
	 * and a detail result shows the place name in an info window above its point.
	 */
	private void initPOI() {
		mPoiSearch = PoiSearch.newInstance();
		OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
			@Override
			public void onGetPoiResult(PoiResult result) {
				// No result or nothing found: toast and close the nearby popup; errors other than
				// this and NO_ERROR do nothing.
				if (result == null || result.error == ERRORNO.RESULT_NOT_FOUND) {
					Toast.makeText(BrandedMapActivity.this, "未找到结果", Toast.LENGTH_LONG).show();
					if (popupWindowZB != null && popupWindowZB.isShowing()) {
						popupWindowZB.dismiss();
					}
					return;
				}
				if (result.error == ERRORNO.NO_ERROR) {
					// Makes the POI overlay the marker listener, so a POI marker click reaches
					// MyPoiOverlay.onPoiClick.
					map.setOnMarkerClickListener(overlay);
					overlay.setData(result);
					// Removing before adding replaces the earlier POI markers instead of stacking
					// new ones on them.
					overlay.removeFromMap();
					overlay.addToMap();
					if (popupWindowZB != null && popupWindowZB.isShowing()) {
						popupWindowZB.dismiss();
					}
				}
			}

			@Override
			public void onGetPoiDetailResult(PoiDetailResult result) {
				// On success a white text label with the place name is built and shown as an info
				// window; a touch on the map hides it again.
				if (result.error != ERRORNO.NO_ERROR) {
					Toast.makeText(BrandedMapActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
				} else {
					TextView tv = new TextView(context);
					tv.setBackgroundResource(R.color.white);
					tv.setPadding(30, 20, 30, 20);
					tv.setTextColor(Color.parseColor("#666666"));
					tv.setText(result.getName());
					LatLng location = result.getLocation();
					// Converts the point to screen pixels, moves it 47 pixels up and converts
					// back, placing the label above the POI. Example: screen point (500, 800)
					// becomes (500, 753).
					Point point = map.getProjection().toScreenLocation(location);
					point.y -= 47;
					LatLng latLng2 = map.getProjection().fromScreenLocation(point);
					InfoWindow infoWindow = new InfoWindow(tv, latLng2, 0);
					OnInfoWindowClickListener listener = new OnInfoWindowClickListener() {
						@Override
						public void onInfoWindowClick() {
							map.hideInfoWindow();
						}
					};
					map.showInfoWindow(infoWindow);
				}
			}

			@Override
			public void onGetPoiIndoorResult(PoiIndoorResult arg0) {

			}

		};
		mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
	}

	/**
	 * Builds the view action that onStart passes to AppIndexApi.start and onStop to
	 * AppIndexApi.end.
	 */
	public Action getIndexApiAction() {
		Thing object = new Thing.Builder()
				.setName("BrandedMap Page")
				.setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
				.build();
		return new Action.Builder(Action.TYPE_VIEW).setObject(object).setActionStatus(Action.STATUS_TYPE_COMPLETED).build();
	}

	/**
	 * 初始化覆盖物数据区域数据
	 */
	private void initData() {
		// On success sets level 1, extends hasMapAreaId, rebuilds areaList from the init list,
		// draws it and recenters on center at zoom 12; a null content clears the map and toasts.
		IndexApi.getInstance().requestMapList(this, params, new RequestCallBack() {

			@Override
			public void onSuccess(int status, String message, Object obj) {
				level = 1;
				MapSearchEntity mapSearchEntity = (MapSearchEntity) obj;
				Content content = mapSearchEntity.getContent();
				if (content != null) {
					if (content.getAreaList() != null) {
						areaList2.clear();
						areaList2.addAll(content.getAreaList());
						for (int j = 0; j < areaList2.size(); j++) {
							// containsKey keeps the first id seen for a name, across responses
							// too, so a later response cannot change a known district id.
							if (!hasMapAreaId.containsKey(areaList2.get(j).getAreaName())) {
								hasMapAreaId.put(areaList2.get(j).getAreaName(), areaList2.get(j).getAreaId());
							}
						}
					}
					final List<MapSearchEntity.XiamenInitList> xiamenInitList = content.getXiamenInitList();
					areaList.clear();
					if (xiamenInitList != null) {
						for (int i = 0; i < xiamenInitList.size(); i++) {
							MapSearchEntity.XiamenInitList xiamenInit = xiamenInitList.get(i);
							areaList.add(new Info(xiamenInit.getLatitude(), xiamenInit.getLongitude(), xiamenInit.getAreaName(),
									xiamenInit.getHouseNumByArea(), xiamenInit.getAreaId()));
						}
					}
					// Only the first success after firstRequest is set snapshots areaList into
					// areaListFirst; searchResult takes district coordinates from that snapshot.
					if (firstRequest) {
						firstRequest = false;
						areaListFirst.clear();
						areaListFirst.addAll(areaList);
					}
					// Draws with the flag the caller set; every caller of initData sets flag 0
					// first, giving the two-line district style.
					addOverlays(areaList);
					factory = MapStatusUpdateFactory.newLatLngZoom(center, 12);
					map.animateMapStatus(factory);
					zoomLevel = (int) map.getMapStatus().zoom;
				} else {
					// Content missing: clears the map, closes the filter popup and tells the user
					// no listing matched.
					map.clear();
					if (popupWindow != null && popupWindow.isShowing()) {
						popupWindow.dismiss();
					}
					ToastUtil.toastShow(BrandedMapActivity.this, "无满足条件的房源信息");
				}
				// The filter popup is closed after every success, so a filter pick closes it once
				// data arrives.
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}

			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(BrandedMapActivity.this, R.string.net_error);
			}

			@Override
			public void onFailure(int status, String message, Object obj) {
				ToastUtil.toastShow(BrandedMapActivity.this, message);
			}
		});
	}

	/**
	 * 商圈数据
	 */
	private void initBusinessData() {
		// On success sets level 2, rebuilds businiessList from the response and recenters at zoom
		// 15 on the first business circle; an empty list clears the map and recenters on position
		// instead.
		IndexApi.getInstance().requestMapList(this, params, new RequestCallBack() {

			@Override
			public void onSuccess(int status, String message, Object obj) {
				level = 2;
				List<MapSearchEntity.MapSearchList> mapSearchList;
				MapSearchEntity mapSearchEntity = (MapSearchEntity) obj;

				if (mapSearchEntity.getContent() != null) {
					mapSearchList = mapSearchEntity.getContent().getMapSearchList();
					if (mapSearchList.size() > 0) {
						businiessList.clear();
						for (int i = 0; i < mapSearchList.size(); i++) {
							MapSearchEntity.MapSearchList MapSearchInfo = mapSearchList.get(i);
							businiessList.add(new Info(MapSearchInfo.getBusinessListLatitude(), MapSearchInfo
									.getBusinessListLongitude(), MapSearchInfo.getBusinessListName(), MapSearchInfo
									.getHouseNumByBusinessList(), MapSearchInfo.getBusinessListId()));
						}
					} else {
						// Empty response: returns before drawing, so businiessList keeps the
						// entries of the previous response.
						map.clear();
						// 地图中心还原
						factory = MapStatusUpdateFactory.newLatLngZoom(position, 15);
						map.animateMapStatus(factory);
						zoomLevel = (int) map.getMapStatus().zoom;
						ToastUtil.toastShow(BrandedMapActivity.this, "无满足条件的房源信息");
						if (popupWindow != null && popupWindow.isShowing()) {
							popupWindow.dismiss();
						}
						return;
					}
				}
				// Every caller of initBusinessData sets flag 0, so business circles use the same
				// two-line style as districts.
				addOverlays(businiessList);
				if (businiessList.size() > 0) {
					// 地图中心还原
					factory = MapStatusUpdateFactory.newLatLngZoom(
							new LatLng(businiessList.get(0).getLatitude(), businiessList.get(0).getLongitude()), 15);
					map.animateMapStatus(factory);
					zoomLevel = (int) map.getMapStatus().zoom;
				} else {
					map.clear();
					// 地图中心还原
					factory = MapStatusUpdateFactory.newLatLngZoom(position, 15);
					map.animateMapStatus(factory);
					zoomLevel = (int) map.getMapStatus().zoom;
					ToastUtil.toastShow(BrandedMapActivity.this, "无满足条件的房源信息");
				}
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}

			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(BrandedMapActivity.this, R.string.net_error);
			}

			@Override
			public void onFailure(int status, String message, Object obj) {
				ToastUtil.toastShow(BrandedMapActivity.this, message);
			}
		});
	}

	/**
	 * 请求areaList数据
	 */
	private void initAreaListData() {
		// On success sets level 3, ends any pull refresh, extends hasMapAreaId, rebuilds
		// arealistList from the community rows, draws them and recenters at zoom 18 on the first
		// one.
		IndexApi.getInstance().requestMapList(this, params, new RequestCallBack() {

			@Override
			public void onSuccess(int status, String message, Object obj) {
				level = 3;
				if (ptrListView != null) {
					ptrListView.onRefreshComplete();
				}
				MapSearchEntity mapSearchEntity = (MapSearchEntity) obj;
				if (mapSearchEntity.getContent() != null && mapSearchEntity.getContent().getAreaList() != null) {
					areaList2.clear();
					areaList2.addAll(mapSearchEntity.getContent().getAreaList());
					for (int j = 0; j < areaList2.size(); j++) {
						if (!hasMapAreaId.containsKey(areaList2.get(j).getAreaName())) {
							hasMapAreaId.put(areaList2.get(j).getAreaName(), areaList2.get(j).getAreaId());
						}
					}
				}
				mapSearchList.clear();
				if (mapSearchEntity.getContent() != null) {
					if (mapSearchEntity.getContent().getMapSearchList() != null) {
						mapSearchList.addAll(mapSearchEntity.getContent().getMapSearchList());
						if (mapSearchList.size() > 0) {
							arealistList.clear();
							if (mapSearchList != null) {
								for (int i = 0; i < mapSearchList.size(); i++) {
									MapSearchEntity.MapSearchList MapSearchInfo = mapSearchList.get(i);
									arealistList.add(new Info(MapSearchInfo.getLatitude(), MapSearchInfo.getLongitude(),
											MapSearchInfo.getAreaListName(), MapSearchInfo.getHouseNumByAreaList(),
											MapSearchInfo.getAreaListId()));
								}
								addOverlays(arealistList);
								if (arealistList.size() > 0) {
									// A location search keeps the center locationSearch already
									// moved to; the flag is cleared so the next community load
									// recenters again.
									if (!locationSearch) {
										// 地图中心还原
										factory = MapStatusUpdateFactory.newLatLngZoom(new LatLng(arealistList.get(0).getLatitude(),
												arealistList.get(0).getLongitude()), 18);
										map.animateMapStatus(factory);
										zoomLevel = (int) map.getMapStatus().zoom;
									} else {
										// 定位搜索时保持当前的地图中心
										locationSearch = false;
									}
								} else {// list为0时地图的操作区域
									map.clear();
									ToastUtil.toastShow(BrandedMapActivity.this, "无满足条件的房源信息");
								}
							}
						} else {
							map.clear();
							if (popupWindow != null && popupWindow.isShowing()) {
								popupWindow.dismiss();
							}
							ToastUtil.toastShow(BrandedMapActivity.this, "无满足条件的房源信息");
							return;
						}
					} else {
						map.clear();
						ToastUtil.toastShow(BrandedMapActivity.this, "无满足条件的房源信息");
					}
				} else {
					map.clear();
					ToastUtil.toastShow(BrandedMapActivity.this, "无满足条件的房源信息");
				}
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
			}

			// Network and server failures show the same no-listing toast as an empty result and
			// also close the filter popup.
			@Override
			public void onNetworkError() {
				if (ptrListView != null) {
					ptrListView.onRefreshComplete();
				}
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				ToastUtil.toastShow(BrandedMapActivity.this, "无满足条件的房源信息");
			}

			@Override
			public void onFailure(int status, String message, Object obj) {
				if (ptrListView != null) {
					ptrListView.onRefreshComplete();
				}
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				ToastUtil.toastShow(BrandedMapActivity.this, "无满足条件的房源信息");
			}
		});
	}

	/**
	 * 请求房源数据
	 */
	private void initHouseData(final int listId, LatLng areaListLatLng, final Info info) {
		// Loads one page of houses for the clicked community, selected by the areaListId key
		// already in params; the response is added to mapHouseList.
		IndexApi.getInstance().requestMapList(this, params, new RequestCallBack() {

			@Override
			public void onSuccess(int status, String message, Object obj) {
				if (ptrListView != null) {
					ptrListView.onRefreshComplete();
				}
				MapSearchEntity mapSearchEntity = (MapSearchEntity) obj;
				// A pull-down clears first so page 1 replaces the list; other calls append,
				// growing it page by page.
				if (isRefresh) {
					mapHouseList.clear();
				}
				if (mapSearchEntity.getContent() != null) {
					if (mapSearchEntity.getContent().getMapSearchList() != null) {
						mapHouseList.addAll(mapSearchEntity.getContent().getMapSearchList());
					}
					// While the house popup shows, only its adapter refreshes; otherwise a new
					// popup is built around mapHouseList.
					if (popupWindow1 != null && popupWindow1.isShowing() && adapter != null) {
						adapter.notifyDataSetChanged();
					} else {
						showHouseWindow();
					}
					// Once page reaches pageCount only pull-down stays enabled. Example: pageCount
					// 3 with page 3 gives PULL_FROM_START, with page 2 gives BOTH.
					pageCount = mapSearchEntity.getContent().getPageCount();
					if (ptrListView != null) {
						if (pageCount <= page) {
							ptrListView.setMode(Mode.PULL_FROM_START);
						} else {
							ptrListView.setMode(Mode.BOTH);
						}
					}
				}
				// Recenters at zoom 18 on the clicked community when any house is loaded, and
				// clears the map otherwise.
				if (mapHouseList.size() > 0) {
					// 地图中心还原
					factory = MapStatusUpdateFactory.newLatLngZoom(new LatLng(info.getLatitude(), info.getLongitude()), 18);
					map.animateMapStatus(factory);
					zoomLevel = (int) map.getMapStatus().zoom;
				} else {// list为0时地图的操作区域
					map.clear();
					ToastUtil.toastShow(BrandedMapActivity.this, "无满足条件的房源信息");
				}
			}

			@Override
			public void onNetworkError() {
				if (ptrListView != null) {
					ptrListView.onRefreshComplete();
				}
			}

			@Override
			public void onFailure(int status, String message, Object obj) {
				if (ptrListView != null) {
					ptrListView.onRefreshComplete();
				}
			}
		});
	}

	private void searchData() {
		// Used after a business circle pick: flattens the community rows of every init entry into
		// mapSearchHouseList and builds one community-style marker per row.
		IndexApi.getInstance().requestMapList(this, params, new RequestCallBack() {

			@Override
			public void onSuccess(int status, String message, Object obj) {
				MapSearchEntity mapSearchEntity = (MapSearchEntity) obj;
				MapSearchEntity.Content content = mapSearchEntity.getContent();
				if (content != null) {
					final List<MapSearchEntity.XiamenInitList> xiamenInitList = content.getXiamenInitList();
					mapSearchHouseList.clear();
					mapSearchNewHouseList.clear();
					searchList.clear();
					if (xiamenInitList != null) {
						// searchCommunity 1 keys each Info by community id, otherwise by business
						// circle id; it is reset here so the next call keys by business id.
						if (searchCommunity == 1) {// 用小区搜索时的数据集合
							searchCommunity = 0;
							for (int i = 0; i < xiamenInitList.size(); i++) {
								if (xiamenInitList.get(i).getMapSearchHouseAreaInfoList() != null) {
									// start marks where this entry's rows begin, so only the rows
									// just appended become Info objects. Example: 3 rows already
									// present and 2 added gives j = 3 and 4.
									int start = mapSearchHouseList.size();
									mapSearchHouseList.addAll(xiamenInitList.get(i).getMapSearchHouseAreaInfoList());
									for (int j = start; j < mapSearchHouseList.size(); j++) {
										MapSearchEntity.XiamenInitList.MapSearchHouseAreaInfoList mapSearchHouseAreaInfo = mapSearchHouseList
												.get(j);
										searchList.add(new Info(mapSearchHouseAreaInfo.getAreaLatitude(),
												mapSearchHouseAreaInfo.getAreaLongitude(),
												mapSearchHouseAreaInfo.getAreaListName(),
												mapSearchHouseAreaInfo.getHouseNumByArea(), mapSearchHouseAreaInfo.getAreaListId()));
									}
								}

							}
						} else {// 用商圈搜索时的数据集合
							for (int i = 0; i < xiamenInitList.size(); i++) {
								if (xiamenInitList.get(i).getMapSearchHouseAreaInfoList() != null) {
									int start = mapSearchHouseList.size();
									mapSearchHouseList.addAll(xiamenInitList.get(i).getMapSearchHouseAreaInfoList());
									for (int j = start; j < mapSearchHouseList.size(); j++) {
										MapSearchEntity.XiamenInitList.MapSearchHouseAreaInfoList mapSearchHouseAreaInfo = mapSearchHouseList
												.get(j);
										searchList.add(new Info(mapSearchHouseAreaInfo.getAreaLatitude(),
												mapSearchHouseAreaInfo.getAreaLongitude(),
												mapSearchHouseAreaInfo.getAreaListName(),
												mapSearchHouseAreaInfo.getHouseNumByArea(), mapSearchHouseAreaInfo
														.getBusinessListId()));
									}
								}

							}

						}
						// flag 1 draws the one-line "name(count)" label used for communities.
						flag = 1;
						if (searchList.size() > 0) {
							addOverlays(searchList);
							// 地图中心还原
							factory = MapStatusUpdateFactory.newLatLngZoom(new LatLng(searchList.get(0).getLatitude(),
									searchList.get(0).getLongitude()), 18);
							map.animateMapStatus(factory);
							zoomLevel = (int) map.getMapStatus().zoom;
						} else {
							map.clear();
							ToastUtil.toastShow(BrandedMapActivity.this, "无满足条件的房源信息");
						}
					} else {
						map.clear();
						ToastUtil.toastShow(BrandedMapActivity.this, "无满足条件的房源信息");
					}
				} else {
					map.clear();
					ToastUtil.toastShow(BrandedMapActivity.this, "无满足条件的房源信息");
				}
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}

			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(BrandedMapActivity.this, R.string.net_error);
			}

			@Override
			public void onFailure(int status, String message, Object obj) {
				ToastUtil.toastShow(BrandedMapActivity.this, message);
			}
		});

	}

	/**
	 * Wires every tab and title button to onClick and prepares the three arrow drawables used on
	 * the tab labels.
	 */
	private void initView() {
		initBaiDuMap();
		imgClose = findViewById(R.id.img_close);
		imgClose.setOnClickListener(this);
		findViewById(R.id.title_left).setOnClickListener(this);
		findViewById(R.id.title_right_iv).setOnClickListener(this);
		findViewById(R.id.tv_dingwei).setOnClickListener(this);
		findViewById(R.id.rl_zhoubian).setOnClickListener(this);
		findViewById(R.id.tv_ditie).setOnClickListener(this);
		((TextView) findViewById(R.id.title_name)).setText("品牌公寓");
		tvQuYu = (TextView) findViewById(R.id.tv_quyu);
		tvZongJia = (TextView) findViewById(R.id.tv_zongjia);
		tvFangXing = (TextView) findViewById(R.id.tv_fangxing);
		tvGengDuo = (TextView) findViewById(R.id.tv_gengduo);
		tvQuYu.setOnClickListener(this);
		tvZongJia.setOnClickListener(this);
		tvFangXing.setOnClickListener(this);
		tvGengDuo.setOnClickListener(this);

		tvRentQuYu = (TextView) findViewById(R.id.tv_rent_quyu);
		tvRentZuJin = (TextView) findViewById(R.id.tv_rent_zujin);
		tvRentFangXing = (TextView) findViewById(R.id.tv_rent_fangxing);
		tvRentGengDuo = (TextView) findViewById(R.id.tv_rent_gengduo);
		tvRentQuYu.setOnClickListener(this);
		tvRentZuJin.setOnClickListener(this);
		tvRentFangXing.setOnClickListener(this);
		tvRentGengDuo.setOnClickListener(this);

		tvNewHouseQuYu = (TextView) findViewById(R.id.tv_newhouse_quyu);
		tvNewHouseJunJia = (TextView) findViewById(R.id.tv_newhouse_junjia);
		tvNewHouseTese = (TextView) findViewById(R.id.tv_newhouse_tese);
		tvNewHouseQuYu.setOnClickListener(this);
		tvNewHouseJunJia.setOnClickListener(this);
		tvNewHouseTese.setOnClickListener(this);

		viewBottom = findViewById(R.id.ll_bar);
		viewLine = findViewById(R.id.topline);
		zufangTitle = findViewById(R.id.zufang_titleBar);
		newhouseTitle = findViewById(R.id.newhouse_titleBar);

		// Each drawable gets bounds from its own size, because setCompoundDrawables draws a
		// drawable only with bounds set.
		rightDrawableSelect = getResources().getDrawable(R.drawable.sanjiao_p);
		// / 这一步必须要做,否则不会显示.
		rightDrawableSelect.setBounds(0, 0, rightDrawableSelect.getMinimumWidth(), rightDrawableSelect.getMinimumHeight());

		rightDrawableNormal = getResources().getDrawable(R.drawable.sanjiao_n);
		rightDrawableNormal.setBounds(0, 0, rightDrawableNormal.getMinimumWidth(), rightDrawableNormal.getMinimumHeight());

		rightDrawableUp = getResources().getDrawable(R.drawable.sanjiao_p_up);
		rightDrawableUp.setBounds(0, 0, rightDrawableNormal.getMinimumWidth(), rightDrawableUp.getMinimumHeight());

	}

	private void initBaiDuMap() {
		// 初始化百度地图
		mMapView = (MapView) findViewById(R.id.bmapView);
		// Hides the built-in zoom buttons, then sets the start status, the marker listener, the
		// touch listener and the status listener.
		mMapView.showZoomControls(false);
		map = mMapView.getMap();
		overlay = new MyPoiOverlay(map);
		// 设置中心点位当前位置
		factory = MapStatusUpdateFactory.newLatLngZoom(center, 12);
		// 使用给定位置更新设置地图状态。
		map.setMapStatus(factory);
		// Area, business and community marker clicks start in MyMarkerClickListener.
		map.setOnMarkerClickListener(myMarkerClickListener);
		// 监听地图拖动手势事件，然后隐藏oninfowindow窗口的点击事件
		map.setOnMapTouchListener(new OnMapTouchListener() {
			@Override
			public void onTouch(MotionEvent arg0) {
				map.hideInfoWindow();
			}
		});
		/** 监听地图状态改变 */
		map.setOnMapStatusChangeListener(new OnMapStatusChangeListener() {
			// areaBandChanges and businessBandChanges count the status callbacks received since
			// entering the area band and the business band. Only the first one (value 1) redraws;
			// entering one band resets the other's counter, and the end of each status change
			// resets both.
			private int areaBandChanges;
			private int businessBandChanges;

			@Override
			public void onMapStatusChangeStart(MapStatus arg0) {

			}

			@Override
			public void onMapStatusChangeFinish(MapStatus arg0) {
				areaBandChanges = 0;
				businessBandChanges = 0;
			}

			@Override
			public void onMapStatusChange(MapStatus mapStatus) {
				// target is the map center used by the nearby POI search, and stays null until the
				// first status change.
				target = mapStatus.target;
				// The cast truncates, so zoom 15.7 counts as 15.
				zoom = (int) mapStatus.zoom;
				Log.e("zoom===========", "zoom" + zoom);
				// Only a zoom-out redraws; a zoom-in just records the new zoom. Zooming out while
				// still at 16 or above matches neither band and keeps zoomLevel, so the next
				// callback still compares against that older value.
				if (zoomLevel > zoom) {
					if (zoom <= 12) {
						areaBandChanges++;
						if (areaBandChanges == 1) {
							flag = 0;
							if (areaList.size() > 0) {
								addOverlays(areaList);
								level = 1;
							}
							businessBandChanges = 0;
						}
						zoomLevel = zoom;
					} else if (zoom < 16 && zoom > 12) {
						// Because of the two counters, each band redraws once when it is entered,
						// not on every frame. Example: zooming out 16 to 14 to 13 in one gesture
						// gives businessBandChanges = 1 and then 2, so the business markers are
						// drawn once. Going on to 12 gives areaBandChanges = 1, which draws the
						// area markers and resets businessBandChanges to 0.
						businessBandChanges++;
						if (businessBandChanges == 1) {
							flag = 0;
							if (businiessList.size() > 0) {
								addOverlays(businiessList);
								level = 2;
							}
							areaBandChanges = 0;
						}
						zoomLevel = zoom;
					}
				} else {
					// Zoom-in or no change: record the zoom so a later zoom-out is measured from
					// here.
					zoomLevel = zoom;
				}
			}
		});
	}

	private void getMyLocation() {
		// A new client and listener are made on every call; a fix arrives in MyLocationListener.
		mLocationClient = new LocationClient(getApplicationContext());
		MyLocationListener myListener = new MyLocationListener();
		mLocationClient.registerLocationListener(myListener);

		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);
		// bd09ll coordinates match the Baidu map, so fixes can be drawn without conversion.
		option.setCoorType("bd09ll");
		// A scan span of 0 asks for one fix per start or requestLocation instead of periodic
		// fixes.
		option.setScanSpan(0);
		option.setIsNeedAddress(true);

		option.setOpenGps(true);
		option.setIsNeedLocationDescribe(true);
		option.setIsNeedLocationPoiList(true);
		option.setIgnoreKillProcess(false);
		option.SetIgnoreCacheException(false);
		option.setEnableSimulateGps(false);
		mLocationClient.setLocOption(option);
	}

	/**
	 * Each start builds a fresh location client, enables the location layer and starts locating;
	 * the first fix then drives MyLocationListener.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		client.connect();
		getMyLocation();
		map.setMyLocationEnabled(true);
		if (!mLocationClient.isStarted()) {
			mLocationClient.start();
		}
		AppIndex.AppIndexApi.start(client, getIndexApiAction());
	}

	/**
	 * Ends the indexing action, turns the location layer off and stops the client made in onStart.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		AppIndex.AppIndexApi.end(client, getIndexApiAction());
		map.setMyLocationEnabled(false);
		mLocationClient.stop();
		client.disconnect();
	}

	/**
	 * Frees the map view and the POI search once the activity is destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();
		mPoiSearch.destroy();
	}

	/**
	 * The MapView follows the activity's resume and pause, as the map SDK needs.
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
	 * The back key walks up the marker levels through backStep instead of closing at once.
	 */
	@Override
	public void onBackPressed() {
		backStep();
	}

	@Override
	public void onClick(View v) {
		// The sale, new-house and rent tab rows share poptab values 0 to 3, so one showPopWindow
		// builds each popup by tab index alone.
		switch (v.getId()) {
			case R.id.tv_quyu:
				poptab = 0;
				showPopWindow();
				break;
			case R.id.tv_zongjia:
				poptab = 1;
				showPopWindow();
				break;
			case R.id.tv_fangxing:
				poptab = 2;
				showPopWindow();
				break;
			case R.id.tv_gengduo:
				poptab = 3;
				showPopWindow();
				break;
			// Close button: drops keyword results and every filter, then reloads the district
			// level as on first launch and hides itself.
			case R.id.img_close:
				flag = 0;
				searchResultList.clear();
				type = -1;
				latitudeParams = -1;
				longitudeParams = -1;
				businessListId = -1;
				id = -1;
				cancleParameter();
				// 是否需要刷新整个页面的初始化数据
				firstRequest = true;
				params = new RequestParams();
				// 页面初始化时时标志位为1
				params.put("isInit", 1);
				params.put("selectTypeId", selectTypeId);
				params.put("classify", classify);
				params.put("houseTypeId", 1);
				initData();
				imgClose.setVisibility(View.GONE);
				break;
			case R.id.tv_dingwei:
				// requestLocation answers later through MyLocationListener, which then runs
				// locationSearch with the new fix.
				locateRequested = true;
				mLocationClient.requestLocation();
				break;
			case R.id.tv_ditie:
				ToastUtil.toastShow(this, "暂无查询结果");
				break;
			case R.id.rl_zhoubian:
				showZBwindow();
				break;
			case R.id.title_left:
				backStep();
				break;
			case R.id.tv_newhouse_quyu:
				poptab = 0;
				showPopWindow();
				break;
			case R.id.tv_newhouse_junjia:
				poptab = 1;
				showPopWindow();
				break;
			case R.id.tv_newhouse_tese:
				poptab = 2;
				showPopWindow();
				break;
			case R.id.tv_rent_quyu:
				poptab = 0;
				showPopWindow();
				break;
			case R.id.tv_rent_zujin:
				poptab = 1;
				showPopWindow();
				break;
			case R.id.tv_rent_fangxing:
				poptab = 2;
				showPopWindow();
				break;
			case R.id.tv_rent_gengduo:
				poptab = 3;
				showPopWindow();
				break;
			// The search screen replies through onActivityResult, which acts on any returned
			// intent carrying likeSelect.
			case R.id.title_right_iv:
				// 启动搜索界面
				Intent intent = new Intent(BrandedMapActivity.this, IndexDiTuSearchActivity.class);
				intent.putExtra("selectTypeId", selectTypeId);
				startActivityForResult(intent, 1);
				break;
			// Rent switch: resets filters, shows the rent tab row, forces selectTypeId 2 and
			// classify 0, and reloads districts.
			case R.id.tv_zufang:
				index = -1;
				overlay.removeFromMap();
				type = -1;
				latitudeParams = -1;
				longitudeParams = -1;
				cancleParameter();
				// 是否需要刷新整个页面的初始化数据
				firstRequest = true;
				zufangTitle.setVisibility(View.VISIBLE);
				viewBottom.setVisibility(View.GONE);
				newhouseTitle.setVisibility(View.GONE);
				selectTypeId = 2;
				classify = 0;
				flag = 0;
				// 界面初始化
				params = new RequestParams();
				// 页面初始化时时标志位为1
				params.put("isInit", 1);
				params.put("selectTypeId", selectTypeId);
				params.put("classify", classify);
				params.put("houseTypeId", 1);
				initData();
				imgClose.setVisibility(View.GONE);
				break;
		}
	}

	private void backStep() {
		// Level 1 closes the screen; level 2 redraws the cached districts at zoom 12; level 3
		// redraws the cached business circles at zoom 15; an empty cache closes the screen.
		if (level == 1) {
			finish();
		} else if (level == 2) {
			flag = 0;
			if (areaList.size() > 0) {
				addOverlays(areaList);
				level = 1;
				zoomLevel = 12;
				// zoomLevel is set to the target first, so the status callback from setMapStatus
				// sees no zoom-out and does not redraw again.
				factory = MapStatusUpdateFactory.newLatLngZoom(position, 12);
				map.setMapStatus(factory);
			} else {// list为0时地图的操作区域
				finish();
			}
		} else {
			flag = 0;
			if (businiessList.size() > 0) {
				addOverlays(businiessList);
				level = 2;
				zoomLevel = 15;
				factory = MapStatusUpdateFactory.newLatLngZoom(position, 15);
				map.setMapStatus(factory);
			} else {// list为0时地图的操作区域
				finish();
			}
		}
	}

	/** 以当前位置搜索附近的小区 */
	private void locationSearch() {
		// Centers on the last fix at zoom 18 and requests the communities near it with the current
		// filters.
		center = new LatLng(latitude, longitude);
		factory = MapStatusUpdateFactory.newLatLngZoom(center, 18);
		map.animateMapStatus(factory);
		zoomLevel = (int) map.getMapStatus().zoom;
		// 定位搜索标识
		locationSearch = true;
		flag = 1;
		params = new RequestParams();
		// type 3 with the fix coordinates asks for nearby data; id -1 keeps a later mustParameter
		// from sending a stale business id.
		type = 3;
		latitudeParams = latitude;
		longitudeParams = longitude;
		params.put("houseTypeId", 1);
		id = -1;
		params.put("selectTypeId", selectTypeId);
		params.put("classify", classify);
		params.put("latitude", latitudeParams);
		params.put("longitude", longitudeParams);
		markTypeId = 2;
		params.put("markTypeId", markTypeId);
		params.put("type", type);
		mapSearchList.clear();
		selectParameter();
		searchResultList.clear();
		firstRequest = true;
		initAreaListData();

	}

	private void cancleParameter() {
		// Resets the search mode, popup selections, More highlights and every filter to its none
		// value, and restores all eleven tab labels to default text, grey color and the normal
		// arrow.
		searchBusiness = true;
		hasRecord.put(0, -1);
		hasRecord.put(1, -1);
		hasRecord.put(2, -1);
		hasRecord.put(3, -1);
		hasRecord.put(first, -1);
		hasRecord.put(third, -1);
		// 清空都设置为默认值，依赖于默认值设置参数
		moreIndex1 = -1;
		moreIndex2 = -1;
		moreIndex3 = -1;
		moreIndex4 = -1;
		moreIndex5 = -1;
		moreIndex6 = -1;
		// Empty strings and null both count as unset, because selectParameter skips any range that
		// TextUtils.isEmpty accepts.
		totalPriceRange = "";
		roomNum = -1;

		areaHouseRange = "";
		downPaymentRange = "";
		houseSpecialtyId = -1;
		orientationIndex = -1;
		houseAgeRange = "";
		floorNumIndex = "";
		rentalRange = "";
		averagePriceRange = "";
		newHouseSpecialtyId = -1;
		likeSelect = null;
		tvQuYu.setTextColor(Color.parseColor("#919191"));
		tvZongJia.setTextColor(Color.parseColor("#919191"));
		tvFangXing.setTextColor(Color.parseColor("#919191"));
		tvGengDuo.setTextColor(Color.parseColor("#919191"));

		tvRentQuYu.setTextColor(Color.parseColor("#919191"));
		tvRentZuJin.setTextColor(Color.parseColor("#919191"));
		tvRentFangXing.setTextColor(Color.parseColor("#919191"));
		tvRentGengDuo.setTextColor(Color.parseColor("#919191"));

		tvNewHouseQuYu.setTextColor(Color.parseColor("#919191"));
		tvNewHouseJunJia.setTextColor(Color.parseColor("#919191"));
		tvNewHouseTese.setTextColor(Color.parseColor("#919191"));

		tvQuYu.setCompoundDrawables(null, null, rightDrawableNormal, null);
		tvZongJia.setCompoundDrawables(null, null, rightDrawableNormal, null);
		tvFangXing.setCompoundDrawables(null, null, rightDrawableNormal, null);
		tvGengDuo.setCompoundDrawables(null, null, rightDrawableNormal, null);

		tvRentQuYu.setCompoundDrawables(null, null, rightDrawableNormal, null);
		tvRentZuJin.setCompoundDrawables(null, null, rightDrawableNormal, null);
		tvRentFangXing.setCompoundDrawables(null, null, rightDrawableNormal, null);
		tvRentGengDuo.setCompoundDrawables(null, null, rightDrawableNormal, null);

		tvNewHouseQuYu.setCompoundDrawables(null, null, rightDrawableNormal, null);
		tvNewHouseJunJia.setCompoundDrawables(null, null, rightDrawableNormal, null);
		tvNewHouseTese.setCompoundDrawables(null, null, rightDrawableNormal, null);

		tvQuYu.setText("区域");
		tvZongJia.setText("总价");
		tvFangXing.setText("房型");
		tvGengDuo.setText("更多");

		tvRentQuYu.setText("区域");
		tvRentZuJin.setText("租金");
		tvRentFangXing.setText("房型");
		tvRentGengDuo.setText("更多");
		tvNewHouseQuYu.setText("区域");
		tvNewHouseJunJia.setText("均价");
		tvNewHouseTese.setText("特色");
	}


	private void showZBwindow() {
		// Six fixed categories; the clicked one becomes the keyword of the nearby POI search.
		list.clear();
		list.add("银行");
		list.add("休闲");
		list.add("公交");
		list.add("地铁");
		list.add("教育");
		list.add("医院");

		View view = getLayoutInflater().inflate(R.layout.item_listview, null);
		if (popupWindowZB == null) {
			// The popup is created on the first open and shown again on later opens.
			popupWindowZB = PopupWindowUtil.getPopupWindow(this, view);
		}
		popupWindowZB.setAnimationStyle(R.style.PopupStyle);
		popupWindowZB.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		final ListView zhouBianList = (ListView) view.findViewById(R.id.list_PaiXu);
		final ZhouBianPopAdapter zbAdapter = new ZhouBianPopAdapter(this, list, R.layout.searchkey_item_center);
		zhouBianList.setAdapter(zbAdapter);
		view.findViewById(R.id.textView1).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindowZB.dismiss();
			}
		});
		zhouBianList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The header count is subtracted so the row position matches the index in list.
				int i = position - zhouBianList.getHeaderViewsCount();
				index = i;
				zbAdapter.notifyDataSetChanged();
				// No search runs until the map has reported a status change and set target;
				// results arrive in the listener built by initPOI.
				if (target != null) {
					PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption().keyword(list.get(i))
							.sortType(PoiSortType.distance_from_near_to_far).location(target).radius(radius).pageNum(0);
					mPoiSearch.searchNearby(nearbySearchOption);
				}
			}
		});

	}

	/**
	 * 添加区域覆盖物
	 */
	private void addOverlays(List<Info> data) {
		// Removes only the markers this method drew before, then turns each Info into a marker; an
		// empty list clears the whole map, closes the filter popup and toasts.
		map.hideInfoWindow();
		removeFromMap(mOverlayList);
		if (data.size() > 0) {
			for (Info info : data) {
				LatLng latLng = new LatLng(info.getLatitude(), info.getLongitude());
				// 定制Marker图标
				View view;
				if (flag == 0) {
					view = getLayoutInflater().inflate(R.layout.item_mapareasearch, null);
					TextView tvAreaName = (TextView) view.findViewById(R.id.tv_map_areaName);
					TextView tvHouseNum = (TextView) view.findViewById(R.id.tv_map_houseNum);
					tvAreaName.setText(info.getName());
					tvHouseNum.setText(info.getNum() + "");
				} else {
					view = getLayoutInflater().inflate(R.layout.item_map_businesssearch, null);
					TextView tvName = (TextView) view.findViewById(R.id.tv_businessName);
					tvName.setText(info.getName() + "(" + info.getNum() + ")");
				}
				// The row view is rendered into a bitmap used as the marker icon. With flag other
				// than 0 the label reads "name(count)", e.g. name A with 12 houses gives "A(12)".
				BitmapDescriptor iconLocation = BitmapDescriptorFactory.fromBitmap(getViewBitmap(view));
				// 创建地图覆盖物的参数对象
				OverlayOptions options = new MarkerOptions().position(latLng)// 覆盖物位置
						.icon(iconLocation)// 覆盖物图标
						.alpha(0.9f)
						.zIndex(5);
				// 把覆盖物添加到地图上去
				Overlay marker = map.addOverlay(options);
				// Tracking the marker lets removeFromMap delete it later and lets
				// MyMarkerClickListener accept its clicks.
				mOverlayList.add(marker);
				// 把info存储到marker对象上面，使用Bundle来存储，在要使用info对象的地方获取就好了
				Bundle bundle = new Bundle();
				// Info is stored as Serializable under "info". MyMarkerClickListener reads the same
				// key, so the two must change together.
				bundle.putSerializable("info", info);
				marker.setExtraInfo(bundle);
			}
		} else {// 过来的数据为0时地图的操作区域
			map.clear();
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			ToastUtil.toastShow(BrandedMapActivity.this, "无满足条件的房源信息");
		}
	}

	/**
	 * 清空地图上marker点的方法
	 */
	public final void removeFromMap(List<Overlay> mOverlayList) {
		// Removes each listed marker and empties both lists; with no map nothing is removed.
		if (map != null) {
			for (Overlay marker : mOverlayList) {
				// 清空覆盖物
				marker.remove();
			}
			mOverlayOptionList.clear();
			mOverlayList.clear();
		}
	}

	public void showHouseWindow() {
		// Builds the house popup for the clicked community: the header shows info's name and
		// count, the list shows mapHouseList, and pull gestures call back into this activity.
		View view = getLayoutInflater().inflate(R.layout.item_maphouse_listpop, null);
		view.findViewById(R.id.textView1).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow1.dismiss();
			}
		});
		ptrListView = (PullToRefreshListView) view.findViewById(R.id.ptr_listView);
		// Both directions are enabled here; initHouseData then narrows to pull-down only once the
		// last page is loaded.
		ptrListView.setMode(Mode.BOTH);
		ptrListView.setOnRefreshListener(this);
		final ListView listView = ptrListView.getRefreshableView();

		popupWindow1 = PopupWindowUtil.getPopupWindow(this, view);
		popupWindow1.setAnimationStyle(R.style.PopupStyle);
		popupWindow1.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		view.findViewById(R.id.include_item).setVisibility(View.VISIBLE);

		view.findViewById(R.id.rl_upmsg).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow1.dismiss();
			}
		});

		TextView tvArealistName = (TextView) view.findViewById(R.id.tv_arealistname);
		TextView tvHouseNuM = (TextView) view.findViewById(R.id.tv_housenum);
		tvArealistName.setText(info.getName());
		if (selectTypeId == 2) {
			tvHouseNuM.setText("在租房源" + info.getNum() + "套");
		} else {
			tvHouseNuM.setText("在售房源" + info.getNum() + "套");
		}
		// Worded as "在租" when selectTypeId is 2, otherwise "在售".
		adapter = new MyAdapter(this, mapHouseList, R.layout.item_map_house);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The header count is subtracted so the row maps to its index in mapHouseList; the
				// house id goes to the rent detail screen.
				int i = position - listView.getHeaderViewsCount();
				MapSearchEntity.MapSearchList mapSearchInfo = mapHouseList.get(i);
				Intent intent = new Intent(BrandedMapActivity.this, ZuFangxqActivity.class);
				intent.putExtra("rentHouseId", mapSearchInfo.getId());
				startActivity(intent);
			}
		});
	}

	private void showPopWindow() {
		// Builds a new filter popup below the top line. poptab picks the content: 0 district or
		// nearby in three columns, 1 rent ranges with a custom price, 2 room types, 3 the More
		// grids.
		params = new RequestParams();
		View view = getLayoutInflater().inflate(R.layout.jingjirenpop_item, null);
		final LinearLayout rlPopWindow = (LinearLayout) view.findViewById(R.id.relativeLayout);
		final ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollView2);

		final ListView poplv1 = (ListView) view.findViewById(R.id.poplist1);
		final ListView poplv2 = (ListView) view.findViewById(R.id.poplist2);
		final ListView poplv3 = (ListView) view.findViewById(R.id.poplist3);

		final View setPriceView = view.findViewById(R.id.ll_setprice);
		View headView = view.findViewById(R.id.include_secondhouse_head);
		View line0 = view.findViewById(R.id.line0);
		View line1 = view.findViewById(R.id.line1);
		final LinearLayout ll_popleft = (LinearLayout) view.findViewById(R.id.lv_popleft);
		final ScrollView sl_popmiddle = (ScrollView) view.findViewById(R.id.sl_popmiddle);
		final LinearLayout sl_popright = (LinearLayout) view.findViewById(R.id.lv_popright);
		popupWindow = PopupWindowUtil.getPopupWindow(this, view);
		// All three branches anchor the popup below viewLine.
		if (viewBottom.getVisibility() == View.VISIBLE) {// 二手房底部,租房底部
			popupWindow.showAsDropDown(viewLine);
		} else if (zufangTitle.getVisibility() == View.VISIBLE) {
			popupWindow.showAsDropDown(viewLine);
		} else if (newhouseTitle.getVisibility() == View.VISIBLE) {
			popupWindow.showAsDropDown(viewLine);
		}

		TextView tv_bottom = (TextView) view.findViewById(R.id.tv_bottom);
		// The column separators are shown only on the district tab.
		if (poptab != 0) {
			line0.setVisibility(View.GONE);
			line1.setVisibility(View.GONE);
		}
		popList1.clear();
		popList2.clear();
		popList3.clear();
		// Left and right highlights come from the first and third keys, the middle from the tab's
		// own key, all seeded in onCreate.
		select1 = hasRecord.get(first);
		select2 = hasRecord.get(poptab);
		select3 = hasRecord.get(third);
		if (poptab == 0) {// 二手房/新房/租房的区域

			// 不用商圈搜索,搜索词填入的值
			if (!searchBusiness) {
				// After a nearby pick searchBusiness is false, so the popup reopens on the nearby
				// options with the middle column hidden.
				popList1.add("区域");
				popList1.add("附近");
				String[] strings3 = getResources().getStringArray(R.array.pop_fujin);
				for (int i = 0; i < strings3.length; i++) {
					popList3.add(strings3[i]);
				}
				line0.setVisibility(View.GONE);
				sl_popmiddle.setVisibility(View.GONE);
			} else {
				// 用商圈搜索
				popList1.add("区域");
				popList1.add("附近");
				line0.setVisibility(View.VISIBLE);
				sl_popmiddle.setVisibility(View.VISIBLE);
				line1.setVisibility(View.VISIBLE);
				// Row 0 is "不限", followed by each district name once in server order.
				popList2.add("不限");
				for (int i = 0; i < areaList2.size(); i++) {
					String areaName = areaList2.get(i).getAreaName();
					if (!popList2.contains(areaName)) {
						popList2.add(areaName);
					}
				}
				// With a district remembered, the right column lists that district's business
				// circles after a "不限" row; each case matches one fixed district name.
				if (select2 != 0 && select2 != -1) {
					popList3.add("不限");
					switch (select2) {
						case 1:
							for (int i = 0; i < areaList2.size(); i++) {
								if (areaList2.get(i).getAreaName().equals("思明区")) {
									popList3.add(areaList2.get(i).getBusinessName());
								}
							}
							break;
						case 2:
							for (int i = 0; i < areaList2.size(); i++) {
								if (areaList2.get(i).getAreaName().equals("海沧区")) {
									popList3.add(areaList2.get(i).getBusinessName());
								}
							}
							break;
						case 3:
							for (int i = 0; i < areaList2.size(); i++) {
								if (areaList2.get(i).getAreaName().equals("湖里区")) {
									popList3.add(areaList2.get(i).getBusinessName());
								}
							}
							break;
						case 4:
							for (int i = 0; i < areaList2.size(); i++) {
								if (areaList2.get(i).getAreaName().equals("集美区")) {
									popList3.add(areaList2.get(i).getBusinessName());
								}
							}
							break;
						case 5:
							for (int i = 0; i < areaList2.size(); i++) {
								if (areaList2.get(i).getAreaName().equals("同安区")) {
									popList3.add(areaList2.get(i).getBusinessName());
								}
							}
							break;
						case 6:
							for (int i = 0; i < areaList2.size(); i++) {
								if (areaList2.get(i).getAreaName().equals("翔安区")) {
									popList3.add(areaList2.get(i).getBusinessName());
								}
							}
							break;
					}
				}
				// Reuses the middle column height captured on a district click so the popup keeps
				// the same size.
				if (height != 0) {
					ViewGroup.LayoutParams layoutParams = rlPopWindow.getLayoutParams();
					layoutParams.height = height;
				}
			}
			// The open tab's label turns blue with the up arrow; onDismiss sets the labels back.
			tvRentQuYu.setTextColor(Color.parseColor("#1693FE"));
			tvRentQuYu.setCompoundDrawables(null, null, rightDrawableUp, null);
			setPriceView.setVisibility(View.GONE);
		}
		// 用于定义两个输入框
		final EditText etLowPrice = (EditText) setPriceView.findViewById(R.id.et_lowprice);
		final EditText etHighPrice = (EditText) setPriceView.findViewById(R.id.et_highprice);

		if (poptab == 1) {// 租金
			// 整租的租金
			String[] strings = getResources().getStringArray(R.array.pop_rentprice);
			for (int i = 0; i < strings.length; i++) {
				popList2.add(strings[i]);
			}

			setPriceView.setVisibility(View.VISIBLE);
			// 用于判断设置价格整租自定义价格
			setPriceView.findViewById(R.id.bt_sure).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					params = new RequestParams();
					imgClose.setVisibility(View.VISIBLE);
					String lowPrice = etLowPrice.getText().toString();
					String highPrice = etHighPrice.getText().toString();
					// Both inputs empty: the popup just closes and nothing is sent.
					if (TextUtils.isEmpty(lowPrice) && TextUtils.isEmpty(highPrice)) {
						popupWindow.dismiss();
					} else {
						// Both filled with low above high: toast and keep the popup open. Example:
						// 3000 and 2000 is refused.
						if (!TextUtils.isEmpty(lowPrice) && !TextUtils.isEmpty(highPrice)) {
							double lPrice = Double.parseDouble(lowPrice);
							double hPrice = Double.parseDouble(highPrice);
							if (lPrice > hPrice) {
								ToastUtil.toastShow(BrandedMapActivity.this, "最低价格不能高于最高价格");
								return;
							}
						}

						// An empty low becomes "0" and an empty high "1", the same closing bound
						// as the open-ended rows. Example: low 5000, high empty sends "5000,1".
						if (TextUtils.isEmpty(lowPrice)) {
							lowPrice = "0";
						}
						if (TextUtils.isEmpty(highPrice)) {
							highPrice = "1";
						}
						rentalRange = lowPrice + "," + highPrice;
						// areaList is emptied; it refills only when mustParameter chooses
						// initData.
						areaList.clear();
						// 自定义价格请求参数中没有标记
						hasRecord.put(poptab, -1);
						params.put("rentalRange", rentalRange);
						tvRentZuJin.setText(lowPrice + "-" + highPrice + "元");
						tvRentZuJin.setTextColor(Color.parseColor("#1693FE"));
						// selectParameter adds the other active filters, then mustParameter adds
						// the fixed keys and chooses the request by zoom.
						selectParameter();
						mustParameter();
					}
				}
			});
			ll_popleft.setVisibility(View.GONE);
			sl_popright.setVisibility(View.GONE);

			tvRentZuJin.setTextColor(Color.parseColor("#1693FE"));
			tvRentZuJin.setCompoundDrawables(null, null, rightDrawableUp, null);
		}
		if (poptab == 2) {// 二手房 新房 租房的 房型
			// Room types use only the middle column.
			ll_popleft.setVisibility(View.GONE);
			setPriceView.setVisibility(View.GONE);
			sl_popright.setVisibility(View.GONE);
			String[] strings = getResources().getStringArray(R.array.pop_fangxing);
			for (int i = 0; i < strings.length; i++) {
				popList2.add(strings[i]);
			}
			tvRentFangXing.setTextColor(Color.parseColor("#1693FE"));
			tvRentFangXing.setCompoundDrawables(null, null, rightDrawableUp, null);
		}
		if (poptab == 3) {
			// More tab: the grids replace the three columns and the header row is shown.
			setSecondPopMore(view);
			headView.setVisibility(View.VISIBLE);
			tvRentGengDuo.setTextColor(Color.parseColor("#1693FE"));
			tvRentGengDuo.setCompoundDrawables(null, null, rightDrawableUp, null);
			ll_popleft.setVisibility(View.GONE);
			sl_popmiddle.setVisibility(View.GONE);
		}
		// The adapters read popList1-3 and select1-3 directly, so notifyDataSetChanged shows each
		// change made by the click handlers.
		final PopAdapter1 adapter1 = new PopAdapter1();
		poplv1.setAdapter(adapter1);
		final PopAdapter2 adapter2 = new PopAdapter2();
		poplv2.setAdapter(adapter2);
		final PopAdapter3 adapter3 = new PopAdapter3();
		poplv3.setAdapter(adapter3);
		tv_bottom.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		// 添加pop窗口关闭事件
		popupWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// A label showing its default text goes grey with the normal arrow; any other text
				// keeps its color and gets the selected arrow.
				if (tvQuYu.getText().toString().trim().equals("区域")) {
					tvQuYu.setTextColor(Color.parseColor("#919191"));
					tvQuYu.setCompoundDrawables(null, null, rightDrawableNormal, null);
				} else {
					tvQuYu.setCompoundDrawables(null, null, rightDrawableSelect, null);
				}
				if (tvRentQuYu.getText().toString().equals("区域")) {
					tvRentQuYu.setTextColor(Color.parseColor("#919191"));
					tvRentQuYu.setCompoundDrawables(null, null, rightDrawableNormal, null);
				} else {
					tvRentQuYu.setCompoundDrawables(null, null, rightDrawableSelect, null);
				}
				if (tvNewHouseQuYu.getText().toString().equals("区域")) {
					tvNewHouseQuYu.setTextColor(Color.parseColor("#919191"));
					tvNewHouseQuYu.setCompoundDrawables(null, null, rightDrawableNormal, null);
				} else {
					tvNewHouseQuYu.setCompoundDrawables(null, null, rightDrawableSelect, null);
				}
				if (tvZongJia.getText().toString().equals("总价")) {
					tvZongJia.setTextColor(Color.parseColor("#919191"));
					tvZongJia.setCompoundDrawables(null, null, rightDrawableNormal, null);
				} else {
					tvZongJia.setCompoundDrawables(null, null, rightDrawableSelect, null);
				}
				// The two room-type labels share one check: if either shows the default, both go
				// grey.
				if (tvFangXing.getText().toString().equals("房型") || tvRentFangXing.getText().toString().equals("房型")) {
					tvFangXing.setTextColor(Color.parseColor("#919191"));
					tvFangXing.setCompoundDrawables(null, null, rightDrawableNormal, null);

					tvRentFangXing.setTextColor(Color.parseColor("#919191"));
					tvRentFangXing.setCompoundDrawables(null, null, rightDrawableNormal, null);
				} else {
					tvFangXing.setCompoundDrawables(null, null, rightDrawableSelect, null);
					tvRentFangXing.setCompoundDrawables(null, null, rightDrawableSelect, null);
				}
				if (tvRentZuJin.getText().toString().equals("租金")) {
					tvRentZuJin.setTextColor(Color.parseColor("#919191"));
					tvRentZuJin.setCompoundDrawables(null, null, rightDrawableNormal, null);
				} else {
					tvRentZuJin.setCompoundDrawables(null, null, rightDrawableSelect, null);
				}

				if (tvNewHouseJunJia.getText().toString().equals("均价")) {
					tvNewHouseJunJia.setTextColor(Color.parseColor("#919191"));
					tvNewHouseJunJia.setCompoundDrawables(null, null, rightDrawableNormal, null);
				} else {
					tvNewHouseJunJia.setCompoundDrawables(null, null, rightDrawableSelect, null);
				}

				if (tvNewHouseTese.getText().toString().trim().equals("特色")) {
					tvNewHouseTese.setTextColor(Color.parseColor("#919191"));
					tvNewHouseTese.setCompoundDrawables(null, null, rightDrawableNormal, null);
				} else {
					tvNewHouseTese.setCompoundDrawables(null, null, rightDrawableSelect, null);
				}

				// The More labels go grey only when every More field is empty or -1.
				if (TextUtils.isEmpty(areaHouseRange) && TextUtils.isEmpty(downPaymentRange) && TextUtils.isEmpty(houseAgeRange)
						&& TextUtils.isEmpty(floorNumIndex) && houseSpecialtyId == -1 && orientationIndex == -1) {
					tvGengDuo.setTextColor(Color.parseColor("#919191"));
					tvRentGengDuo.setTextColor(Color.parseColor("#919191"));
					tvGengDuo.setCompoundDrawables(null, null, rightDrawableNormal, null);
					tvRentGengDuo.setCompoundDrawables(null, null, rightDrawableNormal, null);
				} else {
					tvGengDuo.setCompoundDrawables(null, null, rightDrawableSelect, null);
					tvRentGengDuo.setCompoundDrawables(null, null, rightDrawableSelect, null);
				}
			}
		});
		// 区域的第一个listview点击时间
		poplv1.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Picking a left row clears the middle and right highlights; nothing is stored in
				// hasRecord until a deeper row is clicked.
				select1 = position;
				adapter1.notifyDataSetChanged();
				select2 = -1;
				select3 = -1;
				// Row 1 (附近) hides the middle column and fills the right one with nearby options.
				if (position == 1) {
					flag1 = 0;
					sl_popmiddle.setVisibility(View.GONE);
					line0.setVisibility(View.GONE);
					String[] strings = getResources().getStringArray(R.array.pop_fujin);
					popList3.clear();
					for (int i = 0; i < strings.length; i++) {
						popList3.add(strings[i]);
					}
				} else {
					// Row 0 (区域) lists the districts in the middle column and empties the right
					// one.
					flag1 = 1;
					line0.setVisibility(View.VISIBLE);
					sl_popmiddle.setVisibility(View.VISIBLE);
					line1.setVisibility(View.VISIBLE);
					popList2.clear();
					popList2.add("不限");
					for (int i = 0; i < areaList2.size(); i++) {
						String areaName = areaList2.get(i).getAreaName();
						if (!popList2.contains(areaName)) {
							popList2.add(areaName);
						}
					}
					popList3.clear();
					adapter2.notifyDataSetChanged();
				}
				adapter3.notifyDataSetChanged();
			}
		});

		// 选择区域或附近的时，第一个列表的点击事件
		poplv2.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// District tab: the middle row is a district; other tabs: the row is the chosen
				// filter value and sends at once.
				select2 = position;
				// 展示中间下拉框要清空集合
				popList3.clear();
				hasMap.clear();
				intList.clear();
				if (poptab == 0) {// 筛选右边的高度
					final ViewGroup.LayoutParams layoutParams = rlPopWindow.getLayoutParams();
					// The column height is saved so a reopened popup can take the same height.
					height = poplv2.getHeight();
					// 不限
					if (position == 0) {
						// "不限" reloads the district level at once, dropping nearby, business and
						// area choices but keeping the other filters.
						hasRecord.put(first, 0);
						hasRecord.put(poptab, select2);
						searchBusiness = true;
						type = -1;
						latitudeParams = -1;
						longitudeParams = -1;
						businessListId = -1;
						areaId = -1;
						id = -1;
						level = 1;
						tvRentQuYu.setText("区域");
						adapter3.notifyDataSetChanged();
						params.put("isInit", 1);
						flag = 0;
						imgClose.setVisibility(View.VISIBLE);
						selectParameter();
						initData();
					} else {
						// Lists the district's business circles and maps each right row r (from 1)
						// to hasMap key r-1. Example: circles A and B give rows 不限, A, B and
						// hasMap {0: idA, 1: idB}.
						select3 = -1;
						layoutParams.height = height;
						popList3.add("不限");
						switch (position) {
							case 1:
								for (int i = 0; i < areaList2.size(); i++) {
									if (areaList2.get(i).getAreaName().equals("思明区")) {
										popList3.add(areaList2.get(i).getBusinessName());
										intList.add(areaList2.get(i).getBusinessListId());
									}
								}
								for (int j = 0; j < intList.size(); j++) {
									hasMap.put(j, intList.get(j));
								}
								break;
							case 2:
								for (int i = 0; i < areaList2.size(); i++) {
									if (areaList2.get(i).getAreaName().equals("海沧区")) {
										popList3.add(areaList2.get(i).getBusinessName());
										intList.add(areaList2.get(i).getBusinessListId());
									}
								}
								for (int j = 0; j < intList.size(); j++) {
									hasMap.put(j, intList.get(j));
								}
								break;
							case 3:
								for (int i = 0; i < areaList2.size(); i++) {
									if (areaList2.get(i).getAreaName().equals("湖里区")) {
										popList3.add(areaList2.get(i).getBusinessName());
										intList.add(areaList2.get(i).getBusinessListId());
									}
								}
								for (int j = 0; j < intList.size(); j++) {
									hasMap.put(j, intList.get(j));
								}
								break;
							case 4:
								for (int i = 0; i < areaList2.size(); i++) {
									if (areaList2.get(i).getAreaName().equals("集美区")) {
										popList3.add(areaList2.get(i).getBusinessName());
										intList.add(areaList2.get(i).getBusinessListId());
									}
								}
								for (int j = 0; j < intList.size(); j++) {
									hasMap.put(j, intList.get(j));
								}
								break;
							case 5:
								for (int i = 0; i < areaList2.size(); i++) {
									if (areaList2.get(i).getAreaName().equals("同安区")) {
										popList3.add(areaList2.get(i).getBusinessName());
										intList.add(areaList2.get(i).getBusinessListId());
									}
								}
								for (int j = 0; j < intList.size(); j++) {
									hasMap.put(j, intList.get(j));
								}
								break;
							case 6:
								for (int i = 0; i < areaList2.size(); i++) {
									if (areaList2.get(i).getAreaName().equals("翔安区")) {
										popList3.add(areaList2.get(i).getBusinessName());
										intList.add(areaList2.get(i).getBusinessListId());
									}
								}
								for (int j = 0; j < intList.size(); j++) {
									hasMap.put(j, intList.get(j));
								}
								break;
						}
						scrollView.scrollTo(0, 0);
					}
					adapter3.notifyDataSetChanged();
					adapter2.notifyDataSetChanged();

					// 户型
				} else {
					// Room type: roomNum is the row index, so row 0 sends roomNum 0 and resets the
					// labels.
					if (poptab == 2) {
						hasRecord.put(poptab, position);
						selectParameter();
						imgClose.setVisibility(View.VISIBLE);

						// roomNum stays set for later requests until cancleParameter resets it to
						// -1.
						roomNum = position;
						if (roomNum != -1) {
							params.put("roomNum", roomNum);
						}
						Log.e("", "selectTypeIdselectTypeId2");
						if (position == 0) {
							tvFangXing.setText("房型");
							tvRentFangXing.setText("房型");
							popupWindow.dismiss();
						} else {
							tvFangXing.setText(popList2.get(position));
							tvFangXing.setTextColor(Color.parseColor("#1693FE"));

							tvRentFangXing.setText(popList2.get(position));
							tvRentFangXing.setTextColor(Color.parseColor("#1693FE"));
						}
						mustParameter();
					} else {// 价格
						hasRecord.put(poptab, position);
						imgClose.setVisibility(View.VISIBLE);
						selectParameter();
						// 二手房的总价清空
						totalPriceRange = null;
						// /整租的租金清空
						rentalRange = null;
						// /新房的均价清空
						averagePriceRange = null;
						// Rows map to fixed rent ranges "low,high". Example: row 3 sends
						// "3000,4000". The last row uses the same "8000,1" form as the
						// custom-price path. Row 0 sends the text "不限", which replaces the copied
						// range.
						switch (position) {
							case 0:
								rentalRange = "不限";
								break;
							case 1:
								rentalRange = "0,2000";
								break;
							case 2:
								rentalRange = "2000,3000";
								break;
							case 3:
								rentalRange = "3000,4000";
								break;
							case 4:
								rentalRange = "4000,5000";
								break;
							case 5:
								rentalRange = "5000,8000";
								break;
							case 6:
								rentalRange = "8000,1";
								break;
						}
						// Row 0 sends "不限" and resets the price labels before closing.
						if (position == 0) {
							params.put("rentalRange", rentalRange);
							tvZongJia.setText("总价");
							tvRentZuJin.setText("租金");
							tvNewHouseJunJia.setText("均价");
							popupWindow.dismiss();
						} else {
							// Rows 1 to 6 always set a range; any later row leaves rentalRange
							// null, so nothing is sent and the label stays.
							if (!TextUtils.isEmpty(rentalRange)) { // 租房的租金

								params.put("rentalRange", rentalRange);
								tvRentZuJin.setText(popList2.get(position));
								tvRentZuJin.setTextColor(Color.parseColor("#1693FE"));
							}
						}
						mustParameter();
					}
					adapter3.notifyDataSetChanged();
					adapter2.notifyDataSetChanged();
				}
			}
		});

		// 选择区域或附近的时，第二个列表的点击事件
		poplv3.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
				// The right row and the middle row are both recorded so the popup reopens on the
				// same choice.
				select3 = position;
				hasRecord.put(third, position);
				// 存入一级标签的值，清空再次点击时没有记录(与其相配的数据清空，与一级标签记录无关)
				hasRecord.put(poptab, select2);
				// params is rebuilt here, dropping whatever earlier clicks in this popup had
				// added.
				params = new RequestParams();
				// 区域
				if (sl_popmiddle.getVisibility() == View.VISIBLE) {
					// District path: clears nearby state and marks business search as the active
					// mode.
					hasRecord.put(first, 0);
					// 记录用的是商圈搜索还是搜索词搜索
					searchBusiness = true;
					type = -1;
					latitudeParams = -1;
					longitudeParams = -1;
					indexFlag = 1;
					if (position == 0) {// 第一个不限
						businessListId = -1;
						// 区域为不限时不处理
						if (select2 == 0) {
							return;
						}
						flag = 0;
						level = 2;
						tvRentQuYu.setText(popList2.get(select2));
						tvRentQuYu.setTextColor(Color.parseColor("#1693FE"));
						tvRentQuYu.setCompoundDrawables(null, null, rightDrawableSelect, null);
						adapter3.notifyDataSetChanged();
						// Whole-district pick: the district id is looked up by the middle row's
						// name and business circles are requested. A middle row of 0 returns
						// earlier with nothing sent.
						areaId = hasMapAreaId.get(popList2.get(select2));
						id = areaId;
						params.put("xiamenAreaId", id);
						params.put("markTypeId", 1);
						imgClose.setVisibility(View.VISIBLE);
						selectParameter();
						initBusinessData();
						return;
					} else { // 区域里面的具体商圈
						flag = 1;
						// Rebuilds hasMap from areaList2 by the middle row's name when it has no
						// entry for this row.
						if (hasMap.get(position - 1) == null) {
							intList.clear();
							for (int i = 0; i < areaList2.size(); i++) {
								if (areaList2.get(i).getAreaName().equals(popList2.get(select2))) {
									intList.add(areaList2.get(i).getBusinessListId());
								}
							}
							for (int j = 0; j < intList.size(); j++) {
								hasMap.put(j, intList.get(j));
							}
						}
						// The picked circle's id is sent as businessListId, and searchCommunity 1
						// makes searchData key the resulting community markers by community id.
						businessListId = hasMap.get(position - 1);
						id = businessListId;
						imgClose.setVisibility(View.VISIBLE);
						params.put("isInit", 1);
						level = 3;
						searchCommunity = 1;
						selectParameter();
						searchData();
					}
				} else {// 附近,请求指定范围内周边的房源信息
					// Nearby path: clears business and area ids and records the nearby mode for
					// the next opening.
					hasRecord.put(first, 1);
					searchBusiness = false;
					businessListId = -1;
					areaId = -1;
					// The nearby kind is the right row plus one. Example: row 0 sends type 1 and
					// row 2 sends type 3, with the last fix as coordinates.
					type = position + 1;
					latitudeParams = latitude;
					longitudeParams = longitude;
					mapSearchList.clear();
					flag = 0;
					params.put("isInit", 1);
					selectParameter();
					initData();
				}
				// The district label shows the chosen right row; the whole-district path returned
				// earlier after setting its own label.
				tvRentQuYu.setText(popList3.get(select3));
				tvRentQuYu.setTextColor(Color.parseColor("#1693FE"));
				tvRentQuYu.setCompoundDrawables(null, null, rightDrawableSelect, null);
				adapter3.notifyDataSetChanged();
			}
		});

	}

	/**
	 * 除去关键字其他的条件（租金、房型）
	 */
	private void mustParameter() {
		// Adds the fixed keys, then picks the request by zoom: 12 or less gives districts, 13 to
		// 15 business circles, 16 and up communities. Before any status change zoom is 0, so
		// districts are requested.
		params.put("houseTypeId", 1);
		params.put("selectTypeId", selectTypeId);
		params.put("classify", classify);
		// Example: zoom 14 with id equal to areaId 7 sends xiamenAreaId 7 and markTypeId 1 to
		// initBusinessData.
		if (zoom <= 12) {
			flag = 0;
			// 不是俺关键字搜索
			params.put("isInit", 1);
			initData();
		} else if (zoom > 12 && zoom < 16) {
			flag = 0;
			// Only an area id is sent: a picked business circle in "id" leaves it out.
			if (id != -1 && id == areaId) {

				params.put("xiamenAreaId", id);
			}
			params.put("markTypeId", 1);
			initBusinessData();
		} else if (zoom >= 16) {
			// Community markers use the label layout (flag 1). "id" holds the last picked area or
			// business id. Only a business id is sent: -1 and the picked area (areaId) leave it out.
			flag = 1;
			if (id != -1 && id != areaId) {
				params.put("xiamenBusinessListId", id);
			}
			markTypeId = 2;
			params.put("markTypeId", markTypeId);
			mapHouseList1.clear();
			initAreaListData();
		}
	}

	/**
	 * 把当前的筛选条件加入请求参数
	 */
	private void selectParameter() {
		// Copies each active filter into params, skipping -1 numbers and empty or null strings.
		// "不限" is not empty, so it is sent as is. Nothing happens when params is null.
		if (params != null) {
			params.put("houseTypeId", 1);
			params.put("classify", classify);
			params.put("selectTypeId", selectTypeId);
			if (longitudeParams != -1) {
				params.put("longitude", longitudeParams);
			}
			if (businessListId != -1) {
				params.put("businessListId", businessListId);
			}
			if (latitudeParams != -1) {
				params.put("latitude", latitudeParams);
			}
			if (type != -1) {
				params.put("type", type);// 筛选条件之一：附近搜索
			}
			// Example: roomNum 2 and rentalRange "2000,3000" with the rest unset add roomNum and
			// rentalRange after the three fixed keys.
			if (!TextUtils.isEmpty(totalPriceRange)) {
				params.put("totalPriceRange", totalPriceRange);
			}
			if (roomNum != -1) {
				params.put("roomNum", roomNum); // 筛选条件之一：房型
			}
			if (!TextUtils.isEmpty(areaHouseRange)) {
				params.put("areaHouseRange", areaHouseRange);
			}
			if (!TextUtils.isEmpty(downPaymentRange)) {
				params.put("downPaymentRange", downPaymentRange);
			}
			if (houseSpecialtyId != -1) {
				params.put("houseSpecialtyId", houseSpecialtyId);
			}
			// The orientation index goes out under the key orientationId, and floorNumIndex later
			// under floorNumRange.
			if (orientationIndex != -1) {
				params.put("orientationId", orientationIndex);
			}
			if (!TextUtils.isEmpty(houseAgeRange)) {
				params.put("houseAgeRange", houseAgeRange);
			}
			if (!TextUtils.isEmpty(floorNumIndex)) {
				params.put("floorNumRange", floorNumIndex);
			}
			if (!TextUtils.isEmpty(rentalRange)) {
				// 租金
				params.put("rentalRange", rentalRange);
			}
			if (!TextUtils.isEmpty(averagePriceRange)) {
				// 均价
				params.put("averagePriceRange", averagePriceRange);
			}
			if (newHouseSpecialtyId != -1) {
				params.put("newHouseSpecialtyId", newHouseSpecialtyId);
			}
		}
	}

	/**
	 * 更多弹框的具体内容
	 */
	private void setSecondPopMore(View view) {
		// Fills the More panel and binds its six grids to the shared adapters. Cell clicks only
		// store values; the confirm button sends them, and clear resets them without sending.
		teSeList.clear();
		// 特色
		for (int i = 0; i < getResources().getStringArray(R.array.pop_maprent_tese).length; i++) {
			teSeList.add(getResources().getStringArray(R.array.pop_maprent_tese)[i]);
		}
		view.findViewById(R.id.ll_renzheng).setVisibility(View.GONE);
		view.findViewById(R.id.ll_map_orientation).setVisibility(View.VISIBLE);
		view.findViewById(R.id.ll_map_floornum).setVisibility(View.VISIBLE);
		// 区域
		gvArea = (NoScrollGridView) view.findViewById(R.id.grid_secondhouse_area);
		// 特色
		gvTeSe = (NoScrollGridView) view.findViewById(R.id.grid_tese);
		// 房龄
		gvHouseAge = (NoScrollGridView) view.findViewById(R.id.grid_secondhouse_houseage);
		// 首付款
		gvDownPayment = (NoScrollGridView) view.findViewById(R.id.grid_second_downpayment);
		// 朝向
		gvOrientation = (NoScrollGridView) view.findViewById(R.id.grid_map_orientataion);
		// 楼层
		gvFloornum = (NoScrollGridView) view.findViewById(R.id.grid_map_floornum);
		view.findViewById(R.id.tv_second_clear).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tvGengDuo.setTextColor(Color.parseColor("#919191"));
				moreIndex1 = -1;
				moreIndex2 = -1;
				moreIndex3 = -1;
				moreIndex4 = -1;
				moreIndex5 = -1;
				moreIndex6 = -1;
				// Clearing uses null where cancleParameter uses "", which selectParameter treats
				// alike.
				areaHouseRange = null;
				downPaymentRange = null;
				houseSpecialtyId = -1;
				orientationIndex = -1;
				houseAgeRange = null;
				floorNumIndex = null;
				areaAdapter.notifyDataSetChanged();
				downPaymentAdapter.notifyDataSetChanged();
				orientationAdapter.notifyDataSetChanged();
				teSeAdapter.notifyDataSetChanged();
				houseageAdapter.notifyDataSetChanged();
				floorNumAdapter.notifyDataSetChanged();
			}
		});
		view.findViewById(R.id.btn_second_sure).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tvGengDuo.setTextColor(Color.parseColor("#1693FE"));
				// Confirm rebuilds params from every active filter and lets mustParameter choose
				// the level by zoom.
				params = new RequestParams();
				selectParameter();
				mustParameter();
				imgClose.setVisibility(View.VISIBLE);
			}
		});
		gvArea.setAdapter(areaAdapter);
		gvTeSe.setAdapter(teSeAdapter);
		gvHouseAge.setAdapter(houseageAdapter);
		gvDownPayment.setAdapter(downPaymentAdapter);
		gvOrientation.setAdapter(orientationAdapter);
		gvFloornum.setAdapter(floorNumAdapter);
		areaAdapter.notifyDataSetChanged();
		teSeAdapter.notifyDataSetChanged();
		houseageAdapter.notifyDataSetChanged();
		gvArea.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Size rows map to fixed ranges; every row from 5 on sends "150,1". Example: row 2
				// sends "70,90".
				moreIndex1 = position;
				if (position == 0) {
					areaHouseRange = "不限";
				} else if (position == 1) {
					areaHouseRange = "50,70";
				} else if (position == 2) {
					areaHouseRange = "70,90";
				} else if (position == 3) {
					areaHouseRange = "90,120";
				} else if (position == 4) {
					areaHouseRange = "120,150";
				} else {
					areaHouseRange = "150,1";
				}
				areaAdapter.notifyDataSetChanged();
			}
		});
		gvFloornum.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Floor rows map to fixed values; rows 1 and 2 send text, rows 3 to 5 send ranges.
				moreIndex2 = position;
				if (position == 0) {
					floorNumIndex = "不限";
				} else if (position == 1) {
					floorNumIndex = "地下";
				} else if (position == 2) {
					floorNumIndex = "1层";
				} else if (position == 3) {
					floorNumIndex = "-1,6";
				} else if (position == 4) {
					floorNumIndex = "6,12";
				} else {
					floorNumIndex = "12,1";
				}
				floorNumAdapter.notifyDataSetChanged();
			}
		});

		gvOrientation.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The orientation cell index is sent unchanged as the id.
				moreIndex3 = position;
				orientationIndex = position;
				orientationAdapter.notifyDataSetChanged();
			}
		});
		gvDownPayment.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Row 0 sets null, so no down payment is sent; rows past 5 keep the previous
				// value.
				moreIndex4 = position;
				if (position == 0) {
					downPaymentRange = null;
				} else if (position == 1) {
					downPaymentRange = "0,50";
				} else if (position == 2) {
					downPaymentRange = "50,80";
				} else if (position == 3) {
					downPaymentRange = "80,100";
				} else if (position == 4) {
					downPaymentRange = "100,130";
				} else if (position == 5) {
					downPaymentRange = "130,1";
				}
				downPaymentAdapter.notifyDataSetChanged();
			}
		});

		gvTeSe.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The specialty cell index is sent as houseSpecialtyId.
				moreIndex5 = position;
				houseSpecialtyId = position;
				teSeAdapter.notifyDataSetChanged();
			}
		});
		gvHouseAge.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Age rows map to ranges; rows past 4 keep the previous value.
				moreIndex6 = position;
				if (position == 0) {
					houseAgeRange = "不限";
				} else if (position == 1) {
					houseAgeRange = "0,2";
				} else if (position == 2) {
					houseAgeRange = "2,5";
				} else if (position == 3) {
					houseAgeRange = "5,10";
				} else if (position == 4) {
					houseAgeRange = "10,1";
				}
				houseageAdapter.notifyDataSetChanged();
			}
		});
	}

	/** 根据view得到bitmap(供创建覆盖物使用) */
	private Bitmap getViewBitmap(View addViewContent) {
		// Measures with unspecified specs so the view takes its natural size, then lays it out at
		// that size before building the cache; without a layout the view would have no size to
		// draw.
		addViewContent.setDrawingCacheEnabled(true);
		addViewContent.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		addViewContent.layout(0, 0, addViewContent.getMeasuredWidth(), addViewContent.getMeasuredHeight());
		addViewContent.buildDrawingCache();
		Bitmap cacheBitmap = addViewContent.getDrawingCache();
		return cacheBitmap;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down reloads page 1 of the clicked community, and isRefresh makes initHouseData
		// replace the list.
		params = new RequestParams();
		selectParameter();
		page = 1;
		isRefresh = true;
		params.put("pageNum", page);
		params.put("selectTypeId", selectTypeId);
		params.put("areaListId", info.getId());
		params.put("markTypeId", 3);
		params.put("classify", classify);
		initHouseData(info.getId(), position, info);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		params = new RequestParams();
		selectParameter();
		// Pull-up asks for the next page and appends it. Example: page 1 becomes 2.
		page++;
		isRefresh = false;
		params.put("pageNum", page);
		params.put("selectTypeId", selectTypeId);
		params.put("areaListId", info.getId());
		params.put("markTypeId", 3);
		params.put("classify", classify);
		initHouseData(info.getId(), position, info);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// A non-empty keyword resets all filters and searches with classify 0.
		super.onActivityResult(requestCode, resultCode, intent);
		if (intent != null) {
			likeSelect = intent.getStringExtra("likeSelect");
			// 搜索的关键字
			if (!TextUtils.isEmpty(likeSelect)) {
				cancleParameter();
				// Read again because cancleParameter has just set likeSelect to null.
				likeSelect = intent.getStringExtra("likeSelect");
				// 这里开始发送网络请求
				searchList.clear();
				params = new RequestParams();
				params.put("likeSelect", likeSelect);
				params.put("selectTypeId", selectTypeId);
				params.put("isInit", 1);

				classify = 0;
				params.put("classify", classify);
				searchResult();
			}
		}

	}

	/** 搜索关键字的返回数据处理 */
	protected void searchResult() {
		// Sums community rows of the keyword result into district, business and community markers
		// by name, keeps full copies for marker clicks, then shows the widest level with more than
		// one entry.
		IndexApi.getInstance().requestMapList(this, params, new RequestCallBack() {

			@Override
			public void onSuccess(int status, String message, Object obj) {
				MapSearchEntity mapSearchEntity = (MapSearchEntity) obj;
				// Earlier keyword results are dropped before the new rows are added.
				searchResultList.clear();
				searchResultAreaListNameList.clear();
				searchResultBusinessListNameList.clear();
				searchNewResultList.clear();
				imgClose.setVisibility(View.VISIBLE);
				if (mapSearchEntity.getContent() != null) {
					if (mapSearchEntity.getContent().getMapSearchHouseAreaInfoList() != null) {
						// 判断该接口是否有搜索关键字的数据返回，有则显示图片
						imgClose.setVisibility(View.VISIBLE);
						if (mapSearchEntity.getContent().getMapSearchHouseAreaInfoList() != null) {
							searchResultList.addAll(mapSearchEntity.getContent().getMapSearchHouseAreaInfoList());
						}
						if (mapSearchEntity.getContent().getBusinessListNameList() != null) {
							searchResultBusinessListNameList.addAll(mapSearchEntity.getContent().getBusinessListNameList());
						}
						if (mapSearchEntity.getContent().getAreaListNameList() != null) {
							searchResultAreaListNameList.addAll(mapSearchEntity.getContent().getAreaListNameList());
						}
						areaList3.clear();
						areaList3.addAll(mapSearchEntity.getContent().getAreaList());

						// *************************** 区域的覆盖物 根据区域搜索出来
						areaFlagList.clear();
						areaHasMap.clear();
						for (int i = 0; i < searchResultList.size(); i++) {
							if (!areaFlagList.contains(searchResultList.get(i).getAreaName())) {
								areaFlagList.add(searchResultList.get(i).getAreaName());
							}
							if (!areaHasMap.containsKey(searchResultList.get(i).getAreaName())) {
								areaHasMap.put(searchResultList.get(i).getAreaName(), 0);
							}
						}

						// Per-name totals add houseNumByArea over matching rows. Example: rows (A,
						// 3), (A, 2), (B, 4) give A 5 and B 4.
						int houseNum = 0;
						// 统计数量
						for (Map.Entry<String, Integer> entry2 : areaHasMap.entrySet()) {
							for (int j = 0; j < searchResultList.size(); j++) {
								if (searchResultList.get(j).getAreaName().equals(entry2.getKey())) {
									houseNum += searchResultList.get(j).getHouseNumByArea();
								}
							}
							areaHasMap.put(entry2.getKey(), houseNum);
							houseNum = 0;
						}
						// 过滤要展示数据的集合
						areaList.clear();
						// District markers take coordinates from the areaListFirst snapshot, so a
						// district missing from it gets no marker.
						for (int j = 0; j < areaListFirst.size(); j++) {
							if (areaHasMap.containsKey(areaListFirst.get(j).getName())) {
								areaList.add(new Info(areaListFirst.get(j).getLatitude(), areaListFirst.get(j).getLongitude(),
										areaListFirst.get(j).getName(), areaHasMap.get(areaListFirst.get(j).getName()), areaListFirst
										.get(j).getId()));
							}
						}

						// **************************商圈的覆盖物****************************
						businessFlagList.clear();
						businessHasMap.clear();

						// Business totals use the same summing by business circle name.
						for (int i = 0; i < searchResultList.size(); i++) {
							if (!businessFlagList.contains(searchResultList.get(i).getBusinessListName())) {
								businessFlagList.add(searchResultList.get(i).getBusinessListName());
							}
							if (!businessHasMap.containsKey(searchResultList.get(i).getBusinessListName())) {
								businessHasMap.put(searchResultList.get(i).getBusinessListName(), 0);
							}
						}
						houseNum = 0;
						for (Map.Entry<String, Integer> entry2 : businessHasMap.entrySet()) {
							for (int j = 0; j < searchResultList.size(); j++) {
								if (searchResultList.get(j).getBusinessListName().equals(entry2.getKey())) {
									houseNum += searchResultList.get(j).getHouseNumByArea();
								}
							}
							businessHasMap.put(entry2.getKey(), houseNum);
							houseNum = 0;
						}
						businiessList.clear();
						// Business circle coordinates and ids come from areaList3, matched by
						// name.
						for (int j = 0; j < areaList3.size(); j++) {
							if (businessHasMap.containsKey(areaList3.get(j).getBusinessName())) {
								businiessList.add(new Info(areaList3.get(j).getBusinessListLatitude(), areaList3.get(j)
										.getBusinessListLongitude(), areaList3.get(j).getBusinessName(), businessHasMap.get(areaList3
										.get(j).getBusinessName()), areaList3.get(j).getBusinessListId()));
							}
						}
						// ************************************************
						// 小区的覆盖物
						communityHasMap.clear();
						// Community totals use the same summing by community name; coordinates
						// come from the result rows.
						for (int i = 0; i < searchResultList.size(); i++) {
							if (!communityFlagList.contains(searchResultList.get(i).getAreaListName())) {
								communityFlagList.add(searchResultList.get(i).getAreaListName());
							}
							if (!communityHasMap.containsKey(searchResultList.get(i).getAreaListName())) {
								communityHasMap.put(searchResultList.get(i).getAreaListName(), 0);
							}
						}

						houseNum = 0;
						for (Map.Entry<String, Integer> entry2 : communityHasMap.entrySet()) {
							for (int j = 0; j < searchResultList.size(); j++) {
								if (searchResultList.get(j).getAreaListName().equals(entry2.getKey())) {
									houseNum += searchResultList.get(j).getHouseNumByArea();
								}
							}
							communityHasMap.put(entry2.getKey(), houseNum);
							houseNum = 0;
						}
						arealistList.clear();
						for (int j = 0; j < searchResultList.size(); j++) {
							if (communityHasMap.containsKey(searchResultList.get(j).getAreaListName())) {
								arealistList.add(new Info(searchResultList.get(j).getAreaLatitude(), searchResultList.get(j)
										.getAreaLongitude(), searchResultList.get(j).getAreaListName(), communityHasMap
										.get(searchResultList.get(j).getAreaListName()), searchResultList.get(j).getAreaListId()));
							}
						}
						// Full copies are kept because marker clicks narrow businiessList and
						// arealistList in place.
						searchBusiniessList = new ArrayList<>(businiessList);
						searchArealistList = new ArrayList<>(arealistList);

						// More than one district: show districts at zoom 12 on center.
						if (areaList.size() > 1) {
							flag = 0;
							level = 1;
							addOverlays(areaList);
							// 地图中心还原
							factory = MapStatusUpdateFactory.newLatLngZoom(center, 12);
							map.animateMapStatus(factory);
							zoomLevel = (int) map.getMapStatus().zoom;
						} else {

							// At most one business circle and the keyword is not a circle name: go
							// straight to communities at zoom 18. Example: one district, one
							// circle, keyword a community name.
							if (businiessList.size() <= 1 && !businessFlagList.contains(likeSelect)) {
								flag = 1;
								level = 3;
								addOverlays(arealistList);
								if (arealistList.size() > 0) {
									// 地图中心还原
									factory = MapStatusUpdateFactory.newLatLngZoom(new LatLng(arealistList.get(0).getLatitude(),
											arealistList.get(0).getLongitude()), 18);
									map.animateMapStatus(factory);
									zoomLevel = (int) map.getMapStatus().zoom;
								}
							} else {
								// Otherwise show business circles at zoom 15 on the first one.
								flag = 0;
								level = 2;
								addOverlays(businiessList);
								// 地图中心还原
								factory = MapStatusUpdateFactory.newLatLngZoom(new LatLng(businiessList.get(0).getLatitude(),
										businiessList.get(0).getLongitude()), 15);
								map.animateMapStatus(factory);
								zoomLevel = (int) map.getMapStatus().zoom;
							}

						}

					} else {
						map.clear();
						ToastUtil.toastShow(BrandedMapActivity.this, "无满足条件的房源信息");
					}
				} else {
					map.clear();
					ToastUtil.toastShow(BrandedMapActivity.this, "无满足条件的房源信息");
				}

			}

			@Override
			public void onNetworkError() {
				ToastUtil.showLong(BrandedMapActivity.this, R.string.net_error);
			}

			@Override
			public void onFailure(int status, String message, Object obj) {
				ToastUtil.showLong(BrandedMapActivity.this, message);
			}
		});
	}

	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Each fix updates the location layer, the stored coordinates, center and position.
			MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
					.latitude(location.getLatitude()).longitude(location.getLongitude()).build();
			map.setMyLocationData(locData);
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			center = new LatLng(latitude, longitude);
			position = new LatLng(latitude, longitude);
			// Only the first fix pans the map to the user.
			if (isFirst) {
				// 初始化中心点位当前位置
				LatLng latLng = new LatLng(location.getLatitude(),
						location.getLongitude());
				MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
				map.animateMapStatus(msu);
				isFirst = false;
			}
			// A locate-button request wins; with flag 20 or 21 every fix, including those after a
			// restart in onStart, runs locationSearch.
			if (locateRequested) {
				locateRequested = false;
				locationSearch();
			} else if (intExtra == 20) {
				flag = 1;
				locationSearch();
			} else if (intExtra == 21) {
				locationSearch();
			}
			Log.e("=====================", "=================" + location.getLocType());
		}
	}

	/**
	 * PopAdapter1 to PopAdapter3 inflate a new row per call and color the row matching select1,
	 * select2 or select3 blue.
	 */
	class PopAdapter1 extends BaseAdapter {

		@Override
		public int getCount() {
			return popList1.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Row text comes straight from popList1 by position.
			View view = getLayoutInflater().inflate(R.layout.searchkey_item, null);

			TextView tv = (TextView) view.findViewById(R.id.tvSearchKey);
			tv.setText(popList1.get(position));
			if (select1 == position) {
				tv.setTextColor(Color.parseColor("#1693FE"));
			}
			return view;
		}
	}

	class PopAdapter2 extends BaseAdapter {

		@Override
		public int getCount() {
			return popList2.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = getLayoutInflater().inflate(R.layout.searchkey_item, null);
			TextView tv = (TextView) view.findViewById(R.id.tvSearchKey);
			tv.setText(popList2.get(position));
			if (select2 == position) {
				tv.setTextColor(Color.parseColor("#1693FE"));
			}
			return view;
		}
	}

	class PopAdapter3 extends BaseAdapter {

		@Override
		public int getCount() {
			return popList3.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = getLayoutInflater().inflate(R.layout.searchkey_item, null);

			TextView tv = (TextView) view.findViewById(R.id.tvSearchKey);
			tv.setText(popList3.get(position));
			if (select3 == position) {
				tv.setTextColor(Color.parseColor("#1693FE"));
			}
			return view;
		}
	}

	/**
	 * Each cell is set to the grey style before the check, so only the cell equal to moreIndex4
	 * ends up blue.
	 */
	public class DownPaymentAdapter extends CommonAdapter<String> {

		public DownPaymentAdapter(Context context, List<String> mDatas, int layoutId) {
			super(context, mDatas, layoutId);
		}

		@Override
		public void convert(ViewHolder helper, String item, int position) {
			TextView tv = helper.getView(R.id.tv_item);
			// The default grey style is applied before the check.
			tv.setTextColor(Color.parseColor("#919191"));
			tv.setBackgroundResource(R.drawable.shape_text);
			if (moreIndex4 == position) {
				tv.setBackgroundColor(0xff0089fe);
				tv.setTextColor(Color.parseColor("#ffffffff"));
			}
			helper.setText(R.id.tv_item, item);
		}
	}

	/**
	 * Same pattern, highlighting the cell equal to moreIndex3.
	 */
	public class OrientationAdapter extends CommonAdapter<String> {

		public OrientationAdapter(Context context, List<String> mDatas, int layoutId) {
			super(context, mDatas, layoutId);
		}

		@Override
		public void convert(ViewHolder helper, String item, int position) {
			TextView tv = helper.getView(R.id.tv_item);
			tv.setTextColor(Color.parseColor("#919191"));
			tv.setBackgroundResource(R.drawable.shape_text);
			if (moreIndex3 == position) {
				tv.setBackgroundColor(0xff0089fe);
				tv.setTextColor(Color.parseColor("#ffffffff"));
			}
			helper.setText(R.id.tv_item, item);
		}
	}

	/**
	 * Same pattern, highlighting the cell equal to moreIndex2.
	 */
	public class FloorNumAdapter extends CommonAdapter<String> {

		public FloorNumAdapter(Context context, List<String> mDatas, int layoutId) {
			super(context, mDatas, layoutId);
		}

		@Override
		public void convert(ViewHolder helper, String item, int position) {
			TextView tv = helper.getView(R.id.tv_item);
			tv.setTextColor(Color.parseColor("#919191"));
			tv.setBackgroundResource(R.drawable.shape_text);
			if (moreIndex2 == position) {
				tv.setBackgroundColor(0xff0089fe);
				tv.setTextColor(Color.parseColor("#ffffffff"));
			}
			helper.setText(R.id.tv_item, item);
		}
	}

	/**
	 * Same pattern, highlighting the cell equal to moreIndex1.
	 */
	public class AreaAdapter extends CommonAdapter<String> {

		public AreaAdapter(Context context, List<String> mDatas, int layoutId) {
			super(context, mDatas, layoutId);
		}

		@Override
		public void convert(ViewHolder helper, String item, int position) {
			TextView tv = helper.getView(R.id.tv_item);
			tv.setTextColor(Color.parseColor("#919191"));
			tv.setBackgroundResource(R.drawable.shape_text);
			if (moreIndex1 == position) {
				tv.setBackgroundColor(0xff0089fe);
				tv.setTextColor(Color.parseColor("#ffffffff"));
			}
			helper.setText(R.id.tv_item, item);
		}
	}

	/**
	 * Same pattern, highlighting the cell equal to moreIndex5.
	 */
	public class TeSeAdapter extends CommonAdapter<String> {

		public TeSeAdapter(Context context, List<String> mDatas, int layoutId) {
			super(context, mDatas, layoutId);
		}

		@Override
		public void convert(ViewHolder helper, String item, int position) {
			TextView tv = helper.getView(R.id.tv_item);
			tv.setTextColor(Color.parseColor("#919191"));
			tv.setBackgroundResource(R.drawable.shape_text);
			if (moreIndex5 == position) {
				tv.setBackgroundColor(0xff0089fe);
				tv.setTextColor(Color.parseColor("#ffffffff"));
			}
			helper.setText(R.id.tv_item, item);
		}
	}

	/**
	 * Same pattern, highlighting the cell equal to moreIndex6.
	 */
	public class HouseAgeAdapter extends CommonAdapter<String> {

		public HouseAgeAdapter(Context context, List<String> mDatas, int layoutId) {
			super(context, mDatas, layoutId);
		}

		@Override
		public void convert(ViewHolder helper, String item, int position) {
			TextView tv = helper.getView(R.id.tv_item);
			tv.setTextColor(Color.parseColor("#919191"));
			tv.setBackgroundResource(R.drawable.shape_text);
			if (moreIndex6 == position) {
				tv.setBackgroundColor(0xff0089fe);
				tv.setTextColor(Color.parseColor("#ffffffff"));
			}
			helper.setText(R.id.tv_item, item);
		}
	}

	/**
	 * Colors the nearby category row matching index red.
	 */
	class ZhouBianPopAdapter extends Common2Adapter<String> {

		public ZhouBianPopAdapter(Context context, List<String> mDatas, int itemLayoutId) {
			super(context, mDatas, itemLayoutId);
		}

		@Override
		public void convert(View helper, String item, int position) {
			TextView tv = (TextView) helper.findViewById(R.id.tvSearchKey);
			if (index == position) {
				tv.setTextColor(Color.parseColor("#FF2B2B"));
			}
			tv.setText(item);
		}
	}


	/**
	 * Fills one house row: type, size, picture, title, community, rent and a tag per specialty.
	 */
	class MyAdapter extends Common2Adapter<MapSearchEntity.MapSearchList> {

		public MyAdapter(Context context, List<MapSearchEntity.MapSearchList> mDatas, int itemLayoutId) {
			super(context, mDatas, itemLayoutId);
		}

		@Override
		public void convert(View helper, MapSearchEntity.MapSearchList item, final int position) {
			TextView tvTitle = (TextView) helper.findViewById(R.id.tv_title);
			TextView tvAreaListName = (TextView) helper.findViewById(R.id.tv_areaListName);
			TextView tvRentMoney = (TextView) helper.findViewById(R.id.tv_rentMoney);
			ImageView imgPic = (ImageView) helper.findViewById(R.id.img_newhousepic);
			final LinearLayout llSpecial = (LinearLayout) helper.findViewById(R.id.ll_special);
			helper.findViewById(R.id.ll_housetype).setVisibility(View.VISIBLE);
			TextView tvHouseType = (TextView) helper.findViewById(R.id.tv_housetype);
			TextView tvBerryGG = (TextView) helper.findViewById(R.id.tv_berryGG);
			// Room and hall counts are shown only when both exist. Example: 2 and 1 give "2室1厅";
			// otherwise "0室0厅".
			if (item.getRoomNum() != null && item.getHallNum() != null) {
				tvHouseType.setText(item.getRoomNum() + "室" + item.getHallNum() + "厅");
			} else {
				tvHouseType.setText("0室0厅");
			}
			if (!TextUtils.isEmpty(item.getBerryGG())) {
				tvBerryGG.setText(item.getBerryGG() + "㎡");
			} else {
				tvBerryGG.setText("0㎡");
			}
			if (item.getSurFaceUrl() != null) {
				AsyncImageLoader.setAsynImages(imgPic, item.getSurFaceUrl());
			}
			tvTitle.setText(item.getTitle());
			tvAreaListName.setText(item.getAreaListName());
			if (item.getRental() != null) {
				tvRentMoney.setText(item.getRental() + "");
			}
			final List<MapSearchEntity.SpecialtyList> specialtyList = item.getSpecialtyList();
			// A reused row drops the tags of the house it showed before.
			llSpecial.removeAllViews();
			// 如果有数据展示动态创建视图
			if (specialtyList.size() > 0) {
				for (int i = 0; i < specialtyList.size(); i++) {
					View child = getLayoutInflater().inflate(R.layout.item_text, null);
					TextView tvHouseTag = (TextView) child.findViewById(R.id.tv_housetag01);
					String color;
					// Tag colors go by position: first orange, second purple, the rest green; no
					// tags gives one orange "暂无".
					if (i == 0) {
						tvHouseTag.setBackgroundResource(R.drawable.shape_text_orange);
						color = "#FD641D";
					} else if (i == 1) {
						tvHouseTag.setBackgroundResource(R.drawable.shape_text_purple);
						color = "#4970E1";
					} else {
						tvHouseTag.setBackgroundResource(R.drawable.shape_text_green);
						color = "#20B648";
					}
					tvHouseTag.setTextColor(Color.parseColor(color));
					tvHouseTag.setText(specialtyList.get(i).getSpecialtyName());
					llSpecial.addView(child);
				}
			} else {
				View child = getLayoutInflater().inflate(R.layout.item_text, null);
				TextView tvHouseTag = (TextView) child.findViewById(R.id.tv_housetag01);
				tvHouseTag.setTextColor(Color.parseColor("#FD641D"));
				tvHouseTag.setText("暂无");
				llSpecial.addView(child);
			}
		}
	}

	/**
	 * 自定义的Marker覆盖物的点击事件
	 */
	private class MyMarkerClickListener implements OnMarkerClickListener {

		/**
		 * Handles a click on a marker drawn by addOverlays by level: districts open business
		 * circles, business circles open communities, communities open the house list. After a
		 * keyword search the first two narrow the saved copies locally.
		 */
		@Override
		public final boolean onMarkerClick(Marker marker) {
			// Markers outside mOverlayList are ignored.
			if (mOverlayList.contains(marker)) {
				ArrayList<Info> businiessSearchList = new ArrayList<>();
				ArrayList<String> businessNameList = new ArrayList<>();
				businiessSearchList.clear();
				businessNameList.clear();
				// Fresh params carry the active filters with any earlier business id cleared.
				params = new RequestParams();
				businessListId = -1;
				selectParameter();
				// The marker's point becomes position, which backStep later recenters on.
				position = marker.getPosition();
				Bundle bundle = marker.getExtraInfo();
				info = (Info) bundle
						.get("info");
				businiessSearchList.clear();
				// 在区域级别，点击了覆盖物
				if (level == 1) {
					// The clicked district becomes both id and areaId, so mustParameter sends it
					// as a district id.
					id = info.getId();
					areaId = id;
					flag = 0;
					// 搜索的本地集合的查询
					if (searchResultList.size() > 0) {
						for (int i = 0; i < searchResultList.size(); i++) {
							if (searchResultList.get(i).getAreaName()
									.equals(info.getName())) {
								businessNameList.add(searchResultList
										.get(i).getBusinessListName());
							}
						}
						// The break adds each circle once even if its name occurs in several rows.
						for (int i = 0; i < searchBusiniessList.size(); i++) {
							for (int j = 0; j < businessNameList.size(); j++) {
								if (searchBusiniessList.get(i).getName()
										.equals(businessNameList.get(j))) {
									businiessSearchList.add(searchBusiniessList
											.get(i));
									break;
								}
							}
						}
						businiessList.clear();
						businiessList.addAll(businiessSearchList);

						addOverlays(businiessList);

						// 地图中心还原
						factory = MapStatusUpdateFactory.newLatLngZoom(
								new LatLng(businiessList.get(0)
										.getLatitude(), businiessList.get(0)
										.getLongitude()), 15);
						map.animateMapStatus(factory);
						zoomLevel = (int) map.getMapStatus().zoom;
						level = 2;
					} else {
						// No keyword result: request this district's business circles.
						areaPosition = position;
						params.put("selectTypeId", selectTypeId);
						params.put("xiamenAreaId", id);
						params.put("markTypeId", 1);
						params.put("classify", classify);
						params.put("houseTypeId", 1);
						initBusinessData();
					}
				} else if (level == 2) {
					// Business click: keyword mode keeps the saved communities of this circle;
					// otherwise requests them by business id.
					flag = 1;
					businessNameList.clear();
					businiessSearchList.clear();
					if (searchResultList.size() > 0) {
						for (int i = 0; i < searchResultList.size(); i++) {
							if (searchResultList.get(i)
									.getBusinessListName()
									.equals(info.getName())) {
								businessNameList.add(searchResultList
										.get(i).getAreaListName());
							}
						}
						for (int i = 0; i < searchArealistList.size(); i++) {
							for (int j = 0; j < businessNameList.size(); j++) {
								if (searchArealistList.get(i).getName()
										.equals(businessNameList.get(j))) {
									businiessSearchList.add(searchArealistList.get(i));
									break;
								}
							}
						}
						arealistList.clear();
						arealistList.addAll(businiessSearchList);
						addOverlays(arealistList);
						// 地图中心还原
						factory = MapStatusUpdateFactory.newLatLngZoom(
								new LatLng(arealistList.get(0).getLatitude(),
										arealistList.get(0).getLongitude()), 18);
						map.animateMapStatus(factory);
						zoomLevel = (int) map.getMapStatus().zoom;
						level = 3;
					} else {
						// The clicked circle becomes id, which mustParameter later sends as a
						// business id.
						id = info.getId();
						markTypeId = 2;
						params.put("xiamenBusinessListId", id);
						params.put("selectTypeId", selectTypeId);
						params.put("markTypeId", markTypeId);
						params.put("classify", classify);
						params.put("houseTypeId", 1);
						initAreaListData();
					}
				} else if (level == 3) {
					// Community click: load page 1 of its houses into a cleared list.
					params.put("areaListId", info.getId());
					params.put("selectTypeId", selectTypeId);
					params.put("markTypeId", 3);
					params.put("classify", classify);
					params.put("houseTypeId", 1);
					page = 1;
					mapHouseList.clear();
					initHouseData(info.getId(), position, info);
				}
			}
			// Returns false, leaving the click unconsumed.
			return false;
		}

	}

	/**
	 * 周边检索结果的覆盖物
	 */
	private class MyPoiOverlay extends PoiOverlay {
		public MyPoiOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		/**
		 * A POI click asks for details by uid; the detail listener in initPOI shows the name
		 * label.
		 */
		@Override
		public boolean onPoiClick(int index) {
			super.onPoiClick(index);
			PoiInfo poi = getPoiResult().getAllPoi().get(index);
			mPoiSearch
					.searchPoiDetail(new PoiDetailSearchOption().poiUid(poi.uid));
			return true;
		}
	}
}
