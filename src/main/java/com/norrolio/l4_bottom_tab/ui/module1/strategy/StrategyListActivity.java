/*
 * Lists strategy entries that can be searched and filtered by city, and opens
 * StrategyDetailActivity for a tapped entry. One params map, filled from the optional day extra,
 * the search box and the city picked in LocationActivity, is handed to the presenter in
 * initParams. Each later change puts a new value into that same map and calls loadDataFirst again.
 * Scrolling to the end asks for the next page. The presenter answers through loadDataComplete and
 * the contentLoading callbacks, which hide the progress shown before each load. A location
 * subscription only updates the city label and is disposed in onDestroy.
 */
package com.norrolio.l4_bottom_tab.ui.module1.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.norrolio.arad.support.recyclerview.OnItemClickListener;
import com.norrolio.arad.support.recyclerview.adapter.EndlessRecyclerOnScrollListener;
import com.norrolio.arad.support.recyclerview.divider.HorizontalDividerItemDecoration;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.bean.Strategy;
import com.norrolio.l4_bottom_tab.multi_type.strategy.StrategyViewProvider;
import com.norrolio.l4_bottom_tab.mvp.contract.StrategyContract;
import com.norrolio.l4_bottom_tab.mvp.model.StrategyModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.StrategyPresenterImpl;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.module1.child.LocationActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.Constants;
import com.norrolio.l4_bottom_tab.util.LocationManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 攻略
 */
public class StrategyListActivity extends STBaseActivity<StrategyPresenterImpl, StrategyModelImpl>
        implements StrategyContract.View {

    @BindView(R.id.arad_content)
    RecyclerView listContent;
    @BindView(R.id.text_city)
    TextView textCity;
    @BindView(R.id.rl_pos)
    RelativeLayout rlPos;
    @BindView(R.id.edit_content)
    EditText editContent;

    private MultiTypeAdapter adapter;
    private Items items = new Items();
    /**
     * Holds the day, search and cityID filters, each added only when its source provides a value.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();
    /**
     * Kept so stopLoc can end the location subscription when the activity is destroyed.
     */
    private Disposable locDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy_list);
        ButterKnife.bind(this);

        // initParams must run before the first loadDataFirst so that a day filter already applies
        // to the first page.
        initList();
        initParams();
        initIme();

        // The city extra only sets the initial label, and a later location fix overwrites it. It
        // is never added to params.
        String city = getIntent().getStringExtra("city");
        if (!TextUtils.isEmpty(city)) {
            textCity.setText(city);
        }

        startLoc();

        // Progress stays visible until one of the contentLoading callbacks hides it.
        showProgress();
        mPresenter.loadDataFirst();
    }

    @Override
    protected void onDestroy() {
        stopLoc();
        super.onDestroy();
    }

    private void initList() {
        adapter = new MultiTypeAdapter(items);
        adapter.register(Strategy.class, new StrategyViewProvider());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listContent.setLayoutManager(layoutManager);
        listContent.setAdapter(adapter);

        listContent.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this)
                .margin(AndroidUtil.dp2px(this, 14), 0)
                .size(1)
                .color(getResources().getColor(R.color.text_gray))
                .build());

        listContent.addOnItemTouchListener(new OnItemClickListener(listContent) {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {

                // items holds plain Objects, so the entry is type-checked before it is cast.
                Object obj = items.get(position);

                if (obj instanceof Strategy) {
                    Strategy item = ((Strategy) obj);

                    Intent intent = new Intent(StrategyListActivity.this, StrategyDetailActivity.class);
                    intent.putExtra("title", item.getTitle());
                    // For example, raidersId 42 and user id u1 give
                    // RAIDERS_DETAIL_URL?raidersId=42&userId=u1. With no user id only the
                    // raidersId query is added.
                    String url = Constants.RAIDERS_DETAIL_URL + "?raidersId=" + item.getRaidersId();
                    String userId = AppHolder.getInstance().user.getUserId();
                    if (!TextUtils.isEmpty(userId)) {
                        url += "&userId=" + userId;
                    }
                    intent.putExtra("url", url);
                    // raidersId is passed separately because StrategyDetailActivity reads it for
                    // its API calls, while url only feeds the web page.
                    intent.putExtra("raidersId", item.getRaidersId());
                    startActivity(intent);
                }
            }
        });

        listContent.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager, mPresenter) {
            @Override
            public void onLoadMore() {
                mPresenter.loadDataNext();
            }
        });
    }

    private void initIme() {
        editContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so a search runs for the search IME action, or for any
                // non-null event whose key is Enter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // The trimmed text is stored even when empty, so clearing the box and
                    // searching sends an empty search value.
                    params.put("search", editContent.getText().toString().trim());
                    showProgress();
                    mPresenter.loadDataFirst();
                    return true;
                }
                return false;
            }
        });
    }

    private void initParams() {
        Serializable d = getIntent().getSerializableExtra("day");
        // instanceof is already false for null, so a day entry is added only when the extra is an
        // Integer.
        if (d != null && d instanceof Integer) {
            params.put("day", d);
        }
        mPresenter.initLoadDataParams(params);
    }

    @Override
    public void loadDataComplete(List<Strategy> beans) {
        // Each delivery replaces the whole list with the beans passed in.
        items.clear();
        items.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void contentLoadingComplete() {
        super.contentLoadingComplete();
        hideProgress();
    }

    @Override
    public void contentLoadingError() {
        super.contentLoadingError();
        hideProgress();
    }

    @Override
    public void contentLoadingEmpty() {
        super.contentLoadingEmpty();
        hideProgress();
    }

    @OnClick(R.id.rl_pos)
    public void onViewClicked() {
        Intent intent = new Intent(StrategyListActivity.this, LocationActivity.class);
        // Request code 100 is the one onActivityResult checks for the picked city.
        startActivityForResult(intent, 100);
    }

    private void startLoc() {
        // Results are delivered on the main thread because onNext writes to a view. A fix changes
        // only the label, never params.
        LocationManager.getInstance().getLocation(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BDLocation>() {
                    @Override
                    public void onNext(BDLocation bdLocation) {
                        textCity.setText(bdLocation.getCity());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        locDisposable = d;
                    }
                });
    }

    private void stopLoc() {
        // Disposes only a subscription that was started and has not already ended.
        if (locDisposable != null && !locDisposable.isDisposed()) {
            locDisposable.dispose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves both params and the city label unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 100) {
            String cityId = data.getStringExtra("cityId");
            // A cityId of "-1" is stored as an empty cityID; any other value, such as "110", is
            // stored as it is.
            if ("-1".equals(cityId)) {
                params.put("cityID", "");
            }else {
                params.put("cityID", cityId);
            }
            textCity.setText(data.getStringExtra("cityName"));
            showProgress();
            mPresenter.loadDataFirst();
        }
    }
}
