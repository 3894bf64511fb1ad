/*
 * Shows one web page inside a title bar, styled by route extras. ARouter fills the extras in
 * onCreate, before onViewCreated reads them. onViewCreated styles the title bar first, then sets
 * up the WebView and its error overlay, and loads url last. A main-frame load error shows the
 * overlay; its reload button hides the overlay and reloads the page. Back presses first walk the
 * WebView history, and the WebView is destroyed with the view.
 */
package com.evlaza.unitygame.controller.web_view.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.match3.R;
import com.evlaza.unitygame.databinding.FragmentWebViewBinding;
import com.evlaza.unitygame.widget.analytics.AnalyticsWebInterface;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * A web page (url) under a title bar with the back arrow. The extras style it: screen_mode
 * "full_screen" lays the page under a see-through bar, status_bar_color colours the bar and the
 * status bar, back_icon_color the arrow, light_mode gives dark status bar icons, and refresh_enable
 * adds a refresh action. A page that fails to load shows the load-error view, which reloads on a tap.
 */
@Route(path = "/web_view/fragment")
public class WebViewFragment extends SupportFragment {

    /**
     * Fields stay non-private so the ARouter injector can assign them directly; each holds null,
     * or false for the booleans, when the route carries no such extra.
     */
    @Autowired
    String url;

    @Autowired(name = "screen_mode")
    String screenMode;

    @Autowired(name = "status_bar_color")
    String statusBarColor;

    @Autowired(name = "back_icon_color")
    String backIconColor;

    @Autowired(name = "light_mode")
    boolean lightMode;

    @Autowired(name = "refresh_enable")
    boolean refreshEnable;

    /**
     * Set in onCreateView and read by every later callback, so those callbacks assume onCreateView
     * has already run.
     */
    private FragmentWebViewBinding mDataBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which reads the injected fields to style the bar and pick
        // the page.
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mDataBinding = FragmentWebViewBinding.inflate(inflater, container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Styles the bar before the page loads, so margin changes made in full-screen mode are in
        // place before the first layout.
        setTitleBar();

        WebView webView = mDataBinding.webView;
        // JavaScript must be on for the page to call the interface added below; DOM storage lets
        // the page use localStorage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Pages loaded here can reach this object from script as window.AnalyticsWebInterface.
        webView.addJavascriptInterface(new AnalyticsWebInterface(), "AnalyticsWebInterface");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself shows the overlay; a failed image or script
                // inside a page that loaded leaves the page visible.
                if (request.isForMainFrame()) {
                    mDataBinding.loadError.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });
        mDataBinding.loadError.reload.setOnClickListener(v -> {
            // The overlay is hidden before reloading; if the reload fails again, onReceivedError
            // shows it again.
            mDataBinding.loadError.getRoot().setVisibility(View.GONE);
            webView.reload();
        });
        // Loads last, so the client and the interface are in place before the first request.
        webView.loadUrl(url);
    }

    private void setTitleBar() {
        View decorView = requireActivity().getWindow().getDecorView();
        // Full-screen mode wins: when it is set, status_bar_color is ignored even if present.
        if (TextUtils.equals(screenMode, "full_screen")) {
            // The bar is made transparent, and the top margins of the page and the error view are
            // cleared, so both start at the top edge under the bar. The casts require the layout
            // to use margin-capable params.
            mDataBinding.titleBar.setBackgroundColor(Color.TRANSPARENT);
            ((ViewGroup.MarginLayoutParams) mDataBinding.webView.getLayoutParams()).topMargin = 0;
            ((ViewGroup.MarginLayoutParams) mDataBinding.loadError.getRoot().getLayoutParams()).topMargin = 0;
        } else if (!TextUtils.isEmpty(statusBarColor)) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on anything else, so a malformed extra fails here.
            mDataBinding.titleBar.setBackgroundColor(Color.parseColor(statusBarColor));
            requireActivity().getWindow().setStatusBarColor(Color.parseColor(statusBarColor));
        }
        if (lightMode) {
            // ORs in the flag so the other system UI flags already set on the decor view are kept.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // mutate() gives this drawable its own state, so tinting it does not recolour the same
        // icon elsewhere in the app.
        Drawable back = ContextCompat.getDrawable(requireContext(), androidx.appcompat.R.drawable.abc_ic_ab_back_material).mutate();
        if (!TextUtils.isEmpty(backIconColor)) {
            back.setTint(Color.parseColor(backIconColor));
        }
        mDataBinding.titleBar.setNavigationIcon(back);
        // The arrow follows the same route as the system back key, so onBackPressedSupport can
        // take it for web history first.
        mDataBinding.titleBar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());

        if (refreshEnable) {
            // SHOW_AS_ACTION_ALWAYS keeps the refresh action on the bar rather than in an overflow
            // menu.
            mDataBinding.titleBar.getMenu().add(R.string.text_refresh)
                    .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    .setOnMenuItemClickListener(item -> {
                        mDataBinding.webView.reload();
                        // Returning true marks the click as handled.
                        return true;
                    });
        }
    }

    /** Back goes to the page before, if there is one. */
    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the press after a history step; false lets the fragment stack
        // handle it, usually by popping this fragment.
        if (mDataBinding.webView.canGoBack()) {
            mDataBinding.webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before super, while the view hierarchy is still in place.
        mDataBinding.webView.destroy();
        super.onDestroyView();
    }
}
