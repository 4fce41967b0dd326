/*
 * Wires AddPositionActivity's views from a root view. It looks up each required id, casts the view
 * to the field's type, and stores it on the activity. It also attaches a debounced click listener
 * to the save image that calls onViewClick. unbind reverses this by clearing the fields and the
 * listener, and it may run only once.
 */
package com.norrolio.l4_bottom_tab.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.norrolio.l4_bottom_tab.R;

public class AddPositionActivity_ViewBinding implements Unbinder {
    private AddPositionActivity target;

    /**
     * Kept so unbind can detach the click listener after the activity's field has been cleared.
     */
    private View imgSavePositionView;

    @UiThread
    public AddPositionActivity_ViewBinding(AddPositionActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPositionActivity_ViewBinding(final AddPositionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so
        // layout mismatches fail at bind time.
        target.baiduMapView = Utils.findRequiredViewAsType(source, R.id.baidu_map, "field 'baiduMapView'", MapView.class);
        target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
        target.textAddress2 = Utils.findRequiredViewAsType(source, R.id.text_address2, "field 'textAddress2'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        // One lookup serves both the field and the click listener. The description names both uses
        // for error messages.
        View view = Utils.findRequiredView(source, R.id.img_save_position, "field 'imgSavePosition' and method 'onViewClick'");
        target.imgSavePosition = Utils.castView(view, R.id.img_save_position, "field 'imgSavePosition'", ImageView.class);
        imgSavePositionView = view;
        // Debouncing drops clicks arriving right after another, so a double tap cannot run
        // onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.imgNeedle = Utils.findRequiredViewAsType(source, R.id.img_needle, "field 'imgNeedle'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPositionActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baiduMapView = null;
        target.textAddress = null;
        target.textAddress2 = null;
        target.llAddress = null;
        target.imgSavePosition = null;
        target.imgNeedle = null;

        imgSavePositionView.setOnClickListener(null);
        imgSavePositionView = null;
    }
}
