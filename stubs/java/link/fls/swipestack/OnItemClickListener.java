// Stand-in for SwipeStack (link.fls.swipestack.OnItemClickListener): told that the top card of a
// SwipeStack was tapped.
package link.fls.swipestack;

import android.view.View;

/**
 * 卡片点击监听
 */
public interface OnItemClickListener {

    /**
     * @param view     被点击的（最上面的）卡片
     * @param position 该卡片在适配器中的位置
     */
    void onItemClick(SwipeStack swipeStack, View view, int position);
}
