package com.melvalor.android.internal.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import com.melvalor.android.internal.Constants;

public class NetworkingUtil
{
    /**
     * SimpleDateFormat is not thread-safe, and this single shared instance is used by both
     * formatHttpDate and parseHttpDate, which both lock on it.
     */
    private static final SimpleDateFormat httpDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Constants.posixLocale);
    static {
        // HTTP dates are always written and read in GMT, whatever the device time zone is.
        httpDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    @Nullable
    public static Uri buildUrl(@NonNull Map<String, String> urlParams, @NonNull Uri builder) {
        if (urlParams != null && !urlParams.isEmpty() && builder != null) {
            // Keys are copied so that the ones to drop can be removed without changing the
            // caller's map while iterating over its key set.
            ArrayList<String> keys = new ArrayList<String>(urlParams.keySet());
            android.net.Uri.Builder uriBuilder = builder.buildUpon();

            for (String key : urlParams.keySet()) {
                if (!StringUtil.hasLength(key)) {
                    MelvalorLogger.log(MelvalorLogger.WARN, "NetworkingUtil", null, new Object[]{"Ignoring URL param key, is empty or null"});
                    keys.remove(key);
                }
            }

            // Sorting gives a stable query order, so the same params always produce the same URL.
            // String.valueOf turns a null key into "null" so the comparator cannot throw.
            Collections.sort(keys, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    return String.valueOf(lhs).compareTo(String.valueOf(rhs));
                }
            });

            for (String key : keys) {
                String value = urlParams.get(key);
                // A key with an empty or null value is skipped, so it adds no empty "key=" pair to
                // the query.
                if (StringUtil.hasLength(value)) {
                    uriBuilder.appendQueryParameter(key, value);
                } else {
                    MelvalorLogger.log(MelvalorLogger.WARN, "NetworkingUtil", null, new Object[]{"Ignoring URL param value, is empty or null: ", value});
                }
            }

            try {
                return uriBuilder.build();
            } catch (Exception e) {
                MelvalorLogger.log(MelvalorLogger.WARN, "NetworkingUtil", e, new Object[]{"Error building URL: ", uriBuilder.toString()});
                return null;
            }
        }

        return builder;
    }

    @NonNull
    public static byte[] readStream(@Nullable InputStream stream, int inStreamLength) throws IOException {
        if(stream == null) {
            return new byte[0];
        } else if(inStreamLength <= 0) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];

            int read;
            while((read = stream.read(buf, 0, buf.length)) != -1) {
                baos.write(buf, 0, read);
            }

            baos.flush();
            return baos.toByteArray();
        } else {
            byte[] bytesArray = new byte[inStreamLength];

            int totalRead;
            int read;
            // A single read may return fewer bytes than asked for, so the loop keeps reading until
            // the reported length is filled.
            for(totalRead = 0; totalRead < inStreamLength; totalRead += read) {
                read = stream.read(bytesArray, totalRead, inStreamLength - totalRead);
                // The stream ended early, for example after 300 of 500 bytes. That is treated as
                // an error instead of returning a partly zeroed array.
                if(read < 0) {
                    throw new EOFException("less bytes than reported contentLength");
                }
            }

            return bytesArray;
        }
    }

    /**
     * Returns 2 for a timeout or unknown host, 1 for any other socket error, and 0 otherwise. Each
     * test also checks the direct cause, because these errors often arrive wrapped.
     */
    public static int classifyError(Exception ex) {
        if(!(ex instanceof SocketTimeoutException) && !(ex.getCause() instanceof SocketTimeoutException) && !(ex instanceof UnknownHostException) && !(ex.getCause() instanceof UnknownHostException)) {
            if(!(ex instanceof SocketException) && !(ex.getCause() instanceof SocketException)) {
                return 0;
            } else {
                MelvalorLogger.log(MelvalorLogger.WARN, "NetworkingUtil", null, new Object[]{"Could not send request. General network connectivity problem: ", ex.toString()});
                return 1;
            }
        } else {
            MelvalorLogger.log(MelvalorLogger.WARN, "NetworkingUtil", null, new Object[]{"Could not send request. Could not contact Melvalor: ", ex.toString()});
            return 2;
        }
    }

    @Nullable
    public static String formatHttpDate(@NonNull Long date) {
        // Takes the value in milliseconds since the epoch. A null value gives null.
        if (date == null) {
            return null;
        }
        synchronized (httpDateFormat) {
            return httpDateFormat.format(new Date(date.longValue()));
        }
    }

    @Nullable
    public static Long parseHttpDate(@NonNull String httpDateString) {
        if(!StringUtil.hasLength(httpDateString)) {
            return null;
        } else {
            try {
                synchronized (httpDateFormat) {
                    return Long.valueOf(httpDateFormat.parse(httpDateString).getTime());
                }
            } catch (Exception e) {
                MelvalorLogger.log(MelvalorLogger.WARN, "NetworkingUtil", e, new Object[]{"Error parsing httpDateString"});
                return null;
            }
        }
    }

    public static boolean openUrl(@NonNull Context context, @NonNull String url) {
        if(!StringUtil.hasLength(url)) {
            return false;
        } else {
            try {
                Uri uri = Uri.parse(url);
                // A URL without a scheme, such as "example.com/x", gets "http" so that the VIEW
                // intent can resolve to a browser.
                if(!StringUtil.hasLength(uri.getScheme())) {
                    uri = uri.buildUpon().scheme("http").build();
                }

                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.addFlags(402653184);
                // Checking for a handler first stops startActivity from throwing when no app can
                // open the URI.
                if(intent.resolveActivity(context.getPackageManager()) == null) {
                    MelvalorLogger.log(MelvalorLogger.WARN, "NetworkingUtil", null, new Object[]{"Could not resolve Activity for url: ", url});
                    return false;
                } else {
                    context.startActivity(intent);
                    MelvalorLogger.log(MelvalorLogger.INFO, "NetworkingUtil", null, new Object[]{"Started Activity for url: ", url});
                    return true;
                }
            } catch (Exception ex) {
                MelvalorLogger.log(MelvalorLogger.WARN, "NetworkingUtil", ex, new Object[]{"Could not start Activity for url: ", url});
                return false;
            }
        }
    }
}
