/*
 * Contract for screens that show or hide progress and expose a Context.
 */
package com.dalrolor.zhaoyu.base;

import android.content.Context;

public interface IBaseView {
    void showProgress();

    void hideProgress();

    Context context();
}
