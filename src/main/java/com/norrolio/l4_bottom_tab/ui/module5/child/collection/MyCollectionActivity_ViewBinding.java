package com.norrolio.l4_bottom_tab.ui.module5.child.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.widget.OperableViewPager;

/**
 * Binds the 2 annotated view fields of MyCollectionActivity. unbind nulls the fields and may run
 * only once.
 */
public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, with the field named.
    target.collectionRg = Utils.findRequiredViewAsType(source, R.id.collection_rg, "field 'collectionRg'", RadioGroup.class);
    target.collectionViewPager = Utils.findRequiredViewAsType(source, R.id.collection_view_pager, "field 'collectionViewPager'", OperableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionRg = null;
    target.collectionViewPager = null;
  }
}
