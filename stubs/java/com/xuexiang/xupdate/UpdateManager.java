// Small replacement for XUpdate's update check (not on Maven Central), written from the project's
// calls newBuild(context).updateUrl(url).supportBackgroundUpdate(b).update(): asks the update JSON
// through the given IUpdateHttpService, compares its version code with the app's and reports
// failures (2004: no new version) to the failure listener. A newer version is offered in the prompt
// the library shows (the version and its notes, 更新 / 取消); 更新 only logs it, nothing is installed.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.utils.UpdateUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class UpdateManager {

    private static final String TAG = "XUpdate";

    private final Context context;
    private final String updateUrl;
    private final boolean backgroundUpdate;

    UpdateManager(Builder builder) {
        context = builder.context;
        updateUrl = builder.updateUrl;
        backgroundUpdate = builder.backgroundUpdate;
    }

    public void update() {
        XUpdate config = XUpdate.get();
        IUpdateHttpService service = config.httpService;
        if (TextUtils.isEmpty(updateUrl) || service == null) {
            XUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NET_REQUEST,
                    service == null ? "no IUpdateHttpService set" : "no update url"));
            return;
        }
        Map<String, Object> params = new LinkedHashMap<>(config.params);
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                onAnswer(result);
            }

            @Override
            public void onError(Throwable error) {
                XUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NET_REQUEST, String.valueOf(error)));
            }
        };
        if (config.isGet) {
            service.asyncGet(updateUrl, params, callback);
        } else {
            service.asyncPost(updateUrl, params, callback);
        }
    }

    /** The answer: {"Code":0,"UpdateStatus":1,"VersionCode":n,"VersionName":"..","ModifyContent":"..","DownloadUrl":".."}. */
    void onAnswer(String json) {
        if (TextUtils.isEmpty(json)) {
            XUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_JSON_EMPTY, null));
            return;
        }
        try {
            JSONObject answer = new JSONObject(json);
            // Any non-zero UpdateStatus counts as an update, and the prompt always keeps its 取消
            // button, whereas in XUpdate's default parser 2 marks a forced update.
            boolean newer = answer.optInt("Code", 0) == 0 && answer.optInt("UpdateStatus", 0) != 0
                    && answer.getInt("VersionCode") > UpdateUtils.getVersionCode(context);
            if (!newer) {
                XUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NO_NEW_VERSION, null));
                return;
            }
            new AlertDialog.Builder(context).setTitle("是否升级到" + answer.optString("VersionName") + "版本？")
                    .setMessage(answer.optString("ModifyContent"))
                    .setPositiveButton("更新", (dialog, which) -> Log.i(TAG, "new version " + answer.optString("VersionName")
                            + " at " + answer.optString("DownloadUrl") + (backgroundUpdate ? " (background update)" : "")
                            + "; nothing is installed by this build"))
                    .setNegativeButton("取消", null)
                    .show();
        } catch (JSONException e) {
            XUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_PARSE, e.getMessage()));
        }
    }

    public static class Builder {
        final Context context;
        String updateUrl;
        boolean backgroundUpdate;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            updateUrl = url;
            return this;
        }

        public Builder supportBackgroundUpdate(boolean background) {
            backgroundUpdate = background;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }

        public void update() {
            build().update();
        }
    }
}
