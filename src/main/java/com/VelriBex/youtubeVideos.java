package com.VelriBex;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * Shows the videos page of the channel "token" in a WebView, as SiteLoja shows a site, under the
 * channel's name "nomeCanal".
 */
public class youtubeVideos extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_youtube_videos, container, false);
        Bundle bundle = getArguments();
        ((TextView) view.findViewById(R.id.textViewHeader)).setText(bundle.getString("nomeCanal"));

        // Links open in this WebView, not in the browser
        WebView webView = (WebView) view.findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/channel/" + bundle.getString("token") + "/videos");
        return view;
    }
}
