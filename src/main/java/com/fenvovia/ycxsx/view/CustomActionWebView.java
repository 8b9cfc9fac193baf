package com.fenvovia.ycxsx.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * WebView whose text-selection menu shows the app's own actions. With an action list set, the
 * menu that opens on selected text holds exactly those titles; tapping one reads the selected
 * text from the page and hands (title, selected text) to the ActionSelectListener on the main
 * thread, then closes the menu. linkJSInterface must be called once so that the page can pass
 * the selection back.
 */
public class CustomActionWebView extends WebView {

    /**
     * Group id of the menu items added from the action list, so that a click on them can be told
     * from the web view's own items.
     */
    private static final int ACTION_GROUP = 0x5e1ec7;
    private static final String JS_INTERFACE = "JSInterface";

    private final List<String> mActionList = new ArrayList<>();
    private ActionSelectListener mActionSelectListener;
    private ActionMode mActionMode;

    public CustomActionWebView(Context context) {
        super(context);
    }

    public CustomActionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomActionWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The titles of the selection menu, in this order. An empty list keeps the web view's own
     * menu.
     */
    public void setActionList(List<String> actionList) {
        mActionList.clear();
        if (actionList != null) {
            mActionList.addAll(actionList);
        }
    }

    public void setActionSelectListener(ActionSelectListener actionSelectListener) {
        mActionSelectListener = actionSelectListener;
    }

    /**
     * Adds the interface through which the page reports the selected text. JavaScript must be
     * enabled for it to work.
     */
    public void linkJSInterface() {
        addJavascriptInterface(new ActionSelectInterface(), JS_INTERFACE);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return keep(super.startActionMode(wrap(callback)));
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return keep(super.startActionMode(wrap(callback), type));
    }

    private ActionMode keep(ActionMode actionMode) {
        mActionMode = actionMode;
        return actionMode;
    }

    private ActionMode.Callback wrap(final ActionMode.Callback callback) {
        if (callback == null || mActionList.isEmpty()) {
            return callback;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new ActionMode.Callback2() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    boolean create = callback.onCreateActionMode(mode, menu);
                    fillMenu(menu);
                    return create;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    callback.onPrepareActionMode(mode, menu);
                    fillMenu(menu);
                    return true;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return onItemClicked(callback, mode, item);
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    callback.onDestroyActionMode(mode);
                    mActionMode = null;
                }

                @Override
                public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
                    if (callback instanceof ActionMode.Callback2) {
                        ((ActionMode.Callback2) callback).onGetContentRect(mode, view, outRect);
                    } else {
                        super.onGetContentRect(mode, view, outRect);
                    }
                }
            };
        }
        return new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                boolean create = callback.onCreateActionMode(mode, menu);
                fillMenu(menu);
                return create;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                callback.onPrepareActionMode(mode, menu);
                fillMenu(menu);
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return onItemClicked(callback, mode, item);
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                callback.onDestroyActionMode(mode);
                mActionMode = null;
            }
        };
    }

    /**
     * Replaces whatever the web view put in the menu with the action list.
     */
    private void fillMenu(Menu menu) {
        menu.clear();
        for (int i = 0; i < mActionList.size(); i++) {
            menu.add(ACTION_GROUP, Menu.FIRST + i, i, mActionList.get(i));
        }
    }

    private boolean onItemClicked(ActionMode.Callback callback, ActionMode mode, MenuItem item) {
        if (item.getGroupId() != ACTION_GROUP) {
            return callback.onActionItemClicked(mode, item);
        }
        getSelectedData(String.valueOf(item.getTitle()));
        mode.finish();
        return true;
    }

    /**
     * Asks the page for its selected text; the answer arrives in ActionSelectInterface.callback.
     */
    private void getSelectedData(String title) {
        String js = "(function(){"
                + "var txt = '';"
                + "if (window.getSelection) { txt = window.getSelection().toString(); }"
                + "else if (document.selection && document.selection.createRange) { txt = document.selection.createRange().text; }"
                + "window." + JS_INTERFACE + ".callback(txt, " + JSONObject.quote(title) + ");"
                + "})()";
        loadUrl("javascript:" + js);
    }

    /**
     * Ends an open selection menu, if any.
     */
    private void releaseAction() {
        if (mActionMode != null) {
            mActionMode.finish();
            mActionMode = null;
        }
    }

    /**
     * Called by the page from its own thread; the listener is called on the main thread.
     */
    public class ActionSelectInterface {

        @JavascriptInterface
        public void callback(final String value, final String title) {
            post(new Runnable() {
                @Override
                public void run() {
                    releaseAction();
                    if (mActionSelectListener != null) {
                        mActionSelectListener.onClick(title, value);
                    }
                }
            });
        }
    }
}
