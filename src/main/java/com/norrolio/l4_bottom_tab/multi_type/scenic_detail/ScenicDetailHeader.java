/*
 * Wraps one Scenic record in the public field detail, with no other state.
 */
package com.norrolio.l4_bottom_tab.multi_type.scenic_detail;

import com.norrolio.l4_bottom_tab.model.bean.Scenic;

//景点详情头部
public class ScenicDetailHeader {
    public Scenic detail;
}
