/*
 * Stand-in for SmartRefreshHorizontal (com.scwang.smart.refresh.horizontal), which no registry
 * serves; written from this project's callers. A SmartRefreshLayout around a horizontal list: it
 * takes no vertical pull, and when its RecyclerView is scrolled to its right end while load more is
 * enabled it calls the OnLoadMoreListener once, until finishLoadMore.
 */
package com.scwang.smart.refresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

public class SmartRefreshHorizontal extends SmartRefreshLayout {
    private boolean loading;

    public SmartRefreshHorizontal(Context context) {
        this(context, null);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Here refresh is switched off and every drag is refused, unlike the library's
        // SmartRefreshHorizontal, which lets the user drag sideways to refresh and to load more;
        // here load more starts only from the scroll listener added in onFinishInflate.
        setEnableRefresh(false);
        setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                return false;
            }

            @Override
            public boolean canLoadMore(View content) {
                return false;
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RecyclerView list = findRecyclerView(this);
        if (list == null) return;
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dx > 0 && !recyclerView.canScrollHorizontally(1)) loadMore();
            }
        });
    }

    private void loadMore() {
        if (loading || !mEnableLoadMore || mFooterNoMoreData || mLoadMoreListener == null) return;
        loading = true;
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return super.finishLoadMore();
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        loading = false;
        return super.finishLoadMore(delayed, success, noMoreData);
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
