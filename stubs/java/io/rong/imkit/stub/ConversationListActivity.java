/*
 * Part of the stand-in for the RongCloud IMKit 2.x SDK (not served by any registry): the screen
 * RongIM.startConversationList opens (in the real kit the app declares a host activity for the
 * conversation list fragment). It shows the fragment class named by this activity's manifest
 * <meta-data android:name="io.rong.imkit.stub.FRAGMENT" android:value="<class>"/>, or
 * io.rong.imkit.fragment.ConversationListFragment when there is none.
 */
package io.rong.imkit.stub;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.norrolio.l4_bottom_tab.R;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * 会话列表界面
 */
public class ConversationListActivity extends FragmentActivity {

    /**
     * manifest 中指定会话列表 fragment 类名的 meta-data
     */
    public static final String META_FRAGMENT = "io.rong.imkit.stub.FRAGMENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_stub_conversation_list_activity);
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, fragmentClassName());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rc_stub_fragment_container, fragment)
                    .commit();
        }
    }

    private String fragmentClassName() {
        try {
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString(META_FRAGMENT) != null) {
                return info.metaData.getString(META_FRAGMENT);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // 未在 manifest 中声明，用默认列表
        }
        return ConversationListFragment.class.getName();
    }
}
