/*
 * Checks that StreamState.reset clears the read window and drops the buffer while keeping the
 * callback and reader attached, so one state object can serve another download.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import download.DownloadCallback;
import download.DownloadReader;

import org.junit.Test;

public class StreamStateTest {

    @Test
    public void resetZeroesTheWindowAndKeepsCallbackAndReader() {
        StreamState state = new StreamState();
        DownloadCallback callback = new DownloadCallback() {
        };
        DownloadReader reader = new DownloadReader() {
        };
        // Nonzero, distinct values make each zeroed field a visible change.
        state.offset = 5;
        state.length = 10;
        state.position = 7;
        state.buffer = new byte[4];
        state.callback = callback;
        state.reader = reader;

        state.reset();

        assertEquals(0, state.offset);
        assertEquals(0, state.length);
        assertEquals(0, state.position);
        assertNull(state.buffer);
        assertSame(callback, state.callback);
        assertSame(reader, state.reader);
    }
}
