// Small replacement for XUpdate's IUpdateHttpService (not on Maven Central), in the plain form an
// HTTP service over okhttp implements: asynchronous GET/POST of the update check, answered through
// the callback. (Downloads are not part of this build.)
package com.xuexiang.xupdate.proxy;

import java.util.Map;

public interface IUpdateHttpService {

    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }
}
