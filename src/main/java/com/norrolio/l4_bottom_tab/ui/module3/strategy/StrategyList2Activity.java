/*
 * Shows a searchable list of Strategy items loaded through the presenter. onCreate binds the
 * views, hooks the keyboard search action, and builds the list with its row-click and
 * endless-scroll listeners. It then gives the params map to the presenter and requests the first
 * page. A search writes the trimmed query into that map under "search", shows progress and reloads
 * from the first page. The presenter's loadDataComplete replaces the whole list, and each of the
 * three loading callbacks hides the progress.
 */
package com.norrolio.l4_bottom_tab.ui.module3.strategy;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.norrolio.l4_bottom_tab.ui.module1.strategy.StrategyDetailActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.Constants;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class StrategyList2Activity extends STBaseActivity<StrategyPresenterImpl, StrategyModelImpl> implements StrategyContract.View {
    @BindView(R.id.arad_content)
    RecyclerView listContent;
    @BindView(R.id.edit_content)
    EditText editContent;

    /**
     * Renders items; the list is changed in place and then notifyDataSetChanged is called, so the
     * adapter always sees the same instance.
     */
    private MultiTypeAdapter adapter;
    private Items items = new Items();

    /**
     * Query parameters handed to the presenter in initParams; a search later adds the "search"
     * key.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy_list2);
        // Binding must come after setContentView, and initIme and initList both use the bound
        // fields.
        ButterKnife.bind(this);
        initIme();
        initList();
        // initParams runs before loadDataFirst so the presenter has the map before the first
        // request.
        initParams();
        mPresenter.loadDataFirst();
    }

    private void initList() {
        adapter = new MultiTypeAdapter(items);
        adapter.register(Strategy.class, new StrategyViewProvider());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listContent.setLayoutManager(layoutManager);
        listContent.setAdapter(adapter);

        // Adds a divider of size 1 in the text_gray colour, with a 14dp margin (converted to
        // pixels by dp2px) on one side and 0 on the other.
        listContent.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).margin(AndroidUtil.dp2px(this, 14), 0).size(1).color(getResources().getColor(R.color.text_gray)).build());

        listContent.addOnItemTouchListener(new OnItemClickListener(listContent) {
            @Override
            public void onItemClick(RecyclerView vh, View view, int position) {
                // position indexes items directly because the adapter wraps this same list; the
                // instanceof check skips anything that is not a Strategy.
                Object item = items.get(position);
                if (item instanceof Strategy) {
                    Strategy bean = (Strategy) item;
                    Intent intent = new Intent(StrategyList2Activity.this, StrategyDetailActivity.class);
                    intent.putExtra("title", bean.getTitle());
                    // For example, raidersId 42 gives RAIDERS_DETAIL_URL?raidersId=42, which
                    // becomes ...?raidersId=42&userId=7 when the user id is 7; an empty user id
                    // adds nothing.
                    String url = Constants.RAIDERS_DETAIL_URL + "?raidersId=" + bean.getRaidersId();
                    String userId = AppHolder.getInstance().user.getUserId();
                    if (!TextUtils.isEmpty(userId)) {
                        url += "&userId=" + userId;
                    }
                    intent.putExtra("url", url);
                    intent.putExtra("raidersId", bean.getRaidersId());
                    startActivity(intent);
                }
            }
        });

        // When scrolling nears the end of the list, the next page is requested from the presenter.
        listContent.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager, mPresenter) {
            @Override
            public void onLoadMore() {
                mPresenter.loadDataNext();
            }
        });
    }

    private void initParams() {
        mPresenter.initLoadDataParams(params);
    }


    @Override
    public boolean setupToolBarLeftButton(View button) {

        // The toolbar's left button closes the activity.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        return true;
    }

    @Override
    public void loadDataComplete(List<Strategy> beans) {
        // The list is cleared before adding, so each call shows exactly the beans passed in and
        // does not append to the earlier rows.
        items.clear();
        items.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    private void initIme() {
        editContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {


                // IME_ACTION_SEARCH comes from the soft keyboard. A hardware Enter key
                // also triggers the search. event is null for soft keyboard actions, hence the
                // null check.
                // A hardware Enter arrives as key down and key up; only key down searches.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                    && event.getAction() != KeyEvent.ACTION_DOWN) {
                    // Returning true consumes these Enter events so that they neither search nor
                    // reach the EditText's default handling.
                    return true;
                }
                // The search runs either for the keyboard's search action or for a hardware Enter
                // key-down.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {

                    // The text is trimmed, so "  beach " is stored as "beach"; an empty box stores
                    // "" instead of removing the key.
                    params.put("search", editContent.getText().toString().trim());

                    showProgress();

                    // The search restarts from the first page using the updated params.
                    mPresenter.loadDataFirst();

                    return true;
                }

                // Other editor actions return false so that they keep their default behaviour.
                return false;
            }
        });
    }

    @Override
    public void contentLoadingComplete() {
        // Each outcome, whether content, error or empty, hides the progress that a search showed.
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

}
