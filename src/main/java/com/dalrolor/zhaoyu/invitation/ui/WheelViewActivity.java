/*
 * Activity with five integer lists for minute, hour, day, month and year values. onCreate only
 * calls super and nothing fills the lists, so they stay empty.
 */
package com.dalrolor.zhaoyu.invitation.ui;

import android.os.Bundle;

import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.databinding.ActivityWheelViewBinding;

import java.util.ArrayList;
import java.util.List;

public class WheelViewActivity extends BaseActivity<ActivityWheelViewBinding> {

    private List<Integer> dataMinute = new ArrayList<>();
    private List<Integer> dataHour = new ArrayList<>();
    private List<Integer> dataDay = new ArrayList<>();
    private List<Integer> dataMonth = new ArrayList<>();
    private List<Integer> dataYear = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
