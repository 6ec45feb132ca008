/*
 * Shows the privacy policy from a bundled HTML asset in a WebView with JavaScript disabled.
 * onCreate sets up the view once. onStart rereads the asset and reloads the page every time the
 * activity becomes visible, and rethrows any read failure as a RuntimeException.
 */
package com.elletia.devapps.circleciviewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PrivacyPolicyActivity extends AppCompatActivity {

  public static Intent intent(Context context) {
    return new Intent(context, PrivacyPolicyActivity.class);
  }

  private WebView webView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_privacy_policy);
    webView = findViewById(R.id.privacy_policy_web_view);
    webView.getSettings().setJavaScriptEnabled(false);
    // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it to
    // another app.
    webView.setWebViewClient(new WebViewClient());
  }

  @Override
  public void onStart() {
    super.onStart();
    StringBuilder contentBuilder = new StringBuilder();

    InputStream inputStream = null;
    InputStreamReader streamReader = null;
    BufferedReader reader = null;
    try {
      inputStream = getAssets().open("privacy_policy_content.html");
      streamReader = new InputStreamReader(inputStream);
      reader = new BufferedReader(streamReader);

      String nextLine;
      // readLine removes line endings, so each line gets one back. Text that wraps across lines
      // in the file keeps the space between its words.
      while ((nextLine = reader.readLine()) != null) {
        contentBuilder.append(nextLine).append('\n');
      }
      // The HTML is passed as a string with its charset declared in the MIME type, so the encoding
      // argument is left null.
      webView.loadData(contentBuilder.toString(), "text/html; charset=UTF-8", null);
    } catch (Exception e) {
      throw new RuntimeException(e);
    } finally {
      // Checks each stream for null so that a failure partway through opening still closes
      // whatever was created.
      try {
        if (inputStream != null) {
          inputStream.close();
        }
        if (streamReader != null) {
          streamReader.close();
        }
        if (reader != null) {
          reader.close();
        }
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }
  }
}
