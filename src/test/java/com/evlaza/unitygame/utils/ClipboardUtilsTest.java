/*
 * Copies a code with ClipboardUtils and checks that the system clipboard's first item holds the
 * same text and that the copy_success toast was shown.
 */
package com.evlaza.unitygame.utils;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.evlaza.match3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Copying puts the text on the clipboard and says so. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardUtilsTest {
  @Test public void copySetsTheClipAndShowsTheToast() {
    Context context = RuntimeEnvironment.getApplication();
    ClipboardUtils.copyToClipboard(context, "AB12CD");

    ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    // Only the first item of the primary clip is checked.
    assertEquals("AB12CD", manager.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals(context.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
  }
}
