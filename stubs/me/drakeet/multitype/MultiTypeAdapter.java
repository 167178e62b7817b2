// Stand-in for the MultiType 2.x library (not served by any registry): a RecyclerView adapter that
// hands each item to the provider registered for its class (its own registrations first, then the
// global MultiTypePool once applied).
package me.drakeet.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Shows a list of mixed items, one view type per provider. */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<?> items;
    private final Map<Class<?>, ItemViewProvider<?, ?>> providers = new LinkedHashMap<>();
    /** Providers in the order they were first needed; the index is the view type. */
    private final List<ItemViewProvider<?, ?>> viewTypes = new ArrayList<>();
    private boolean globalPoolApplied;

    /** Shows {@code items}; the list is read live, so change it and notify the adapter. */
    public MultiTypeAdapter(@NonNull List<?> items) {
        this.items = items;
    }

    /** Registers {@code provider} for items of {@code clazz}, replacing an earlier one. */
    public void register(@NonNull Class<?> clazz, @NonNull ItemViewProvider<?, ?> provider) {
        providers.put(clazz, provider);
    }

    /** Lets this adapter also use the providers registered in {@link MultiTypePool}. */
    public void applyGlobalMultiTypePool() {
        globalPoolApplied = true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ItemViewProvider<?, ?> provider = providerFor(items.get(position).getClass());
        int type = viewTypes.indexOf(provider);
        if (type < 0) {
            viewTypes.add(provider);
            type = viewTypes.size() - 1;
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return viewTypes.get(viewType).onCreateViewHolder(inflater, parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewProvider<Object, RecyclerView.ViewHolder> provider =
                (ItemViewProvider<Object, RecyclerView.ViewHolder>) viewTypes.get(holder.getItemViewType());
        provider.onBindViewHolder(holder, items.get(position));
    }

    private ItemViewProvider<?, ?> providerFor(Class<?> clazz) {
        ItemViewProvider<?, ?> provider = MultiTypePool.find(providers, clazz);
        if (provider == null && globalPoolApplied) {
            provider = MultiTypePool.find(clazz);
        }
        if (provider == null) {
            throw new IllegalStateException("No ItemViewProvider registered for " + clazz.getName());
        }
        return provider;
    }
}
