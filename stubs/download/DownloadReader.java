// Stand-in for the Cocos2d-x downloader's reader type, which StreamState only holds.
package download;

public interface DownloadReader {
}
