// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the served
// refresh-layout-kernel's SmartRefreshLayout under the old class name, plus a text header and
// footer (used unless the app registers its own default creators) so pull-down refresh and
// pull-up load-more work.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {
    static {
        // The real 1.x class falls back to BezierRadarHeader and BallPulseFooter; this stub fills
        // in a plain text header and footer instead, and only where no creator is set yet, so one
        // the app has set first is kept.
        if (sHeaderCreator == null) setDefaultRefreshHeaderCreator((context, layout) -> new Header(context));
        if (sFooterCreator == null) setDefaultRefreshFooterCreator((context, layout) -> new Footer(context));
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A header or footer that shows its state as a line of text. */
    abstract static class TextComponent extends SimpleComponent {
        final TextView text;

        TextComponent(Context context, String initial) {
            super(context, null, 0);
            mSpinnerStyle = SpinnerStyle.Translate;
            text = new TextView(context);
            text.setText(initial);
            text.setTextColor(Color.GRAY);
            text.setGravity(Gravity.CENTER);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            text.setPadding(0, pad, 0, pad);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            addView(text, lp);
        }
    }

    static class Header extends TextComponent implements RefreshHeader {
        Header(Context context) {
            super(context, "下拉刷新");
        }

        @Override
        public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
            if (newState == RefreshState.PullDownToRefresh) text.setText("下拉刷新");
            else if (newState == RefreshState.ReleaseToRefresh) text.setText("释放立即刷新");
            else if (newState == RefreshState.Refreshing || newState == RefreshState.RefreshReleased) text.setText("正在刷新...");
        }

        @Override
        public int onFinish(RefreshLayout layout, boolean success) {
            text.setText(success ? "刷新完成" : "刷新失败");
            // The layout waits this many milliseconds, showing the result text, before it springs
            // back.
            return 300;
        }
    }

    static class Footer extends TextComponent implements RefreshFooter {
        private boolean noMoreData;

        Footer(Context context) {
            super(context, "上拉加载更多");
        }

        @Override
        public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
            if (noMoreData) return;
            if (newState == RefreshState.PullUpToLoad) text.setText("上拉加载更多");
            else if (newState == RefreshState.ReleaseToLoad) text.setText("释放立即加载");
            else if (newState == RefreshState.Loading || newState == RefreshState.LoadReleased) text.setText("正在加载...");
        }

        @Override
        public int onFinish(RefreshLayout layout, boolean success) {
            if (!noMoreData) text.setText(success ? "加载完成" : "加载失败");
            return noMoreData ? 0 : 300;
        }

        /**
         * Returning true tells the layout that this footer shows the no-more-data state itself.
         */
        @Override
        public boolean setNoMoreData(boolean noMore) {
            noMoreData = noMore;
            text.setText(noMore ? "没有更多数据了" : "上拉加载更多");
            return true;
        }
    }
}
