/*
 * Stand-in for MultiType 2.x (me.drakeet.multitype:multitype 2.x, not served by any registry):
 * class me.drakeet.multitype.MultiTypeAdapter, a RecyclerView adapter whose rows are drawn by the
 * ItemViewProvider registered for each item's class (or, failing that, for the first registered
 * super type of it).
 */
package me.drakeet.multitype;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * 多类型列表 Adapter:item 的 class 决定 view type(= 它在类型池里的下标)和负责它的 provider。
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Nullable
    protected List<?> items;
    @NonNull
    protected final MultiTypePool typePool = new MultiTypePool();
    @Nullable
    protected LayoutInflater inflater;

    public MultiTypeAdapter(@Nullable List<?> items) {
        this.items = items;
    }

    /**
     * 注册一种 item 类型和它的 provider;重复注册同一 class 时替换原 provider。
     */
    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewProvider<T, ?> provider) {
        typePool.register(clazz, provider);
    }

    /**
     * 把 GlobalMultiTypePool 中本 Adapter 还没有注册的类型加进来(已注册的不覆盖)。
     */
    public void applyGlobalMultiTypePool() {
        MultiTypePool global = GlobalMultiTypePool.getPool();
        List<Class<?>> contents = global.getContents();
        List<ItemViewProvider> providers = global.getProviders();
        List<Class<?>> own = typePool.getContents();
        for (int i = 0; i < contents.size(); i++) {
            if (!own.contains(contents.get(i))) {
                typePool.register(contents.get(i), providers.get(i));
            }
        }
    }

    public void setItems(@Nullable List<?> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return indexOf(items.get(position).getClass());
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ItemViewProvider provider = typePool.getProviderByIndex(viewType);
        return provider.onCreateViewHolder(inflater, parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        ItemViewProvider provider = getProviderByClass(item.getClass());
        provider.onBindViewHolder(holder, item);
    }

    /**
     * item class 在类型池里的下标,即它的 view type;没有注册时抛 ProviderNotFoundException。
     */
    public int indexOf(@NonNull Class<?> clazz) throws ProviderNotFoundException {
        int index = typePool.indexOf(clazz);
        if (index < 0) {
            throw new ProviderNotFoundException(clazz);
        }
        return index;
    }

    /**
     * 负责该 class(没有时为第一个注册的父类型)的 provider;没有注册时抛 ProviderNotFoundException。
     */
    @NonNull
    public ItemViewProvider getProviderByClass(@NonNull Class<?> clazz) throws ProviderNotFoundException {
        return typePool.getProviderByIndex(indexOf(clazz));
    }
}
