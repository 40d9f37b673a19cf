/*
 * Runs one of several small jobs, chosen by an integer kind code and carried out on a payload
 * object with an integer argument. Every path goes through run(), which switches on kind, casts
 * payload to the type that branch needs and hands it arg. Kind 3 reschedules itself with a growing
 * delay. Kinds 12 and 14 query the local databases, annotate and sort the JSON rows they get back,
 * and open a bundled HTML page with the result. Other branches toggle visibility, scroll a list,
 * report progress or forward arg to a listener.
 */
package app.task;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import app.bus.FavoriteBlockFragment;
import app.bus.FavoriteBridge;
import app.bus.ItemClickListener;
import app.bus.RouteSearchFragment;
import app.bus.RouteStopFragment;
import app.bus.WebPage;
import app.database.FavoriteBlockDbHelper;
import data.AppDatabase;
import app.work.CallbackAdapter;

import appconfig.VersionUpdateHandler;

import com.ant.twbus.SplashActivity;
import com.google.android.gms.internal.ads.Dn;
import com.google.android.gms.internal.ads.Fl;
import com.google.android.gms.internal.ads.J5;
import com.google.android.gms.internal.ads.J_2;
import com.google.android.gms.internal.ads.Lf;
import com.google.android.gms.internal.ads.OI;
import com.google.android.gms.internal.ads.PH;
import com.google.android.gms.internal.ads.Qf;
import com.google.android.gms.internal.ads.Sc;
import com.google.android.gms.internal.ads.Sr;
import com.google.android.gms.internal.ads.U4;
import com.google.android.gms.internal.ads.Wg;
import com.google.android.gms.internal.ads.XG;
import com.google.android.gms.internal.ads.Xe;
import com.google.android.gms.internal.ads.YG;
import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.dg;
import com.google.android.gms.internal.ads.gH;
import com.google.android.gms.internal.ads.uz;
import com.google.android.gms.internal.ads.vv;
import com.google.android.gms.internal.ads.z8;

