/*
 * A search screen for picking a community name, returned to the calling screen. With an empty box
 * it shows past keywords, kept as one comma-joined string under "deal_record" in
 * SharedPreferencesUtil. Each edit that leaves text in the box sends a remote search through
 * IndexApi, and the matches replace the list. Tapping a match, or the title's right-hand button,
 * moves that keyword to the front of the history. It then finishes with result code 9 and the
 * keyword in the "likeSearch" extra. The text watcher also undoes any insert that contains an
 * emoji.
 */
package com.garsano.fangchanzhichuang.section.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.general.base.BaseActivity;
import com.garsano.fangchanzhichuang.general.base.BaseApi;
import com.garsano.fangchanzhichuang.general.commonadapter.CommonAdapter;
import com.garsano.fangchanzhichuang.general.commonadapter.ViewHolder;
import com.garsano.fangchanzhichuang.general.util.SharedPreferencesUtil;
import com.garsano.fangchanzhichuang.general.util.StringUtils;
import com.garsano.fangchanzhichuang.general.widget.CustomView;
import com.garsano.fangchanzhichuang.section.senddemand.entity.SearchAreaListEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 成交记录的搜索界面
 */
public class DealRecordSearchActivity extends BaseActivity implements View.OnClickListener, CustomView.OnLoadStateLinstener, TextWatcher {

    private View rLayoutHistory;
    private View lLayoutSearch;
    private View lLayoutContent;
    private CustomView customview;//错误页面

    private View clearView;//清空
    private EditText etTitleSearch;//搜索框

    /**
     * Newest keyword first. It mirrors the stored string and is the list the history adapter was
     * built with, so it is changed in place and then notified.
     */
    private ArrayList<String> historyList = new ArrayList<>();

    private HistoryAdapter historyAdapter;

    /**
     * Filled only by a search's success callback, and the result adapter was built on this same
     * list.
     */
    private List<SearchAreaListEntity.XiamenAreaList> searchList = new ArrayList<>();

