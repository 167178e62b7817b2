// Stand-in for the MultiType 2.x library (not served by any registry): a provider that makes and
// binds the RecyclerView row of one item class for MultiTypeAdapter.
package me.drakeet.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Makes and binds the rows of one item class. Register it on a {@link MultiTypeAdapter} or in the
 * {@link MultiTypePool}.
 *
 * @param <T>  the item class this provider shows
 * @param <VH> its view holder
 */
public abstract class ItemViewProvider<T, VH extends RecyclerView.ViewHolder> {

    @NonNull
    protected abstract VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected abstract void onBindViewHolder(@NonNull VH holder, @NonNull T item);
}