import callback.Callback;
import message.MessageRunnable;
import navigation.App;
import json.JsonMapper;
import guard.Guard;
import stage.Stage;
import sorting.RouteComparator;
import sorting.StopComparator;
import compat.BaseActivity;
import text.QueryBuilder;
import ui.UiDispatcher;
import app.list.ScrollManager;
import manager.Manager;
import control.Controller;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTask
    implements Runnable {

  /**
   * Branch selector read by run(): each value from 0 to 16 picks its own case, and any other value
   * falls to the default Controller branch.
   */
  public final int kind;
  /**
   * Receiver for the chosen branch. run() casts it to the type that kind expects, so a mismatched
   * kind and payload throw ClassCastException only when the task runs.
   */
  public final Object payload;
  /**
   * Integer meaning set per branch: a retry attempt, a position, a visibility flag, a progress
   * value or a step offset.
   */
  public final int arg;

  /**
   * Takes arg first and kind second, so a call such as new BackgroundTask(nextAttempt, 3, owner)
   * runs branch 3 with nextAttempt as arg.
   */
  public BackgroundTask(int arg, int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
    this.arg = arg;
  }

  /**
   * Fixes kind at 2 and copies the stages into a new list, so later changes to the caller's list
   * don't change what runs; k becomes arg, where 1 means execute each stage.
   */
  public BackgroundTask(List<Stage> callbacks, int k, Throwable e) {
    kind = 2;
    Guard.checkNotNull(callbacks, "initCallbacks cannot be null");
    this.payload = new ArrayList<>(callbacks);
    arg = k;
  }

  /**
   * Fixes kind at 8; pos becomes arg and is used in run() as an index into holder.h.
   */
  public BackgroundTask(gH holder, int pos, boolean yes) {
    kind =8;
    this.payload = holder;
    arg = pos;
  }

  /**
   * Fixes kind at 15 and keeps only progress, which run() formats into a notice.
   */
  public BackgroundTask(CallbackAdapter wrapper, long executionTime, long intervalTime, int progress) {
    kind = 15;
    this.payload = wrapper;
    arg = progress;
  }

  /** Doubles single quotes so a value can sit inside a quoted SQL literal. */
  private static String escapeQuotes(String value) {
    return value == null ? null : value.replace("'", "''");
  }

  @Override
  public void run() {
    switch (kind) {
      case 0: {
        // The callback comes from the adapter's target and may be null, in which case nothing
        // runs.
        Callback callback = (Callback) ((CallbackAdapter) payload).target;
        if (callback != null) {
          callback.onComplete(arg);
        }
        break;
      }
      case 1: {
        SystemForegroundService payload = (SystemForegroundService) this.payload;
        payload.l.cancel(arg);
        break;
      }
      case 2:{
        ArrayList<Stage> payload = (ArrayList<Stage>) this.payload;
        int size = payload.size();
        // When arg is 1, the stages execute in list order. Any other value only calls getClass()
        // on each entry, which throws NullPointerException for a null entry.
        if (arg == 1) {
          for (int i = 0; i < size; i++) {
            payload.get(i).execute();
          }
        } else {
          for (int i = 0; i < size; i++) {
            payload.get(i).getClass();
          }
        }
        return;
      }
      case 3: {
        J5 owner = (J5) this.payload;
        int attempt = arg;
        // The delay grows linearly with the attempt: attempt 0 runs at once, and attempt 2 sleeps
        // 2000 ms. An interrupt cuts the sleep short and the attempt goes ahead.
        if (attempt > 0) {
          try {
            Thread.sleep(1000 * attempt);
          } catch (InterruptedException e) {}
        }
        U4 info = null;
        try {
          Context context = owner.a;
          PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
          info = vv.c(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
        } catch (Throwable e) {
          info = null;
        }
        // Stored even when null, so owner.h always holds the outcome of the latest attempt.
        owner.h = info;
        // Only attempts 0 to 3 may reschedule, so a chain started at 0 runs at most five times. A
        // retry is submitted to owner.b with the attempt raised by one, and only while owner.l is
        // true.
        if (attempt < 4) {
          if (null == info || !info.c0() || info.n0().equals("0000000000000000000000000000000000000000000000000000000000000000") ||
                  !info.d0() || !info.m0().A() || info.m0().w() == -2) {
            int nextAttempt = attempt + 1;
            if (owner.l) {
              Future<?> future = owner.b.submit(new BackgroundTask(nextAttempt, 3, owner));
              if (nextAttempt == 0) {
                owner.i = future;
              }
            }
          }
        }
        break;
      }
      case 4: {
        z8 payload = (z8) this.payload;
        // With no reporter set, nothing is sent; otherwise the event carries action cct_nav and
        // arg, as a string, under cct_navs.
        Dn reporter = payload.d;
        if (reporter != null) {
          cm event = reporter.a();
          event.k("action", "cct_nav");
          event.k("cct_navs", String.valueOf(arg));
          event.s();
        }
        break;
      }
      case 5: {
        Lf container = (Lf) this.payload;
        Qf view = container.x;
        // Forwards arg to onWindowVisibilityChanged of the container's x field, only when that
        // field is set; branch 6 does the same through the n field.
        if (view != null) {
          view.onWindowVisibilityChanged(arg);
        }
        break;
      }
      case 6: {
        dg container = (dg) this.payload;
        Qf view = container.n;
        if (view != null) {
          view.onWindowVisibilityChanged(arg);
        }
        break;
      }
      case 7: {
        Wg holder = (Wg) this.payload;
        // Passes arg unchanged to holder.b's onAudioFocusChange.
        holder.b.onAudioFocusChange(arg);
        break;
      }
      case 8: {
        gH payload = (gH) this.payload;
        int state = ((OI) payload.h[arg].e).i;
        PH ph = payload.B;
        ph.i(ph.l(), 1033, new YG(22));
        break;
      }
      case 9: {
        // Reaches fl through the payload's b.h.H chain. Sc.L receives whether this thread's looper
        // is sr.a's looper before fl.a is incremented and the runnable is posted.
        Fl fl = ((J_2) this.payload).b.h.H;
        XG event = new XG(arg);
        Sr sr = (Sr) fl.c;
        Sc.L(Looper.myLooper() == sr.a.getLooper());
        fl.a++;
        uz runnable = new uz(fl, 20, event);
        ((Sr) fl.b).b(runnable);
        fl.m(arg);
        break;
      }
      case 10: {
        com.google.android.material.datepicker.j_2 payload =
            (com.google.android.material.datepicker.j_2) this.payload;
        RecyclerView recyclerView = payload.j0;
        // Nothing happens while recyclerView.B is true; with no layout manager, the branch only
        // logs an error.
        if (!recyclerView.B) {
          ScrollManager layoutManager = recyclerView.s;
          if (layoutManager == null) {
            Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
          } else {
            layoutManager.smoothScrollToPosition(recyclerView, arg);
          }
        }
        break;
      }
      case 11: {
        FavoriteBlockFragment favoriteBlockFragment = (FavoriteBlockFragment) payload;
        // A positive arg hides the image, and zero or a negative arg shows it.
        favoriteBlockFragment.imageView.setVisibility(arg > 0 ? View.GONE : View.VISIBLE);
        break;
      }
      case 12: {
        FavoriteBridge favoriteBridge = (FavoriteBridge) payload;
        int position = arg;
        FavoriteBlockFragment fragment = favoriteBridge.fragment;
        fragment.getClass();
        ArrayList<JSONObject> routes = new ArrayList<>();
        JSONException parseError = null;
        String dynamicId = "";
        JSONObject block = null;
        try {
          // position indexes the fragment's blockList, and each block's data field is a JSON array
          // serialized as a string, so it is parsed a second time here.
          JSONObject blockItem = fragment.blockList.getJSONObject(position);
          JSONArray data = new JSONArray(blockItem.getString("data"));
          if (data.length() > 0) {
            String firstDynamicId = data.getJSONObject(0).getString("dynamic_id");
            for (int i = 0; i < data.length(); ++i) {
              JSONObject route = data.getJSONObject(i);
              String routeId = route.getString("id");
              FavoriteBlockDbHelper favoriteDb = AppDatabase.favoriteDb;
              favoriteDb.getClass();
              // A route counts as a favorite only when the query returns exactly one row; zero
              // rows or duplicates both give "0".
              if (favoriteDb.queryJson("SELECT * FROM data WHERE favorite LIKE 1 AND id LIKE '" + escapeQuotes(routeId) + '\'').length() == 1) {
                route.put("favorite", "1");
              } else {
                route.put("favorite", "0");
              }
              routes.add(route);
            }
            // The id is taken from the first entry in stored order, before sorting.
            dynamicId = firstDynamicId;
          }
          block = blockItem;
        } catch (JSONException e) {
          parseError = e;
        }
        // A parse error at any step logs and leaves the branch, so no partial page is opened.
        if (parseError != null) {
          Log.e("TTTTT", "Json parser error:" + parseError.toString());
          break;
        }
        Collections.sort(routes, new RouteComparator(2));
        try {
          if (routes.size() > 0) {
            JSONObject first = routes.get(0);
            // The id is attached after sorting, so it lands on whichever route RouteComparator(2)
            // puts first, not on the route it was read from.
            first.put("dynamic_id", dynamicId);
          }
          String title = block.getString("title");
          String lang = "";
          String params = block.getString("params");
          // For params "a=1&lang=EN&b=2", the split gives "EN&b=2" and lang becomes "EN". Without
          // a value after &lang=, lang stays empty, and the replace below then appends the new
          // code to the bare "&lang=".
          String[] langParts = params.split("&lang=");
          if (langParts.length >= 2) {
            String[] langTail = langParts[1].split("&");
            if (langTail.length >= 1) {
              lang = langTail[0];
            }
          }
          // Replaces the language found above with TW or OTHER, depending on the fragment's
          // isTaiwan flag.
          String newParams = params.replace("&lang=" + lang, fragment.isTaiwan ? "&lang=TW" : "&lang=OTHER");
          JSONArray webData = new JSONArray();
          Iterator<JSONObject> iterator = routes.iterator();
          while (iterator.hasNext()) {
            webData.put(iterator.next());
          }
          WebPage webPage = WebPage.newInstance(2, "file:///android_asset/html/StationInfo.html", newParams, webData);
          fragment.getBaseActivity().setTitle(title);
          App.instance.show(webPage);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      }
      case 13: {
        RouteSearchFragment routeSearchFragment = (RouteSearchFragment) payload;
        routeSearchFragment.logoView.setVisibility(arg > 0 ? View.GONE : View.VISIBLE);
        break;
      }
      case 14: {
        ItemClickListener itemClickListener = (ItemClickListener) this.payload;
        RouteStopFragment routeStopFragment = (RouteStopFragment) itemClickListener.target;
        // Two text fragments are matched with LIKE against each info row's params: one for the
        // fragment's coordinates and one for its stop name.
        String positionFilter = "{\"Lat\": \"" + routeStopFragment.latitude + "\", \"Lng\": \"" + routeStopFragment.longitude + "\"}";
        String nameFilter = QueryBuilder.concat( "\"Name\": {\"Zh_tw\": \"", routeStopFragment.stopName, "\"");
        String sqlParam = positionFilter.length() != 0 ? "SELECT * FROM (SELECT * FROM info WHERE params LIKE '%" + escapeQuotes(positionFilter) + "%' OR params LIKE '%" + escapeQuotes(nameFilter) + "%' ORDER BY route_name) a LEFT OUTER JOIN data b ON a.id = b.id" : "";
        ArrayList<JSONObject> stopLink = AppDatabase.routeDb.queryAttached(sqlParam);
        Collections.sort(stopLink, new StopComparator(2, routeStopFragment));
        JSONArray stationArray = new JSONArray();
        for (JSONObject station : stopLink) {
          String stopLat = routeStopFragment.latitude;
          String stopLng = routeStopFragment.longitude;
          String stopName = routeStopFragment.stopName;
          try {
            // Defaults of "-1" stay on a station whose route lists neither direction's stop, or
            // whose params fail to parse.
            station.put("dynamic_goback", "-1");
            station.put("dynamic_sequence_go", "-1");
            station.put("dynamic_sequence_back", "-1");
            String params = station.getString("params");
            HashMap routeMap = JsonMapper.toMap(new JSONObject(params));
            if (routeMap.get("go") != null) {
              // the first stop matching by coordinates or by name wins
              for (HashMap goStation : (ArrayList<HashMap>) routeMap.get("go")) {
                String zhTw = ((HashMap) goStation.get("Name")).get("Zh_tw").toString();
                HashMap position = (HashMap) goStation.get("Position");
                String lat = position.get("Lat").toString();
                String lng = position.get("Lng").toString();
                if (stopLat.equals(lat) && stopLng.equals(lng)) {
                  // Sequence is 1-based in params and stored 0-based: "5" becomes "4".
                  String sequence = String.valueOf(Integer.parseInt(goStation.get("Sequence").toString()) - 1);
                  station.put("dynamic_goback", "0");
                  station.put("dynamic_sequence_go", sequence);
                  station.put("dynamic_sequence_end", "-1");
                  station.put("dynamic_lat", stopLat);
                  station.put("dynamic_lng", stopLng);
                  break;
                }
                if (stopName.equals(zhTw)) {
                  String sequence = String.valueOf(Integer.parseInt(goStation.get("Sequence").toString()) - 1);
                  station.put("dynamic_goback", "0");
                  station.put("dynamic_sequence_go", sequence);
                  station.put("dynamic_sequence_end", "-1");
                  // A name match stores the route's own coordinates for the stop, while a
                  // coordinate match stores the fragment's.
                  station.put("dynamic_lat", lat);
                  station.put("dynamic_lng", lng);
                  break;
                }
              }
            }
            // The back list is checked after the go list, so when both match, goback, lat and lng
            // come from the back match, while dynamic_sequence_go keeps its go value.
            if (routeMap.get("back") != null) {
              for (HashMap backStation : (ArrayList<HashMap>) routeMap.get("back")) {
                String zhTw = ((HashMap) backStation.get("Name")).get("Zh_tw").toString();
                HashMap position = (HashMap) backStation.get("Position");
                String lat = position.get("Lat").toString();
                String lng = position.get("Lng").toString();
                if (stopLat.equals(lat) && stopLng.equals(lng)) {
                  String sequence = String.valueOf(Integer.parseInt(backStation.get("Sequence").toString()) - 1);
                  station.put("dynamic_goback", "1");
                  station.put("dynamic_sequence_back", sequence);
                  station.put("dynamic_sequence_end", "-1");
                  station.put("dynamic_lat", stopLat);
                  station.put("dynamic_lng", stopLng);
                } else {
                  if (!stopName.equals(zhTw)) {
                    continue;
                  }
                  String sequence = String.valueOf(Integer.parseInt(backStation.get("Sequence").toString()) - 1);
                  station.put("dynamic_goback", "1");
                  station.put("dynamic_sequence_back", sequence);
                  station.put("dynamic_sequence_end", "-1");
                  station.put("dynamic_lat", lat);
                  station.put("dynamic_lng", lng);
                }
                break;
              }
            }
          } catch (JSONException e) {
            Log.e("TTTTT", "Json parser error:" + e.toString());
          }
          // Each station is added even after a JSON error, carrying whatever fields were set
          // before it.
          stationArray.put(station);
        }
        boolean isTaiwan = routeStopFragment.isTaiwan;
        int offset = arg;
        String otherLang = "OTHER";
        // An offset of 0 opens the route's own bus page; any other offset opens the segment to a
        // later stop.
        if (offset == 0) {
          String query = "os=ANDROID&lang=".concat(isTaiwan ? "TW" : otherLang);
          String routeQuery = QueryBuilder.concat("SELECT * FROM info WHERE id like '", escapeQuotes(routeStopFragment.routeId), "' ");
          ArrayList<JSONObject> routeRows = AppDatabase.routeDb.queryAttached(routeQuery);
          JSONArray routeData = new JSONArray();
          try {
            JSONObject route = routeRows.get(0);
            // Marks the page with the fragment's direction table and stop position. The first info
            // row matching routeId is used.
            route.put("dynamic_goback", routeStopFragment.tableIdx);
            route.put("dynamic_sequence", routeStopFragment.position);
            routeData.put(route);
          } catch (JSONException e) {
            e.printStackTrace();
          }
          WebPage webPage = WebPage.newInstance(1, "file:///android_asset/html/BusInfo.html", query, routeData);
          String title = routeStopFragment.stopName;
          // The page is handed to PageLoadTask through UiDispatcher.runOnUi, so it opens from the
          // base activity's UI thread.
          UiDispatcher.runOnUi(routeStopFragment.getBaseActivity(), new PageLoadTask(routeStopFragment, title, webPage, 9));
        } else {
          try {
            // The target stop is offset places past the current one: with position 3 and offset 1,
            // stops[4] is read.
            JSONObject nextStop = routeStopFragment.stops.getJSONObject(offset + routeStopFragment.position);
            String nextName = nextStop.getJSONObject("Name").getString("Zh_tw");
            JSONObject nextPosition = nextStop.getJSONObject("Position");
            String nextLat = nextPosition.getString("Lat");
            String nextLng = nextPosition.getString("Lng");
            ArrayList<String> routeNames = new ArrayList<>();
            JSONArray matched = new JSONArray();
            for (JSONObject route : stopLink) {
              if (RouteStopFragment.findStopInRoute(route, nextLat, nextLng, nextName)) {
                matched.put(route);
                routeNames.add(route.getString("route_name"));
                continue;
              }
              Log.v("TTTTT", "no match " + route.getString("route_name"));
            }
            // Built from both coordinate pairs, for example "25.04_121.51_25.05_121.52".
            String segmentId = routeStopFragment.latitude + "_" + routeStopFragment.longitude + "_" + nextLat + "_" + nextLng;
            // With no matching route, JSONArray.get(0) throws JSONException, which the empty catch
            // swallows, so no page opens.
            JSONObject firstMatch = (JSONObject) matched.get(0);
            firstMatch.put("dynamic_id", segmentId);
            firstMatch.put("dynamic_routes", routeNames);
            String encodedName = URLEncoder.encode(routeStopFragment.stopName, "UTF-8");
            WebPage webPage = WebPage.newInstance(2, "file:///android_asset/html/StationInfo.html",
                String.format("os=ANDROID&lang=%s&goback=%d&name=%s", isTaiwan ? "TW" : otherLang,
                    Integer.valueOf(routeStopFragment.tableIdx), encodedName), matched);
            String title = routeStopFragment.stopName + " \u2192 " + nextName;
            UiDispatcher.runOnUi(routeStopFragment.getBaseActivity(), new PageLoadTask(routeStopFragment, title, webPage, 9));
          } catch (UnsupportedEncodingException | JSONException e) {}
        }
        break;
      }
      case 15: {
        CallbackAdapter adapter = (CallbackAdapter) this.payload;
        int progress = arg;
        VersionUpdateHandler versionUpdateHandler = (VersionUpdateHandler) ((Xe) adapter.target).l;
        BaseActivity activity = versionUpdateHandler.activity;
        // The progress is formatted into a string resource and posted through
        // SplashActivity.postWithDelay with 0 as its second argument.
        String notice = String.format(activity.getResources().getString(2131755017), Integer.valueOf(progress));
        SplashActivity.postWithDelay(activity, 0, new MessageRunnable(activity, notice, 1));
        break;
      }
      case 16: {
        Manager payload = (Manager) this.payload;
        try {
          // Waits a random 500 to just under 1000 ms, since Math.random() is in [0, 1), before
          // refreshing with arg.
          Thread.sleep((long) (Math.random() * 500.0 + 500.0));
        } catch (InterruptedException unused) {
        }
        payload.refresh(arg);
        break;
      }
      default: {
        // Every kind outside 0 to 16 lands here, so payload must be a Controller.
        Controller controller = (Controller) payload;
        controller.process(arg);
        break;
      }
    }
  }
}
