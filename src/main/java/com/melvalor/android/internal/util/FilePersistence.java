package com.melvalor.android.internal.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import com.melvalor.android.internal.AppEnvironment;
import com.melvalor.android.internal.Constants;

/**
 * Stores files in an "melvalor" folder under the app's no-backup files directory, so these files
 * are left out of the device's cloud backup.
 */
public class FilePersistence
{
    public static void deleteFile(@NonNull String name) {
        String config = getConfigDir();
        if(config != null) {
            String filePath = joinPath(config, name);
            File file = new File(filePath);
            if(file.exists() && !file.delete()) {
                MelvalorLogger.log(MelvalorLogger.ERROR, "Persistence", null, new Object[]{"Error removing file ", filePath});
            }

        }
    }

    @NonNull
    private static String joinPath(@NonNull String dir, @NonNull String name) {
        return dir + File.separator + name;
    }

    @Nullable
    private static String getConfigDir() {
        Context app = AppEnvironment.getContext();
        if(app == null) {
            MelvalorLogger.log(MelvalorLogger.WARN, "Persistence", null, new Object[]{"Unable to read or write config, Application not provided to Melvalor.initialize()"});
            return null;
        } else {
            return app.getNoBackupFilesDir().getPath() + File.separator + "melvalor";
        }
    }

    @Nullable
    public static JSONArray readJsonArray(@NonNull String fileName) {
        String jsonString = readFile(fileName);
        return jsonString == null?null:JSONUtil.parseJSONArray(jsonString);
    }

    @Nullable
    public static JSONObject readJsonObject(@NonNull String fileName) {
        String jsonString = readFile(fileName);
        return jsonString == null?null:JSONUtil.parseJSONObject(jsonString);
    }

    @Nullable
    private static String readFile(@NonNull String fileName) {
        String newString = null;
        FileInputStream inputStream = null;
        if(!StringUtil.hasLength(fileName)) {
            return null;
        } else {
            String configDir = getConfigDir();
            if(!StringUtil.hasLength(configDir)) {
                return null;
            } else {
                String filePath = joinPath(configDir, fileName);

                try {
                    File file = new File(filePath);
                    inputStream = new FileInputStream(file);
                    // File length is passed so the exact number of bytes is read. If the file is 0
                    // bytes or larger than an int, the length becomes zero or less and the stream
                    // is read to its end.
                    byte[] bytes = NetworkingUtil.readStream(inputStream, (int)file.length());
                    if(bytes.length > 0) {
                        newString = new String(bytes, Constants.utf8Charset);
                    }
                } catch (FileNotFoundException e) {
                    // A missing file is normal, for example on first run, so it is logged at a
                    // different level from read errors.
                    MelvalorLogger.log(MelvalorLogger.DEBUG, "Persistence", null, new Object[]{"File not found: ", filePath});
                    return null;
                } catch (Exception e) {
                    MelvalorLogger.log(MelvalorLogger.ERROR, "Persistence", e, new Object[]{"Error reading file: ", filePath});
                } finally {
                    ErrorReporter.closeQuietly(inputStream, true);
                }

                if(!StringUtil.hasLength(newString)) {
                    MelvalorLogger.log(MelvalorLogger.ERROR, "Persistence", null, new Object[]{"Resulting JSON string is null or empty: ", filePath});
                    return null;
                } else {
                    return newString;
                }
            }
        }
    }

    /**
     * Empty names and empty data are silently ignored, so writing "" never clears a file. Use
     * deleteFile for that.
     */
    public static void writeFile(@NonNull String fileName, @NonNull String data) {
        if(StringUtil.hasLength(fileName)) {
            if(StringUtil.hasLength(data)) {
                String configDir = getConfigDir();
                if(StringUtil.hasLength(configDir)) {
                    File configFile = new File(configDir);
                    // mkdir creates only the last folder. That is enough here because the
                    // no-backup directory is provided by the platform.
                    if(!configFile.exists() && !configFile.mkdir()) {
                        MelvalorLogger.log(MelvalorLogger.ERROR, "Persistence", null, new Object[]{"Unable to create files dir: ", configDir});
                    } else {
                        String filePath = joinPath(configDir, fileName);
                        FileOutputStream outputStream = null;

                        try {
                            outputStream = new FileOutputStream(filePath);
                            outputStream.write(data.getBytes(Constants.utf8Charset));
                            outputStream.flush();
                            // Syncing the descriptor pushes the data to storage before close, so a
                            // crash right after the write does not leave the file empty.
                            outputStream.getFD().sync();
                        } catch (FileNotFoundException e) {
                            MelvalorLogger.log(MelvalorLogger.ERROR, "Persistence", e, new Object[]{"Couldn\'t find files dir: ", filePath});
                        } catch (Exception e) {
                            MelvalorLogger.log(MelvalorLogger.ERROR, "Persistence", e, new Object[]{"Error writing to file: ", filePath});
                        } finally {
                            ErrorReporter.closeQuietly(outputStream, true);
                        }

                    }
                }
            }
        }
    }
}
