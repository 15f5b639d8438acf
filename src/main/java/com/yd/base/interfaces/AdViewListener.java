package com.yd.base.interfaces;

import com.yd.config.exception.YdError;

/**
 * What every ad listener hears when no network gave an ad.
 */
public interface AdViewListener {
    void onAdFailed(YdError error);
}
