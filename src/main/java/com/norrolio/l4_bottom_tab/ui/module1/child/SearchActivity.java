/*
 * Search screen that first lists up to ten stored search-history entries, newest first, followed
 * by a hot-search block fetched from the API. When the search bar submits a keyword, the whole
 * list is replaced with scenic results. All three row kinds live in one shared Items list rendered
 * by a MultiTypeAdapter, so every change to items is followed by notifyDataSetChanged. Each
 * network subscription is recorded in disposables; a new search disposes the outstanding ones
 * before it starts, and onDestroy disposes the rest. Tapping a scenic row opens its detail screen
 * with a shared-element transition.
 */
package com.norrolio.l4_bottom_tab.ui.module1.child;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.Arad;
import com.norrolio.arad.support.recyclerview.OnItemClickListener;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.norrolio.l4_bottom_tab.model.bean.SearchHistory;
import com.norrolio.l4_bottom_tab.multi_type.search.HotSearch;
import com.norrolio.l4_bottom_tab.multi_type.search.HotSearchViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.search.SearchHistoryViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.top_ten.ScenicItemViewProvider;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.module1.scenic.ScenicDetailActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.widget.SearchBar;
import com.litesuits.orm.db.assit.QueryBuilder;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Vector;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SearchActivity extends STBaseActivity implements SearchBar.Listener {

    @BindView(R.id.search_bar)
    SearchBar searchBar;

    @BindView(R.id.list_content)
    RecyclerView listContent;

    MultiTypeAdapter adapter;
    /**
     * Backing list shared by the adapter and the click listener. RecyclerView positions index
     * directly into it, and it mixes SearchHistory, HotSearch and Scenic objects.
     */
    Items items = new Items();
    /**
     * Vector gives synchronized add and get. The onSubscribe callbacks append here and
     * disposableAll drains it.
     */
    private List<Disposable> disposables = new Vector<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        // initSearchBar and initList must run before loadData, because loadData fills items and
        // notifies the adapter that initList creates.
        initSearchBar();
        initList();

        loadData();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops pending callbacks from touching the adapter or
        // progress views after the activity is torn down.
        disposableAll();
        super.onDestroy();
    }

    private void disposableAll() {
        // Entries that are already disposed are skipped. The list is then emptied, so later
        // subscriptions start from a fresh list.
        for (int i = 0; i < disposables.size(); i++) {
            Disposable d = disposables.get(i);
            if (!d.isDisposed()) {
                d.dispose();
            }
        }
        disposables.clear();
    }

    private void initList() {
        adapter = new MultiTypeAdapter(items);
        // Both search-related providers get the search bar's EditText, and the history provider
        // also gets the shared items list, so those rows can work on the input field and the list
        // directly.
        adapter.register(SearchHistory.class, new SearchHistoryViewProvider(searchBar.getEditText(), items));
        adapter.register(HotSearch.class, new HotSearchViewProvider(searchBar.getEditText()));
        adapter.register(Scenic.class, new ScenicItemViewProvider());

        listContent.setLayoutManager(new LinearLayoutManager(this));
        listContent.setAdapter(adapter);
        listContent.addOnItemTouchListener(new OnItemClickListener(listContent) {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                // Only Scenic rows react here. Taps on history or hot-search rows do nothing in
                // this listener.
                Object item = items.get(position);
                if (item instanceof Scenic) {
                    Scenic scenic = (Scenic) item;
                    Intent intent = new Intent(SearchActivity.this, ScenicDetailActivity.class);
                    intent.putExtra("scenicId", scenic.getScenicId());
                    intent.putExtra("picture", scenic.getPicture());
                    // The cover image inside the tapped row is passed as the shared element named
                    // "top_img". The detail screen receives the scenic id and picture as extras.
                    startActivity(intent,
                            ActivityOptionsCompat.makeSceneTransitionAnimation(SearchActivity.this,
                                    view.findViewById(R.id.img_cover), "top_img").toBundle());
                }
            }
        });
    }

    private void initSearchBar() {
        searchBar.setListener(this);
    }

    private void loadData() {
        // load search history
        List<SearchHistory> history = Arad.db.getLiteOrm().query(new QueryBuilder<>(SearchHistory.class)
                .appendOrderDescBy("timestamp"));
        // The query returns every stored record, newest first, and only the first ten are shown.
        // For example, 14 records yield entries 0 to 9, while 3 records are all added.
        if (history.size() > 10) {
            items.addAll(history.subList(0, 10)); // take 10 records
        } else {
            items.addAll(history);
        }

        // History is added synchronously. The hot-search block is appended once the request
        // returns, so it sits below the history rows.
        showProgress();
        // load hot search scenic
        APIFactory.getApiInstance()
                .hotSearch()
                .compose(RxHelper.handleResult())
                .subscribe(new SimpleObserver<List<Scenic>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the list keeps only the history rows; apart from the base
                        // handling, only the progress indicator is hidden.
                        hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Recording the disposable lets onSearch and onDestroy cancel this
                        // request.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<Scenic> scenicItems) {
                        hideProgress();
                        // All hot results are wrapped in one HotSearch item, so they occupy a
                        // single row rendered by HotSearchViewProvider.
                        HotSearch hotSearch = new HotSearch();
                        hotSearch.hotSearchItems = scenicItems;
                        items.add(hotSearch);
                        adapter.notifyDataSetChanged();
                    }
                });
    }


    @Override
    public void onSearch(SearchBar searchBar, String content) {
        // Whitespace-only input such as "   " trims to an empty string. It only shows a toast
        // asking for a valid keyword: no history is saved and no request is made.
        content = content.trim();
        if (TextUtils.isEmpty(content.trim())) {
            MessageUtils.showShortToast(this, "请输入有效的关键词");
        } else {
            // save this key
            Arad.db.save(new SearchHistory(content));

            // Cancelling outstanding requests first, including an unfinished hot-search load,
            // keeps an older response from arriving after this search has replaced the list. The
            // request below reads the user id from AppHolder, so a user object must be present
            // there.
            disposableAll();
            showProgress();
            // search
            APIFactory.getApiInstance()
                    .scenicSearch(content, AppHolder.getInstance().user.getUserId())
                    .compose(RxHelper.handleResult())
                    .subscribe(new SimpleObserver<List<Scenic>>() {
                        @Override
                        public void onError(Throwable e) {
                            hideProgress();
                            super.onError(e);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(List<Scenic> scenicItems) {
                            hideProgress();
                            // Results replace everything, history and hot-search rows included,
                            // and an empty result leaves a blank list.
                            items.clear();
                            items.addAll(scenicItems);
                            adapter.notifyDataSetChanged();
                        }
                    });

        }
    }

    @Override
    public void onCancel(SearchBar searchBar) {
        // Cancelling from the search bar closes the screen; onDestroy then disposes any request
        // still running.
        finish();
    }
}
