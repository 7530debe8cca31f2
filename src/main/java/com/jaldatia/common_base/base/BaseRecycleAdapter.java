/*
 * Backs a RecyclerView with a list it owns and one row layout. Subclasses supply getLayoutId,
 * which onCreateViewHolder inflates into a BaseViewHolder, and onBindItemHolder, which fills a
 * row. Each bind also sets the row's tap handler, which reports the row's current position to the
 * listener given by setAdapterClickListener. setDataList, addAll and clear each redraw the whole
 * list.
 */
package com.jaldatia.common_base.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter over one item layout: subclasses give the layout and bind each row; a tap on a row
 * reaches the click listener with its position.
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface IClickListener {
        void clickItem(int position);
    }

    protected final Context mContext;
    /**
     * The adapter owns this list and changes it in place, so getDataList hands out this very list;
     * changes made through it are not followed by a redraw here.
     */
    protected final List<T> mDataList = new ArrayList<>();
    private IClickListener clickListener;

    public BaseRecycleAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(BaseViewHolder holder, int position);

    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * The list is cleared first, so a null list leaves the adapter empty and still redraws.
     */
    public void setDataList(Collection<T> list) {
        mDataList.clear();
        addAll(list);
    }

    public void addAll(Collection<T> list) {
        if (list != null) mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void setAdapterClickListener(IClickListener listener) {
        clickListener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        onBindItemHolder(holder, position);
        // The position is read at tap time rather than taken from the bind, so a row that moved
        // after binding reports where it is now; a row being removed reports NO_POSITION and the
        // tap is ignored.
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (clickListener != null && current != RecyclerView.NO_POSITION) clickListener.clickItem(current);
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
