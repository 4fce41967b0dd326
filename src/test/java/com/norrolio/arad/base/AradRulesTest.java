/*
 * Checks the presenter base through the trip-message presenter and, for toolbar hooks, a real
 * activity. Each paging test wires a presenter to a recording Screen and to a model, either an
 * in-memory one or the app's real model talking to the test server. It then triggers loads and
 * runs the main looper so results reach the screen before asserting on rows and recorded states.
 */
package com.norrolio.arad.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.norrolio.arad.http.IPageModel;
import com.norrolio.arad.support.recyclerview.loadmore.ILoadMoreView;
import com.norrolio.l4_bottom_tab.Backend;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.PageModel;
import com.norrolio.l4_bottom_tab.model.bean.TripMessage;
import com.norrolio.l4_bottom_tab.mvp.contract.TripMsgContract;
import com.norrolio.l4_bottom_tab.mvp.model.TripMsgModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.TripMsgPresenterImpl;
import com.norrolio.l4_bottom_tab.ui.module5.child.SettingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The base library's rules the screens rest on: load-more paging, errors reaching the view, toolbar hooks. */
@RunWith(RobolectricTestRunner.class)
public class AradRulesTest {

    /** Records what the presenter tells the screen. */
    static class Screen implements TripMsgContract.View {
        /**
         * Only the four content-loading callbacks append here, in call order; progress calls are
         * not recorded.
         */
        final List<String> states = new ArrayList<>();
        int rows;

        /**
         * Holds the size of the list last delivered, overwriting rather than adding, so reaching
         * 45 rows shows the presenter passes the whole accumulated list.
         */
        public void loadDataComplete(List<TripMessage> list) { rows = list.size(); }
        public void showProgress() { }
        public void hideProgress() { }
        public void contentLoading() { states.add("loading"); }
        public void contentLoadingComplete() { states.add("complete"); }
        public void contentLoadingError() { states.add("error"); }
        public void contentLoadingEmpty() { states.add("empty"); }
    }

    /**
     * attachMvp is reached through the BasePresenter cast and runs here before any load, handing
     * the presenter its context, screen and model.
     */
    private static TripMsgPresenterImpl presenter(Screen screen, TripMsgContract.Model model) {
        TripMsgPresenterImpl presenter = new TripMsgPresenterImpl();
        ((BasePresenter<TripMsgContract.View, TripMsgContract.Model>) presenter)
                .attachMvp(RuntimeEnvironment.getApplication(), screen, model);
        return presenter;
    }

    @Test
    public void pagesAppendFromOneUntilTheLastThenStop() throws Exception {
        List<Integer> asked = new ArrayList<>();
        // Serves 45 items over three pages of 20: index 1 yields items 0 to 19, index 2 items 20
        // to 39, and index 3 only 40 to 44 because of the min with 45.
        TripMsgContract.Model fortyFive = (params, index) -> {
            asked.add(index);
            PageModel<TripMessage> page = new PageModel<>();
            page.currentPage = index;
            page.totalPage = 3;
            page.dataList = new ArrayList<>();
            for (int i = (index - 1) * 20; i < Math.min(45, index * 20); i++) page.dataList.add(new TripMessage());
            return Observable.just(page);
        };
        Screen screen = new Screen();
        TripMsgPresenterImpl presenter = presenter(screen, fortyFive);

        presenter.loadDataFirst();
        // idleFor(0) runs the main looper's pending tasks without moving its clock, letting the
        // Observable's result reach the screen.
        Backend.idleFor(0);
        assertEquals(20, screen.rows);
        assertTrue(presenter.hasMoreResults());
        presenter.loadDataNext();
        Backend.idleFor(0);
        presenter.loadDataNext();
        Backend.idleFor(0);
        assertEquals(45, screen.rows);
        assertFalse(presenter.hasMoreResults());
        // A fourth request after the last page: the assertions below show it never asks the model,
        // yet it still records one more complete.
        presenter.loadDataNext();
        Backend.idleFor(0);

        assertEquals(java.util.Arrays.asList(1, 2, 3), asked);
        assertEquals(java.util.Arrays.asList("complete", "complete", "complete", "complete"), screen.states);
        // Loading the first page again resets the list to 20 rows instead of appending to 45.
        presenter.loadDataFirst();
        Backend.idleFor(0);
        assertEquals(20, screen.rows);
    }

    @Test
    public void anEnvelopeErrorReachesTheScreenWithTheServersMessage() throws Exception {
        // Starts the server and points the app's base URL property at it before the real model
        // makes its request.
        Backend.server();
        Screen screen = new Screen();
        TripMsgPresenterImpl presenter = presenter(screen, new TripMsgModelImpl());
        Map<String, Object> params = new HashMap<>();
        // The test expects this user id to bring back an error envelope from the server rather
        // than a transport failure.
        params.put("userId", "nobody");
        presenter.initLoadDataParams(params);

        presenter.loadDataFirst();
        // The request goes to the server, so this turns the looper and the clock until a state is
        // recorded, for 30 s at most.
        Backend.idleUntil(() -> !screen.states.isEmpty());

        assertEquals(java.util.Collections.singletonList("error"), screen.states);
        assertTrue(presenter.hasError());
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        // Rules out the network-failure text, so the toast must carry the message from the
        // response.
        assertFalse("请检查网络".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void toolbarHooksRunAfterTheScreenSetItsLayout() {
        // setup() runs create through resume, so the title check sees the toolbar after the screen
        // has set its layout.
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
