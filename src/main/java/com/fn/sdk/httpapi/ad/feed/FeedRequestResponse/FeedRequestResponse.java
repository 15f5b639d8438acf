package com.fn.sdk.httpapi.ad.feed.FeedRequestResponse;

import com.fn.sdk.httpapi.ad.banner.BannerRequestResponse.BannerRequestResponse;

/**
 * Reply to the /feed request: the same strategy fields and per-channel entries as the banner's.
 */
public class FeedRequestResponse extends BannerRequestResponse {
}
