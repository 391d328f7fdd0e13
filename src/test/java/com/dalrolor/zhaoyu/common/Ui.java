package com.dalrolor.zhaoyu.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalrolor.zhaoyu.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Acts as the user (taps by text, picker wheels, screens started for a result) and as the H5 page. */
public final class Ui {
  private static int ids;

  /** The showing dialog shown last, or null. */
  public static Dialog dialog() {
    List<Dialog> all = ShadowDialog.getShownDialogs();
    for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).isShowing()) return all.get(i);
    return null;
  }

  public static <T extends View> List<T> all(View v, Class<T> type, List<T> out) {
    if (v.getVisibility() != View.VISIBLE) return out;
    if (type.isInstance(v)) out.add(type.cast(v));
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), type, out);
    return out;
  }

  public static List<String> texts(View v) {
    List<String> out = new ArrayList<>();
    for (TextView t : all(v, TextView.class, new ArrayList<>())) if (t.getText().length() > 0) out.add(t.getText().toString());
    return out;
  }

  /** The texts of the showing dialog shown last. */
  public static List<String> dialogTexts() {
    return texts(dialog().getWindow().getDecorView());
  }

  static TextView find(View root, String text) {
    for (TextView t : all(root, TextView.class, new ArrayList<>())) if (text.equals(t.getText().toString().trim())) return t;
    return null;
  }

  /** Taps the view showing this text (a list row, or its nearest clickable parent) in the last dialog, else in the activity. */
  public static void tap(Activity a, String text) {
    Dialog d = dialog();
    View v = d != null ? find(d.getWindow().getDecorView(), text) : null;
    if (v == null) v = find(a.getWindow().getDecorView(), text);
    assertNotNull("no view showing " + text, v);
    while (!v.isClickable() && !(v.getParent() instanceof AdapterView) && v.getParent() instanceof View) v = (View) v.getParent();
    if (v.getParent() instanceof AdapterView) {
      AdapterView<?> list = (AdapterView<?>) v.getParent();
      list.performItemClick(v, list.getPositionForView(v), 0);
    } else {
      v.performClick();
    }
    idle();
  }

  public static void click(Activity a, int id) {
    a.findViewById(id).performClick();
    idle();
  }

  public static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Turns a wheel of the open picker to the row showing this text, as a user's scroll would. */
  public static void turn(String text) throws Exception {
    Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
    set.setAccessible(true);
    for (NumberPicker w : all(dialog().getWindow().getDecorView(), NumberPicker.class, new ArrayList<>())) {
      String[] shown = w.getDisplayedValues();
      for (int i = 0; shown != null && i < shown.length; i++) {
        if (shown[i].equals(text)) {
          set.invoke(w, i, true);
          return;
        }
      }
    }
    fail("no wheel row " + text);
  }

  /** Starts the screen `from` started for a result, as the system would. */
  public static <T extends Activity> T opened(Activity from, Class<T> type) {
    Intent i = shadowOf(from).peekNextStartedActivityForResult().intent;
    assertEquals(type.getName(), i.getComponent().getClassName());
    return Robolectric.buildActivity(type, i).setup().get();
  }

  /** Hands the result of `to` (finished) back to `from`. */
  public static void back(Activity from, Activity to) {
    answer(from, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
  }

  /** Answers the last request for a result `from` made, as the screen it started would. */
  public static void answer(Activity from, int code, Intent data) {
    shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent, code, data);
    idle();
  }

  /** The place FilterLocationActivity returns when a row is picked. */
  public static Intent place() {
    return new Intent().putExtra("latitude", "39.99").putExtra("longitude", "116.47").putExtra("chooseaddressname", "望京SOHO")
        .putExtra("chooseaddressdetail", "北京市朝阳区望京SOHO");
  }

  /** What the album returns after picking n small images. */
  public static Intent photos(Activity a, int n) throws Exception {
    ArrayList<Photo> photos = new ArrayList<>();
    for (int i = 0; i < n; i++) {
      File f = new File(a.getCacheDir(), "p" + System.nanoTime() + ".png");
      try (FileOutputStream o = new FileOutputStream(f)) {
        Bitmap.createBitmap(10 + i, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
      }
      photos.add(new Photo(f.getPath()));
    }
    return new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos);
  }

  /** The page calls a Java handler through the bridge; returns its answer (null when none came). */
  public static String page(Activity a, String handler, String data) {
    BridgeWebView w = a.findViewById(R.id.bridge_webview);
    String cb = "js_cb_" + (++ids), before = shadowOf(w).getLastEvaluatedJavascript();
    JsonObject m = new JsonObject();
    m.addProperty("handlerName", handler);
    m.addProperty("data", data);
    m.addProperty("callbackId", cb);
    w.send(m.toString());
    idle();
    String js = shadowOf(w).getLastEvaluatedJavascript();
    if (js == null || js.equals(before)) return null;
    JsonObject r = toPage(a);
    return cb.equals(r.get("responseId").getAsString()) && r.has("responseData") ? r.get("responseData").getAsString() : null;
  }

  public static JsonObject json(String s) {
    return JsonParser.parseString(s).getAsJsonObject();
  }

  /** The values of these keys in o, space-separated ("null" for a missing one). */
  public static String values(JsonObject o, String... keys) {
    StringBuilder b = new StringBuilder();
    for (String k : keys) b.append(o.get(k) == null || o.get(k).isJsonNull() ? null : o.get(k).getAsString()).append(' ');
    return b.toString().trim();
  }

  /** The last message Java sent to the page ({handlerName, data, callbackId} or {responseId, responseData}). */
  public static JsonObject toPage(Activity a) {
    String js = shadowOf((BridgeWebView) a.findViewById(R.id.bridge_webview)).getLastEvaluatedJavascript();
    if (js == null) return new JsonObject();
    return json(JsonParser.parseString(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'))).getAsString());
  }

  /** The handler the last message Java sent to the page calls, or null. */
  public static String called(Activity a) {
    JsonObject m = toPage(a);
    return m.has("handlerName") ? m.get("handlerName").getAsString() : null;
  }

  /** The page answers the last call Java made to it. */
  public static void pageAnswers(Activity a, String data) {
    JsonObject m = new JsonObject();
    m.addProperty("responseId", toPage(a).get("callbackId").getAsString());
    m.addProperty("responseData", data);
    ((BridgeWebView) a.findViewById(R.id.bridge_webview)).send(m.toString());
    idle();
  }
}
