/*
 * Shows a paged list of closed house deals and lets the user narrow it by district and business
 * area, total price, room layout, floor area and a community-name search. The first record of each
 * fresh load is moved out of the list into a separate header card. Every filter change, pull-down,
 * retry and search result goes through reqData, which sends the current filter fields to IndexApi
 * and rebuilds the list in its callback. One popup, built once, serves all four filters, and
 * mLastIndex records whose options its first list holds. A district's business areas come from the
 * areaList in the deal response, so they exist only after a successful load.
 */
package com.garsano.fangchanzhichuang.section.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garsano.fangchanzhichuang.FcgzApplaciton;
import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.general.base.BaseActivity;
import com.garsano.fangchanzhichuang.general.base.BaseApi.RequestCallBack;
import com.garsano.fangchanzhichuang.general.commonadapter.CommonAdapter;
import com.garsano.fangchanzhichuang.general.commonadapter.ViewHolder;
import com.garsano.fangchanzhichuang.general.util.AsyncImageLoader;
import com.garsano.fangchanzhichuang.general.util.PopupWindowUtil;
import com.garsano.fangchanzhichuang.general.util.ToastUtil;
import com.garsano.fangchanzhichuang.general.widget.CustomView;
import com.garsano.fangchanzhichuang.general.widget.CustomView.OnLoadStateLinstener;
import com.garsano.fangchanzhichuang.general.widget.pulltorefresh.PullToRefreshBase;
import com.garsano.fangchanzhichuang.general.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.garsano.fangchanzhichuang.general.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.garsano.fangchanzhichuang.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.fangchanzhichuang.section.index.entity.RecordListEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own listener for filter-label taps, pull-to-refresh in both directions and the retry
 * action of the error view.
 */
