/*
 * Search screen for friends: onCreate inflates the layout, binds the search bar and result list,
 * then registers the activity as the search bar's listener so that a cancel from the bar closes
 * the screen with finish().
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.friend;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.widget.SearchBar;

/**
 * 搜索好友
 */
public class FriendSearchActivity extends STBaseActivity implements SearchBar.Listener {

    @BindView(R.id.search_bar)
    SearchBar searchBar;
    @BindView(R.id.list_content)
    RecyclerView listContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_search);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout and initSearchBar uses searchBar.
        ButterKnife.bind(this);

        initSearchBar();
        initList();
    }

    private void initList() {

    }

    private void initSearchBar() {
        searchBar.setListener(this);
    }

    @Override
    public void onSearch(SearchBar searchBar, String content) {

    }

    @Override
    public void onCancel(SearchBar searchBar) {
        finish();
    }
}
