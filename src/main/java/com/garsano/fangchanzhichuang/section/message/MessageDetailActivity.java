/*
 * Shows one message thread and lets the user reply to it. onCreate binds the views, reads msgId
 * and brokerId from the launching intent, sets the title and then calls MessageApi.getMsg. Both
 * that call and the addMsg call made on publish copy the returned list into mList in reverse order
 * and hand it to MessageDetailAdapter. The adapter reads mList itself, so refilling it and calling
 * setAdapter redraws the list. The back button and the system back key both finish with RESULT_OK,
 * echoing the caller's "position" extra, and a TextWatcher on the input field rejects emoji.
 */
package com.garsano.fangchanzhichuang.section.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.general.base.BaseActivity;
import com.garsano.fangchanzhichuang.general.base.BaseApi;
import com.garsano.fangchanzhichuang.general.util.StringUtils;
import com.garsano.fangchanzhichuang.general.util.ToastUtil;
import com.garsano.fangchanzhichuang.section.message.entity.AddMsgModel;
import com.garsano.fangchanzhichuang.section.message.entity.GetMsgModel;
import com.garsano.fangchanzhichuang.section.message.entity.MessageedListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目名称：Fangchanzhichuang
 *
 * 留言详情交互页面
 *
 */
public class MessageDetailActivity extends BaseActivity implements View.OnClickListener {
	
	private RelativeLayout mRl_messge_bottom;
	private Button mBtn_messge_publish;
	//发表的内容
	private EditText mEt_messge_content;
	
	List<MessageedListBean> mList = new ArrayList<MessageedListBean>();
	private ListView lv;
	private MessageDetailAdapter adapter;
	
	GetMsgModel mMessage = new GetMsgModel();
	private TextView tv_messagedt_head;
	private String msgId;
	
	private int brokerId;
	