public class DealRecordActivity extends BaseActivity implements OnClickListener,
		OnRefreshListener2<ListView>, OnLoadStateLinstener{

	private EditText etHighPrice;
	private EditText etLowPrice;
	private ScrollView scroll2;
	private TextView tvArea;
	private TextView tvPrice;
	private TextView tvHx;
	private TextView tvAcreage;
	private View rLayoutHead;
	private EditText et_title_Search;
	private PullToRefreshListView ptr_listView;
	private ListView poplist1;
	private ListView poplist2;
	private View setPriceView;
	private View line1;
	private PopupWindow popupWindow;
	private View viewBottom;

	private ImageView ivHead;
	private TextView tvDealRecordTitle;
	private TextView tvName;
	private TextView tvAvgPrice;
	private TextView tvAreaName;
	private TextView tvDetail;
	private TextView tvChengjiao;
	
	/**
	 * Display names of the district filter; qyIDList is parallel to it, so the same position gives
	 * the id sent as areaId, with -1 for the "不限" entry.
	 */
	private List<String> qyList = Arrays.asList("不限", "思明区", "湖里区", "海沧区",
			"集美区", "翔安区", "同安区");
	private List<Integer> qyIDList = Arrays.asList(-1, 1176, 1178, 1177, 1179,
			1181, 1180);

	/**
	 * Business-area names and ids for the chosen district, kept as parallel lists by
	 * getShangQuanList; whenever they are filled, position 0 is "不限" with id -1. The popup's
	 * second adapter holds sqList itself, so clearing or refilling it changes what that list
	 * shows.
	 */
	private List<String> sqList = new ArrayList<String>();
	private List<Integer> sqIdList = new ArrayList<Integer>();

	/**
	 * Price and area option labels; position N here maps to the range string that getRentalRange
	 * or getAreaNum returns for the same N.
	 */
	private List<String> zjList = Arrays.asList("不限", "100万以下", "100-150万",
			"150-200万", "200-300万", "300-500万", "500万以上");
	private List<String> mjList = Arrays.asList("不限", "50平以下", "50-70平",
			"70-100平", "100-150平", "150-200平", "200平以上");
	private List<String> hxList; // 户型
	/**
	 * District-to-business-area pairs from the last response that had any; used only to build the
	 * second popup list.
	 */
	private List<RecordListEntity.ContentBean.AreaListBean> areaList = new ArrayList<RecordListEntity.ContentBean.AreaListBean>();

	/**
	 * Starts at 1; reqData resets it to 1 for a fresh load and increments it for the next page.
	 */
	private int pageNum = 1;
	private PopAdapter popAdapter1;
	private PopAdapter popAdapter2;
	/**
	 * Selected position in the first popup list for each filter (1 area, 2 price, 3 layout, 4
	 * acreage), and mIndex1_2 in the business-area list; -1 means nothing highlighted. mLastIndex
	 * is the filter whose options the first list currently shows.
	 */
	private int mIndex1 = -1;
	private int mIndex1_2 = -1;
	private int mIndex2 = -1;
	private int mIndex3 = -1;
	private int mIndex4 = -1;
	private int mLastIndex = -1;
	/**
	 * Comma-separated low,high pair with -1 for an open end, e.g. "500,-1" for the top price row.
	 */
	private String rentalRange = ""; // -1,100
	private int areaId = -1;
	private String areaName = "";
	private long businessListId = -1; // 商圈id
	private int roomNum = 0; // 室
	private String areaNum;
	private String likeSearch = "";
	private int areaListId = -1;//小区ID
	private int userId = -1;
	private int brokerId = -1;

	/**
	 * Rows below the header card; the adapter draws from this list, so it is changed in place and
	 * followed by notifyDataSetChanged rather than replaced.
	 */
	private List<RecordListEntity.ContentBean.ListBean> mList = new ArrayList<RecordListEntity.ContentBean.ListBean>();
	private MyAdapter adapter;
	private CustomView data_error;
	private View lLayoutContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deal_record);
		initUI();
		// initUI must run first: it reads the intent ids sent with the request and creates the
		// views the callbacks update.
		reqData(false);
	}

	private void initUI() {
		// Missing extras fall back to -1, the same value the fields start with.
		userId = getIntent().getIntExtra("userId",-1);
		brokerId = getIntent().getIntExtra("brokerId",-1);
		areaListId = getIntent().getIntExtra("areaListId",-1);
		likeSearch = "";
		rLayoutHead = findViewById(R.id.rLayoutHead);
		et_title_Search = (EditText) findViewById(R.id.et_title_Search);
		et_title_Search.setHint("请输入小区名进行搜索");
		et_title_Search.setOnClickListener(this);
		ivHead = (ImageView) findViewById(R.id.ivHead);
		tvDealRecordTitle = (TextView) findViewById(R.id.tvDealRecordTitle);
		tvName = (TextView) findViewById(R.id.tvName);
		tvAvgPrice = (TextView) findViewById(R.id.tvAvgPrice);
		tvAreaName = (TextView) findViewById(R.id.tvAreaName);
		tvDetail = (TextView) findViewById(R.id.tvDetail);
		tvChengjiao = (TextView) findViewById(R.id.tvChengjiao);
		
		findViewById(R.id.title_right_iv).setVisibility(View.GONE);
		tvArea = (TextView) findViewById(R.id.tvArea);
		tvPrice = (TextView) findViewById(R.id.tvPrice);
		tvArea.setOnClickListener(this);
		tvPrice.setOnClickListener(this);
		tvHx = (TextView) findViewById(R.id.tv_huxing);
		tvHx.setOnClickListener(this);
		tvAcreage = (TextView) findViewById(R.id.tvAcreage);
		tvAcreage.setOnClickListener(this);
		viewBottom = findViewById(R.id.viewBottom);
		hxList = Arrays.asList(getResources()
				.getStringArray(R.array.pop_fangxing));
		
		data_error = (CustomView) findViewById(R.id.data_error);
		data_error.setLoadStateLinstener(this);
		lLayoutContent = findViewById(R.id.lLayoutContent);

		ptr_listView = (PullToRefreshListView) findViewById(R.id.ptr_listView);
		// BOTH enables pull-down refresh and pull-up paging; reqData narrows this to start-only
		// once the last page is reached.
		ptr_listView.setMode(PullToRefreshBase.Mode.BOTH);
		ptr_listView.setOnRefreshListener(this);
		ListView mListView = ptr_listView.getRefreshableView();
		mListView.setAdapter(adapter=new MyAdapter(this,mList,R.layout.list_item_deal_record));
		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position is shifted down by one to index mList, which assumes one row comes
				// before the data rows in the refreshable ListView.
				RecordListEntity.ContentBean.ListBean listBean = mList.get(position - 1);
				Intent intent = new Intent(DealRecordActivity.this,SecondHouseDetailActivity.class);
				intent.putExtra("secondHouseId", listBean.getHouseId());
				intent.putExtra("isDeal",true);
				startActivity(intent);
			}
		});
	}

	//请求成交记录数据
	private void reqData(final boolean isLoadMore) {
		// Paging state changes before the request, so inside the callback pageNum is the page just
		// asked for.
		if(isLoadMore) {
			pageNum++;
		} else {
			pageNum = 1;
		}
		IndexApi.getInstance().getRecordList(this,pageNum,20,likeSearch,areaName,areaId,businessListId,rentalRange,roomNum,areaNum,
				areaListId,userId,brokerId,new RequestCallBack() {

					@Override
					public void onSuccess(int code, String msg, Object object) {
						ptr_listView.onRefreshComplete();
						RecordListEntity entity =(RecordListEntity) object;
						int pageNumber = entity.getContent().getPageCount();
						// Pull-up stays enabled only while pages remain; e.g. with a page count of
						// 3, loading page 3 leaves only pull-down refresh.
						ptr_listView.setMode(pageNum < pageNumber ? Mode.BOTH : Mode.PULL_FROM_START);
						// A fresh load replaces the list; a next page is appended.
						if(!isLoadMore && mList.size() > 0) {
							mList.clear();
						}
						mList.addAll(entity.getContent().getData());

						// An empty area list keeps the previous one, so the business-area popup
						// still has data.
						if(!entity.getContent().getAreaList().isEmpty()) {
							areaList.clear();
							areaList.addAll(entity.getContent().getAreaList());
						}


						// With nothing to show, the content is hidden and the empty state shown;
						// the toast appears only when a search term is set or any filter label
						// differs from its default.
						if(mList.isEmpty()) {
							data_error.setVisibility(View.VISIBLE);
							data_error.showLoadStateView(2);
							lLayoutContent.setVisibility(View.GONE);
							if(isSearchOrScreen()) ToastUtil.toastShow(DealRecordActivity.this,"无满足条件的房源");
						} else {
							// On a fresh load the first record fills the header card and is taken
							// out of mList so it is not shown twice; later pages keep all their
							// rows.
							if(!isLoadMore) {
								setHeadData(entity.getContent().getData().get(0));
								mList.remove(0);
							}
							lLayoutContent.setVisibility(View.VISIBLE);
							data_error.setVisibility(View.GONE);
							adapter.notifyDataSetChanged();
						}
					}

					// Both failure paths hide the content and show the error view, whose retry
					// calls onLoadData.
					@Override
					public void onFailure(int code, String msg, Object object) {
						ptr_listView.onRefreshComplete();
						lLayoutContent.setVisibility(View.GONE);
						data_error.setVisibility(View.VISIBLE);
						data_error.setFailText(msg);
						data_error.showLoadStateView(3);
					}

					@Override
					public void onNetworkError() {
						ptr_listView.onRefreshComplete();
						lLayoutContent.setVisibility(View.GONE);
						data_error.setVisibility(View.VISIBLE);
						data_error.showLoadStateView(3);
					}

				});
	}

	//创建头布局数据
	private void setHeadData(final RecordListEntity.ContentBean.ListBean listBean) {
		AsyncImageLoader.setAsynAvatarImagesInfo(ivHead,listBean.getHeadUrl());
		tvDealRecordTitle.setText(listBean.getTitle());
		tvName.setText(listBean.getBrokerName());
		tvAvgPrice.setText("均价:" + listBean.getAvgPrice() + "元/㎡");
		tvAreaName.setText("【" + listBean.getAreaName() + "】" +listBean.getAreaListName());

		tvDetail.setText(listBean.getRoomNum() + "室" + listBean.getHallNum() + "厅  |  " +
				listBean.getBerryGG() + "平  |  " + listBean.getDirection());
		tvChengjiao.setText(listBean.getSPrice() + "万");

		// Set again on each fresh load, so the header opens the house it currently shows.
		rLayoutHead.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DealRecordActivity.this,SecondHouseDetailActivity.class);
				intent.putExtra("secondHouseId", listBean.getHouseId());
				intent.putExtra("isDeal",true);
				startActivity(intent);
			}
		});
	}

	//判断是否有搜索成交记录或筛选条件
	private boolean isSearchOrScreen() {
		// Filters are detected by comparing each label with its default caption; choosing "不限"
		// also changes the label, so it still counts as filtered.
		boolean noAreaSc = tvArea.getText().toString().equals("区域");
		boolean noPriceSc = tvPrice.getText().toString().equals("总价");
		boolean noHxSc = tvHx.getText().toString().equals("户型");
		boolean noAcreageSc = tvAcreage.getText().toString().equals("面积");
		if(noAreaSc && noPriceSc && noHxSc && noAcreageSc) {
			// With all labels at their defaults, only a non-empty search term counts.
			return TextUtils.isEmpty(likeSearch) ? false : true;
		} else {
			return true;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvArea:
			showPopWindow(1);
			break;
		case R.id.tvPrice:
			showPopWindow(2);
			break;
		case R.id.tv_huxing:
			showPopWindow(3);
			break;
		case R.id.tvAcreage:
			showPopWindow(4);
			break;
		case R.id.et_title_Search://成交记录搜索
			Intent intent = new Intent(this, DealRecordSearchActivity.class);
			// The chosen term comes back in onActivityResult under this request code.
			startActivityForResult(intent, RESULT_SEARCH);
			break;
		}
	}

	private void showPopWindow(int popIndex) {
		// The popup and its list listeners are created once and reused; later calls only show it
		// and switch its content.
		if (popupWindow == null) {
			View view = getLayoutInflater().inflate(
					R.layout.pop_deal_record, null);
			scroll2 = (ScrollView) view.findViewById(R.id.scroll2);
			poplist1 = (ListView) view.findViewById(R.id.poplist1);
			poplist2 = (ListView) view.findViewById(R.id.poplist2);
			setPriceView = view.findViewById(R.id.ll_setprice);
			line1 = view.findViewById(R.id.line1);
			popupWindow = PopupWindowUtil.getPopupWindow(this, view);
			etLowPrice = (EditText) setPriceView.findViewById(R.id.et_lowprice);
			etHighPrice = (EditText) setPriceView.findViewById(R.id.et_highprice);

			poplist1.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					// mLastIndex tells which filter's options were tapped, since the same list
					// shows all four.
					if (mLastIndex == 1) {
						mIndex1 = position;
						areaId = qyIDList.get(position);
						areaName = qyList.get(position);
						mIndex1_2 = -1;

						// "不限" clears the business area and reloads at once; any other district
						// fills the business-area column and leaves the popup open for a second
						// pick.
						if(-1 == areaId) {
							businessListId = -1;
							tvArea.setText("不限");
							tvArea.setTextColor(Color.parseColor("#1693FE"));
							popupWindow.dismiss();
							reqData(false);
						} else {
							getShangQuanList(mIndex1);
						}

					} else if (mLastIndex == 2) {
						mIndex2 = position;
						// e.g. position 2 gives "100,150".
						rentalRange = getRentalRange(position);
						tvPrice.setText(zjList.get(position));
						tvPrice.setTextColor(Color.parseColor("#1693FE"));
					} else if (mLastIndex == 3) {
						mIndex3 = position;
						// The tapped position itself is sent as roomNum.
						roomNum = position;
						tvHx.setText(hxList.get(position));
						tvHx.setTextColor(Color.parseColor("#1693FE"));
					} else if (mLastIndex == 4) {
						mIndex4 = position;
						areaNum = getAreaNum(position);
						tvAcreage.setText(mjList.get(position));
						tvAcreage.setTextColor(Color.parseColor("#1693FE"));
					}
					// Only the area filter stays open here, waiting for a business-area choice;
					// the other filters close and reload at once.
					popAdapter1.setmSelect(position);
					popAdapter1.notifyDataSetChanged();
					if (mLastIndex != 1) {
						popupWindow.dismiss();
						reqData(false);
					}
				}
			});

			poplist2.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					mIndex1_2 = position;
					// The id comes from the same position; the "不限" entry (id -1) puts the
					// district name on the label instead.
					businessListId = sqIdList.get(position);
					if(-1 == businessListId) {
						tvArea.setText(qyList.get(mIndex1));
					} else {
						tvArea.setText(sqList.get(position));
					}
					tvArea.setTextColor(Color.parseColor("#1693FE"));

					popAdapter2.setmSelect(position);
					popAdapter2.notifyDataSetChanged();
					popupWindow.dismiss();
					reqData(false);
				}
			});

			view.findViewById(R.id.tv_bottom).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							popupWindow.dismiss();
						}
					});

			// The second adapter is bound to sqList itself, so getShangQuanList refills it without
			// creating a new list.
			poplist1.setAdapter(popAdapter1 = new PopAdapter(this, qyList));
			poplist2.setAdapter(popAdapter2 = new PopAdapter(this, sqList));
		}

		// Every optional panel is hidden first, and each case below shows only its own.
		popupWindow.showAsDropDown(viewBottom);

		setPriceView.setVisibility(View.GONE);
		line1.setVisibility(View.GONE);
		scroll2.setVisibility(View.GONE);

		switch (popIndex) {
		case 1:
			line1.setVisibility(View.VISIBLE);
			// Hidden when the district is "不限" (position 0); with no district chosen yet (-1) it
			// is made visible but stays empty, since getShangQuanList fills nothing for -1.
			scroll2.setVisibility(mIndex1 == 0 ? View.GONE : View.VISIBLE);
			if (popIndex != mLastIndex) {
				popAdapter1.setmSelect(mIndex1);
				popAdapter1.setData(qyList);
				sqList.clear();
				getShangQuanList(mIndex1);
			}
			// Posted so it runs after layout, when poplist1 has a measured height, and the
			// business-area column is then sized to match it.
			poplist1.post(new Runnable() {
				@Override
				public void run() {
					scroll2.getLayoutParams().height = poplist1.getHeight();
				}
			});
			break;
		case 2:
			setPriceView.setVisibility(View.VISIBLE);
			if (popIndex != mLastIndex) {
				popAdapter1.setmSelect(mIndex2);
				popAdapter1.setData(zjList);
			}
			// A new listener replaces the previous one each time the price panel opens.
			setPriceView.findViewById(R.id.bt_sure).setOnClickListener(
					new OnClickListener() {
						@Override
						public void onClick(View v) {
							final String strLow = etLowPrice.getText().toString();
							final String strHigh = etHighPrice.getText().toString();
							// Both boxes empty clears the price range and sets the label to "不限".
							if (TextUtils.isEmpty(strLow) && TextUtils.isEmpty(strHigh)) {
								rentalRange = null;
								popupWindow.dismiss();
								tvPrice.setText("不限");
								tvPrice.setTextColor(Color.parseColor("#1693FE"));
								reqData(false);
							} else {
								String showString = "";
								String currLowPrice = strLow;
								String currHighPrice = strHigh;
								// e.g. 100 and 150 give the label "100-150" and range "100,150"; a
								// low above the high shows a toast and returns with the popup
								// still open.
								if (!TextUtils.isEmpty(strLow) && !TextUtils.isEmpty(strHigh)) {
									double lPrice = Double.parseDouble(strLow);
									double hPrice = Double.parseDouble(strHigh);
									if (lPrice > hPrice) {
										ToastUtil.toastShow(FcgzApplaciton.getInstance(), "最低价格不能高于最高价格");
										return;
									}
									showString = (int) lPrice + "-" + (int) hPrice;
								} else if (TextUtils.isEmpty(strLow)) {
									// Only a high value: e.g. 80 yields "80万以下" and range "-1,80".
									currLowPrice = "-1";
									showString = Integer.parseInt(strHigh) + "万以下";
								} else {
									// Only a low value: e.g. 120 yields "120万以上" and range
									// "120,-1".
									currHighPrice = "-1";
									showString = Integer.parseInt(strLow) + "万以上";
								}
								rentalRange = Integer.parseInt(currLowPrice) + "," + Integer.parseInt(currHighPrice);
								tvPrice.setText(showString);
								tvPrice.setTextColor(Color.parseColor("#1693FE"));
								popupWindow.dismiss();
								// A typed range matches no preset row, so the highlight is
								// cleared.
								mIndex2 = -1;
								popAdapter1.setmSelect(mIndex2);
								popAdapter1.notifyDataSetChanged();
								reqData(false);
							}
						}
					});
			break;
		case 3:
			if (popIndex != mLastIndex) {
				popAdapter1.setmSelect(mIndex3);
				popAdapter1.setData(hxList);
			}
			break;
		case 4:
			if (popIndex != mLastIndex) {
				popAdapter1.setmSelect(mIndex4);
				popAdapter1.setData(mjList);
			}
			break;
		}

		mLastIndex = popIndex;
	}

	/**
	 * Maps a preset price row to its low,high range with -1 for an open end; index 0 ("不限")
	 * matches no branch and returns the initial value.
	 */
	private String getRentalRange(int index) {
		String mRentalRange = "";
		if (index == 1) {
			mRentalRange = "-1,100";
		} else if (2 == index) {
			mRentalRange = "100,150";
		} else if (3 == index) {
			mRentalRange = "150,200";
		} else if (4 == index) {
			mRentalRange = "200,300";
		} else if (5 == index) {
			mRentalRange = "300,500";
		} else if (6 == index) {
			mRentalRange = "500,-1";
		}
		return mRentalRange;
	}

	/**
	 * Same scheme as getRentalRange for the acreage rows, e.g. index 3 gives "70,100".
	 */
	private String getAreaNum(int index) {
		String mAreaNum = "";
		if (index == 1) {
			mAreaNum = "-1,50";
		} else if (2 == index) {
			mAreaNum = "50,70";
		} else if (3 == index) {
			mAreaNum = "70,100";
		} else if (4 == index) {
			mAreaNum = "100,150";
		} else if (5 == index) {
			mAreaNum = "150,200";
		} else if (6 == index) {
			mAreaNum = "200,-1";
		}
		return mAreaNum;
	}

	//根据点击的区域的不同，获取其中的商圈集合
	private void getShangQuanList(int mIndex) {
		// Both lists are cleared together so they stay the same length; they are filled only for a
		// real district, leaving the column empty for -1 or "不限".
		sqList.clear();
		sqIdList.clear();
		if(mIndex >= 0) {
			Integer areaid = qyIDList.get(mIndex);
			if(-1 != areaid) {
				//构造数据
				sqList.add("不限");
				sqIdList.add(-1);
				// Keeps the business areas whose district id matches, in areaList order.
				for (RecordListEntity.ContentBean.AreaListBean item : areaList) {
					if (item.getAreaId() == areaid) {
						sqList.add(item.getBusinessName());
						sqIdList.add(item.getBusinessListId());
					}
				}
				// Restores the business-area highlight; a first-list click resets mIndex1_2 to -1
				// before calling here.
				popAdapter2.setmSelect(mIndex1_2);
				popAdapter2.setData(sqList);
				scroll2.setVisibility(View.VISIBLE);
				scroll2.scrollTo(0, 0);
			}
		}

	}

	// ==============适配器----start===============
	class PopAdapter extends BaseAdapter {

		class Holder {
			TextView tv;
		}

		private List<String> mDatas = null;
		/**
		 * Position drawn in the highlight color; -1 highlights none.
		 */
		private int mSelect = -1; // 选中项
		private Context context;

		public PopAdapter(Context context, List<String> list) {
			this.context = context;
			mDatas = list;
		}

		@Override
		public int getCount() {
			// A null list counts as empty.
			return mDatas == null ? 0 : mDatas.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		public void setmSelect(int mSelect) {
			this.mSelect = mSelect;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			if (convertView == null) {
				holder = new Holder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.searchkey_item, parent, false);
				holder.tv = (TextView) convertView
						.findViewById(R.id.tvSearchKey);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			holder.tv.setText(mDatas.get(position));
			// Rows are recycled, so the color is set in both branches to clear a stale highlight.
			if (mSelect == position) {
				holder.tv.setTextColor(Color.parseColor("#1693FE"));
			} else {
				holder.tv.setTextColor(ContextCompat.getColor(context,R.color.black));
			}
			return convertView;
		}

		/**
		 * Swaps the option list and redraws; the shared first list relies on this when the user
		 * moves between filters.
		 */
		public void setData(List<String> list) {
			mDatas = list;
			notifyDataSetChanged();
		}
	}

	//--成交记录列表适配器
	class MyAdapter extends CommonAdapter<RecordListEntity.ContentBean.ListBean> {

		public MyAdapter(Context context, List<RecordListEntity.ContentBean.ListBean> mDatas, int layoutId) {
			super(context, mDatas, layoutId);
		}

		/**
		 * Fills one deal row from the record at the same position in mList.
		 */
		@Override
		public void convert(ViewHolder helper, RecordListEntity.ContentBean.ListBean item, int position) {
			RecordListEntity.ContentBean.ListBean listBean = mList.get(position);

			helper.setImageByUrl(R.id.ivHead,listBean.getHeadUrl());
			helper.setText(R.id.tvDealRecordTitle,listBean.getTitle());
			helper.setText(R.id.tvAreaName,"【" + listBean.getAreaName() + "】" + listBean.getAreaListName());
			helper.setText(R.id.tvDetail,listBean.getRoomNum() + "室" + listBean.getHallNum() + "厅  |  " +
					listBean.getBerryGG() + "平  |  " + listBean.getDirection());
			helper.setText(R.id.tvPrice,listBean.getSPrice() + "万");
		}
	}

	//==============适配器----end===============
	//加载失败时，重新加载
	@Override
	public void onLoadData() {
		// Retry from the error view reloads page 1 with the current filters.
		reqData(false);
	}

	//下拉刷新
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		reqData(false);
	}

	//上拉刷新，下一页
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Fetches the next page and appends it to mList.
		reqData(true);
	}

	/**
	 * Request code for the community search screen.
	 */
	public static final int RESULT_SEARCH = 9;//搜索成交记录

	//接收成交记录小区搜索内容
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returned data becomes the new search term, which is also put in the title box, and
		// page 1 is reloaded with it.
		if (requestCode == RESULT_SEARCH && data != null) {
			likeSearch = data.getStringExtra("likeSearch");
			et_title_Search.setText(likeSearch);
			reqData(false);
		}
	}

}
