/*
 * Holds one download stream's progress (offset, length, position and buffer) with its callback and
 * reader; reset clears only the progress fields.
 */
package org.cocos2dx.lib;

import download.DownloadCallback;
import download.DownloadReader;

class StreamState {
    long offset;
    long length;
    long position;
    byte[] buffer;
    DownloadCallback callback = null;
    DownloadReader reader = null;

    StreamState()
    {
        this.reset();
    }

    void reset() {
        offset = 0;
        length = 0;
        position = 0;
        buffer = null;
    }
}
