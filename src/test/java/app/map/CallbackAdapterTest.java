/*
 * Tests three uses of CallbackAdapter, each chosen by the object the adapter wraps. Wrapping a
 * view, commitContent passes keyboard content on to the view's receive-content listener. Wrapping
 * an operation, onCancel marks it canceled. Wrapping a DrawerLayout, b closes the drawer it is
 * given.
 */
package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.drawerlayout.widget.DrawerLayout;

import c0.X_2;
import c0.s_2;

import core.ValueHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    /**
     * The Robolectric application context is used to build the views.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Keyboard content reaches the edit text's content listener, which takes it; a view without one refuses it. */
    @Test
    public void commitContentHandsContentToEditText() {
        m.x_2 editText = new m.x_2(context);
        Uri uri = Uri.parse("content://com.ant.twbus.test/sticker/1");
        InputContentInfo info = new InputContentInfo(uri, new ClipDescription("sticker", new String[]{"image/png"}));
        // The holder carries the InputContentInfo that commitContent receives as its first
        // argument.
        ValueHolder holder = new ValueHolder(new S.g_2(info));
        // No receive-content listener is set yet, so the adapter reports the content as not taken.
        assertFalse(new CallbackAdapter(editText).commitContent(holder, 0, null));

        ContentInfo[] received = new ContentInfo[1];
        editText.setOnReceiveContentListener(new String[]{"image/*"}, (view, payload) -> {
            received[0] = payload;
            return null;
        });
        assertTrue(new CallbackAdapter(editText).commitContent(holder, 0, null));
        // The listener receives the committed uri as the clip's first item.
        assertEquals(uri, received[0].getClip().getItemAt(0).getUri());
        // The source marks the content as coming from an input method.
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, received[0].getSource());

        X_2 operation = new X_2(2, new s_2());
        new CallbackAdapter(operation).onCancel();
        // onCancel works on the operation it wraps and sets its canceled flag.
        assertTrue(operation.canceled);
    }

    @Test
    public void dismissClosesOpenDrawer() {
        DrawerLayout layout = new DrawerLayout(context);
        View drawer = new View(context);
        // START gravity in the layout params makes this child the start drawer.
        layout.addView(drawer, new DrawerLayout.LayoutParams(100, 100, Gravity.START));
        layout.openDrawer(Gravity.START);
        CallbackAdapter dismiss = new CallbackAdapter(layout);
        // b returns true when it closes a drawer that was open.
        assertTrue(dismiss.b(drawer));
        assertFalse(layout.isDrawerOpen(Gravity.START));
        // Once the drawer is closed, a second call returns false.
        assertFalse(dismiss.b(drawer));
    }
}
