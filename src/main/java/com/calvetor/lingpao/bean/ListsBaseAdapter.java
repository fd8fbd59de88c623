/*
 * Generic list adapter base that holds a context and a list of T, answering count, item and id
 * from that list. Subclasses write getView and can use infate to build rows and getViewHolder to
 * cache child views by id. updateData and clear change the data and redraw; setList only swaps the
 * reference.
 */
package com.calvetor.lingpao.bean;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListsBaseAdapter<T> extends BaseAdapter {
    private Context mContext;
    private List<T> mList;

    public ListsBaseAdapter(Context context) {
        // Starts with an empty ArrayList, so getCount returns 0 and clear has a list to empty.
        this(context, new ArrayList<T>());
    }

    public ListsBaseAdapter(Context mContext, List<T> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view draws no rows instead of failing.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // The position must be below getCount(). The list view only asks for such positions.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids follow row order and change when items are added or
        // removed.
        return position;
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * Does not call notifyDataSetChanged, unlike updateData, so the screen keeps its old rows
     * until something triggers a redraw.
     */
    public void setList(List<T> list) {
        this.mList = list;
    }

    public boolean updateData(List<T> list) {
        this.mList = list;
        this.notifyDataSetChanged();
        // Always returns true.
        return true;
    }

    public void clear() {
        if (mList != null) {
            // Empties the list object itself, so any other holder of the same list sees it emptied
            // too.
            mList.clear();
            this.notifyDataSetChanged();
        }
    }

    public View infate(int layoutId, ViewGroup parent, boolean b) {
        // Inflates through the context's LayoutInflater; with b true the new view is also added to
        // parent.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(layoutId, parent, b);
    }

    /**
     * 不附加到父容器，仅使用其布局参数
     */
    public View infate(int layoutId, ViewGroup parent) {
        // Uses the parent only for layout params; never attaches to it.
        return infate(layoutId, parent, false);
    }

    /**
     * ViewHolder：按id缓存子控件
     *
     * @param convertView
     * @param id
     * @return
     */
    @SuppressWarnings("unchecked")
    protected View getViewHolder(View convertView, int id) {
        // The row's tag must be unset or a SparseArray, since any other tag would fail this cast.
        // Example: the first call for a given id runs findViewById and stores the result, and a
        // second call for the same id returns the cached view.
        SparseArray<View> holder = (SparseArray<View>) convertView.getTag();
        if (holder == null) {
            holder = new SparseArray<View>();
            convertView.setTag(holder);
        }
        View childView = holder.get(id);
        if (childView == null) {
            // If the id is not in the row, null is stored, and since get then returns null the
            // lookup is repeated on each call.
            childView = convertView.findViewById(id);
            holder.put(id, childView);
        }
        return childView;
    }
}
