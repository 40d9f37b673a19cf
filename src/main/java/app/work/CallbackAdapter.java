/*
 * Adapts one object, held in target, to many callback and helper interfaces; each method casts
 * target to the type it works on. An instance is therefore only usable through the methods that
 * match the object it was built with. The methods cover RecyclerView child removal and layout
 * offsets, menu and toolbar callbacks, window insets for a navigation view, ContentInfo building,
 * fragment results, map info windows and a binder read. They also cover a byte stream cipher,
 * profile-install reporting, a job-id counter kept in WorkDatabase, download-and-unzip handling,
 * and copying typed values into a map.
 */
package app.work;

import app.archive.Archive;
import app.archive.model.ArchiveEntry;
import app.archive.model.ArchiveModel;
import app.binder.BinderProxy;
import app.callback.ResultTask;
import runtime.Checks;
import app.cipher.KeyStream;
import app.content.ContentInfoApi;
import app.crypto.Decrypter;
import app.failure.CipherException;
import base.BaseFragment;
import app.fragment.FragmentController;
import app.fragment.FragmentHost;
import app.fragment.LaunchedRequest;
import app.graphics.InsetValues;
import core.ValueHolder;
import app.list.BoundsCallback;
import app.list.ItemLayoutParams;
import app.list.ScrollManager;
import app.map.MapDefaults;
import app.mapapi.MapDelegate;
import app.mapmodel.ConnectionState;
import app.mapmodel.MapState;
import app.mapview.InfoViewFactory;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.menu.MenuPresenterCallback;
import app.menu.SubMenuModel;
import app.model.PreferenceEntry;
import app.navigation.NavigationPresenter;
import app.profile.DiagnosticsCallback;
import errors.RemoteCallException;
import app.result.ActivityResultData;
import app.result.ResultCallback;
import app.sqlite.SqlProgram;
import app.sqlite.SqlQuery;
import app.task.PageLoadTask;
import compat.BaseActivity;
import compat.ToolbarActionBar;
import app.view.ContentCommitter;
import app.view.ContentInfoBuilder;
import app.view.InsetsListener;
import app.view.WindowInsetsImpl;
import app.view.WindowInsetsWrapper;
import app.widget.ActionPresenter;
import app.widget.PresenterListener;

import android.content.ClipData;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.overlay.zzz;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaa;
import com.google.android.gms.ads.nonagon.signalgeneration.zzau;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbk;
import com.google.android.gms.internal.ads.Ew;
import com.google.android.gms.internal.ads.Gn;
import com.google.android.gms.internal.ads.Xe;
import com.google.android.gms.internal.ads.i8;
import com.google.android.gms.internal.ads.p8;
import com.google.android.gms.internal.ads.tz;
import com.google.android.gms.internal.ads.z_2;
import com.google.android.material.navigation.NavigationView;

import app.ui.WindowCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every method reads target under its own cast, so calling a method whose cast does not match the
 * object passed in throws ClassCastException; pairing the constructor with the right methods is up
 * to the caller.
 */
public final class CallbackAdapter implements SqlQuery, InfoViewFactory, ContentInfoBuilder, ResultCallback, MenuCallback, InsetsListener, Decrypter, MenuPresenterCallback, PresenterListener, tz, DiagnosticsCallback, BoundsCallback {
    /**
     * Public and mutable; the no-argument constructor leaves it null, so it has to be assigned
     * before any method that dereferences it runs.
     */
    public Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    /**
     * getSql casts target back to String, so it is meant for instances built here.
     */
    public CallbackAdapter(String query) {
        Checks.checkNotNull(query, "query");
        this.target = query;
    }

    /**
     * Holds a ContentInfo.Builder made from the clip and source; setUri, setFlags and setExtras
     * change that builder, and build creates the result from whatever was set before it.
     */
    public CallbackAdapter(ClipData clip, int source) {
        this.target = ContentInfoApi.newBuilder(clip, source);
    }

    public CallbackAdapter(int kind) {
        switch (kind) {
            case 23:
                // Access-ordered map
                this.target = new LinkedHashMap(0, 0.75f, true);
                break;
            default:
                // Every kind other than 23 gets a plain HashMap; both map kinds pass the HashMap
                // cast used in putAllTyped.
                this.target = new HashMap();
                break;
        }
    }

    public CallbackAdapter() {
    }

