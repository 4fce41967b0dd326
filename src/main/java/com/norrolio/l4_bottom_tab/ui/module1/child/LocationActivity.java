/*
 * Lets the user pick a city and returns it to the calling screen. The search bar's queries go to
 * search(), which rebuilds one flat multi-type list: the current city, the hot cities, then cities
 * grouped by letter. Each row type is drawn by its registered view provider. getCurrentCity fills
 * the shared curCity entry from a location fix at any point during this. A selection comes back
 * through onCitySelected and is returned with RESULT_OK, while cancel just finishes the screen.
 */
package com.norrolio.l4_bottom_tab.ui.module1.child;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.City;
import com.norrolio.l4_bottom_tab.model.bean.SearchCityResult;
import com.norrolio.l4_bottom_tab.multi_type.location.CityItem;
import com.norrolio.l4_bottom_tab.multi_type.location.CityItemViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.location.CurCity;
import com.norrolio.l4_bottom_tab.multi_type.location.CurCityViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.location.HotCity;
import com.norrolio.l4_bottom_tab.multi_type.location.HotCityViewProvider;
import com.norrolio.l4_bottom_tab.multi_type.location.OnCitySelectedListener;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.LocationManager;
import com.norrolio.l4_bottom_tab.widget.SearchBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class LocationActivity extends STBaseActivity implements SearchBar.Listener, OnCitySelectedListener {

    @BindView(R.id.search_bar)
    SearchBar searchBar;
    @BindView(R.id.list_content)
    RecyclerView listContent;

    private MultiTypeAdapter adapter;
    private Items items = new Items();
    /**
     * One CurCity instance is reused across every rebuild of items. The location result therefore
     * only has to set its city and refresh the list, whether it arrives before or after the search
     * results.
     */
    private CurCity curCity = new CurCity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);

        initSearchBar();
        initList();

        // The location lookup and the first search run at the same time. search("") loads the
        // default list with an empty query.
        getCurrentCity();
        search("");
    }

    private void initList() {
        adapter = new MultiTypeAdapter(items);
        // Each item class is mapped to its view provider here, before the adapter is attached to
        // the list.
        adapter.register(CurCity.class, new CurCityViewProvider(this));
        adapter.register(HotCity.class, new HotCityViewProvider(this));
        adapter.register(CityItem.class, new CityItemViewProvider(this));

        listContent.setLayoutManager(new LinearLayoutManager(this));
        listContent.setAdapter(adapter);
    }

    private void initSearchBar() {
        searchBar.getEditText().setHint("输入城市名或拼音查询");
        searchBar.setListener(this);
    }

    private void getCurrentCity() {
        LocationManager.getInstance()
                .getLocation(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BDLocation>() {
                    @Override
                    public void onNext(BDLocation bdLocation) {
                        curCity.city = bdLocation.getCity();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void search(String content) {
        // The progress indicator is hidden on the error path as well as the success path.
        showProgress();
        APIFactory.getApiInstance()
                .searchCity(content)
                .compose(RxHelper.<SearchCityResult>handleResult())
                .subscribe(new SimpleObserver<SearchCityResult>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgress();
                    }

                    @Override
                    public void onNext(SearchCityResult searchCityResult) {
                        hideProgress();

                        // handle result list
                        items.clear();
                        items.add(curCity);
                        items.add(new HotCity(searchCityResult.getHotList()));

                        List<SearchCityResult.CitiesBean> cities = searchCityResult.getCityList();
                        if (cities != null && !cities.isEmpty()) {
                            for (int i = 0; i < cities.size(); i++) {
                                SearchCityResult.CitiesBean bean = cities.get(i);
                                List<City> cityItems = bean.getLetList();
                                for (int j = 0; j < cityItems.size(); j++) {
                                    City c = cityItems.get(j);
                                    // Each city is stamped with its group's letter. Its CityItem
                                    // also gets the previous city in the same group, or null for
                                    // the first, so a group with cities A and B gives CityItem(A,
                                    // null) and then CityItem(B, A). The link restarts in each
                                    // group because j restarts at 0.
                                    c.setLetter(bean.getLetter());
                                    items.add(new CityItem(c, j==0 ? null : cityItems.get(j-1)));
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });


    }

    @Override
    public void onSearch(SearchBar searchBar, String content) {
        search(content);
    }

    @Override
    public void onCancel(SearchBar searchBar) {
        // Finishing without setResult leaves the caller with the default canceled result.
        finish();
    }

    @Override
    public void onCitySelected(String cityId, String name) {
        // Returns the chosen city's id and name to the caller under the "cityId" and "cityName"
        // keys.
        Intent intent = new Intent();
        intent.putExtra("cityId", cityId);
        intent.putExtra("cityName", name);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
