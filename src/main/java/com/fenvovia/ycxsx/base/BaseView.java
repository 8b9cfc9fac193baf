/*
 * Contract a view implements for error tips, loading state and RxLifecycle binding.
 */
package com.fenvovia.ycxsx.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface BaseView {
    void showErrorTip(String description);

    void showLoading(String title);

    void stopLoading();

    <T> LifecycleTransformer<T> bindToLifecycle();
}