    public final void removeChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // getChildAt gives null for an index with no child, in which case only removeViewAt runs.
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            RecyclerView.I(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    public final void handleOverlayEvent(Ew event) {
        zzz overlay = (zzz) this.target;
        String str = event.b;
        // A non-empty event.b is copied into overlay.a only while the Boolean read for p8.Kb
        // through zzbd.zzc() is false; TextUtils.isEmpty treats null as empty, so a null value
        // leaves overlay.a untouched.
        if (!TextUtils.isEmpty(str)) {
            i8 flag = p8.Kb;
            if (!((Boolean) zzbd.zzc().a(flag)).booleanValue()) {
                overlay.a = str;
            }
        }
        int code = event.a;
        // Only the listed codes act; the reporting cases each pass a fresh map and a fixed event
        // name to overlay.a, and any other code returns without effect.
        switch (code) {
            case 8152:
                overlay.a(new HashMap(), "onLMDOverlayOpened");
                return;
            case 8153:
                overlay.a(new HashMap(), "onLMDOverlayClicked");
                return;
            case 8155:
                overlay.a(new HashMap(), "onLMDOverlayClose");
                return;
            case 8157:
                overlay.a = null;
                overlay.b = null;
                overlay.e = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                // The three failure codes share one report that carries the code itself, e.g. 8161
                // sends a map of error=8161.
                HashMap hashMap = new HashMap();
                hashMap.put("error", String.valueOf(code));
                overlay.a(hashMap, "onLMDOverlayFailedToOpen");
                return;
            default:
                return;
        }
    }

    /**
     * Logs the failure, reports an sgf event with six key/value pairs through zzaa.zzd, and may
     * retry; a later success in a(Object) sets generator.I, which blocks further retries here.
     */
    @Override
    public final void F(Throwable error) {
        zzv.zzp().h("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        Pair[] pairs = new Pair[6];
        zzau generator = (zzau) this.target;
        Gn gn = generator.r;
        pairs[0] = new Pair("sgf_reason", error.getMessage());
        pairs[1] = new Pair("se", "query_g");
        pairs[2] = new Pair("ad_format", AdFormat.BANNER.name());
        pairs[3] = new Pair("rtype", Integer.toString(6));
        pairs[4] = new Pair("scar", "true");
        AtomicInteger attempts = generator.J;
        // sgi_rn carries the attempt count before this call's getAndIncrement below, so it equals
        // the value the retry check compares.
        pairs[5] = new Pair("sgi_rn", Integer.toString(attempts.get()));
        zzaa.zzd(gn, null, "sgf", pairs);
        zzo.zzh("Failed to initialize webview for loading SDKCore. ", error);
        if (((Boolean) zzbd.zzc().a(p8.V9)).booleanValue() && !generator.I.get()) {
            // Retry while the configured attempt limit is not reached
            if (attempts.getAndIncrement() < ((Integer) zzbd.zzc().a(p8.W9)).intValue()) {
                // With a limit of 3 read for p8.W9, failures seeing counts 0, 1 and 2 call a1
                // again; from the fourth failure on there is no retry, though the counter keeps
                // rising.
                generator.a1();
            }
        }
    }

    /**
     * Success counterpart of F: when the p8.V9 flag is on, it reports an sgs event with the same
     * five fields F sends besides the reason, then sets generator.I so F stops retrying.
     */
    @Override
    public final void a(Object obj) {
        zzbk loaded = (zzbk) obj;
        zzo.zze("Initialized webview successfully for SDKCore.");
        if (((Boolean) zzbd.zzc().a(p8.V9)).booleanValue()) {
            zzau generator = (zzau) this.target;
            zzaa.zzd(generator.r, null, "sgs", new Pair[]{new Pair("se", "query_g"), new Pair("ad_format", AdFormat.BANNER.name()), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(generator.J.get()))});
            generator.I.set(true);
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        // Returns false for every item, so no selection is reported as handled here.
        return false;
    }

    @Override
    public final void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
        // Closing a submenu first closes the root of its parent menu with false; the close is then
        // forwarded to the presenter's callback when one is set.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        ActionPresenter presenter = (ActionPresenter) this.target;
        MenuPresenterCallback callback = presenter.callback;
        if (callback != null) {
            callback.onMenuClosed(menu, allMenusAreClosing);
        }
    }

    @Override
    public final void onOpenMenu(MenuModel menu) {
        ToolbarActionBar toolbarBar = (ToolbarActionBar) this.target;
        boolean overflowShowing = toolbarBar.decor.toolbar.isOverflowShowing();
        WindowCallback windowCallback = toolbarBar.windowCallback;
        // While the overflow is showing, the event closes panel 108; otherwise panel 108 opens
        // only if onPreparePanel accepts the menu for the options panel.
        if (overflowShowing) {
            windowCallback.onPanelClosed(108, menu);
        } else if (windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            windowCallback.onMenuOpened(108, menu);
        }
    }

    @Override
    public final boolean onSubMenuSelected(MenuModel menu) {
        ActionPresenter presenter = (ActionPresenter) this.target;
        // The presenter's own root menu is not handled as a submenu.
        if (menu == presenter.menu) {
            return false;
        }
        // Any other menu is cast to SubMenuModel and its item id is stored before the callback is
        // asked; with no callback the answer is false.
        presenter.openSubMenuId = ((SubMenuModel) menu).item.id;
        MenuPresenterCallback callback = presenter.callback;
        if (callback != null) {
            return callback.onSubMenuSelected(menu);
        }
        return false;
    }

    @Override
    public final N.f build() {
        return new N.f(((ContentInfo.Builder) this.target).build());
    }

    @Override
    public final void onIntentSenderResult(Object obj) {
        ActivityResultData result = (ActivityResultData) obj;
        FragmentController controller = (FragmentController) this.target;
        // Takes the head of launchedRequests; with the deque empty the result is logged and
        // dropped.
        LaunchedRequest request = controller.launchedRequests.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        Xe store = controller.store;
        String who = request.who;
        // The request's who is looked up through store.e; a null answer drops the result with a
        // warning, otherwise the fragment gets the request's requestCode together with the
        // result's code and data.
        BaseFragment fragment = store.e(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onActivityResult(request.requestCode, result.resultCode, result.data);
    }

    @Override
    public final int getParentEnd() {
        ScrollManager scrollManager = (ScrollManager) this.target;
        // End edge inside the padding, e.g. width 400 with right padding 16 gives 384.
        return scrollManager.width - scrollManager.getPaddingRight();
    }

    @Override
    public final void setUri(Uri uri) {
        ContentInfoApi.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public final int getLeftOffset(View view) {
        ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
        Rect rect = params.decorInsets;
        // Left edge that includes decoration and margin, e.g. left 50, decor inset 4 and margin 8
        // give 38.
        return view.getLeft() - rect.left - params.leftMargin;
    }

    @Override
    public final String getSql() {
        return (String) this.target;
    }

    /**
     * Returns null when MapDefaults.DEFAULTS.animate is false. The inflated layout must hold
     * TextViews with the ids pageViewId and numberViewId, or the cast or the setText call fails.
     */
    @Override
    public final View getInfoWindow(ConnectionState marker) {
        if (MapDefaults.DEFAULTS.animate) {
            BaseActivity baseActivity = (BaseActivity) this.target;
            // Inflated with no parent, so each call builds a new view from markerLayoutId.
            View inflate = baseActivity.getLayoutInflater().inflate(MapDefaults.DEFAULTS.markerLayoutId, null);
            View titleView = inflate.findViewById(MapDefaults.DEFAULTS.pageViewId);
            ((TextView) titleView).setText(marker.getTitle());
            View snippetView = inflate.findViewById(MapDefaults.DEFAULTS.numberViewId);
            ((TextView) snippetView).setText(marker.getSnippet());
            return inflate;
        }
        return null;
    }

    /**
     * Same rules as getInfoWindow.
     */
    @Override
    public final View getInfoContents(ConnectionState marker) {
        if (MapDefaults.DEFAULTS.animate) {
            BaseActivity baseActivity = (BaseActivity) this.target;
            View inflate = baseActivity.getLayoutInflater().inflate(MapDefaults.DEFAULTS.markerLayoutId, null);
            View titleView = inflate.findViewById(MapDefaults.DEFAULTS.pageViewId);
            ((TextView) titleView).setText(marker.getTitle());
            View snippetView = inflate.findViewById(MapDefaults.DEFAULTS.numberViewId);
            ((TextView) snippetView).setText(marker.getSnippet());
            return inflate;
        }
        return null;
    }

    /**
     * The reply starts with an int: 0 means no MapState, and any other value means one follows.
     * RemoteException is rethrown unchecked as RemoteCallException.
     */
    public final MapState readResult() {
        try {
            BinderProxy proxy = (MapDelegate) this.target;
            // Sends the request from newRequest with code 3 through the proxy and reads the reply
            // parcel.
            Parcel parcel = proxy.call(proxy.newRequest(), 3);
            Parcelable.Creator<MapState> creator = MapState.CREATOR;
            MapState state = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
            // The parcel is recycled only once the state has been read from it.
            parcel.recycle();
            return state;
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final int decryptBytes(byte[] data, int offset, int length) throws CipherException {
        // A negative offset or length throws CipherException; a range past the array's end throws
        // ArrayIndexOutOfBoundsException partway, after earlier bytes were already changed in
        // place.
        if (offset >= 0 && length >= 0) {
            for (int index = offset; index < offset + length; index++) {
                int value = data[index] & 255;
                KeyStream keyStream = (KeyStream) this.target;
                // Each byte is XORed with the next keystream byte, e.g. 0x41 with key 0x2A gives
                // 0x6B; the decrypted byte, not the input, is passed to update before the next
                // byte is read.
                byte decrypted = (byte) ((keyStream.nextByte() ^ value) & 255);
                keyStream.update(decrypted);
                data[index] = decrypted;
            }
            // Returns the requested length, since every byte in the range is processed.
            return length;
        }
        throw new CipherException("one of the input parameters were null in standard decrypt data");
    }

    @Override
    public final int getRightOffset(View view) {
        ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
        Rect rect = params.decorInsets;
        // Right edge that includes decoration and margin, e.g. right 200, decor inset 4 and margin
        // 8 give 212.
        return view.getRight() + rect.right + params.rightMargin;
    }

    @Override
    public final void setFlags(int flags) {
        ContentInfoApi.setFlags((ContentInfo.Builder) this.target, flags);
    }

    @Override
    public final void bindTo(SqlProgram program) {
    }

    @Override
    public final int getParentStart() {
        return ((ScrollManager) this.target).getPaddingLeft();
    }

    @Override
    public final View getChildAt(int index) {
        return ((ScrollManager) this.target).getChildAt(index);
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        NavigationView navigationView = (NavigationView) this.target;
        // The Rect in navigationView.i is created on first use and overwritten with the four
        // insets on each call.
        if (navigationView.i == null) {
            navigationView.i = new Rect();
        }
        navigationView.i.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
        NavigationPresenter presenter = navigationView.p;
        int top = insets.getTop();
        // Top padding is recomputed only when the top inset changes. It is 0 if the header has
        // children or applyTopInset is false, else the inset; e.g. top 24 with an empty header and
        // applyTopInset true gives 24.
        if (presenter.insetTop != top) {
            presenter.insetTop = top;
            int paddingTop = presenter.headerLayout.getChildCount() > 0 || !presenter.applyTopInset ? 0 : presenter.insetTop;
            View menuView = presenter.menuView;
            menuView.setPadding(0, paddingTop, 0, menuView.getPaddingBottom());
        }
        View menuView = presenter.menuView;
        // Bottom padding follows the bottom inset on every call and keeps the top padding set
        // above.
        menuView.setPadding(0, menuView.getPaddingTop(), 0, insets.getBottom());
        ContentCommitter.dispatchInsets(presenter.headerLayout, insets);
        WindowInsetsImpl impl = insets.impl;
        // Drawing is turned off when the system insets equal NONE or navigationView.h is null; the
        // view is then invalidated and the system insets are returned consumed.
        navigationView.setWillNotDraw(impl.getSystemInsets().equals(InsetValues.NONE) || navigationView.h == null);
        navigationView.postInvalidateOnAnimation();
        return impl.consumeSystemInsets();
    }

    @Override
    public final void reportResult(int code, Serializable serializable) {
        String str;
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Codes 6, 7 and 8 log as errors with the serializable cast to Throwable, so callers have
        // to pass a Throwable or null for them. Unlisted codes such as 9 log an empty message, and
        // the code becomes the receiver's result code in every case.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public final void setExtras(Bundle bundle) {
        ContentInfoApi.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public final void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Runs the pending actions of the controller held by the FragmentHost in target.
     */
    public final void commitNow() {
        ((FragmentHost) this.target).controller.execPendingActions();
    }

    /**
     * Hands out job ids from a counter stored under next_job_scheduler_id; the class-wide lock
     * lets only one caller in this process read and bump the counter at a time.
     */
    public final int allocateJobId(int maxId) {
        int id;
        synchronized (CallbackAdapter.class) {
            WorkDatabase workDatabase = (WorkDatabase) this.target;
            workDatabase.c();
            int current;
            try {
                Long stored = workDatabase.j().getLongValue("next_job_scheduler_id");
                id = 0;
                // A missing value counts as 0, and Integer.MAX_VALUE is stored as 0 rather than
                // overflowing when one is added.
                current = stored != null ? stored.intValue() : 0;
                workDatabase.j().insertPreference(new PreferenceEntry(current == Integer.MAX_VALUE ? 0 : current + 1, "next_job_scheduler_id"));
                workDatabase.h();
            } finally {
                workDatabase.f();
            }
            // An id outside the allowed range resets the sequence and yields 0
            if (current >= 0 && current <= maxId) {
                id = current;
            } else {
                // e.g. with maxId 10, a stored 5 returns 5 and leaves 6; a stored 12 first writes
                // 13, then this write replaces it with 1 and 0 is returned. The write runs after
                // the try block, still under the lock.
                workDatabase.j().insertPreference(new PreferenceEntry(1, "next_job_scheduler_id"));
            }
        }
        return id;
    }

    /**
     * Results go to Xe.b in four cases. ResultTask 0 covers success being false, an empty path in
     * xe.j, or null data. ResultTask 1 means a non-zip file was written, and 2 means an
     * IOException or an unreadable archive. PageLoadTask means an entry was extracted. A missing
     * file, a missing split part or an empty entry list return without passing anything on.
     */
    public final void writeFileAndExtract(boolean success, byte[] data) {
        Xe xe = (Xe) this.target;
        // xe.j is cast to String and used as the output path throughout.
        if (success && ((String) xe.j).length() != 0 && data != null) {
            // Local file header signature of a zip archive
            boolean isZip = data.length > 8 && data[0] == 80 && data[1] == 75 && data[2] == 3 && data[3] == 4 && data[4] == 20 && data[5] == 0 && data[6] == 1 && data[7] == 0 && data[8] == 8;
            String path;
            Archive archive;
            try {
                // The payload is written in full before the zip test is acted on, so a non-zip
                // payload still ends up at xe.j; a write failure ends in ResultTask 2.
                try (FileOutputStream fileOutputStream = new FileOutputStream((String) xe.j)) {
                    fileOutputStream.write(data, 0, data.length);
                    fileOutputStream.flush();
                }
                if (!isZip) {
                    Xe.b(xe, new ResultTask(this, 1));
                    return;
                }
                File file = new File((String) xe.j);
                // Extraction targets the directory that holds the written file.
                path = file.getParentFile().getPath();
                archive = new Archive();
                archive.listeners = new ArrayList();
                archive.runInThread = true;
                archive.file = file;
                archive.password = null;
                archive.progress = new z_2(0);
                if (!file.exists()) {
                    return;
                }
            } catch (IOException e) {
                Xe.b(xe, new ResultTask(this, 2));
                return;
            }
            // A split archive is only extracted when all of its parts exist
            try {
                // This first readModel checks structure and split parts; any exception here, not
                // just IOException, ends in ResultTask 2.
                archive.readModel();
                if (archive.model.split) {
                    Iterator iterator = archive.getSplitFiles().iterator();
                    while (iterator.hasNext()) {
                        if (!((File) iterator.next()).exists()) {
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                Xe.b(xe, new ResultTask(this, 2));
                return;
            }
            try {
                if (archive.isEncrypted()) {
                    // xe.k is cast to String and becomes the password only when isEncrypted is
                    // true; the model is then read again.
                    archive.password = ((String) xe.k).toCharArray();
                }
                archive.readModel();
                ArchiveModel model = archive.model;
                ValueHolder directory;
                List entries;
                if (model != null && (directory = model.directory) != null) {
                    entries = directory.items;
                } else {
                    entries = Collections.EMPTY_LIST;
                }
                if (entries.size() > 0) {
                    // Only the first entry is extracted, e.g. a list of three entries yields just
                    // entries.get(0).
                    String fileName = ((ArchiveEntry) entries.get(0)).fileName;
                    String basePath = new File(path).getCanonicalPath();
                    String entryPath = new File(path, fileName).getCanonicalPath();
                    // Canonical paths stop entries that leave the folder: with base /d and name
                    // ../x the entry resolves to /x, fails the prefix check and reaches ResultTask
                    // 2 through the IOException handler.
                    if (!entryPath.startsWith(basePath + File.separator)) {
                        throw new IOException("Entry is outside of the target directory: " + fileName);
                    }
                    archive.extractFile(fileName, path);
                    File downloaded = new File((String) xe.j);
                    if (downloaded.exists()) {
                        // The downloaded archive is deleted and an empty file is created at the
                        // same path; the result of createNewFile is only logged.
                        downloaded.delete();
                    }
                    Log.v("TTTTT", "isSuccess:" + downloaded.createNewFile());
                    File extracted = new File(path + "/" + fileName);
                    // The extracted file's path joins path and fileName with a slash, and
                    // PageLoadTask receives it with the downloaded file and 11.
                    Xe.b(xe, new PageLoadTask(this, extracted, downloaded, 11));
                }
                return;
            } catch (IOException e) {
                Xe.b(xe, new ResultTask(this, 2));
                return;
            }
        }
        Xe.b(xe, new ResultTask(this, 0));
    }

    /**
     * Copies entries into the HashMap in target: null, the boxed scalar types, String and their
     * arrays are stored as given, primitive arrays are boxed, and anything else throws
     * IllegalArgumentException.
     */
    public final void putAllTyped(HashMap values) {
        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                ((HashMap) this.target).put(key, null);
            } else {
                Class<?> type = value.getClass();
                // The checks compare exact classes, so e.g. Short, Character or a char[] fall
                // through to the exception.
                if (type != Boolean.class && type != Byte.class && type != Integer.class && type != Long.class && type != Float.class && type != Double.class && type != String.class && type != Boolean[].class && type != Byte[].class && type != Integer[].class && type != Long[].class && type != Float[].class && type != Double[].class && type != String[].class) {
                    // Primitive arrays are stored as boxed arrays
                    if (type == boolean[].class) {
                        boolean[] flags = (boolean[]) value;
                        // e.g. a boolean[] of true, false is stored as a Boolean[] of TRUE, FALSE.
                        Boolean[] boxed = new Boolean[flags.length];
                        for (int index = 0; index < flags.length; index++) {
                            boxed[index] = Boolean.valueOf(flags[index]);
                        }
                        ((HashMap) this.target).put(key, boxed);
                    } else if (type == byte[].class) {
                        byte[] bytes = (byte[]) value;
                        Byte[] boxed = new Byte[bytes.length];
                        for (int index = 0; index < bytes.length; index++) {
                            boxed[index] = Byte.valueOf(bytes[index]);
                        }
                        ((HashMap) this.target).put(key, boxed);
                    } else if (type == int[].class) {
                        int[] ints = (int[]) value;
                        Integer[] boxed = new Integer[ints.length];
                        for (int index = 0; index < ints.length; index++) {
                            boxed[index] = Integer.valueOf(ints[index]);
                        }
                        ((HashMap) this.target).put(key, boxed);
                    } else if (type == long[].class) {
                        long[] longs = (long[]) value;
                        Long[] boxed = new Long[longs.length];
                        for (int index = 0; index < longs.length; index++) {
                            boxed[index] = Long.valueOf(longs[index]);
                        }
                        ((HashMap) this.target).put(key, boxed);
                    } else if (type == float[].class) {
                        float[] floats = (float[]) value;
                        Float[] boxed = new Float[floats.length];
                        for (int index = 0; index < floats.length; index++) {
                            boxed[index] = Float.valueOf(floats[index]);
                        }
                        ((HashMap) this.target).put(key, boxed);
                    } else if (type == double[].class) {
                        double[] doubles = (double[]) value;
                        Double[] boxed = new Double[doubles.length];
                        for (int index = 0; index < doubles.length; index++) {
                            boxed[index] = Double.valueOf(doubles[index]);
                        }
                        ((HashMap) this.target).put(key, boxed);
                    } else {
                        // Entries put before the bad key stay in target, since each is stored as
                        // the loop reaches it; HashMap iteration order decides which those are.
                        throw new IllegalArgumentException("Key " + key + " has invalid type " + type);
                    }
                } else {
                    ((HashMap) this.target).put(key, value);
                }
            }
        }
    }
}
