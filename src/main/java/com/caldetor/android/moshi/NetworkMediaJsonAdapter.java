package com.caldetor.android.moshi;

import com.caldetor.android.types.NetworkGif;
import com.caldetor.android.types.NetworkMedia;
import com.caldetor.android.types.NetworkPhoto;
import com.caldetor.android.types.NetworkVideo;

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

class NetworkMediaJsonAdapter {
    public static PolymorphicJsonAdapterFactory<NetworkMedia> newInstance() {
        // The "type" field picks the subclass; any value other than photo, video or gif has no
        // registered subtype.
        return PolymorphicJsonAdapterFactory.of(NetworkMedia.class, "type").withSubtype(NetworkPhoto.class, "photo").withSubtype(NetworkVideo.class, "video").withSubtype(NetworkGif.class, "gif");
    }
}
