/*
 * Base presenter holding a view of type T, a Context and a BaseModel; setVM attaches the view, and
 * onDestroy drops both the view and the model.
 */
package com.fenvovia.ycxsx.base;

import android.content.Context;
import android.content.Intent;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.LoginActivity;
import com.fenvovia.ycxsx.net.api.BaseModel;

public abstract class BasePresenter<T> {
    public Context mContext;
    public T mView;
    public BaseModel baseModel;

    public void onStart() {
    }

    public void onDestroy() {
        baseModel = null;
        mView = null;
    }

    public void setVM(T t) {
        mView = t;
        // onStart runs before baseModel is created, so an override cannot use the model yet.
        onStart();
        baseModel = new BaseModel();
    }

    public boolean isLogin(){
        // A UID of -1 counts as logged out; nothing in this class assigns mContext, so it must be
        // set first.
        if (SPOperation.getUID(App.getAppContext()) == -1) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return false;
        }
        return true;
    }

}
