/*
 * Robolectric tests of the home fragment against a local street server. Setup starts the server on
 * a free port and points APPConfig at it before MainActivity exists, then waits for both lists to
 * fill. Helpers poll the main looper, tap views and return any dialog raised, and open the next
 * started activity from its intent.
 */
package com.zaldalin.street.ui.fragment;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.zaldalin.street.*;
import com.zaldalin.street.ui.activity.*;
import com.zaldalin.street.ui.activity.map.*;
import com.zaldalin.street.ui.adapter.ArAdapter;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.net.Socket;
import java.util.function.BooleanSupplier;

import server.StreetServer;

@RunWith(RobolectricTestRunner.class)
public class NewArFragmentTest {
  private HttpServer server;
  private NewArFragment fragment;

  @Before
  public void start() throws Exception {
    server = StreetServer.start(0);
    APPConfig.serverUrl = "http://localhost:" + server.getAddress().getPort() + "/";
    fragment = (NewArFragment) Robolectric.setupActivity(MainActivity.class).getSupportFragmentManager().getFragments().get(0);
    // Ten rows ending in 天安门 are the server's first ten rows, 天安门 to 广州塔, reversed; the seven live
    // rows are every served "直播" row, the last being 北京路.
    waitFor(fragment.mArRecycle, 10, "天安门");
    waitFor(fragment.mLiveRecycle, 7, "北京路");
  }

  @After
  public void stop() {
    server.stop(0);
  }

  private static boolean idleUntil(BooleanSupplier condition) throws Exception {
    // Up to 100 rounds of 20 ms, about two seconds: network threads get time, then the callbacks
    // they posted to the main looper run.
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    return condition.getAsBoolean();
  }

  private static void waitFor(View list, int count, String lastName) throws Exception {
    ArAdapter adapter = (ArAdapter) ((RecyclerView) list).getAdapter();
    assertTrue(idleUntil(() -> adapter.getItemCount() == count && adapter.getData().get(count - 1).getName().equals(lastName)));
  }

  private static View tap(View view) throws Exception {
    if (view instanceof RecyclerView) {
      assertTrue(idleUntil(() -> ((RecyclerView) view).getChildCount() > 0));
      return tap(((RecyclerView) view).getChildAt(0));
    }
    view.performClick();
    ShadowLooper.idleMainLooper();
    var dialog = ShadowDialog.getLatestDialog();
    // Returns the root view of the latest dialog if it is showing after the click, else null, so
    // callers can tap inside it.
    return dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
  }

  private static Activity open(String nameExtra) throws Exception {
    // Robolectric records the started intent without launching it, so the activity is built here
    // from the intent's class.
    var intent = shadowOf(getApplication()).getNextStartedActivity();
    assertEquals(nameExtra, intent.getStringExtra("name"));
    return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
  }

  private static void type(View input, String text) {
    ((TextView) input).setText(text);
    ((TextView) input).onEditorAction(EditorInfo.IME_ACTION_DONE);
  }

  @Test
  public void homeTabsPagingUnbindAndHuaweiChannel() throws Exception {
    assertTrue(fragment.mLiveTv.isShown() && !fragment.mSearchCardView.isShown());
    assertEquals("正在加载", shadowOf(ShadowDialog.getShownDialogs().get(0)).getTitle());
    assertEquals("全部", fragment.mTab.getTabAt(0).getText());
    assertEquals(4, fragment.mTab.getTabCount());
    fragment.mArRecycle.scrollToPosition(9);
    ShadowLooper.idleMainLooper();
    Thread.sleep(300);
    // A connection that has sent one byte but no full request stays open across the switch to tab
    // 2; afterwards the list must still hold the four 上海 rows.
    var stall = new Socket("localhost", server.getAddress().getPort());
    stall.getOutputStream().write(1);
    Thread.sleep(100);
    fragment.mTab.getTabAt(2).select();
    ShadowLooper.idleMainLooper();
    stall.close();
    waitFor(fragment.mArRecycle, 4, "外滩");
    fragment.mTab.getTabAt(0).select();
    waitFor(fragment.mArRecycle, 10, "天安门");
    fragment.mArRecycle.scrollToPosition(9);
    waitFor(fragment.mArRecycle, 12, "沙面");
    // Twelve rows cover every served row, so the server reports no next page and scrolling to the
    // end must log no further request.
    int asked = ShadowLog.getLogsForTag("street").size();
    fragment.mArRecycle.scrollToPosition(11);
    assertFalse(idleUntil(() -> ShadowLog.getLogsForTag("street").size() > asked));
    fragment.getFragmentManager().beginTransaction().remove(fragment).commitNow();
    assertNull(fragment.mTab);
    shadowOf(getApplication().getPackageManager())
        .getInternalMutablePackageInfo(getApplication().getPackageName())
        .applicationInfo.metaData.putString("UMENG_CHANNEL", "huawei_store");
    // Reruns setup so the fragment reads the changed channel metadata; both entry views must then
    // be hidden.
    stop();
    start();
    assertFalse(fragment.mLiveTv.isShown() || fragment.mSearchCardView.isShown());
  }

  @Test
  public void tapsPromptUntilLoginThenOpenScreens() throws Exception {
    View first = tap(fragment.mLiveTv);
    // Before login, each of these taps must raise a dialog.
    for (int id : new int[] {R.id.rv_new_ar_live, R.id.rv_ar, R.id.tv_find, R.id.tv_ar_google}) {
      assertNotNull(tap(fragment.getView().findViewById(id)));
    }
    assertFalse(first.isShown());
    // Cancel closes the prompt; confirming a fresh prompt starts login, whose intent has no name
    // extra.
    assertNull(tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel)));
    assertNull(tap(tap(fragment.mLiveTv).findViewById(R.id.tv_comfirm)));
    Activity login = open(null);
    type(shadowOf(login).getContentView(), "tester");
    assertTrue(login.isFinishing() && APPConfig.getUserName().equals("tester"));
    tap(fragment.mLiveRecycle);
    Activity show = open("天安门");
    assertEquals("天安门", ((ShowLiveActivity) show).getTitle());
    // The first live row is served row 1, so its url ends in /1.
    assertEquals("http://s.example/1", shadowOf((WebView) shadowOf(show).getContentView()).getLastLoadedUrl());
    tap(fragment.mArRecycle);
    assertEquals(ShowARActivity.class, open("广州塔").getClass());
    tap(fragment.mLiveTv);
    tap(shadowOf(open(null)).getContentView());
    open("天安门");
    tap(fragment.getView().findViewById(R.id.tv_ar_google));
    tap(shadowOf(open(null)).getContentView());
    open("故宫");
    tap(fragment.getView().findViewById(R.id.tv_find));
    var search = (SearchActivity) open(null);
    // "上海" matches served rows 6 to 9, so four rows ending in 南京路, in server order.
    type(search.getSupportActionBar().getCustomView(), "上海");
    waitFor(shadowOf(search).getContentView(), 4, "南京路");
  }
}
