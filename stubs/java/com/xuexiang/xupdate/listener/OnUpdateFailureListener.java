// Small replacement for XUpdate's OnUpdateFailureListener (not on Maven Central): told of each
// failed update check.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
