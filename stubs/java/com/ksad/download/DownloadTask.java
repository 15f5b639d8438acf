// Plain stand-in for the Kuaishou SDK's download task (not served on Maven Central): only the member the app calls.
package com.ksad.download;

public class DownloadTask {
    private int status;

    public int getStatus() {
        return status;
    }
}
