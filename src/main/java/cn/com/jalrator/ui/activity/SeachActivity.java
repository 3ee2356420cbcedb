/*
 * Search screen with two list modes sharing one ListView. Saved history comes from a local
 * database, and live results come from the server. Typing non-empty text switches the list to the
 * search adapter and sends one request per change, while clearing the box switches back to
 * history. Enter, the search button or a history keyword hands the search on. On first launch,
 * marked by an intent extra, it opens HouseListActivity. Otherwise it posts a
 * SearchListRefreshEvent and finishes. Picking a house opens its details and saves it to history.
 */
package cn.com.jalrator.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.jalrator.LgzApp;
import cn.com.jalrator.R;
import cn.com.jalrator.adapter.SearchAdapter;
import cn.com.jalrator.adapter.SearchHistoryAdapter;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.bean.HistoryBean;
import cn.com.jalrator.bean.SearchBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.event.SearchListRefreshEvent;
import cn.com.jalrator.helper.SHistoryOpenDbHelper;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.EventHelper;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.UIUtil;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeachActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

	EditText searchEdit;
	private TextView searchButton;

	private LinearLayout historyLayout;
	private TextView clearHistoryButton;
	private View divider;
	private ListView resultList;

	/**
	 * Backs the list in history mode. Its items carry an id, -1 for a typed keyword or a house id
	 * otherwise.
	 */
	SearchHistoryAdapter historyAdapter;
	SearchAdapter searchAdapter;

	/**
	 * Intent extra read in onCreate. It is either the first-launch marker or text to prefill into
	 * the box.
	 */
	private String searchKey;

	/**
	 * True while the box is empty, so the adapter is swapped only on the change from empty to
	 * non-empty, not on every keystroke.
	 */
	private boolean needSwitchAdapter = true;
	/**
	 * Always the opposite of the last setSearchMode argument. The item click listener uses it to
	 * choose which adapter to read.
	 */
	boolean isHistoryMode = true;
	boolean isFirstLaunch = false;

	/**
	 * Makes the field focusable, focuses it and asks the window to keep the soft keyboard visible.
	 */
	public static void focusSearchInput(Activity context, final EditText editText) {
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	/**
	 * Sends the keyword and the stored city id, defaulting to 1. Responses may come back in any
	 * order, so the check inside onSuccess compares them with the current box text.
	 */
	private void requestSearch(String keyword) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("name", keyword);
		params.put("city_id", SPUtil.getInt("sp_city_id", 1) + "");

		NetHelper.request(URLConstant.SEARCH, params, new IRequestCallback<String>() {

			@Override
			public void onStart() {
			}

			@Override
			public void onError(Exception e) {
				// Also reached for unknown codes, bad JSON and bean or adapter failures, so every
				// such case shows the same failure toast.
				UIUtil.showToast("搜索失败");
			}

			@Override
			public void onSuccess(String response) {
				try {
					JSONObject object = new JSONObject(response);
					switch (object.optInt("error_code", -1)) {
						case 0:
							try {
								// The whole response is parsed as SearchBean, not just its data
								// field. Any parse or adapter failure goes to onError. An answer
								// for a keyword no longer in the box arrived late and is dropped.
								SearchBean bean = JSON.parseObject(response, SearchBean.class);
								if (keyword.equals(searchEdit.getText().toString().trim())) {
									searchAdapter.setItems(bean.getData());
								}
							} catch (Exception e) {
								this.onError(null);
							}
							break;
						case 1:
							UIUtil.showToast(object.optString("msg", ""));
							break;
						default:
							this.onError(null);
							break;
					}
				} catch (JSONException e) {
					this.onError(e);
				}
			}
		});
	}

	/**
	 * true hides the history header, divider and clear button. false shows the header and divider,
	 * and shows the clear button only when the history adapter has at least one item.
	 */
	private void setSearchMode(boolean mode) {
		isHistoryMode = !mode;
		if (mode) {
			clearHistoryButton.setVisibility(View.GONE);
			historyLayout.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
		} else {
			if (historyAdapter == null || historyAdapter.getCount() < 1) {
				clearHistoryButton.setVisibility(View.GONE);
			} else {
				clearHistoryButton.setVisibility(View.VISIBLE);
			}
			historyLayout.setVisibility(View.VISIBLE);
			divider.setVisibility(View.VISIBLE);
		}
	}

	private int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = (int) getResources().getDimension(resourceId);
		}
		return result;
	}

	/**
	 * Runs once from onCreate. The prefilled text is set before addTextChangedListener, so it
	 * fills the box without starting a search. The adapters are created before loadHistory, which
	 * needs historyAdapter.
	 */
	private void initViews() {

		View statusBar = findViewById(R.id.searchStatusBar);
		ViewGroup.LayoutParams statusBarLayoutParams = statusBar.getLayoutParams();
		statusBarLayoutParams.height = getStatusBarHeight();
		statusBar.setLayoutParams(statusBarLayoutParams);

		searchEdit = (EditText) findViewById(R.id.searchEdit);
		searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

		if (!this.isFirstLaunch) {
			searchEdit.setText(searchKey);
			focusSearchInput(activity, searchEdit);
		}

		searchButton = (TextView) findViewById(R.id.searchButton);
		historyLayout = (LinearLayout) findViewById(R.id.historyLayout);
		clearHistoryButton = (TextView) findViewById(R.id.clearHistoryButton);
		clearHistoryButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		divider = findViewById(R.id.divider);
		resultList = (ListView) findViewById(R.id.resultList);
		historyAdapter = new SearchHistoryAdapter(activity);
		searchAdapter = new SearchAdapter(activity);
		resultList.setAdapter(historyAdapter);
		resultList.setOnItemClickListener(itemClickListener);
		searchEdit.addTextChangedListener(this);
		loadHistory();

		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				boolean isEnter = false;

				// Covers the IME search or send action and a hardware Enter key. event is null for
				// IME actions, so it is checked before use.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					isEnter = true;
					if (!StringUtil.isEmpty(searchEdit.getText().toString().trim())) {

						// A typed keyword is stored with id -1 unless the same text already
						// exists. The item click listener later uses -1 to tell keywords from
						// houses.
						if (!SHistoryOpenDbHelper.SHistoryDbHelper.getInstance(activity).exists(searchEdit.getText().toString().trim())) {
							SHistoryOpenDbHelper.SHistoryDbHelper.getInstance(activity).insertHistory(searchEdit.getText().toString().trim(), -1);
						}

					}

					if (isFirstLaunch) {
						jumpWithData(HouseListActivity.class, searchEdit.getText().toString().trim());
					} else {
						EventHelper.post(new SearchListRefreshEvent(searchEdit.getText().toString().trim()));
					}

					// HouseMapActivity instances are closed in both launch modes, but this screen
					// finishes only when it was not the first launch.
					LgzApp.getInstance().finishActivitiesOf(HouseMapActivity.class);
					if (!isFirstLaunch) {
						finish();
					}
				}

				// Returns true only for the actions handled above, so other editor actions keep
				// their default handling.
				return isEnter;
			}
		});
	}

	/**
	 * A null or empty query result clears the adapter with updateItems(true, null). Either way the
	 * screen then enters history mode.
	 */
	private void loadHistory() {
		List<HistoryBean> beans = SHistoryOpenDbHelper.SHistoryDbHelper.getInstance(activity).queryAll();
		if (beans == null || beans.size() == 0) {
			historyAdapter.updateItems(true, null);
		} else {
			historyAdapter.updateItems(false, beans);
		}
		setSearchMode(false);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	/**
	 * Reads the whole trimmed box, not just the changed part. Typing "ab" sends a request for "a"
	 * and then one for "ab", and only the answer for "ab" is applied.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String keyword = searchEdit.getText().toString().trim();
		if (StringUtil.isEmpty(keyword)) {
			resultList.setAdapter(historyAdapter);
			setSearchMode(false);
			needSwitchAdapter = true;
		} else {
			if (needSwitchAdapter) {
				resultList.setAdapter(searchAdapter);
				setSearchMode(true);
				needSwitchAdapter = false;
			}
			// Every non-empty change sends a new request, and the response for the text still in
			// the box replaces the adapter items.
			requestSearch(keyword);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * In history mode, an item id other than -1 opens that house's details, and -1 re-runs the
	 * keyword search. In search mode, the house name and id are saved to history if the name is
	 * new, and its details open. The screen finishes afterwards unless this is the first launch.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (isHistoryMode) {

				if (historyAdapter.getItemAt(position).getId() != -1) {
					jumpWithData(HouseDetailsActivity.class, historyAdapter.getItemAt(position).getId() + "");
				} else {
					if (isFirstLaunch) {
						jumpWithData(HouseListActivity.class, historyAdapter.getItemAt(position).getText().trim());
					} else {
						EventHelper.post(new SearchListRefreshEvent(historyAdapter.getItemAt(position).getText().trim()));
					}

					LgzApp.getInstance().finishActivitiesOf(HouseMapActivity.class);
				}

			} else {

				if (!SHistoryOpenDbHelper.SHistoryDbHelper.getInstance(activity).exists(searchAdapter.getItemAt(position).getHs_name().trim())) {
					SHistoryOpenDbHelper.SHistoryDbHelper.getInstance(activity).insertHistory(searchAdapter.getItemAt(position).getHs_name(), searchAdapter.getItemAt(position).getHs_id());
				}

				jumpWithData(HouseDetailsActivity.class, searchAdapter.getItemAt(position).getHs_id() + "");

			}
			if (!isFirstLaunch) {
				finish();
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.searchButton:
				// As Enter does: on first launch the button opens the house list, otherwise it posts
				// a refresh event and closes.
				if (isFirstLaunch) {
					jumpWithData(HouseListActivity.class, this.searchEdit.getText().toString().trim());
				} else {
					EventHelper.post(new SearchListRefreshEvent(this.searchEdit.getText().toString().trim()));
					finish();
				}
				break;
			// Deletes every history row and empties the adapter. setSearchMode(true) then hides
			// the header and clear button, while the list still holds the now empty history
			// adapter.
			case R.id.clearHistoryButton:
				SHistoryOpenDbHelper.SHistoryDbHelper.getInstance(activity).deleteAll();
				historyAdapter.updateItems(true, null);
				setSearchMode(true);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = this.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setContentView(R.layout.activity_search);
		// The extra must be read before initViews, which uses both searchKey and isFirstLaunch.
		// Only the exact marker text sets first-launch mode, and any other value becomes the
		// prefilled search text.
		searchKey = getIntent().getStringExtra("key_intent_jump_base_data");
		if (!StringUtil.isEmpty(searchKey)) {
			if (searchKey.equals("isFrist*")) {
				this.isFirstLaunch = true;
			}
		}
		initViews();
	}

	@Override
	protected boolean isSystemBarEnabled() {
		return false;
	}

}
