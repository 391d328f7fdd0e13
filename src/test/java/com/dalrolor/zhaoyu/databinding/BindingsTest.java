/*
 * Inflates every generated binding class through its static `inflate` method, inside a themed
 * Robolectric activity. The classes are found by listing the binding sources on disk. Each failure
 * is collected with its cause, so one run reports every broken layout together.
 */
package com.dalrolor.zhaoyu.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every binding's layout holds each view it binds, of the class it binds it as. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

  @Test
  public void everyBindingInflates() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // The app theme is applied before inflation so that layouts using theme attributes resolve.
    activity.setTheme(com.dalrolor.zhaoyu.R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(activity);
    List<String> failed = new ArrayList<>();
    // The path is relative to the working directory, so the test must run from the module
    // directory.
    String[] names = new File("src/main/java/com/dalrolor/zhaoyu/databinding").list();
    for (String name : names) {
      Class<?> type = Class.forName("com.dalrolor.zhaoyu.databinding." + name.replace(".java", ""));
      FrameLayout parent = new FrameLayout(activity);
      try {
        Method m;
        try {
          m = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
          m.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException merge) {
          m = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
          m.invoke(null, inflater, parent);
        }
      } catch (Exception e) {
        // `Method.invoke` wraps what `inflate` throws in `InvocationTargetException`; the cause is
        // recorded so the message names the real inflation error.
        Throwable cause = e.getCause() != null ? e.getCause() : e;
        failed.add(name + ": " + cause);
      }
    }
    // Guards against a listing that finds almost nothing, which would otherwise pass trivially.
    assertTrue(names.length > 100);
    // Comparing with an empty list makes a failure print every failing binding at once.
    assertEquals(new ArrayList<String>(), failed);
  }
}
