/*
 * Stands in for the ad view that presenters drive. Each call appends a short text to calls, so
 * tests can check what happened and in what order. The link and dialog listeners are kept so a
 * test can fire them later.
 */
package app.ad.presenter;

import android.content.DialogInterface;

import app.strings.StateListener;

import contract.BasePresenter;
import contract.LocalAdView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tracking.ActionCallback;

/** The host's ad view, as the SDK's ad activity would give it: notes each call a presenter makes on it. */
public final class RecordedAdView implements LocalAdView {
    /**
     * CopyOnWriteArrayList allows calls to be added while a test iterates the list.
     */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    public DialogInterface.OnClickListener dialogListener;
    public StateListener linkListener;

    public void setPresenter(BasePresenter presenter) { calls.add("setPresenter"); }
    public void setOrientation(int orientation) { calls.add("setOrientation " + orientation); }
    public void close() { calls.add("close"); }
    /**
     * Always ready, so presenters never wait on the view.
     */
    public boolean isReady() { return true; }
    public void prepare() { calls.add("prepare"); }
    public void play() { calls.add("play"); }
    public void resumeVideo() { calls.add("resumeVideo"); }
    public void pauseVideo() { calls.add("pauseVideo"); }
    public void loadUrl(String url) { calls.add("loadUrl " + url); }
    public void setVisibility(boolean visible) { calls.add("setVisibility " + visible); }
    public void showMessage(String message) { calls.add("showMessage"); }
    public void showError() { calls.add("showError"); }
    public void notifyFinished(long delayMillis) { calls.add("notifyFinished " + delayMillis); }
    public void handleShowFailed() { calls.add("handleShowFailed"); }
    public void destroy(long delayMillis) { calls.add("destroy " + delayMillis); }

    /**
     * Records both URLs and keeps the state listener, which tests use to simulate the opened link
     * changing state.
     */
    public void openUrl(String redirectUrl, String url, ActionCallback callback, StateListener listener) {
        calls.add("openUrl " + redirectUrl + " " + url);
        linkListener = listener;
    }

    /**
     * Keeps only the click listener, which tests can invoke with a button id.
     */
    public void showDialog(String title, String message, String positive, String negative, DialogInterface.OnClickListener listener) {
        calls.add("showDialog");
        dialogListener = listener;
    }
}
