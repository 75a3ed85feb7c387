/*
 * Stand-in for the zhy TagFlowLayout (com.zhy.view.flowlayout), which no registry serves. Written
 * from this project's callers: a FlowLayout of tags made by a TagAdapter, where a tap selects or
 * deselects a tag within max_select (-1 = no limit; with 1 a tap moves the selection), telling
 * the adapter and the OnSelectListener, then the OnTagClickListener.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private int maxSelect;
    /**
     * The selection lives only in this set: the stub saves no instance state, so it is lost when
     * the view is recreated, whereas the zhy TagFlowLayout saves and restores the selected
     * positions.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        maxSelect = a.getInt(R.styleable.TagFlowLayout_max_select, -1);
        a.recycle();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        selected.clear();
        changeAdapter();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    /** The selected positions in ascending order. */
    public Set<Integer> getSelectedList() {
        return new TreeSet<>(selected);
    }

    @Override
    public void onChanged() {
        selected.clear();
        changeAdapter();
    }

    private void changeAdapter() {
        removeAllViews();
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = tagView(adapter, i);
            TagView frame = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            // A tag view without layout params gets a wrap-content frame with no margins here,
            // whereas the zhy TagFlowLayout gives such a frame 5dp margins on every side.
            frame.setLayoutParams(lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams margins = (MarginLayoutParams) frame.getLayoutParams();
                MarginLayoutParams from = (MarginLayoutParams) lp;
                margins.setMargins(from.leftMargin, from.topMargin, from.rightMargin, from.bottomMargin);
            }
            frame.addView(tag, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(frame);
            if (preChecked.contains(i)) {
                frame.setChecked(true);
                selected.add(i);
                adapter.onSelected(i, tag);
            }
            final int position = i;
            frame.setOnClickListener(v -> {
                doSelect(frame, position);
                if (onTagClickListener != null) onTagClickListener.onTagClick(frame, position, this);
            });
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    private void doSelect(TagView frame, int position) {
        if (frame.isChecked()) {
            frame.setChecked(false);
            selected.remove(position);
            adapter.unSelected(position, frame.getTagView());
        } else if (maxSelect == 1 && selected.size() == 1) {
            int previous = selected.iterator().next();
            TagView old = (TagView) getChildAt(previous);
            old.setChecked(false);
            adapter.unSelected(previous, old.getTagView());
            selected.clear();
            frame.setChecked(true);
            selected.add(position);
            adapter.onSelected(position, frame.getTagView());
        } else if (maxSelect > 0 && selected.size() >= maxSelect) {
            return;
        } else {
            frame.setChecked(true);
            selected.add(position);
            adapter.onSelected(position, frame.getTagView());
        }
        if (onSelectListener != null) onSelectListener.onSelected(getSelectedList());
    }
}
