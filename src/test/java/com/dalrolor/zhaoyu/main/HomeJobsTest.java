package com.dalrolor.zhaoyu.main;

import static com.dalrolor.zhaoyu.common.Ui.tap;
import static com.dalrolor.zhaoyu.common.Ui.turn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dalrolor.gateway.GatewayServer;
import com.dalrolor.zhaoyu.AppTest;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.MainActivity;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgePayActivity;
import com.dalrolor.zhaoyu.common.positioning.FilterLocationActivity;
import com.dalrolor.zhaoyu.main.ui.FilterActivity;
import com.dalrolor.zhaoyu.user.ui.MemberCentreActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvonex.baselibrary.SharedUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The home grid of people online and the home filter. */
public class HomeJobsTest extends AppTest {
  static final String ME = "13800000001";

  static void person(String mobile, String gender, String birthday, String height) {
    JsonObject u = user(mobile);
    u.addProperty("gender", gender);
    u.addProperty("birthday", birthday);
    u.addProperty("height", height);
  }

  static RecyclerView grid(Activity main) {
    return main.findViewById(R.id.online_people);
  }

  static List<String> names(Activity main) {
    RecyclerView rv = grid(main);
    rv.measure(0, 0);
    rv.layout(0, 0, 1000, 100000);
    List<String> l = new ArrayList<>();
    for (int i = 0; i < rv.getChildCount(); i++) l.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
    return l;
  }

  static JsonObject filter() {
    return JsonParser.parseString(SharedUtils.getString(SharedUtils.filterBean)).getAsJsonObject();
  }

