/*
 * Stand-in for MultiType 2.x (me.drakeet.multitype:multitype 2.x, not served by any registry):
 * class me.drakeet.multitype.MultiTypePool, the type pool (item class -> ItemViewProvider) behind a
 * MultiTypeAdapter and behind GlobalMultiTypePool.
 */
package me.drakeet.multitype;

import android.support.annotation.NonNull;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型池:第 i 个注册的 class 对应第 i 个 provider,下标就是 RecyclerView 的 view type。
 */
public class MultiTypePool {

    private static final String TAG = "MultiTypePool";

    private final List<Class<?>> contents = new ArrayList<>();
    private final List<ItemViewProvider> providers = new ArrayList<>();

    /**
     * 注册一种类型;同一个 class 再次注册时替换原来的 provider(下标不变)。
     */
    public synchronized void register(@NonNull Class<?> clazz, @NonNull ItemViewProvider provider) {
        int index = contents.indexOf(clazz);
        if (index < 0) {
            contents.add(clazz);
            providers.add(provider);
        } else {
            providers.set(index, provider);
            Log.w(TAG, "You have registered the " + clazz.getSimpleName() + " type. "
                    + "It will override the original provider.");
        }
    }

    /**
     * 先找完全相同的 class,找不到再找第一个是它父类(或接口)的已注册 class;都没有时返回 -1。
     */
    public synchronized int indexOf(@NonNull Class<?> clazz) {
        int index = contents.indexOf(clazz);
        if (index >= 0) {
            return index;
        }
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i).isAssignableFrom(clazz)) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    public synchronized List<Class<?>> getContents() {
        return new ArrayList<>(contents);
    }

    @NonNull
    public synchronized List<ItemViewProvider> getProviders() {
        return new ArrayList<>(providers);
    }

    @NonNull
    public synchronized ItemViewProvider getProviderByIndex(int index) {
        return providers.get(index);
    }
}
