/*
 * Builds a popup menu from icon-and-title rows collected by a Builder. create passes a copy of the
 * rows to the constructor, which inflates one row view per Menu in order. Each row gets a click
 * handler that closes the popup and then notifies the listener with that row's index. The popup
 * wraps its content and closes on an outside touch or the back key.
 */
package com.norrolio.l4_bottom_tab.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrolio.l4_bottom_tab.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题栏下方弹出的小菜单, 每一行是一个图标 (可以没有) 加一段文字.
 * 点击一行后菜单关闭, 并回调 {@link OnMenuClickListener#onMenuClick(MyPopMenu, View, int)},
 * position 是这一行在 {@link Builder#addMenuItem(Menu)} 中加入的顺序 (从 0 开始).
 */
public class MyPopMenu extends PopupWindow {

    public interface OnMenuClickListener {

        /**
         * @param menu     被点击的菜单
         * @param view     被点击的那一行
         * @param position 这一行的位置
         */
        void onMenuClick(MyPopMenu menu, View view, int position);
    }

    /**
     * 一行菜单
     */
    public static class Menu {

        /**
         * 0 means no icon; the row's ImageView is then set to GONE.
         */
        @DrawableRes
        private final int icon;
        private final String title;

        public Menu(@DrawableRes int icon, String title) {
            this.icon = icon;
            this.title = title;
        }

        /**
         * 没有图标的一行
         */
        public Menu(String title) {
            this(0, title);
        }
    }

    public static class Builder {

        private final Context context;
        /**
         * Rows are kept in insertion order, which fixes each row's position in callbacks.
         * Duplicates are kept as separate rows.
         */
        private final List<Menu> menus = new ArrayList<>();
        private OnMenuClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addMenuItem(Menu menu) {
            menus.add(menu);
            return this;
        }

        public Builder setListener(OnMenuClickListener listener) {
            this.listener = listener;
            return this;
        }

        public MyPopMenu create() {
            // The list is copied, so later addMenuItem calls on this Builder do not change a menu
            // that was already created.
            return new MyPopMenu(context, new ArrayList<>(menus), listener);
        }
    }

    private MyPopMenu(Context context, List<Menu> menus, final OnMenuClickListener listener) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root's layout_ attributes are not applied; the popup's
        // width and height below decide its size.
        View content = inflater.inflate(R.layout.widget_pop_menu, null, false);
        LinearLayout list = (LinearLayout) content.findViewById(R.id.list_menus);

        for (int i = 0; i < menus.size(); i++) {
            Menu menu = menus.get(i);
            // Inflating against list with attachToRoot false applies the LinearLayout's layout
            // params to the row, while the addView call below does the actual adding.
            View row = inflater.inflate(R.layout.widget_pop_menu_item, list, false);
            ImageView icon = (ImageView) row.findViewById(R.id.img_menu_icon);
            TextView title = (TextView) row.findViewById(R.id.text_menu_title);
            if (menu.icon != 0) {
                icon.setImageResource(menu.icon);
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
            title.setText(menu.title);

            // Final copy of the loop index for the anonymous click handler to capture.
            final int position = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the callback runs, so the listener sees the
                    // menu already closed.
                    dismiss();
                    if (listener != null) {
                        listener.onMenuClick(MyPopMenu.this, v, position);
                    }
                }
            });
            list.addView(row);
        }

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 点菜单外面或按返回键关闭
        setFocusable(true);
        setOutsideTouchable(true);
        // On older platform versions, a non-null background is needed for outside touches to
        // dismiss the popup. A transparent one keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Elevation exists only from Lollipop on; earlier versions show the popup without a
            // shadow.
            setElevation(context.getResources().getDimension(R.dimen.pop_menu_elevation));
        }
    }
}
