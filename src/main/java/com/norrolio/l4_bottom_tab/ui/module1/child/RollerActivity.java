/*
 * Shows ten generated RollerItem pages in a ViewPager and opens on the last one. A page
 * transformer gives each page's text_center view its own motion: the text moves farther than the
 * page itself as the page leaves the center, and it fades out at the same rate. Text views set to
 * GONE are left untouched.
 */
package com.norrolio.l4_bottom_tab.ui.module1.child;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.RollerAdapter;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.bean.RollerItem;

import java.util.ArrayList;
import java.util.List;

public class RollerActivity extends STBaseActivity {

    RollerAdapter adapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    List<RollerItem> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roller);
        ButterKnife.bind(this);

        adapter = new RollerAdapter(getList());
        viewPager.setAdapter(adapter);
        // Index 9 is the last of the ten pages built by getList.
        viewPager.setCurrentItem(9);
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                int pageWidth = page.getWidth();
                // center text view is cached in the page tag
                View tagView = (View) page.getTag(R.id.tag);
                // The view is looked up only on a page's first transform. Later calls read it back
                // from the tag and skip findViewById.
                if (tagView == null) {
                    tagView = page.findViewById(R.id.text_center);
                    page.setTag(R.id.tag, tagView);
                }
                if (tagView != null) {
                    int visibility = tagView.getVisibility();
                    if (visibility != View.GONE) {
                        // position is the page's offset from the center in page widths. The text
                        // moves 1.2 times that distance and fades with it, so position 0.5 on a
                        // 1000 px page gives a translation of 600 px and alpha 0.5.
                        float translateX = position * pageWidth;
                        float alpha = 1 - Math.abs(position);

                        tagView.setTranslationX(translateX * 1.2f);
                        tagView.setAlpha(alpha);
                    }
                }
            }
        });
    }

    private List<RollerItem> getList(){
        for(int i=0;i<10;i++){
            RollerItem item = new RollerItem();
            item.setText("古典园林，\nAAA是指中国以江南古典园林和北方皇家园林为代表的中国山水园林形式，是中国传统建筑在世界园林发展史上独树一帜有重大成就体现，是全人类宝贵的历史文化遗产。中国古典园林艺术是人类文明的重要遗产，被举世公认为世界园林之母，世界艺术奇观，造园手法已被西方国家推崇和摹仿，在西方国家掀起了一股“中国园林热”。中国的造园艺术，以追求自然境界，“虽由人作，宛自天开”为最终和最高目的的审美旨趣。");
            // Math.random() * 2 truncated to int gives type 0 or 1 at random.
            item.setType((int)(Math.random() * 2));
            item.setImgUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1487934498627&di=61fc7080a644f863e28379e274a9190a&imgtype=0&src=http%3A%2F%2Fimg.blog.163.com%2Fphoto%2FStKq9sqfd8ioLjtdk60-8A%3D%3D%2F4847280573934661018.jpg");
            list.add(item);
        }
        return list;
    }
}
