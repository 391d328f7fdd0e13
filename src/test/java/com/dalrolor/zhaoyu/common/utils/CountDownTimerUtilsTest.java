package com.dalrolor.zhaoyu.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountDownTimerUtilsTest {

  @Test
  public void sendCodeButtonCountsDownThenCanSendAgain() {
    TextView button = new TextView(RuntimeEnvironment.getApplication());
    new CountDownTimerUtils(button, 60000, 1000).start();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(button.getText().toString().startsWith("重新发送5"));
    assertFalse(button.isClickable());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    assertEquals("获取验证码", button.getText().toString());
    assertTrue(button.isClickable());
  }
}
