// Stand-in for the Cocos2d-x downloader's callback type, which StreamState only holds.
package download;

public interface DownloadCallback {
}
