/*
 * Shows a web page inside the fragment. The URL and the header title come from the arguments
 * bundle under the keys "link" and "Nome". onCreateView loads the URL, keeps link navigation in
 * the same WebView through MyWebViewClient, and drives a progress bar from WebChromeClient
 * progress callbacks. A header shadow from SombraHeader sits above the page.
 */
package com.VelriBex;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SiteLoja extends Fragment  {
    BaseDados baseDados;
    int widthPixels = 0;
    /**
     * The shadow below is sized from widthPixels, which here is always the raw display width, not
     * from this orientation-adjusted value.
     */
    int widthPixelsImagem = 0;
    DisplayMetrics metrics = new DisplayMetrics();
    SombraHeader sombraHeader = new SombraHeader();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
// Inflate a layout hierarchy from the specified xml file, and return it here
        View view = inflater.inflate(R.layout.activity_site_loja, viewGroup, false);

        TextView textView = (TextView) view.findViewById(R.id.textViewHeader);

        WebView webView = (WebView) view.findViewById(R.id.webView);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar4);

        progressBar.setProgress(0);
        // Tints the progress drawable with a fixed colour; SRC_IN keeps the drawable's shape and
        // replaces its colour.
        progressBar.getProgressDrawable().setColorFilter(Color.parseColor("#BA4E04"), PorterDuff.Mode.SRC_IN);

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //change the width on brother Rotation
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            widthPixelsImagem = metrics.widthPixels;
        }
        else {
            widthPixelsImagem = metrics.heightPixels;
        }

        widthPixels = metrics.widthPixels;

        baseDados = new BaseDados(getActivity());

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layoutSombra);
        layout.addView(sombraHeader.Sombra(getActivity(), widthPixels, 0.03));

        // getArguments must return a bundle, or this code throws on the next line. A missing key
        // gives null for link or nomeLink.
        final Bundle bundle1 = getArguments();
        String link = bundle1.getString("link");
        String nomeLink = bundle1.getString("Nome");


        webView.loadUrl(link);
        webView.setWebViewClient(new MyWebViewClient());
        WebSettings webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        // LOAD_CACHE_ELSE_NETWORK serves a cached copy even when it has expired, and goes to the
        // network only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        textView.setText(nomeLink);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                // The bar stays visible below 100 and shows again if a later page load reports
                // lower progress.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                }else{
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });



        return view;
    }

    //This will open all links in your Webview and not in default Browser.
    private class MyWebViewClient extends WebViewClient
    {
        /**
         * Returning true tells the WebView the app has handled the navigation. Loading the URL
         * here keeps every clicked link inside this WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url)
        {
            webView.loadUrl(url);
            return true;
        }
    }

    private boolean isNetworkAvailable() {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE));
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

}