	private void bindViews() {
		// msgId and brokerId come from the launching intent; brokerId is -1 when the extra is
		// absent, and both values are sent unchanged with every reply in submitData.
		msgId = getIntent().getStringExtra("msgId");
		brokerId = getIntent().getIntExtra("brokerId", -1);
		
		mRl_messge_bottom = (RelativeLayout) findViewById(R.id.rl_messge_bottom);
		mBtn_messge_publish = (Button) findViewById(R.id.btn_messge_publish);
		mEt_messge_content = (EditText) findViewById(R.id.et_messge_content);
		lv = (ListView) findViewById(R.id.messge_lv);
		
		tv_messagedt_head = (TextView) findViewById(R.id.tv_messagedt_head);
		findViewById(R.id.btn_messagedt_back).setOnClickListener(this);
		mBtn_messge_publish.setOnClickListener(this);

		removeEmoji(mEt_messge_content);
	}
	//限制emoji表情字符输入
			private void removeEmoji(final EditText et) {
				if (et != null) {
					et.addTextChangedListener(new TextWatcher() {
							
						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
							if (!resetText) {		
								if (before == 0 && count >= 2) {//表情符号的字符长度最小为2
									// The inserted range starts at the cursor saved before the
									// edit; e.g. cursor at 3 and a 2-char paste gives
									// subSequence(3, 5).
									CharSequence input = s.subSequence(cursorPos,
											cursorPos + count);
									
									if (StringUtils.containsEmoji(input.toString())) {
										// Set before setText, because setText fires this watcher
										// again and the flag makes that nested pass skip the
										// snapshot and the emoji check.
										resetText = true;
										Toast.makeText(MessageDetailActivity.this, "不支持输入Emoji表情符号",
												Toast.LENGTH_SHORT).show();
										// 是表情符号就将文本还原为输入表情符号之前的内容
										et.setText(inputAfterText);
										CharSequence text = et.getText();
										if (text instanceof Spannable) {
											Spannable spanText = (Spannable) text;
											// Without this the cursor would be left at the start
											// of the restored text.
											Selection.setSelection(spanText,
													text.length());
										}
									}
								}
							} else {
								// Reached by the nested callback from the restoring setText;
								// clearing the flag lets the next real edit be checked again.
								resetText = false;
							}
						}

						@Override
						public void beforeTextChanged(CharSequence s, int start,
								int before, int count) {
							if (!resetText) {
								cursorPos = et.getSelectionEnd();
								// 这里用s.toString()而不直接用s是因为如果用s，
								// 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
								// inputAfterText也会跟着改变
								inputAfterText = s.toString();
							}
						}

						@Override
						public void afterTextChanged(Editable editable) {

						}
					});
				}
			}


	/**
	 * State shared between the watcher's before and on callbacks: the pre-edit text, the reentry
	 * flag and the pre-edit cursor end.
	 */
	protected String inputAfterText;
	protected boolean resetText;
	protected int cursorPos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_detail);
		bindViews();
		initData();
		requestData();
	}

	private void requestData() {
		MessageApi.getInstance().getMsg(MessageDetailActivity.this, msgId, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				GetMsgModel message = (GetMsgModel) object;
				mMessage = (GetMsgModel) object;
				List<MessageedListBean> messageedList = message.getContent().getMessageedList();
				// The reply bar becomes visible only after a successful load, so nothing can be
				// published before the thread is known.
				mRl_messge_bottom.setVisibility(View.VISIBLE);
				mList.clear();
				// Copies the server list backwards, e.g. [a, b, c] becomes [c, b, a].
				for (int i = messageedList.size() - 1; i >= 0; i--) {
					mList.add(messageedList.get(i));
				}
				setAdapter();
			}
			
			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(MessageDetailActivity.this, msg);
			}

			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(MessageDetailActivity.this, R.string.net_error);
			}
			
		});
	}
	
	/**
	 * Builds the adapter once over mList and only notifies it afterwards. mList must therefore be
	 * refilled in place, never reassigned. Selecting index getCount() scrolls to the last row.
	 */
	public void setAdapter() {
		if (adapter == null) {
			adapter = new MessageDetailAdapter(MessageDetailActivity.this, mList);
			lv.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		lv.setSelection(adapter.getCount());
	}

	private void initData() {
		tv_messagedt_head.setText("我的留言");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_messagedt_back:
			{
				Intent inte = new Intent();
				// Returns the list position the caller passed in, or -1 if none was passed, so the
				// caller can find the row it opened.
				inte.putExtra("position", getIntent().getIntExtra("position", -1));
	    		setResult(Activity.RESULT_OK, inte);
				finish();
				break;
			}
			case R.id.btn_messge_publish:
			{
				String content = mEt_messge_content.getText().toString();
				// Only an empty string is rejected; text made only of spaces is still sent.
				if (TextUtils.isEmpty(content)) {
					ToastUtil.toastShow(getApplicationContext(), "您输入的内容不能为空哦~");
					return;
				}
				submitData(content);
				break;
			}

			default:
				break;
		}
	}
	@Override
	public void onBackPressed() {
		Intent inte = new Intent();
		inte.putExtra("position", getIntent().getIntExtra("position", -1));
		setResult(Activity.RESULT_OK, inte);
		super.onBackPressed();
	}
	/**
	 * Sends the reply and, on success, replaces the shown thread with the returned list, reversed
	 * the same way as in requestData. The input is cleared only on success, so text from a failed
	 * send stays in the field.
	 */
	private void submitData(String content) {
		MessageApi.getInstance().addMsg(MessageDetailActivity.this, msgId, content, brokerId, new BaseApi.RequestCallBack() {
			
			@Override
			public void onSuccess(int code, String msg, Object object) {
				AddMsgModel message =  (AddMsgModel) object;
				mList.clear();
				for (int i = message.getContent().size() - 1; i >= 0; i--) {
					mList.add(message.getContent().get(i));
				}
				setAdapter();
				mEt_messge_content.setText("");
			}
			
			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(MessageDetailActivity.this, msg);
			}

			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(MessageDetailActivity.this, R.string.net_error);
			}
		});
	}
}