  /** The intent `from` started last for this screen (others started before it are passed over), or null. */
  public static Intent started(Activity from, Class<?> type) {
    for (ShadowActivity.IntentForResult r; (r = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
      if (r.intent.getComponent() != null && type.getName().equals(r.intent.getComponent().getClassName())) return r.intent;
    }
    return null;
  }

  public static <T extends Activity> T open(Activity from, Class<T> type) {
    Intent i = started(from, type);
    assertNotNull(type + " not started", i);
    return Robolectric.buildActivity(type, i).setup().get();
  }

  /** Hands the result of `to` (finished) back to `from`, as the system does. */
  public static void result(Activity from, Activity to) {
    shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    waitFor(() -> true);
  }

  static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  @Test
  public void gridPagesAndOpensTaHome() throws Exception {
    for (int k = 0; k < 25; k++) person(String.format("139000001%02d", k), "2", "", "");
    person("13900000200", "1", "", "");
    MainActivity main = signIn(ME);
    waitFor(() -> grid(main).getAdapter().getItemCount() == 20);
    assertEquals("25", text(main, R.id.tv_online_numer));
    assertEquals("女", text(main, R.id.home_user_gender));
    assertEquals("全国", text(main, R.id.home_user_location));
    assertEquals("2", GatewayServer.lastRequest("exposure.getexposurelist").get("gender").getAsString());

    SmartRefreshLayout smart = main.findViewById(R.id.online_smart);
    smart.autoLoadMore();
    waitFor(() -> grid(main).getAdapter().getItemCount() == 25 && smart.getState() == RefreshState.None);
    assertEquals(2, GatewayServer.lastRequest("exposure.getexposurelist").get("pageindex").getAsInt());
    JsonObject before = GatewayServer.lastRequest("exposure.getexposurelist");
    smart.autoLoadMore(); // all 25 shown: no request
    waitFor(() -> smart.getState() == RefreshState.None);
    assertTrue(before == GatewayServer.lastRequest("exposure.getexposurelist"));
    smart.autoRefresh();
    waitFor(() -> grid(main).getAdapter().getItemCount() == 20);
    assertEquals(1, GatewayServer.lastRequest("exposure.getexposurelist").get("pageindex").getAsInt());

    names(main);
    TextView first = grid(main).getChildAt(0).findViewById(R.id.tv_name);
    String id = GatewayServer.user("139000001" + first.getText().toString().substring(3)).get("userid").getAsString();
    grid(main).getChildAt(0).findViewById(R.id.iv_avator)
        .dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
    Intent ta = waitStarted(main);
    assertEquals(JsBridgePayActivity.class.getName(), ta.getComponent().getClassName());
    assertEquals(Routing.TAHOME, ta.getStringExtra(Routing.JSBRIDGE_KEY));
    assertEquals(id, ta.getStringExtra(Routing.JSBRIDGE_DATA));
  }

  @Test
  public void filterSearchesAndIsKept() throws Exception {
    int y = Calendar.getInstance().get(Calendar.YEAR);
    person("13900000001", "2", (y - 25) + "-01-01", "160");
    person("13900000002", "1", (y - 25) + "-01-01", "160");
    person("13900000003", "2", (y - 50) + "-01-01", "160");
    person("13900000004", "2", (y - 25) + "-01-01", "185");
    GatewayServer.user("13900000003").addProperty("income", "4");
    MainActivity main = signIn(ME);
    waitFor(() -> names(main).size() == 1); // defaults: women born from 1980 on, up to 165 cm
    assertEquals("[u0001]", names(main).toString());

    main.findViewById(R.id.ll_filter).performClick();
    FilterActivity f = open(main, FilterActivity.class);
    assertTrue(((RadioButton) f.findViewById(R.id.radio_gender_2)).isChecked());
    f.findViewById(R.id.radio_gender_0).performClick();
    f.findViewById(R.id.radio_one_2).performClick();
    f.findViewById(R.id.rl_age).performClick();
    turn("50");
    tap(f, "确定");
    assertEquals("50~51", text(f, R.id.tv_age));
    assertFalse(((RadioButton) f.findViewById(R.id.radio_age_0)).isChecked());
    waitFor(() -> GatewayServer.lastRequest("sysconf.getsysconf") != null);
    f.findViewById(R.id.rl_monery).performClick();
    turn("1万-2万");
    tap(f, "确定");
    assertEquals("1万-2万", text(f, R.id.tv_monery));

    // the location row: the member prompt for others, FilterLocationActivity for members
    f.findViewById(R.id.rl_select_location).performClick();
    tap(f, "去开通");
    Intent member = waitStarted(f);
    assertEquals(MemberCentreActivity.class.getName(), member.getComponent().getClassName());
    assertEquals("0", member.getStringExtra("CurrentItem"));
    GatewayServer.user(ME).addProperty("isvip", "1");
    InstrumentationRegistry.getInstrumentation().callActivityOnPause(f);
    InstrumentationRegistry.getInstrumentation().callActivityOnResume(f);
    Intent[] loc = new Intent[1];
    waitFor(() -> {
      f.findViewById(R.id.rl_select_location).performClick();
      return (loc[0] = started(f, FilterLocationActivity.class)) != null;
    });
    shadowOf(f).receiveResult(loc[0], Activity.RESULT_OK, new Intent().putExtra("latitude", "30.5").putExtra("longitude", "114.3")
        .putExtra("chooseaddressdetail", "武汉市洪山区").putExtra("chooseaddresscityname", "武汉市"));
    assertEquals("武汉市洪山区", text(f, R.id.tv_adress));
    f.findViewById(R.id.tv_search).performClick();
    result(main, f);
    waitFor(() -> names(main).contains("u0003"));
    assertEquals("[u0003]", names(main).toString());
    assertEquals("全部", text(main, R.id.home_user_gender));
    assertEquals("武汉市", text(main, R.id.home_user_location));
    JsonObject sent = GatewayServer.lastRequest("exposure.getexposurelist");
    assertFalse(sent.get("active").getAsBoolean());
    assertEquals("30.5", sent.get("latitude").getAsString());
    assertEquals("4", sent.get("startincome").getAsString());

    // an age preset replaces the picker's range; a height picked on the wheel is shown again
    main.findViewById(R.id.ll_filter).performClick();
    FilterActivity f2 = open(main, FilterActivity.class);
    assertEquals("50~51", text(f2, R.id.tv_age));
    f2.findViewById(R.id.radio_age_2).performClick();
    assertEquals("不限~不限", text(f2, R.id.tv_age));
    f2.findViewById(R.id.rl_height).performClick();
    turn("160");
    tap(f2, "确定");
    f2.findViewById(R.id.tv_search).performClick();
    result(main, f2);
    waitFor(() -> names(main).size() == 2);
    assertEquals("-10", filter().get("startage").getAsString());
    assertEquals("1995-01-01", filter().get("startdate").getAsString());

    // the next start of the app keeps the filter chosen, and the filter screen shows it
    SharedUtils.putString("userinfo", "");
    MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
    waitFor(() -> !SharedUtils.getString("userinfo").isEmpty() && names(again).size() == 2);
    assertEquals("0", filter().get("gender").getAsString());
    again.findViewById(R.id.ll_filter).performClick();
    FilterActivity f3 = open(again, FilterActivity.class);
    waitFor(() -> "1万-2万".equals(text(f3, R.id.tv_monery)));
    assertTrue(((RadioButton) f3.findViewById(R.id.radio_gender_0)).isChecked());
    assertTrue(((RadioButton) f3.findViewById(R.id.radio_one_2)).isChecked());
    assertTrue(((RadioButton) f3.findViewById(R.id.radio_age_2)).isChecked());
    assertEquals("160~161", text(f3, R.id.tv_height));
    assertFalse(((RadioButton) f3.findViewById(R.id.radio_height_0)).isChecked());
    f3.findViewById(R.id.tv_right).performClick(); // reset to the defaults
    assertTrue(((RadioButton) f3.findViewById(R.id.radio_gender_2)).isChecked());
    assertTrue(((RadioButton) f3.findViewById(R.id.radio_height_0)).isChecked());
    assertEquals("不限~不限", text(f3, R.id.tv_height));
  }
}
