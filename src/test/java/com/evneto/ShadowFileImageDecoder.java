package com.evneto;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

/**
 * Host side of ImageView.setImageURI with a content address (a FileProvider's): on SDK 35 the image
 * decoder opens such a file by its descriptor through a native call that Robolectric's own shadow
 * leaves out, and the decoder comes back null; here the file is read as a stream instead, as the
 * shadow already does for streams.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false)
public class ShadowFileImageDecoder extends ShadowImageDecoder {

    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
        return nCreate(new FileInputStream(fd), new byte[4096], preferAnimation, src);
    }
}
