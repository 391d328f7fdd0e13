/*
 * Shows a web page inside a WebView under the app's own title bar. A caller starts the screen
 * through loadCommonWebViewActivity, which puts the URL into an intent extra, and initView reads
 * that URL back, enables JavaScript and loads it. As the page reports its title, the bar shows
 * that title only if it contains a Chinese character; otherwise it shows a fixed fallback.
 */
package com.dalrolor.zhaoyu.common.commonactivity.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvonex.retrofit2.Utils.WebViewUrl;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.databinding.ActivityCommonWebViewBinding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonWebViewActivity extends BaseActivity<ActivityCommonWebViewBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }
    private void initView() {
        binding.titleBar.rlBack.setOnClickListener(view -> finish());
        //加载页面
        String url = getIntent().getStringExtra(WebViewUrl.WEBVIEW_KEY);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The range is the CJK Unified Ideographs block, so a title such as "Home" gets
                // the fallback "详情", while a title with even one Chinese character is shown as it
                // is.
                Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
                Matcher m = p.matcher(title);
                if (m.find()) {
                    binding.titleBar.tvTitle.setText(title);
                } else {
                    binding.titleBar.tvTitle.setText("详情");
                }
            }
        };
        binding.webView.setWebChromeClient(webChromeClient);

        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an external browser.
        binding.webView.setWebViewClient(new WebViewClient());

        binding.webView.loadUrl(url);
    }

    /**
     * The extra key must match the one initView reads, or the page loads with a null URL.
     */
    public static void loadCommonWebViewActivity(Activity activity,String webUrl){
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra(WebViewUrl.WEBVIEW_KEY,webUrl);
        activity.startActivity(intent);
    }


}
