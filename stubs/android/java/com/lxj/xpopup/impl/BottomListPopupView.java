/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves; written from this project's callers.
 * A bottom popup listing strings (with optional icons) in the caller's layouts: the list layout
 * holds a RecyclerView with id recyclerView and may hold tv_title and tv_cancel; each row is the
 * item layout with tv_text and, for icons, iv_image. Picking a row tells the OnSelectListener and
 * closes the popup.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    private final int bindLayoutId;
    private final int bindItemLayoutId;
    private CharSequence title;
    private String[] data = new String[0];
    private int[] iconIds;
    private int checkedPosition = -1;
    private OnSelectListener selectListener;

    public BottomListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data == null ? new String[0] : data;
        this.iconIds = iconIds;
        return this;
    }

    public BottomListPopupView setCheckedPosition(int position) {
        checkedPosition = position;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null) {
            if (TextUtils.isEmpty(title)) titleView.setVisibility(GONE);
            else titleView.setText(title);
        }
        View cancel = findViewById(R.id.tv_cancel);
        if (cancel != null) cancel.setOnClickListener(v -> dismiss());
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext()).inflate(bindItemLayoutId, parent, false);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                View item = holder.itemView;
                TextView text = item.findViewById(R.id.tv_text);
                if (text != null) text.setText(data[position]);
                ImageView image = item.findViewById(R.id.iv_image);
                if (image != null) {
                    if (iconIds != null && position < iconIds.length) {
                        image.setVisibility(VISIBLE);
                        image.setImageResource(iconIds[position]);
                    } else {
                        image.setVisibility(GONE);
                    }
                }
                item.setSelected(position == checkedPosition);
                item.setOnClickListener(v -> {
                    int at = holder.getLayoutPosition();
                    if (selectListener != null) selectListener.onSelect(at, data[at]);
                    if (checkedPosition != -1) {
                        checkedPosition = at;
                        notifyDataSetChanged();
                    }
                    // Closes the popup after every pick; XPopup does so only when its autoDismiss
                    // option is on, and PopupInfo in this stub has no such option.
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return data.length;
            }
        });
    }
}
