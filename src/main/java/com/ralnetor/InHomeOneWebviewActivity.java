/*
 * Activity showing one fixed video address in a WebView from the shared webview layout; the title
 * bar is hidden and JavaScript is enabled before the address is loaded.
 */
package com.ralnetor;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

public class InHomeOneWebviewActivity extends Activity {
	
private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.activity_webview);
        
        webView = (WebView)findViewById(R.id.webView_Workout_Image);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("http://youtu.be/NOhnj-Grutk");
    }
}
