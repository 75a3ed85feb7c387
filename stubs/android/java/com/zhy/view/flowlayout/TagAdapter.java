/*
 * Stand-in for the zhy FlowLayout TagAdapter (com.zhy.view.flowlayout), which no registry serves:
 * the data of a TagFlowLayout, with the views it makes for each tag and the positions selected
 * from code.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> datas;
    private final Set<Integer> checkedPositions = new HashSet<>();
    private OnDataChangedListener listener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    Set<Integer> getPreCheckedList() {
        return checkedPositions;
    }

    /** Selects exactly these positions (none when called with no argument). */
    public void setSelectedList(int... positions) {
        checkedPositions.clear();
        for (int p : positions) checkedPositions.add(p);
        notifyDataChanged();
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public void notifyDataChanged() {
        if (listener != null) listener.onChanged();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}
