/*
 * Base for every activity: it ties the config presenter to the activity lifecycle and turns the
 * presenter's streams into UI. On onStart the error and token-prompt streams are subscribed before
 * onReady, and on onStop the presenter is told before the activity stops. The presenter decides
 * when the token prompt shows, and the activity only draws it. Subclasses supply the presenter
 * through configPresenter(), which must return it by onStart.
 */
package com.elletia.devapps.circleciviewer;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.elletia.devapps.circleciviewer.config.Config;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Shows the config presenter's errors and its circle token prompt, and offers the settings and
 * privacy policy menu items.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements BasicView {

    /**
     * The prompt on screen, or null when there is none. Only showCircleTokenPrompt sets it and
     * only hideCircleTokenPrompt clears it, so at most one prompt is open.
     */
    private AlertDialog circleTokenPrompt;

    /**
     * Read on every lifecycle call and click, so it must return the same non-null presenter from
     * onStart onward.
     */
    protected abstract Config.Presenter configPresenter();

    @Override
    protected void onStart() {
        super.onStart();
        // Subscribing first means an error or prompt request sent during onReady already has a
        // listener.
        registerObservers();
        configPresenter().onReady();
    }

    @Override
    protected void onStop() {
        // Called before super.onStop, which ends the streams bound in registerObservers.
        configPresenter().onUnready();
        super.onStop();
    }

    /**
     * Subscriptions made here end when the activity stops.
     */
    public void registerObservers() {
        configPresenter().registerForErrors()
                .compose(this.<ErrorSummary>bindToLifecycle())
                .subscribe(new Consumer<ErrorSummary>() {
                    @Override
                    public void accept(ErrorSummary errorSummary) throws Exception {
                        showError(errorSummary);
                    }
                });
        configPresenter().registerForCircleTokenPromptChanges()
                .compose(this.<Boolean>bindToLifecycle())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean show) throws Exception {
                        // true opens a fresh prompt and replaces any open one; false closes the
                        // prompt if one is open.
                        if (show) {
                            showCircleTokenPrompt();
                        } else {
                            hideCircleTokenPrompt();
                        }
                    }
                });
    }

    @Override
    public void showError(ErrorSummary errorSummary) {
        // The summary resolves its own text from resources, so the activity needs no message
        // mapping.
        Toast.makeText(this, errorSummary.getMessage(getResources()), Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the main menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            // The returned stream gates the prompt, which opens only once the stream completes.
            configPresenter().onSettingsClicked().subscribe(new Action() {
                @Override
                public void run() throws Exception {
                    showCircleTokenPrompt();
                }
            });
            return true;
        }
        if (item.getItemId() == R.id.action_privacy_policy) {
            startActivity(PrivacyPolicyActivity.intent(this));
            return true;
        }
        // Items other than settings and privacy policy go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * A new dialog each time: the dialog a button belongs to dismisses itself after its click
     * handler, which may already have asked for the prompt again.
     */
    private void showCircleTokenPrompt() {
        // Closing the old dialog first keeps one prompt on screen and drops the reference to the
        // dialog being replaced.
        hideCircleTokenPrompt();
        final EditText tokenInput = new EditText(this);
        tokenInput.setHint(R.string.circle_token_hint);
        // Not cancelable, so back and taps outside do nothing. The user must pick one of the three
        // buttons, and each one reports to the presenter.
        circleTokenPrompt = new AlertDialog.Builder(this)
                .setTitle(R.string.circle_token_prompt_title)
                .setView(tokenInput)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The raw text goes to the presenter, which judges it, and the dialog then
                        // closes itself.
                        configPresenter().onCircleTokenInput(tokenInput.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        configPresenter().onCircleTokenInputCancel();
                    }
                })
                .setNeutralButton(R.string.create_circle_token, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The presenter supplies the page to open, and ACTION_VIEW lets any app
                        // that handles the link open it.
                        configPresenter().onCreateCircleTokenClicked().subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String url) throws Exception {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            }
                        });
                    }
                })
                .show();
    }

    private void hideCircleTokenPrompt() {
        // The null check makes a second hide, or a hide with no prompt open, a no-op.
        if (circleTokenPrompt != null) {
            circleTokenPrompt.dismiss();
            circleTokenPrompt = null;
        }
    }
}
