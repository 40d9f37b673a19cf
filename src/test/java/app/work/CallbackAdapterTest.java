/*
 * Tests CallbackAdapter wrapped around different targets. Wrapping a KeyStream, it decrypts a
 * ZipCrypto entry that zip4j wrote. Wrapped around a map (built from 0), it stores a map of values
 * with primitive arrays boxed. Wrapped around a WorkDatabase, it hands out job ids. Wrapped around
 * a receiver, it sets an ordered broadcast's result code; wrapped around a NavigationView, it
 * applies window insets.
 */
package app.work;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Looper;
import android.view.WindowInsets;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.work.impl.WorkDatabase;

import app.cipher.KeyStream;
import app.failure.CipherException;
import app.view.WindowInsetsWrapper;

import com.google.android.material.navigation.NavigationView;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.zip.Inflater;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    /**
     * The rule gives each test a fresh folder and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Header plus deflated data of zip4j's ZipCrypto entry decrypts, with the right password, to the plain text. */
    @Test
    public void decryptBytesReadsZipCryptoEntry() throws Exception {
        // Repeating the text 20 times gives the deflater something to compress.
        byte[] plain = "id,route_name\n1,307\n2,262\n".repeat(20).getBytes(StandardCharsets.UTF_8);
        File zip = new File(folder.getRoot(), "db.zip");
        ZipParameters params = new ZipParameters();
        params.setEncryptFiles(true);
        // ZIP_STANDARD selects the traditional ZipCrypto method rather than AES.
        params.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        params.setFileNameInZip("routes.db");
        try (ZipFile out = new ZipFile(zip, "antbus".toCharArray())) {
            out.addStream(new ByteArrayInputStream(plain), params);
        }
        FileHeader header;
        // The archive is reopened to read the entry's local header offset and compressed size.
        try (ZipFile in = new ZipFile(zip)) {
            header = in.getFileHeaders().get(0);
        }
        byte[] all = Files.readAllBytes(zip.toPath());
        int local = (int) header.getOffsetLocalHeader();
        // A local header is 30 fixed bytes followed by the name and the extra field, whose lengths
        // sit at offsets 26 and 28; with the header at 0, the 9-byte name and no extra field, data
        // starts at 39.
        int start = local + 30 + u16(all, local + 26) + u16(all, local + 28);
        // The compressed size includes the 12-byte encryption header, so the copy covers both the
        // header and the data.
        byte[] run = Arrays.copyOfRange(all, start, start + (int) header.getCompressedSize());

        CallbackAdapter decrypter = new CallbackAdapter(new KeyStream("antbus".toCharArray()));
        // The 12-byte encryption header is decrypted first, and the call returns how many bytes it
        // processed.
        assertEquals(12, decrypter.decryptBytes(run, 0, 12));
        // The key stream carries its state across calls, so the data must be decrypted after the
        // header and in order.
        decrypter.decryptBytes(run, 12, run.length - 12);
        // nowrap = true reads raw deflate data with no zlib header, which is how zip entries store
        // it.
        Inflater inflater = new Inflater(true);
        inflater.setInput(run, 12, run.length - 12);
        byte[] result = new byte[plain.length];
        assertEquals(plain.length, inflater.inflate(result));
        assertArrayEquals(plain, result);

        // A negative offset is rejected with CipherException.
        assertThrows(CipherException.class, () -> decrypter.decryptBytes(run, -1, 1));
    }

    private static int u16(byte[] data, int at) {
        // Reads a little-endian 16-bit value; the bytes 9 and 0 give 9.
        return (data[at] & 255) | (data[at + 1] & 255) << 8;
    }

    @Test
    public void putAllTypedBoxesArraysAndRejectsOtherTypes() {
        CallbackAdapter data = new CallbackAdapter(0);
        HashMap<String, Object> values = new HashMap<>();
        values.put("count", 3);
        values.put("stops", new int[]{1, 2});
        values.put("name", "307");
        values.put("none", null);
        data.putAllTyped(values);
        // The stored values are read from the map that the adapter wraps.
        HashMap stored = (HashMap) data.target;
        assertEquals(3, stored.get("count"));
        // The int[] is stored boxed as an Integer[].
        assertArrayEquals(new Integer[]{1, 2}, (Integer[]) stored.get("stops"));
        assertEquals("307", stored.get("name"));
        // A null value is still stored under its key.
        assertTrue(stored.containsKey("none"));

        HashMap<String, Object> bad = new HashMap<>();
        bad.put("chars", new char[]{'a'});
        // A char[] is not an accepted type and throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> data.putAllTyped(bad));
    }

    /** Ids count up from 0 in the database; a stored id past maxId starts the sequence again. */
    @Test
    public void allocateJobIdCountsAndWrapsAtMax() {
        CallbackAdapter ids = new CallbackAdapter(new WorkDatabase());
        assertEquals(0, ids.allocateJobId(1));
        assertEquals(1, ids.allocateJobId(1));
        // With maxId 1 the ids go 0, then 1; the next one would be 2, which is past the maximum,
        // so the sequence returns to 0.
        assertEquals(0, ids.allocateJobId(1));
        assertEquals(1, ids.allocateJobId(1));
    }

    @Test
    public void reportResultSetsTheBroadcastResultCode() {
        Context context = RuntimeEnvironment.getApplication();
        ProfileInstallReceiver receiver = new ProfileInstallReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // reportResult is called while the ordered broadcast is being delivered to this
                // receiver.
                new CallbackAdapter(this).reportResult(10, null);
            }
        };
        context.registerReceiver(receiver, new IntentFilter("test.PROFILE"), Context.RECEIVER_EXPORTED);
        int[] code = {-1};
        // The final receiver runs after the others and sees the result code they left; the initial
        // code is 0.
        context.sendOrderedBroadcast(new Intent("test.PROFILE"), null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                code[0] = getResultCode();
            }
        }, null, 0, null, null);
        // Idling the main looper delivers the broadcast to both receivers.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, code[0]);
    }

    /** Without a header the top inset pads the drawer menu; the bottom inset always does. */
    @Test
    public void onApplyWindowInsetsPadsNavigationMenu() {
        NavigationView navigation = new NavigationView(RuntimeEnvironment.getApplication());
        // Insets of 50 at the top and 30 at the bottom.
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 50, 0, 30)).build();
        WindowInsetsWrapper rest = new CallbackAdapter(navigation).onApplyWindowInsets(navigation, new WindowInsetsWrapper(insets));
        assertEquals(new Rect(0, 50, 0, 30), navigation.i);
        // With no header view, the top inset becomes the menu's top padding.
        assertEquals(50, navigation.p.menuView.getPaddingTop());
        assertEquals(30, navigation.p.menuView.getPaddingBottom());
        // The returned insets no longer carry the top value.
        assertEquals(0, rest.getTop());
        assertTrue(navigation.willNotDraw());
    }
}