    private SearchAdapter searchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_record_search);

        // initUI must run first, because initHistory uses the views and the history adapter that
        // initUI creates.
        initUI();

        initHistory();
    }

    private void initUI() {
        rLayoutHistory = findViewById(R.id.rLayoutHistory);
        lLayoutSearch = findViewById(R.id.lLayoutSearch);
        lLayoutContent = findViewById(R.id.lLayoutContent);
        // Stays hidden until initHistory or a search result decides what to show.
        lLayoutContent.setVisibility(View.GONE);

        customview = (CustomView) findViewById(R.id.data_error);
        customview.setLoadStateLinstener(this);
        // State 2 is the same state that search shows for an empty result or a failed request.
        customview.showLoadStateView(2);

        clearView = findViewById(R.id.tv_clear);
        clearView.setOnClickListener(this);
        etTitleSearch = (EditText) findViewById(R.id.et_title_Search);
        etTitleSearch.setHint("请输入小区名进行搜索");

        TextView title_right_tv = (TextView) findViewById(R.id.title_right_tv);
        title_right_tv.setText("搜索");
        title_right_tv.setOnClickListener(this);

        ListView gvHistory = (ListView) findViewById(R.id.gv_history);
        historyAdapter = new HistoryAdapter(this, historyList, R.layout.item_textview);
        gvHistory.setAdapter(historyAdapter);
        gvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String s = historyList.get(position);
                etTitleSearch.setText(s);
                search(s);
            }
        });
        etTitleSearch.addTextChangedListener(this);

        ListView lvList = (ListView) findViewById(R.id.lvList);
        lvList.setAdapter(searchAdapter = new SearchAdapter(this, searchList, R.layout.item_textview));
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saved before leaving, so the next time this screen opens it lists this keyword
                // first.
                saveHistory(searchList.get(position).getAreaListName());

                Intent intent = new Intent();
                intent.putExtra("likeSearch", searchList.get(position).getAreaListName());
                // The caller reads result code 9 and the "likeSearch" extra. The tap path and the
                // button path both build this same result.
                setResult(9, intent);
                finish();
            }
        });
    }

    private class SearchAdapter extends CommonAdapter<SearchAreaListEntity.XiamenAreaList> {
        public SearchAdapter(Context context, List<SearchAreaListEntity.XiamenAreaList> mDatas,
                             int layoutId) {
            super(context, mDatas, layoutId);
        }

        @Override
        public void convert(ViewHolder helper, SearchAreaListEntity.XiamenAreaList item, int position) {
            // Reads the activity's searchList at this position instead of the item argument.
            helper.setText(R.id.item_tv, searchList.get(position).getAreaListName());
        }
    }

    private class HistoryAdapter extends CommonAdapter<String> {
        public HistoryAdapter(Context context, List<String> mDatas,
                              int layoutId) {
            super(context, mDatas, layoutId);
        }

        @Override
        public void convert(ViewHolder helper, String item, int position) {
            // Reads historyList by position, just as SearchAdapter reads searchList.
            helper.setText(R.id.item_tv, historyList.get(position));
        }
    }

    private void initHistory() {
        // Defaults to an empty string, which is treated the same as having no history.
        String dealRecord = SharedPreferencesUtil.getString("deal_record", "");

        historyList.clear();
        if (TextUtils.isEmpty(dealRecord)) {
            // With no history, the content and the error view are both hidden. rLayoutHistory is
            // left as it was.
            lLayoutContent.setVisibility(View.GONE);
            customview.setVisibility(View.GONE);
        } else {
            lLayoutContent.setVisibility(View.VISIBLE);
            rLayoutHistory.setVisibility(View.VISIBLE);
            lLayoutSearch.setVisibility(View.GONE);
            customview.setVisibility(View.GONE);

            // Each comma is a separator, so a keyword that itself contains a comma comes back as
            // several entries. For example, "A,B" loads as "A" and "B".
            String[] split = dealRecord.split(",");
            historyList.addAll(Arrays.asList(split));
        }

        // Needed because historyList was changed in place. This also clears the list on screen
        // after clearHistory.
        historyAdapter.notifyDataSetChanged();
    }

    private void saveHistory(String keyWord) {
        if (!TextUtils.isEmpty(keyWord)) {
            // Removing first keeps each keyword only once. For example, with ["A","B"], saving "B"
            // gives ["B","A"], stored as "B,A".
            if (historyList.contains(keyWord)) {
                historyList.remove(keyWord);
            }

            historyList.add(0, keyWord);

            StringBuilder sb = new StringBuilder();
            for (String key : historyList) {
                sb.append(key).append(",");
            }
            // Drops the trailing comma. sb can't be empty here, because the list has just received
            // a non-empty keyword.
            sb.deleteCharAt(sb.length() - 1);

            // The adapter is not notified here. Both callers finish the activity right after
            // saving.
            SharedPreferencesUtil.saveString("deal_record", sb.toString());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_tv://搜索
                // An empty box is not saved, but an empty "likeSearch" is still returned.
                saveHistory(etTitleSearch.getText().toString());
                Intent intent = new Intent();
                intent.putExtra("likeSearch", etTitleSearch.getText().toString());
                setResult(9, intent);
                finish();
                break;
            case R.id.tv_clear:
                clearHistory();
                break;
        }
    }

    private void search(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            // An empty keyword sends no request, so clearing the box only goes back to the
            // history.
            IndexApi.getInstance().requestSearchList(this, keyword, new BaseApi.RequestCallBack() {
                @Override
                public void onSuccess(int code, String msg, Object object) {
                    // An answer for a word no longer in the box is dropped.
                    if (!keyword.equals(etTitleSearch.getText().toString())) return;
                    SearchAreaListEntity searchAreaListEntity = (SearchAreaListEntity) object;

                    searchList.clear();
                    // Replaces the previous matches instead of adding to them.
                    searchList.addAll(searchAreaListEntity.getContent().getXiamenAreaList());

                    // With no matches, the list area is hidden and the error view shows state 2.
                    if (searchList.isEmpty()) {
                        lLayoutContent.setVisibility(View.GONE);
                        customview.setVisibility(View.VISIBLE);
                        customview.showLoadStateView(2);
                    } else {
                        lLayoutContent.setVisibility(View.VISIBLE);
                        customview.setVisibility(View.GONE);
                        rLayoutHistory.setVisibility(View.GONE);
                        lLayoutSearch.setVisibility(View.VISIBLE);

                        searchAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onNetworkError() {
                    // Only the error view's state changes here. Content visibility stays as the
                    // last result left it.
                    customview.showLoadStateView(3);

                }

                @Override
                public void onFailure(int code, String msg, Object object) {
                    customview.showLoadStateView(2);
                }
            });
        }
    }

    private void clearHistory() {
        // initHistory then reads the default empty string, so it clears historyList and hides the
        // content.
        SharedPreferencesUtil.removeString("deal_record");

        initHistory();
    }

    @Override
    public void onLoadData() {

    }

    /**
     * Set just before the watcher rewrites the box itself. The nested onTextChanged from that
     * setText resets it, which stops the restore from being filtered again.
     */
    private boolean resetText;//用于判断是否需要恢复数据
    /**
     * Selection end before the edit, used as the start of the newly inserted text.
     */
    private int cursorPos;
    /**
     * Box contents before the edit, used to undo an emoji insert.
     */
    private String inputAfterText;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!resetText) {
            cursorPos = etTitleSearch.getSelectionEnd();
            // 这里用s.toString()而不直接用s是因为如果用s，
            // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
            //inputAfterText也就改变了，那么表情过滤就失败了
            inputAfterText = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!resetText) {
            // Only pure inserts are checked (nothing replaced), and only those of at least two
            // chars. For example, pasting two chars with the cursor at 3 checks subSequence(3, 5).
            if (before == 0) {
                if (count >= 2) {//表情符号的字符长度最小为2
                    CharSequence input = s.subSequence(cursorPos, cursorPos + count);
                    if (StringUtils.containsEmoji(input.toString())) {
                        resetText = true;
                        Toast.makeText(this, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT)
                                .show();
                        //是表情符号就将文本还原为输入表情符号之前的内容
                        etTitleSearch.setText(inputAfterText);
                        CharSequence text = etTitleSearch.getText();
                        if (text instanceof Spannable) {
                            Spannable spanText = (Spannable) text;
                            // setText puts the cursor at the start, so it is moved to the end of
                            // the restored text.
                            Selection.setSelection(spanText, text.length());
                        }
                    }
                }
            }
        } else {
            resetText = false;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs for every edit, including the emoji restore. Emptying the box goes back to the
        // history, and any other text sends a new search.
        if (TextUtils.isEmpty(editable.toString())) {
            initHistory();
        } else {
            search(etTitleSearch.getText().toString());
        }
    }
}
